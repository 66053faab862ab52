/*
 * Shows detail rows in a paged list with pull to refresh and load more. onRefresh resets to the
 * first page and empties the list, and onLoadMore moves to the next page while pages remain. Both
 * then call postData, which requests the current page of pageSize rows. daRe stops both
 * indicators, recomputes maxpage from the total, appends new rows and shows an empty tip when
 * nothing is listed. showError stops the indicators and steps the page back.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.calmevan.ngdj.myadapter.changbimingxi_adapter;
import com.calmevan.ngdj.mybean.changbimingxi_bean;
import com.calmevan.ngdj.mybean.changbimingxi_list_bean;
import com.calmevan.ngdj.myview.NormalLvLoadingView;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class changbi_mingxi_Activity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;



    /**
     * Holds the page number that postData sends.
     */
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 20;
    /**
     * Page count from the last response, 1 until a response arrives.
     */
    private int maxpage = 1;
    /**
     * The same list instance is given to the adapter, so rows change in place and each change is
     * followed by notifyDataSetChanged.
     */
    private List<changbimingxi_bean> datalist;
    changbimingxi_adapter adapter;

    public static void launch(Context activity) {
        Intent intent = new Intent(activity, changbi_mingxi_Activity.class);
        activity.startActivity(intent);
    }

    public int getLayoutId() {
        return R.layout.changbi_mingxi_layout;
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
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);

        myrecycle.addItemDecoration(new SpaceItemDecoration(0, 0));
        myrecycle.setLayoutManager(new LinearLayoutManager(this));

        adapter = new changbimingxi_adapter(datalist);
        myrecycle.setAdapter(adapter);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // autoRefresh fires onRefresh, so the first load takes the same path as a pull.
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }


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

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Compares the page already loaded with maxpage. With 3 pages, load more on page 1 or 2
        // fetches the next page; on page 3 it shows the toast and marks the list as having no more
        // data.
        if (mPageUtils.getCurrentPageForString() < maxpage) {
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(this, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPageUtils.setFirstPage();
        // The list is cleared before the request, so a refresh starts empty and rows removed on
        // the server disappear.
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    public void postData() {
        Map<String, String> map = Utils.getmp(
                "page", mPageUtils.getCurrentPageForString() + "",
                "size", pageSize + ""
        );
        // The string matches the method name daRe below, which receives the parsed list bean.
        mPresenter.urldata(new changbimingxi_list_bean(), "changbimingxi", map,
                "daRe", false);
    }


    public void daRe(changbimingxi_list_bean bean) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // This is the ceiling of total / pageSize. A total of 45 gives 2 + 1 = 3 pages, 40 gives
        // exactly 2, and 0 gives 0, after which any load more reports that there is no more data.
        maxpage = bean.getTotal() / pageSize + (bean.getTotal() % pageSize > 0 ? 1 : 0);
        if (bean.getData() != null && bean.getData().size() > 0) {
            for (changbimingxi_bean item : bean.getData()) {
                // contains skips any row equal to one already listed, so a page that overlaps
                // earlier rows adds no duplicates.
                if (!datalist.contains(item)) {
                    datalist.add(item);
                }
            }
            adapter.notifyDataSetChanged();
        } else if (mPageUtils.getCurrentPageForString() == 1) {
            // A null or empty first page clears the list, and the empty tip below appears. An
            // empty later page keeps the rows already loaded.
            datalist.clear();
            adapter.notifyDataSetChanged();
        }
        // Decided from what the adapter now holds, not from this response alone; the tip shows
        // only when no row at all is listed.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }


}
