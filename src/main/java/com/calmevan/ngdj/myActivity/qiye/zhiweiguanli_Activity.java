/*
 * Lists the user's positions in a RecyclerView with pull-to-refresh and load-more, ten rows per
 * page. Every onResume triggers a refresh, which resets to page one and clears the list before
 * postData asks mPresenter for that page. showZhiweiList receives each page, recalculates the page
 * count from the total and appends rows not already listed. Error code 1 marks a failed list
 * request. Tapping a row opens zhiweixiangxi2_Activity with the row's id. The adapter's
 * onItemClick callback asks to open or close a position, and gbRe flips that bean's status in
 * place.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.calmevan.ngdj.myActivity.zhiweixiangxi2_Activity;
import com.calmevan.ngdj.myInterFace.zhiweiAdapterInterFace;
import com.calmevan.ngdj.myadapter.myzhiweiListAdapter;
import com.calmevan.ngdj.mybean.myzhiweiListBean;
import com.calmevan.ngdj.mybean.zhiwei_Bean;
import com.calmevan.ngdj.myview.NormalLvLoadingView;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//职位管理
public class zhiweiguanli_Activity extends BaseActivity implements  OnRefreshLoadMoreListener, zhiweiAdapterInterFace {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;

    /**
     * The adapter shares this list object, so rows are changed here and the adapter is then told
     * with notifyDataSetChanged.
     */
    private List<zhiwei_Bean> datalist;
    private PageUtils mPageUtils = new PageUtils();
    myzhiweiListAdapter adapter;
   public static void launch(Context context) {
        context.startActivity(new Intent(context,zhiweiguanli_Activity.class));

    }
    @OnClick({R.id.fbzw})
    public void clickView(View view) {
        // Taps are ignored while RAUtils.isNotLegal() returns true; fbzw opens
        // fabuzhiwei_Activity.
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fbzw:
                fabuzhiwei_Activity.launch(this);
                break;
        }
    }
    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View view) {

    }

    /**
     * maxpage starts at 1, so until the first response arrives a load-more shows the no-more
     * message and does not post a request.
     */
    private int pageSize=10;
    private int maxpage=1;
    @Override
    public void initData() {
        datalist=new ArrayList<>();
       // Both listener setters receive this, and the second covers refresh as well as load-more.
       mSwiperefreshlayout.setOnRefreshListener(this);
       mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        // The adapter gets this activity as its zhiweiAdapterInterFace, which is how its status
        // action reaches onItemClick below.
        adapter=new myzhiweiListAdapter(datalist,this);
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        myrecycle.addItemDecoration(new SpaceItemDecoration(0,10));
        myrecycle.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap passes only the id, so the detail screen works from an id and not from
                // the bean itself.
                zhiwei_Bean item= (zhiwei_Bean) adapter.getItem(position);
                zhiweixiangxi2_Activity.launch(zhiweiguanli_Activity.this,item.getId());
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Because autoRefresh runs on every resume, the list reloads after returning from the
        // publish or detail screens and shows any changes.
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: total 25 gives maxpage 3; from page 2 the next page is fetched, and from page 3
        // the user sees the no-more toast and load-more is disabled.
        if (mPageUtils.getCurrentPageForString()<maxpage){
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(this,"没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts from the first page and drops the old rows before the request.
        mPageUtils.setFirstPage();
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    public void postData() {
        Map<String,String> map= Utils.getmp("page",""+mPageUtils.getCurrentPageForString(),"size",""+pageSize);
        // The new bean gives the response type, showZhiweiList is named as the method for the
        // result, and the trailing 1 is the code that showError checks.
        mPresenter.urldata(new myzhiweiListBean(),"myzhiweilist",map,"showZhiweiList",false,1);
    }
    public void showZhiweiList(myzhiweiListBean bean){
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // This is a ceiling division: total 25 gives 2 + 1 = 3 pages, total 20 gives exactly 2,
        // and total 0 gives 0.
        maxpage=bean.getTotal()/pageSize+(bean.getTotal()%pageSize>0?1:0);
        if (bean.getData()!=null&&bean.getData().size()>0){
            for (zhiwei_Bean item:bean.getData()){
                // contains relies on zhiwei_Bean equality, so a row repeated across pages is
                // listed once.
                if (!datalist.contains(item))
                    datalist.add(item);
            }
            adapter.notifyDataSetChanged();
        }else if (mPageUtils.getCurrentPageForString() == 1) {
            // A first page with no rows empties the list; an empty later page keeps the rows shown.
            datalist.clear();
            adapter.notifyDataSetChanged();
        }
        // The empty-state tip follows the adapter's item count, so it also appears when a refresh
        // cleared the list and no rows came back.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false,true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false,false);
        }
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
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.zhiweiguanli_layout;
    }

    //开启或关闭职位
    @Override
    public void onItemClick(final zhiwei_Bean bean) {
        // The dialog text depends on the bean's current status: 2 asks to close, and any other
        // status asks to open.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setTitle(bean.getStatus()==2?"确定关闭该职位？":"确定开启该职位？");
        builder.setPositiveButton( "确定", new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The bean itself travels with the request, so gbRe can update that same row
                // object.
                mPresenter.urldata("","gbzhiwei", Utils.getmp("id",bean.getId(),"status",bean.getStatus()==2? "3":"2"),"gbRe",bean,true);
            }
        });
        builder.setNegativeButton( "取消", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }


    /**
     * The status is flipped from its current value, not read from the reply: 2 becomes 3 with the
     * closed toast, and anything else becomes 2. The row is then redrawn through
     * notifyDataSetChanged.
     */
    public void gbRe(String message,zhiwei_Bean bean){
        if (bean.getStatus()==2){
            bean.setStatus(3);
            ToastUtils.showToast(this,"已关闭");
        }else {
            bean.setStatus(2);
            ToastUtils.showToast(this,"已开启");
        }
        adapter.notifyDataSetChanged();
    }
}
