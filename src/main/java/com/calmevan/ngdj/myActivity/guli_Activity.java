/*
 * Gift screen for rewarding a video. It is launched with spid, sent as "id" in the gift request,
 * and userId, the account that receives a chat message. The screen refuses to open without both,
 * and refuses when userId is the logged-in user. The gift list is loaded into a 4-column grid, and
 * tapping an item records its position in adapter.nowPos. The send button posts "zs_liwu" with the
 * selected gift. On success, zsRe sends a Tencent IM text message to userId and closes the screen.
 * showError handles the send and list failures separately.
 */
package com.calmevan.ngdj.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.http.ApiException;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.qiye.changbi_chongzhi;
import com.calmevan.ngdj.myadapter.guli_adapter;
import com.calmevan.ngdj.mybean.liwuBean;
import com.calmevan.ngdj.mybean.liwuListBean;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;
import com.calmevan.ngdj.util.cacheUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.Map;

public class guli_Activity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;

    /**
     * adapter.nowPos holds the selected grid position; a negative value means nothing is selected
     * yet.
     */
    guli_adapter adapter;
    String spid, userId;

    static public void launch(Context context, String spid, String userId) {
        Intent intent = new Intent(context, guli_Activity.class);
        intent.putExtra("spid", spid);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @OnClick(R.id.but)
    public void clickView(View v) {
        if (RAUtils.isNotLegal()) return;
        switch (v.getId()) {
            case R.id.but:
                //送礼物
                if (adapter.nowPos < 0) {
                    ToastUtils.showToast(this, "请选择礼物");
                } else {
                    liwuBean gift = adapter.getItem(adapter.nowPos);
                    // The null check skips the request if the stored position no longer maps to an
                    // item.
                    if (gift != null) {
                        Map<String, String> map = Utils.getmp("id", spid, "giftId", gift.getId());
                        // The gift object is passed through the request so zsRe receives the gift
                        // that was sent and can quote its amount.
                        mPresenter.urldata("", "zs_liwu", map, "zsRe",gift,true);
                    }
                }
                break;
        }
    }

    public void zsRe(String result,liwuBean bean) {
        ToastUtils.showToast(this, "赠送成功");
        sendmessage(bean);
    }

    private void sendmessage(liwuBean bean) {
        //发送消息
        String text = "打赏视频" + bean.getGiftCurrency() + "个币";
        // The screen closes on both outcomes. A failed message only shows the IM error text, since
        // the gift itself was already accepted by the server.
        V2TIMManager.getInstance().sendC2CTextMessage(text, userId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                finish();
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastLongMessage(desc);
                finish();
            }
        });
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        spid = getIntent().getStringExtra("spid");
        // spid is only checked for null, but userId must also be non-empty, because it is the
        // message recipient and is compared with the logged-in id.
        if (spid == null) {
            finish();
            return;
        }
        userId = getIntent().getStringExtra("userId");
        if (TextUtils.isEmpty(userId)) {
            finish();
            return;
        }

        // The self check applies only when a logged-in user is cached; otherwise the screen opens
        // for any userId.
        if (cacheUtils.getLoginUserBean() != null) {
            if (userId.equals(cacheUtils.getLoginUserBean().getUserId())) {

                ToastUtils.showToast(this, "不能鼓励自己");
                finish();
                return;
            }
        }


        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        myrecycle.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter starts empty and is filled by liwuRe once the list arrives.
        adapter = new guli_adapter(null);
        myrecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The outer adapter is named explicitly because the callback parameter called
                // adapter hides the field. A full refresh redraws both the old and the new
                // selection.
                guli_Activity.this.adapter.nowPos = position;
                guli_Activity.this.adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // Only the first page of up to 100 gifts is requested, so any gifts beyond that are never
        // shown.
        Map<String, String> map = Utils.getmp("page", "1", "size", "100");
        // The trailing 1 matches case 1 in showError, which closes the screen if the list fails.
        mPresenter.urldata(new liwuListBean(), "liwu_list", map, "liwuRe", true, 1);
    }

    @Override
    public void initListener() {

    }

    public void liwuRe(liwuListBean giftList) {
        adapter.setNewData(giftList.getData());
    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void showError(Throwable e, int error) {
        // Generic error handling runs first, then the error code chooses extra handling.
        handleThrowable(e);
        switch (error) {
            case 0://赠送礼物请求失败
                if (e instanceof ApiException ) {
                    // Recharge is offered only when the server's display message is exactly this
                    // low-balance text; other send failures get only the generic handling.
                    if ("可用场币不足".equals(((ApiException) e).getDisplayMessage())){
                        ToastUtils.showToast(this, "请充值场币");

                        changbi_chongzhi.launch(this, 100, -1);
                    }

                }
                break;
            case 1://礼物列表请求失败

                // Without a gift list nothing can be sent, so the screen closes.
                finish();


                break;
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.guli_layout;
    }
}
