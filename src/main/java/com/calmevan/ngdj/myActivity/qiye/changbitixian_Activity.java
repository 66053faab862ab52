/*
 * Lets the user turn a balance of 场币 into a cash withdrawal to an Alipay account. A caller starts
 * it through launch with the available balance and the exchange rate as extras. initView reads
 * these back and shows them. clickView checks the three inputs and sends the request through
 * mPresenter. daRe then hands RESULT_OK back to the caller and closes the screen.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.BaseActivity;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.Map;

public class changbitixian_Activity extends BaseActivity {

    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.ed3)
    EditText ed3;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.titlebar)
    TitleBar titlebar;

    /**
     * num is the withdrawable balance in 场币 and huilv is how many 场币 equal one yuan. Both are -1
     * when the matching extra is missing.
     */
    int num, huilv;

    /**
     * Starts the screen for a result, so the caller's onActivityResult receives requestCode with
     * RESULT_OK once daRe runs.
     */
    public static void launch(Activity activity, int requestCode, int number, int huilv) {
        Intent intent = new Intent(activity, changbitixian_Activity.class);
        intent.putExtra("num", number);
        intent.putExtra("huilv", huilv);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        num = getIntent().getIntExtra("num", -1);
        huilv = getIntent().getIntExtra("huilv", -1);
        // Without a rate no amount can be converted, so the screen closes at once. A missing
        // balance only leaves text1 unchanged.
        if (huilv < 0) {
            finish();
            return;
        }
        if (num >= 0) {
            text1.setText("可提现场币：" + num);
        }
        text2.setText("1元=" + huilv + "场币");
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
    public int getLayoutId() {
        return R.layout.tixian_layout;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.but})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()) {
            return;
        }
        if (view.getId() == R.id.but) {
            if (TextUtils.isEmpty(ed1.getText().toString())) {
                ToastUtils.showToast(this, "请输入支付宝账号");
                return;
            }
            if (TextUtils.isEmpty(ed2.getText().toString())) {
                ToastUtils.showToast(this, "请输入账户真实姓名");
                return;
            }
            if (TextUtils.isEmpty(ed3.getText().toString())) {
                ToastUtils.showToast(this, "请输入提现金额");
                return;
            }
            // ed3 holds whole yuan. parseInt throws for text like 12.5 or for a value beyond int
            // range, and the catch turns that into the same 请输入正确的金额 message as a non-positive
            // amount.
            int nn = 0;
            try {
                nn = Integer.parseInt(ed3.getText().toString());
                if (nn <= 0) {
                    ToastUtils.showToast(this, "请输入正确的金额");
                    return;
                }
                // The product is taken as long so a large entry cannot wrap around and slip past
                // the check. With huilv 10 and num 500, 60 yuan needs 600 场币 and is refused, while
                // 50 yuan needs 500 and passes. When num is -1, every positive entry is refused
                // because the product is never below 0.
                if ((long) nn * huilv > num) {
                    ToastUtils.showToast(this, "提现金额过大，场币不足");
                    return;
                }
            } catch (Exception e) {
                ToastUtils.showToast(this, "请输入正确的金额");
                return;
            }
            // currencyNum is sent in 场币, not yuan. After the check above the product is at most
            // num, so the int multiplication here fits.
            Map<String, String> map = Utils.getmp("account", ed1.getText().toString(),
                    "name", ed2.getText().toString(),
                    "currencyNum", (nn * huilv) + "");
            // The last argument names daRe, declared below, which handles the reply.
            mPresenter.urldata("", "tixian", map, "daRe");
        }
    }


    /**
     * Sets RESULT_OK before finishing, so the activity that used launch receives it in
     * onActivityResult with its requestCode.
     */
    public void daRe(String result) {
        ToastUtils.showToast(this, "提现申请已提交");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
    }

    /**
     * Shows the shared loading dialog on top of the base class behaviour; dismissLoading hides it
     * the same way.
     */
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
}
