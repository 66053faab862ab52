/*
 * Paged list screen for saved entries, with pull-to-refresh, load-more and a cancel action on each
 * row. initData starts a refresh. onRefresh and qxshoucangRe reset to page 1, empty the shared
 * list and call postData, and onLoadMore advances only while the page is below maxpage. The
 * presenter answers through daRe, which recomputes maxpage, appends rows not already held and
 * toggles the empty-state view. The adapter receives this activity as its
 * wodeshoucang_adapter_Interface, so a row's cancel action reaches onshoucangClick, which sends
 * the row id and reloads from page 1 once the answer arrives.
 */
package com.calmevan.ngdj.myActivity.qiye;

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
import com.calmevan.ngdj.myadapter.qiyewodeshoucang_adapter;
import com.calmevan.ngdj.mybean.shoucang_bean;
import com.calmevan.ngdj.mybean.shoucang_list_bean;
import com.calmevan.ngdj.myview.NormalLvLoadingView;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class qiyeshoucangActivity extends BaseActivity implements OnRefreshLoadMoreListener,
        wodeshoucang_adapter_Interface{
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)//空视图
    public NormalLvLoadingView mLoadingLay;
    private PageUtils mPageUtils = new PageUtils();
    /**
     * maxpage starts at 1, so load-more before the first response reports no more data until daRe
     * sets the value.
     */
    private int pageSize = 20,maxpage=1;
    /**
     * The adapter also holds this list, so it is only cleared or appended, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<shoucang_bean> datalist;
    qiyewodeshoucang_adapter adapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, qiyeshoucangActivity.class));
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        datalist=new ArrayList<>();

        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);

        myrecycle.addItemDecoration(new SpaceItemDecoration(0,0));
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        // Passing this lets the adapter call onshoucangClick.
        adapter = new qiyewodeshoucang_adapter(datalist,this);
        myrecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                shoucang_bean item=(shoucang_bean)adapter.getItem(position);
                // Tapping a row opens the detail screen with only that row's user id.
                renyuan_xiangxi_Activity.launch(qiyeshoucangActivity.this,item.getUserId());
            }
        });

    }

    @Override
    public void initData() {
        //相当于手动下拉
        mSwiperefreshlayout.autoRefresh();
    }
    @Override
    public void showError(Throwable e, int code) {
        handleThrowable( e);
        // 1 is the list request: both indicators stop, and a failed page is asked for again.
        if (code == 1) {
            mSwiperefreshlayout.finishLoadMore();
            mSwiperefreshlayout.finishRefresh();
            mPageUtils.previousPage();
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
    public int getLayoutId() {
        return R.layout.shoucang_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: a total of 45 gives maxpage 3, so on page 3 the toast appears and further
        // load-more is disabled.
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
        mPageUtils.setFirstPage();
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    public void postData() {
        Map<String,String> map=Utils.getmp("page",""+mPageUtils.getCurrentPageForString(),
                "size",""+pageSize);
        // The trailing 1 is the code that showError checks, which ties list failures to the paging
        // rollback.
        mPresenter.urldata(new shoucang_list_bean(),"wodeshoucang",map,"daRe",false,1);
    }
    //回调
    public void daRe(shoucang_list_bean bean) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // This is ceiling division: 40 items give 2 pages, 41 give 3 and 0 give 0.
        maxpage=bean.getTotal()/pageSize+(bean.getTotal()%pageSize>0?1:0);
        if(bean.getData()!=null&&bean.getData().size()>0){
            for (shoucang_bean item :bean.getData()){
                // This relies on shoucang_bean equality, so a row returned again on a later page
                // is not shown twice.
                if(!datalist.contains(item)){
                    datalist.add(item);
                }
            }
            adapter.notifyDataSetChanged();
        }else if (mPageUtils.getCurrentPageForString() == 1) {
            // An empty later page keeps the rows already loaded.
            datalist.clear();
            adapter.notifyDataSetChanged();
        }
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }


    //取消收藏
    @Override
    public void onshoucangClick(shoucang_bean item) {
        // Only the row's id is sent; the list does not change until the answer arrives in
        // qxshoucangRe.
        Map<String,String> map=Utils.getmp("id",item.getId());
        mPresenter.urldata("","quxiaoshoucang",map,"qxshoucangRe");
    }
    //回调
    public void qxshoucangRe(String result) {
        // Repeats onRefresh's steps directly rather than through the refresh layout, so the
        // removed row disappears when page 1 is fetched again.
        mPageUtils.setFirstPage();
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

}
