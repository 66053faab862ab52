/*
 * Lists records from the xiaofeijilu endpoint for the selectType passed to the constructor, with a
 * different adapter for type 1, 2 or 3 over the same datalist. Each resume reloads page 1 through
 * autoRefresh. onRefresh, onLoadMore and the select button set mPageUtils and call postData, and
 * the reply reaches daRe, which appends new rows and recomputes maxpage. The two date fields fill
 * starttime and endtime from a picker, and any value set goes with every later request.
 */
package com.calmevan.ngdj.myFragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.PageUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.qiye.fapiao_add;
import com.calmevan.ngdj.myadapter.fapiao_adapter1;
import com.calmevan.ngdj.myadapter.fapiao_adapter2;
import com.calmevan.ngdj.myadapter.fapiao_adapter3;
import com.calmevan.ngdj.mybean.fapiao_ListBean;
import com.calmevan.ngdj.mybean.fapiao_bean;
import com.calmevan.ngdj.myview.NormalLvLoadingView;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class fapiao_fragment extends BaseFragment implements OnRefreshLoadMoreListener {

    private List<fapiao_bean> datalist;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 20;
    private int maxpage = 1;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    /**
     * Chosen at construction and sent as selectType; initView attaches an adapter only for 1, 2
     * and 3.
     */
    int type;
    fapiao_adapter1 adapter1;
    fapiao_adapter2 adapter2;
    fapiao_adapter3 adapter3;



    public fapiao_fragment(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fapiao_fragment_layout;
    }

    @Override
    public void initView() {
        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        myrecycle.addItemDecoration(new SpaceItemDecoration(0, 0));
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        // Only type 1 rows react to clicks: an item whose isOpen is not 1 opens fapiao_add, and an
        // item with isOpen 1 only shows a toast.
        switch (type){
            case 1:
                myrecycle.setAdapter(adapter1=new fapiao_adapter1(datalist));
                adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        fapiao_bean data= (fapiao_bean) adapter.getItem(position);
                        if(data!=null){
                            if(data.getIsOpen()!=1){
                                fapiao_add.launch(mContext,data);
                            }else {
                                ToastUtils.showToast(mContext, "发票审核中……");
                            }
                        }
                    }
                });
                break;
            case 2:
                myrecycle.setAdapter(adapter2 = new fapiao_adapter2(datalist));
                break;
            case 3:
                myrecycle.setAdapter(adapter3 = new fapiao_adapter3(datalist));
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list reloads from page 1 each time this screen comes back
        // into view.
        mSwiperefreshlayout.autoRefresh();
    }
    /**
     * Both stay null until picked. Once set, they are sent with every request, including refresh
     * and load-more, even if select has not been pressed.
     */
    String starttime, endtime;
    @BindView(R.id.select)
    ImageView select;
    @OnClick({R.id.text1, R.id.text2, R.id.select})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()){
            return;
        }
        switch (view.getId()) {
            case R.id.select:
                // Both dates are required before select restarts the list at page 1.
                if (TextUtils.isEmpty(starttime)) {
                    ToastUtils.showToast(mContext, "请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endtime)) {
                    ToastUtils.showToast(mContext, "请选择结束时间");
                    return;
                }
                mPageUtils.setFirstPage();
                datalist.clear();
                myrecycle.getAdapter().notifyDataSetChanged();
                postData();
                break;
            case R.id.text1:
                // The picked date is written to text1 through Utils.getDay2, and starttime is read
                // back from that text, so the two hold the same string.
                Utils.ShowTimePicker( mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        text1.setText(Utils.getDay2(date));
                        starttime = text1.getText().toString();
                    }
                });
                break;
            case R.id.text2:
                Utils.ShowTimePicker(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        text2.setText(Utils.getDay2(date));
                        endtime = text2.getText().toString();
                    }
                });
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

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
    protected void onRightClickListener(View viewRight) {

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
        // Example: a total of 45 gives maxpage 3, so pages 2 and 3 load, and a further pull from
        // page 3 shows the no-more toast.
        if (mPageUtils.getCurrentPageForString() < maxpage) {
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(mContext, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPageUtils.setFirstPage();
        datalist.clear();
        // Uses getAdapter so this works for whichever of the three adapters was attached.
        myrecycle.getAdapter().notifyDataSetChanged();
        postData();
    }

    @Override
    public void lazyLoad() {

    }

    public void postData() {
        // Page, size and selectType are always sent; beginTime and endTime are added only when
        // non-empty.
        Map<String, String> map = Utils.getmp(
                "page", "" + mPageUtils.getCurrentPageForString(),
                "size", "" + pageSize,
                "selectType", "" + type
        );
        if (!TextUtils.isEmpty(starttime)) {
            map.put("beginTime", starttime);
        }
        if (!TextUtils.isEmpty(endtime)) {
            map.put("endTime", endtime);
        }
        // The reply goes to daRe. No error code is passed, and showError here handles every
        // failure the same way.
        mPresenter.urldata(
                new fapiao_ListBean(),
                "xiaofeijilu", map, "daRe", false);
    }

    public void daRe(fapiao_ListBean bean) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // Example: total 45 with pageSize 20 gives 3; total 40 gives 2.
        maxpage = bean.getTotal() / pageSize + (bean.getTotal() % pageSize > 0 ? 1 : 0);

        if (bean.getData() != null && bean.getData().size() > 0) {
            for (fapiao_bean item : bean.getData()) {
                // Duplicates are judged by fapiao_bean.equals, so rows already shown are not added
                // again.
                if (!datalist.contains(item)) {
                    datalist.add(item);
                }
            }

        } else if (mPageUtils.getCurrentPageForString() == 1) {
            // An empty or missing first page clears the list; an empty later page keeps the rows.
            datalist.clear();
        }
        int size=0;
        // Notifies only the adapter for this fragment's type, and reads the row count from it for
        // the empty tip below.
        switch (type){
            case 1:
                adapter1.notifyDataSetChanged();
                size=adapter1.getItemCount();
                break;
            case 2:
                adapter2.notifyDataSetChanged();
                size= adapter2.getItemCount();
                break;
            case 3:
                adapter3.notifyDataSetChanged();
                size=adapter3.getItemCount();
                break;
        }
        if (size == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }
}
