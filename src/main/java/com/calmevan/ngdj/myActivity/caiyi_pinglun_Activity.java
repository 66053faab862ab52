/*
 * Shows the comments for one item given by an spid extra and lets the user post a new one.
 * initData asks the presenter for the list. daRe fills the adapter and posts an eventBean over
 * EventBus that carries the item id and the count now shown. Posting a comment ends in plRe, which
 * reloads the list the same way and clears the input. Tapping a comment opens wodeshipin for that
 * comment's user id.
 */
package com.calmevan.ngdj.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.qiye.wodeshipin;
import com.calmevan.ngdj.myadapter.caiyi_pinglun_adapter;
import com.calmevan.ngdj.mybean.caiyiBean;
import com.calmevan.ngdj.mybean.caiyi_pl_Bean;
import com.calmevan.ngdj.mybean.eventBean;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class caiyi_pinglun_Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.con)
    EditText con;
    @BindView(R.id.but)
    Button but;
    caiyi_pinglun_adapter adapter;
    String spid;

    /**
     * spid must be present: initView finishes the activity when the extra is null, though an empty
     * string is let through.
     */
    public static void launch(Context context, String spid) {
        Intent intent = new Intent(context, caiyi_pinglun_Activity.class);
        intent.putExtra("spid", spid);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        spid = getIntent().getStringExtra("spid");
        if (spid == null) {
            finish();
            return;
        }
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        myrecycle.addItemDecoration(new SpaceItemDecoration(0, 10));
        // The adapter starts with no data, and daRe supplies the list later.
        adapter = new caiyi_pinglun_adapter(null);
        myrecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast to caiyi_pl_Bean, the element type of the list that daRe hands
                // to the adapter.
                caiyi_pl_Bean bean = (caiyi_pl_Bean) adapter.getItem(position);
                wodeshipin.launch(caiyi_pinglun_Activity.this, bean.getUserId());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.caiyi_pinglun_layout;
    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    public void initData() {
        Map<String, String> map = Utils.getmp("id", spid);
        // An empty ArrayList of caiyi_pl_Bean is passed first, and the daRe string matches the
        // method below that takes such a list.
        mPresenter.urldata(new ArrayList<caiyi_pl_Bean>(), "shipinpl_list", map, "daRe");
    }

    public void daRe(ArrayList<caiyi_pl_Bean> list) {
        // setNewData replaces the whole list, so a reload after posting shows the fresh comments
        // instead of adding them to the old ones.
        adapter.setNewData(list);
        caiyiBean bean = new caiyiBean();
        bean.setId(spid);
        // The count is read from the adapter after the swap, so subscribers get the number now
        // shown; for a list of 4 comments the event carries 4.
        EventBus.getDefault().post(new eventBean(1, bean, adapter.getItemCount()));
    }

    @Override
    public void initListener() {
    }

    @Override
    public void showError(@NonNull Throwable e, int code) {
        handleThrowable(e);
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

    @OnClick({R.id.but})
    public void clickView(View v) {
        if (RAUtils.isNotLegal()) return;
        switch (v.getId()) {
            case R.id.but:
                if (TextUtils.isEmpty(con.getText())) {
                    ToastUtils.showToast(this, "请填写评论内容");
                } else {
                    // Only emptiness is checked, so text made only of spaces is sent as it is.
                    Map<String, String> map = Utils.getmp("content", con.getText().toString(), "id", spid);
                    mPresenter.urldata("", "shipin_pinglun", map, "plRe");
                }
                break;
        }
    }

    public void plRe(String result) {
        // initData runs again before the field is cleared, which refills the list and posts a
        // fresh count event.
        initData();
        con.setText("");
    }
}
