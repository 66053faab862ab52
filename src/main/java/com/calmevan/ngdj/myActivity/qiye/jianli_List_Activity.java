/*
 * Shows a paged list of received entries with pull to refresh and load more. onRefresh and
 * onLoadMore move the page in mPageUtils and call postData. daRe then merges the reply into
 * datalist, which the adapter shares, and recomputes maxpage. Each row can be opened as a detail
 * screen or deleted after a confirmation; a delete reloads from page one.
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
import com.calmevan.ngdj.myInterFace.jianli_dell_interface;
import com.calmevan.ngdj.myadapter.shoudaodejianli_Adapter;
import com.calmevan.ngdj.mybean.jianli_list_Bean;
import com.calmevan.ngdj.mybean.sdjianli_bean;
import com.calmevan.ngdj.myview.NormalLvLoadingView;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class jianli_List_Activity extends BaseActivity implements OnRefreshLoadMoreListener,jianli_dell_interface {
    public static void launch(Context context) {
        context.startActivity(new Intent(context, jianli_List_Activity.class));
    }


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;

    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;

    private List<sdjianli_bean> datalist;
    /**
     * Holds the page number sent with each request. showError steps it back when a request fails.
     */
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 20;
    /**
     * Starts at 1 and is recomputed from the total in every reply, so it limits load more to pages
     * the server reported.
     */
    private int maxpage = 1;
    shoudaodejianli_Adapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.jianli_list_layout;
    }


    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }


    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }


    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        myrecycle.addItemDecoration(new SpaceItemDecoration(0, 0));
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets datalist itself, so changes to the list show after
        // notifyDataSetChanged. this is passed as the jianli_dell_interface, which routes deletes
        // to onDell.
        adapter = new shoudaodejianli_Adapter(datalist, this);
        myrecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                sdjianli_bean item = (sdjianli_bean) adapter.getItem(position);
                // The detail screen is opened by the row's user id, not by its row id.
                renyuan_xiangxi_Activity.launch(jianli_List_Activity.this,item.getUserId());
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh runs the refresh animation and calls onRefresh, so the first load goes
        // through the same page reset as a pull.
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with maxpage 3, pages 2 and 3 are fetched. On page 3, 3 < 3 is false, so the
        // message is shown and load more is turned off.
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
        // Reset to the first page and clear the rows before the request, so a refresh never mixes
        // old and new data.
        mPageUtils.setFirstPage();
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }
    public void postData() {
        Map<String, String> map = Utils.getmp("page", "" + mPageUtils.getCurrentPageForString(), "size", "" + pageSize);
        // The trailing 1 is the error code that showError checks to stop the indicators and roll
        // back the page.
        mPresenter.urldata(new jianli_list_Bean(), "shoudaodejianli", map, "daRe", false, 1);
    }
    public void daRe(jianli_list_Bean bean) {
        // Both indicators are stopped whichever one started the request.
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // Integer division, for example a total of 45 with 20 per page gives 45 / 20 + 1 = 3
        // pages. A total of 40 gives 2, and 0 gives 0.
        maxpage = bean.getTotal() / pageSize + (bean.getTotal() % pageSize > 0 ? 1 : 0);
        // A missing or empty first page clears the list; an empty later page keeps the rows
        // already shown.
        if (bean.getData() == null||bean.getData().size()<=0) {
            if (mPageUtils.getCurrentPageForString() == 1) datalist.clear();
            adapter.notifyDataSetChanged();
        } else {
            for (sdjianli_bean item : bean.getData()) {
                // contains uses the bean's equals, so a row that is already shown is not added
                // twice when pages overlap.
                if (!datalist.contains(item)) {
                    datalist.add(item);
                }
            }
            adapter.notifyDataSetChanged();

        }
        // The empty tip depends on the adapter's count after merging, so it also shows when a
        // refresh returns nothing.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }

    @Override
    public void onDell(sdjianli_bean item) {
        // Nothing is deleted unless the user confirms in this dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setTitle("确定要删除吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Deletion is sent by the row's id. The reply goes to dellRe.
                mPresenter.urldata("", "dell_mianshi", Utils.getmp("id", item.getId()), "dellRe");
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
    public void dellRe(String result){
        // initData starts an auto refresh, so the list reloads from page one and the deleted row
        // drops out.
        initData();
    }
}
