/*
 * Shows a paged list of messages in a RecyclerView under a pull-to-refresh layout. A pull down,
 * which initData also triggers once, resets the pager to its first page, empties the list and
 * requests that page. A pull up asks for the next page while the current one is below maxpage.
 * Each reply goes to daRe, which stops both indicators, recomputes maxpage from the server's
 * total, appends items not already held and toggles an empty-state tip. datalist is shared with
 * the adapter, so every change to it is followed by notifyDataSetChanged.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.PageUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.BaseActivity;
import com.calmevan.ngdj.myadapter.xiaoxi_adapter;
import com.calmevan.ngdj.mybean.xiaoxi_bean;
import com.calmevan.ngdj.mybean.xiaoxi_list_Bean;
import com.calmevan.ngdj.myview.NormalLvLoadingView;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 消息
 */
public class xiaoxi_list_Activity extends BaseActivity  implements OnRefreshLoadMoreListener {


    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;

    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    xiaoxi_adapter adapter;
    /**
     * The same list object is handed to xiaoxi_adapter, so it must be cleared and filled in place
     * rather than replaced.
     */
    private List<xiaoxi_bean> datalist;//页面数据


    public static void launch(Context context) {
        Intent intent = new Intent(context, xiaoxi_list_Activity.class);
        context. startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.xiaoxi_list_layout;
    }

    @Override
    public void initListener() {

    }
    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        datalist = new ArrayList<>();

        mSwiperefreshlayout.setOnRefreshListener(this);
        // This listener covers both gestures; the setOnRefreshListener call just before registers
        // the same object for refresh alone.
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);

        myrecycle.addItemDecoration(new SpaceItemDecoration(0, 0));
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new xiaoxi_adapter(datalist);
        myrecycle.setAdapter(adapter);


    }




    @Override
    public void initData() {
        // Starts the first load through onRefresh instead of calling postData directly, so the
        // refresh indicator shows.
        mSwiperefreshlayout.autoRefresh();
    }





    private PageUtils mPageUtils = new PageUtils();//分页

    /**
     * Items per request; this is also the divisor for maxpage in daRe.
     */
    private int pageSize = 20;

    /**
     * Holds 1 until the first reply replaces it with the page count worked out from the total.
     */
    private int maxpage = 1;


    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
        // The list request failed: both indicators stop, and a failed page is asked for again.
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        mPageUtils.previousPage();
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














    //上拉加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With a total of 45, maxpage is 3: pages 2 and 3 are fetched, and a pull-up on page 3
        // shows the toast and locks load-more.
        if (mPageUtils.getCurrentPageForString() < maxpage) {
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(this, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page counter is reset before the request so that postData sends the first page.
        mPageUtils.setFirstPage();
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    //请求当前页数据
    public void postData() {

          // Both values are sent as strings. The page number is read from the pager at call time,
          // so nextPage or setFirstPage must run first.
          Map<String, String> map = Utils.getmp(  "page",""+mPageUtils.getCurrentPageForString()
                ,"size",""+pageSize);

        mPresenter.urldata(new xiaoxi_list_Bean(), "xiaoxilist",
                map, "daRe", false);

    }

    public void daRe(xiaoxi_list_Bean bean) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // Rounded up: total 45 gives 3, total 40 gives 2, and total 0 gives 0.
        maxpage = bean.getTotal() / pageSize + (bean.getTotal() % pageSize > 0 ? 1 : 0);

        if (bean.getData() != null) {
            if (bean.getData().size() > 0) {
                for (xiaoxi_bean item : bean.getData()) {
                    // Items already held, judged by the bean's equals, are skipped so that an
                    // overlapping page does not duplicate rows.
                    if (!datalist.contains(item)) {
                        datalist.add(item);
                    }
                }
            }
        }


        adapter.notifyDataSetChanged();
        // The count is read after the update, so the tip reflects the whole list and not just this
        // reply; an empty first page shows 无数据.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }

    }




}
