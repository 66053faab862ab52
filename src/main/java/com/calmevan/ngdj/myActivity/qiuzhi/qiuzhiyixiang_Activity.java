/*
 * Shows a list of yixiang_bean entries in a RecyclerView and lets the user add or delete them.
 * Each onResume asks mPresenter for "getyixiang", and the result reaches dataRe, which replaces
 * the adapter data. The add row opens qiuzhiyixiang_tianjia_Activity, and returning from it runs
 * onResume again, so the list reloads. A delete starts when ondell is called on this activity as
 * the qiuzhiyixiangAdapterInterface given to the adapter. It then passes through a confirm dialog
 * and the "dellyixiang" request to dellRe, which reloads the list and posts a String event on the
 * default EventBus.
 */
package com.calmevan.ngdj.myActivity.qiuzhi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.BaseActivity;
import com.calmevan.ngdj.myInterFace.qiuzhiyixiangAdapterInterface;
import com.calmevan.ngdj.myadapter.qiuzhiyixiang_adapter;
import com.calmevan.ngdj.mybean.yixiang_bean;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class qiuzhiyixiang_Activity extends BaseActivity implements qiuzhiyixiangAdapterInterface {
    /**
     * Starts the screen with a plain Intent that carries no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, qiuzhiyixiang_Activity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @Override
    public int getLayoutId() {
        return R.layout.qiuzhiyixiang_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }
    @OnClick({R.id.add_line})
    public void clickView(View view){
        // When RAUtils.isNotLegal() returns true, the click is dropped before anything opens.
        if(RAUtils.isNotLegal()){return;}
        if(view.getId()==R.id.add_line){
            qiuzhiyixiang_tianjia_Activity.launch(this);
        }
    }
    @Override
    public void initData() {

    }

    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    /**
     * Created in initView with null data, so it stays empty until the first dataRe call fills it.
     * The activity is passed as the second argument; it implements qiuzhiyixiangAdapterInterface,
     * whose ondell it overrides below.
     */
    qiuzhiyixiang_adapter adapter;
    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter=new qiuzhiyixiang_adapter(null,this);
        myrecycle.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The load runs in onResume rather than initData, so the list is fetched again each time
        // the screen returns to the foreground, including after the add screen finishes. The last
        // argument, "dataRe", matches the name of the method below that takes the result.
        mPresenter.urldata(new ArrayList<yixiang_bean>(),"getyixiang",null,"dataRe");

    }

    /**
     * Has no caller in these files; its name matches the last argument given to
     * mPresenter.urldata. The whole list is swapped in at once, so deleted entries vanish without
     * separate removal calls.
     */
    public void dataRe(ArrayList<yixiang_bean> list){
        adapter.setNewData(list);
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void showLoading() {
        // The parent's loading handling runs first and then DialogUtils shows its overlay;
        // dismissLoading undoes both in the same order.
        super.showLoading();
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    public void ondell(final yixiang_bean bean) {
        // The bean is final so the anonymous positive-button listener can read its id after the
        // dialog is shown. Nothing is sent until the positive button is pressed; the negative one
        // only closes the dialog.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setTitle("确定要删除吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sends the bean id under the key "id"; the reply is routed by name to dellRe.
                mPresenter.urldata("","dellyixiang", Utils.getmp("id",bean.getId()),"dellRe");
                dialog.dismiss();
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

    public void dellRe(String re){
        ToastUtils.showToast(this,"已删除");
        // The list is fetched again rather than edited locally, so what is shown comes from a
        // fresh getyixiang request. The String posted next reaches any String subscriber on the
        // default bus.
        mPresenter.urldata(new ArrayList<yixiang_bean>(),"getyixiang",null,"dataRe");
        EventBus.getDefault().post("");
    }
}
