/*
 * Lists a job seeker's pending interviews. initView sets up an empty list, and initData sends one
 * request with no parameters. daRe fills the list and shows an "无数据" tip when nothing came back.
 * Tapping a row opens the details of that row's position.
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
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.BaseActivity;
import com.calmevan.ngdj.myadapter.qiuzhidaimianshiAdapter;
import com.calmevan.ngdj.mybean.daimianshiBean;
import com.calmevan.ngdj.myview.NormalLvLoadingView;

import java.util.ArrayList;

/**
 * 求职待面试
 **/
public class qiuzhidaimianshiActivity extends BaseActivity {


    /**
     * Built in initView with no rows; only daRe fills it.
     */
    qiuzhidaimianshiAdapter adapter;


    public static void launch(Context context) {
        Intent intent = new Intent(context, qiuzhidaimianshiActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.daimianshi_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // Zero spacing, so rows sit flush.
        myrecycle.addItemDecoration(new SpaceItemDecoration(0, 0));
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new qiuzhidaimianshiAdapter(null);
        myrecycle.setAdapter(adapter);
        // The listener is added after setAdapter; both happen before any data arrives.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                daimianshiBean bean = (daimianshiBean) adapter.getItem(position);
                // Opens the job by the row's position id, not by the row's own id.
                zhiwei_xiangxi.launch(qiuzhidaimianshiActivity.this, bean.getPositionId());
            }
        });
    }

    @Override
    public void initData() {
        // No parameters are sent; daRe is named as the method that takes the list.
        mPresenter.urldata(new ArrayList<daimianshiBean>(), "qiuzhidaimianshi", null, "daRe");
    }


    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
    }

    @Override
    public void initListener() {
    }


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    protected void retryStart() {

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


    /**
     * Replaces all rows, then decides on the empty tip by the adapter's item count, not by the
     * size of data.
     */
    public void daRe(ArrayList<daimianshiBean> data) {

        adapter.setNewData(data);
        if (adapter.getItemCount() == 0) {
            // The tip text is set right after the tip is shown. A later non-empty result hides it
            // again.
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }
    /**数据为空时显示*/
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
}
