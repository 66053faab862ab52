/*
 * Loads three balance figures from the changbiindex request and shows them in text1, text2 and
 * text3. It also links to recharge (request code 100, current balance), withdraw (request code
 * 101, commission balance and exchange rate) and the detail list. When recharge or withdraw comes
 * back with RESULT_OK, initData runs again so the figures refresh.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.BaseActivity;
import com.calmevan.ngdj.mybean.changbi_index_Bean;
import com.calmevan.ngdj.util.RAUtils;

public class changbiActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;

    /**
     * Latest bean passed to daRe. It is null until the first response, so but1 and tixian do
     * nothing before then.
     */
    changbi_index_Bean da;


    public static void launch(Context activity) {
        Intent intent = new Intent(activity, changbiActivity.class);
        activity.startActivity(intent);
    }

    @OnClick({R.id.back, R.id.but1, R.id.tixian, R.id.mingxi})
    public void clickView(View view) {
        // Every click, back included, is dropped while RAUtils.isNotLegal returns true.
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.but1:
                if (da != null)
                    changbi_chongzhi.launch(this, 100, da.getCurrencyBalance());
                break;
            case R.id.tixian:
                if (da != null)
                changbitixian_Activity.launch(this, 101, da.getCommissionBalance(),da.getExchangeRate());
                break;
            case R.id.mingxi:
                changbi_mingxi_Activity.launch(this);
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.changbi_layout;
    }


    @Override
    public void initData() {
        // No parameters are sent. The last string matches the method name daRe below, which takes
        // this bean type, so keep the two the same when renaming.
        mPresenter.urldata(new changbi_index_Bean(), "changbiindex", null, "daRe");
    }

    public void daRe(changbi_index_Bean data) {
        da = data;
        //当前用户场币余额
        text1.setText(data.getCurrencyBalance() + "");
        //当前用户可提佣金金额
        text2.setText(data.getCommissionBalance() + "");
        //企业当前佣金支出
        text3.setText(data.getCurrencyConsumption() + "");
    }

    @Override
    protected int getTitleBar() {
        // Zero names no title bar view; this layout has its own back ImageView.
        return 0;
    }

    @Override
    public void initView() {
        // Translucent status bar with alpha 0 and no offset view, so the layout draws under it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        setStatusBar(false);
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
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Adds the shared DialogUtils loading dialog on top of the base behaviour; dismissLoading
        // hides it again.
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // These are the request codes that clickView passes to the recharge and withdraw
            // screens. A cancelled or failed return leaves the figures as they are.
            if (requestCode == 100 || requestCode == 101) {
                initData();
            }
        }
    }
}
