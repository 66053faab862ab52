/*
 * Shows a paged list of video items from the shipin_list endpoint, one snapped item per page, and
 * starts playback on the fully visible item when scrolling stops. Refresh, the two filter tabs and
 * load-more all set mPageUtils and call postData. The reply reaches shipinRe, which appends new
 * items and recomputes maxpage, while showError steps the page back when request 1 fails. The
 * text2 tab adds the host MainActivity's location to each request and the text1 tab drops it.
 * EventBus events update the visible item's counter, and hiding the fragment resets its player.
 */
package com.calmevan.ngdj.myFragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.baidu.location.BDLocation;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.PageUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.MainActivity;
import com.calmevan.ngdj.myActivity.add_shipin_Activity;
import com.calmevan.ngdj.myActivity.caiyi_pinglun_Activity;
import com.calmevan.ngdj.myActivity.guli_Activity;
import com.calmevan.ngdj.myInterFace.caiyiAdapterInterFace;
import com.calmevan.ngdj.myadapter.caiyiadapter;
import com.calmevan.ngdj.mybean.caiyiBean;
import com.calmevan.ngdj.mybean.caiyiListBean;
import com.calmevan.ngdj.mybean.eventBean;
import com.calmevan.ngdj.myview.NormalLvLoadingView;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class caiyi_list_fragment extends BaseFragment implements OnRefreshLoadMoreListener, caiyiAdapterInterFace {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    /**
     * The adapter shares this list, so every clear or append here must be followed by
     * notifyDataSetChanged.
     */
    private List<caiyiBean> datalist;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    /**
     * Page count from the last response; starting at 1 means load-more reports no more data until
     * a first reply arrives.
     */
    private int maxpage = 1;
    caiyiadapter adapter;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;

    @Override
    public int getLayoutId() {
        return R.layout.caiyi_list_fragment_layout;
    }

    @Override
    public void initView() {

        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);

        // Snaps each fling so that scrolling comes to rest on a single item.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(myrecycle);

        myrecycle.addItemDecoration(new SpaceItemDecoration(0, 0));
        myrecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets this list, and this fragment as the target of its dianZan, pingLun and
        // guLi callbacks.
        myrecycle.setAdapter(adapter = new caiyiadapter(datalist, this));

        myrecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager.findLastCompletelyVisibleItemPosition();
                // Playback starts only once the snap has settled. A NO_POSITION result finds no view
                // and is skipped by the null check.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    View view = layoutManager.findViewByPosition(position);
                    if(view!=null){
                        JzvdStd player = view.findViewById(R.id.jz_view);
                        player.startVideo();
                    }

                }

            }

        });
    }

    /**
     * Resets the player in the last completely visible item, then calls JzvdStd.backPress; it does
     * nothing when no item is fully visible. Runs when the fragment is hidden and before
     * add_shipin_Activity opens.
     */
    private void onback(){
        LinearLayoutManager layoutManager = (LinearLayoutManager) myrecycle.getLayoutManager();
        int position = layoutManager.findLastCompletelyVisibleItemPosition();
        View view = layoutManager.findViewByPosition(position);
        if(view!=null){
            JzvdStd player = view.findViewById(R.id.jz_view);
            player.reset();
            JzvdStd.backPress();
        }
    }


    /**
     * Runs on the main thread for each posted eventBean, and only type 1 is handled. It writes
     * getNum into the text2 view inside the visible item; that local text2 hides the tab field of
     * the same name, so the tab is not touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoEvent(eventBean bean) {
        if(bean.getType()==1){
            LinearLayoutManager layoutManager = (LinearLayoutManager) myrecycle.getLayoutManager();
            int position = layoutManager.findLastCompletelyVisibleItemPosition();
            View view = layoutManager.findViewByPosition(position);
            if(view!=null){
                TextView text2 = view.findViewById(R.id.text2);
                text2.setText(""+bean.getNum());
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden){
            onback();
        }
    }

    /**
     * Null means requests carry no coordinates; the text2 tab sets it and the text1 tab clears it.
     */
    BDLocation location;

    @OnClick({R.id.text1, R.id.text2,R.id.add_line})
    public void clickView(View view) {
        // Clicks are dropped whenever RAUtils.isNotLegal returns true.
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            case R.id.add_line:
                onback();
                add_shipin_Activity.launch(mContext);
                break;
            case R.id.text1:
                text1.setTextColor(Color.parseColor("#E64E41"));
                text2.setTextColor(Color.parseColor("#FFFFFF"));
                location = null;
                mPageUtils.setFirstPage();
                datalist.clear();
                adapter.notifyDataSetChanged();
                postData();
                break;
            case R.id.text2:
                // Assumes the host is MainActivity. While its location is still null, the tab
                // colours and the list stay as they were and only a toast is shown.
                location = ((MainActivity) getActivity()).location;
                if (location == null) {
                    ToastUtils.showToast(mContext,"正在定位，请稍后");
                } else {
                    text2.setTextColor(Color.parseColor("#E64E41"));
                    text1.setTextColor(Color.parseColor("#FFFFFF"));
                    mPageUtils.setFirstPage();
                    datalist.clear();
                    adapter.notifyDataSetChanged();
                    postData();
                }


                break;
        }
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy. autoRefresh runs onRefresh, which
        // requests page 1.
        EventBus.getDefault().register(this);
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
        // 1 is the list request: both indicators stop, and a failed page is asked for again.
        if (errorCode == 1) {
            mSwiperefreshlayout.finishLoadMore();
            mSwiperefreshlayout.finishRefresh();
            mPageUtils.previousPage();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        //显示网络请求进度
        DialogUtils.getInstance().showLoading(mContext);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: on page 2 with maxpage 3, page 3 is requested; on page 3 the no-more toast
        // shows and the footer stops loading.
        if (mPageUtils.getCurrentPageForString() < maxpage) {
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(mContext,"没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Keeps the current location, so a pull on the text2 tab reloads with the same
        // coordinates.
        mPageUtils.setFirstPage();
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Sends page and size, and adds longitude and latitude only when a location is set. The
     * trailing 1 matches the errorCode that showError checks, and the reply goes to shipinRe.
     */
    public void postData() {
        Map<String, String> map = Utils.getmp(
                "page", "" + mPageUtils.getCurrentPageForString(),
                "size", "" + pageSize
        );
        if (location != null) {
            map.put("longitude", "" + location.getLongitude());
            map.put("latitude", "" + location.getLatitude());
        }
        mPresenter.urldata(
                new caiyiListBean(),
                "shipin_list", map, "shipinRe", false, 1);
    }

    public void shipinRe(caiyiListBean bean) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // Example: total 25 with pageSize 10 gives 3; total 0 gives 0.
        maxpage = bean.getTotal() / pageSize + (bean.getTotal() % pageSize > 0 ? 1 : 0);
        if (bean.getData() != null && bean.getData().size() > 0) {
            for (caiyiBean item : bean.getData()) {
                // Skips items already in the list as judged by caiyiBean.equals, so a page that
                // overlaps earlier ones adds no repeats.
                if (!datalist.contains(item)) {
                    datalist.add(item);
                }
            }
            adapter.notifyDataSetChanged();
        } else if (mPageUtils.getCurrentPageForString() == 1) {
            // An empty or missing first page clears the list; an empty later page keeps the rows.
            datalist.clear();
            adapter.notifyDataSetChanged();
        }
        // The empty tip shows only when the adapter has no rows after this reply.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }

    @Override
    protected void onRightClickListener(View viewRight) {

    }

    @Override
    public void dianZan(caiyiBean data) {
        // Passes the item along so that dzRe updates the same object the list shows.
        mPresenter.urldata(
                "",
                "shipin_dianzan", Utils.getmp("id", data.getId()), "dzRe", data, true);
    }

    /**
     * Runs after the shipin_dianzan request returns. It flips isGive locally instead of reloading,
     * so the row shows the new state at once.
     */
    public void dzRe(String result, caiyiBean data) {
        if (data.isGive()) {
            data.setGive(false);
            ToastUtils.showToast(mContext,"已取消");
        } else {
            data.setGive(true);
            ToastUtils.showToast(mContext,"已点赞");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void pingLun(caiyiBean data) {
        caiyi_pinglun_Activity.launch(mContext, data.getId());
    }

    @Override
    public void guLi(caiyiBean data) {
        guli_Activity.launch(mContext, data.getId(),data.getUserId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked first because registration only happens in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }
}
