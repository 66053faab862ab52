/*
 * Shows a list of wodeshipin_Bean videos passed in the intent, one per page, starting at the given
 * position. A PagerSnapHelper snaps each scroll to a whole item. When scrolling stops, the player
 * in the last fully visible item starts, and onPause resets it. Item actions from caiyiadapter2
 * come back through wodecaiyiAdapterInterface: dianZan sends a request whose result toggles the
 * bean's give flag in dzRe, while pingLun and guLi open other screens. EventBus is registered in
 * initData and unregistered in onDestroy, and type 1 events update the visible item's count.
 */
package com.calmevan.ngdj.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myInterFace.wodecaiyiAdapterInterface;
import com.calmevan.ngdj.myadapter.caiyiadapter2;
import com.calmevan.ngdj.mybean.eventBean;
import com.calmevan.ngdj.mybean.wodeshipin_Bean;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class shipinbofang_activity2 extends BaseActivity implements wodecaiyiAdapterInterface {



    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }


    @BindView(R.id.titlebar)
    TitleBar titlebar;


    /**
     * The same list object is given to the adapter, so dzRe changes its beans in place and then
     * only needs to notify the adapter.
     */
    private ArrayList<wodeshipin_Bean> datalist;
    caiyiadapter2 adapter;

    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;


    /**
     * The list travels as a Serializable extra, so every wodeshipin_Bean in it must be
     * serializable for putExtra to accept it at runtime.
     */
    public static void launch(Context context, ArrayList<wodeshipin_Bean> datalist, int pos) {
        Intent intent = new Intent(context, shipinbofang_activity2.class);
        intent.putExtra("datalist", datalist);
        intent.putExtra("pos", pos);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

        datalist = (ArrayList<wodeshipin_Bean>) getIntent().getSerializableExtra("datalist");
        if (datalist == null) {
            finish();
            return;
        }
        // The -1 default and a pos of 0 both leave the list at its top, since only pos > 0
        // scrolls.
        pos = getIntent().getIntExtra("pos", -1);
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        //整页翻动
        final PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        // The snap helper, together with the vertical LinearLayoutManager set below, stops each
        // fling on exactly one item.
        pagerSnapHelper.attachToRecyclerView(myrecycle);
        myrecycle.addItemDecoration(new SpaceItemDecoration(0, 0));
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new caiyiadapter2(datalist, this);
        myrecycle.setAdapter(adapter);
        myrecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When no item is fully visible this is RecyclerView.NO_POSITION (-1),
                    // findViewByPosition then returns null, and nothing is started.
                    int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    View rootView = layoutManager.findViewByPosition(lastPosition);
                    if (rootView != null) {
                        // Every item layout is expected to contain a jz_view player.
                        JzvdStd videoPlayer = rootView.findViewById(R.id.jz_view);
                        videoPlayer.startVideo();
                    }
                }

            }
        });
        if (pos > 0) {
            myrecycle.scrollToPosition(pos);
        }

    }

    int pos;

    @Override
    protected void onPause() {
        super.onPause();
        // Resets the visible player so playback stops while the screen is paused.
        onback();
    }

    private void onback() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) myrecycle.getLayoutManager();
        // Uses the same last-fully-visible rule as the scroll listener, so it targets the player
        // that listener started.
        int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        View rootView = layoutManager.findViewByPosition(lastPosition);
        if (rootView != null) {
            JzvdStd videoPlayer = rootView.findViewById(R.id.jz_view);
            // The player is reset first; the boolean that backPress returns is ignored, since no
            // back press is being handled here.
            videoPlayer.reset();
            /** 消费事件**/
            JzvdStd.backPress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoEvent(eventBean event) {
        // Only type 1 events are handled; the number goes into text2 of the last fully visible
        // item's view, and the bean in datalist keeps its old value.
        if (event.getType() == 1) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) myrecycle.getLayoutManager();
            int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            View rootView = layoutManager.findViewByPosition(lastPosition);
            if (rootView != null) {
                TextView textView = rootView.findViewById(R.id.text2);
                textView.setText(event.getNum() + "");
            }
        }
    }

    @Override
    public void initData() {
        // Registration happens here, and onDestroy unregisters only if isRegistered is true, which
        // covers screens closed before this method ran.
        EventBus.getDefault().register(this);
    }


    @Override
    public void initListener()  {

    }


    @Override
    public void showError(Throwable e, int errorCode) {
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


    @Override
    public int getLayoutId() {
        return R.layout.shipinbofang_layout2;
    }


    @Override
    public void dianZan(final wodeshipin_Bean bean) {
        // Only the video id is sent; the bean travels as the extra argument that dzRe(value, bean)
        // receives.
        Map<String, String> map = Utils.getmp("id", bean.getId());
        mPresenter.urldata("", "shipin_dianzan", map, "dzRe",bean,true);
    }


    //点赞
    public void dzRe(String value,wodeshipin_Bean bean) {
        // The flag is flipped from its current local value rather than read from the response, and
        // notifyDataSetChanged then rebinds every item.
        if (bean.isGive()) {
            bean.setGive(false);
            ToastUtils.showToast(this, "已取消");
        } else {
            bean.setGive(true);
            ToastUtils.showToast(this, "已点赞");
        }
        adapter.notifyDataSetChanged();
    }




    //评论
    @Override
    public void pingLun(wodeshipin_Bean bean) {
        // The comment screen receives only the video id.
        caiyi_pinglun_Activity.launch(this, bean.getId());
    }

    @Override
    public void guLi(wodeshipin_Bean bean) {
        // Passes both the video id and the id of its owner.
        guli_Activity.launch(this, bean.getId(),bean.getUserId());
    }


    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void retryStart() {

    }
}
