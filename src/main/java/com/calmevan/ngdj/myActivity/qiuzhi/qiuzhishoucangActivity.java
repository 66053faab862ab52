/*
 * Shows the user's saved positions as a paged list with pull to refresh and load more. Each
 * refresh starts at page one and each load more asks for the next page; postData sends both
 * requests. daRe appends new rows to datalist, a list shared with the adapter, and works out how
 * many pages exist. Removing a saved item through the adapter callback reloads from page one.
 */
package com.calmevan.ngdj.myActivity.qiuzhi;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.PageUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.BaseActivity;
import com.calmevan.ngdj.myInterFace.wodeshoucang_adapter_Interface;
import com.calmevan.ngdj.myadapter.qiuzhiwodeshoucang_adapter;
import com.calmevan.ngdj.mybean.shoucang_bean;
import com.calmevan.ngdj.mybean.shoucang_list_bean;
import com.calmevan.ngdj.myview.NormalLvLoadingView;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 求职收藏
 **/
public class qiuzhishoucangActivity extends BaseActivity implements OnRefreshLoadMoreListener, wodeshoucang_adapter_Interface {

    qiuzhiwodeshoucang_adapter adapter;
    /**
     * The same list object the adapter shows. It is changed in place, so every change is followed
     * by notifyDataSetChanged.
     */
    private List<shoucang_bean> datalist;
    private PageUtils mPageUtils = new PageUtils();
    /**
     * maxpage starts at 1, so load more is refused until a response raises it. daRe recomputes it
     * each time.
     */
    private int pageSize = 20, maxpage = 1;



    public static void launch(Context context) {
        Intent intent = new Intent(context, qiuzhishoucangActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shoucang_layout;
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
        // Passes this activity as the adapter's callback, so onshoucangClick receives the remove
        // action for a row.
        adapter = new qiuzhiwodeshoucang_adapter(datalist, this);
        myrecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                shoucang_bean bean = (shoucang_bean) adapter.getItem(position);
                zhiwei_xiangxi.launch(qiuzhishoucangActivity.this, bean.getPositionId());

            }
        });
    }

    @Override
    public void initData() {
        // Triggers onRefresh, which makes the first request.
        mSwiperefreshlayout.autoRefresh();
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
    public void initListener() {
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

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With 45 items, maxpage is 3. Pages 1 and 2 can advance; on page 3, 3 < 3 fails and the
        // no-more state is set.
        if (mPageUtils.getCurrentPageForString() < maxpage) {
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(this, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is emptied and redrawn before the request, so stale rows do not stay on screen
        // while page one loads.
        mPageUtils.setFirstPage();
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    public void postData() {
        // Page and size go as strings, for example page=2 and size=20.
        Map<String, String> params = Utils.getmp("page", "" + mPageUtils.getCurrentPageForString(), "size", "" + pageSize);
        // The trailing 1 is the code that showError checks to roll back the page.
        mPresenter.urldata(new shoucang_list_bean(), "wodeshoucang", params, "daRe", false, 1);

    }

    public void daRe(shoucang_list_bean data) {
        // Both indicators are stopped, whichever of refresh or load more started this request.
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // Rounded up. A total of 45 gives 3, 40 gives 2, and 0 gives 0.
        maxpage = data.getTotal() / pageSize + (data.getTotal() % pageSize > 0 ? 1 : 0);
        if (data.getData() != null && data.getData().size() > 0) {
            for (shoucang_bean bean : data.getData()) {
                // contains relies on shoucang_bean's equality, so a row already loaded from an
                // earlier page is not added twice.
                if (!datalist.contains(bean))
                    datalist.add(bean);
            }
            adapter.notifyDataSetChanged();
        } else if (mPageUtils.getCurrentPageForString() == 1) {
            // An empty first page clears the list; an empty later page keeps the rows already loaded.
            datalist.clear();
            adapter.notifyDataSetChanged();
        }
        // Empty-tip decision by the adapter's count after merging.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }

    /**
     * 数据为空时显示
     */
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;

    @Override
    protected void retryStart() {

    }

    /**
     * Sends the row's id to quxiaoshoucang; qxshoucangRe takes the reply.
     */
    @Override
    public void onshoucangClick(shoucang_bean bean) {
        mPresenter.urldata("", "quxiaoshoucang", Utils.getmp("id", bean.getId()), "qxshoucangRe");
    }

    /**
     * Reloads from page one instead of removing the row locally, so the list and maxpage follow
     * the server's new total.
     */
    public void qxshoucangRe(String data) {
        mPageUtils.setFirstPage();
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }
}
