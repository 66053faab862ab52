/*
 * Runs the password-reset screen: the user enters a phone number, requests an SMS code, then
 * submits the code with a new password typed twice. Both requests go through mPresenter.urldata,
 * whose last argument is the name of a handler method in this class, codeRe or zhaohuiRe. codeRe
 * starts the resend countdown on but1, and zhaohuiRe hands the phone and new password back to the
 * caller as the activity result and closes the screen. The countdown object is created in initView
 * and cancelled in onDestroy, so both the handler and teardown rely on initView having run.
 */
package com.calmevan.ngdj.myActivity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myview.CountDownTimerUtils;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.Map;

public class zhmmActivity extends BaseActivity {
    @BindView(R.id.ed1)
    TextView ed1;
    @BindView(R.id.ed2)
    TextView ed2;
    @BindView(R.id.ed3)
    TextView ed3;
    @BindView(R.id.ed4)
    TextView ed4;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.but2)
    Button but2;
    @BindView(R.id.titlebar)
    TitleBar titlebar;

    /**
     * Created in initView around but1, started by codeRe once a code is sent, and cancelled and
     * dropped in onDestroy.
     */
    CountDownTimerUtils countdownutils;

    /**
     * Opens the screen with request code 100, so the caller's onActivityResult receives the phone
     * and password that zhaohuiRe puts in the result.
     */
    public static void launch(Activity activity) {
        activity.startActivityForResult(new Intent(activity, zhmmActivity.class), 100);
    }

    @OnClick({R.id.but1, R.id.but2})
    public void clickView(View v) {
        // Any click is ignored when RAUtils.isNotLegal() reports true, before any field is
        // checked.
        if (RAUtils.isNotLegal()) return;
        switch (v.getId()) {
            case R.id.but1:
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入手机号");
                    break;
                }
                // Only the trimmed length is checked, so " 12345678901 " passes as 11 characters
                // while a 10-character entry is rejected; the characters themselves are not
                // checked.
                if (ed1.getText().toString().trim().length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                    break;
                }
                // Asks for a reset code with key resetPassword_, which differs from the
                // registration screen's registerUser_, and names codeRe as the success handler.
                mPresenter.urldata("", "getyzm", Utils.getmp("mobile", ed1.getText().toString().trim(), "key", "resetPassword_"), "codeRe");
                break;
            case R.id.but2:
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入手机号");
                    break;
                }
                if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtils.showToast(this, "请输入验证码");
                    break;
                }
                if (TextUtils.isEmpty(ed3.getText())) {
                    ToastUtils.showToast(this, "请设置登录密码");
                    break;
                }
                if (TextUtils.isEmpty(ed4.getText())) {
                    ToastUtils.showToast(this, "请再次输入登录密码");
                    break;
                }
                // Compared exactly and untrimmed, so passwords that differ only by a trailing
                // space count as a mismatch.
                if (!ed3.getText().toString().equals(ed4.getText().toString())) {
                    ToastUtils.showToast(this, "密码输入不一致");
                    break;
                }
                // Only the phone is trimmed; the code and both passwords are sent as typed.
                Map<String, String> mp = Utils.getmp("phone", ed1.getText().toString().trim(), "smsCode", ed2.getText().toString(), "password", ed3.getText().toString(), "checkPassword", ed4.getText().toString());
                mPresenter.urldata("", "zhaohuimima", mp, "zhaohuiRe");
                break;
        }
    }

    public void codeRe(String result) {
        ToastUtils.showToast(this, "验证码已发送");
        countdownutils.start();
    }

    public void zhaohuiRe(String result) {
        Intent intent = new Intent();
        // Reads the fields again at reply time and returns the second password, which equals the
        // first once the submit checks passed.
        intent.putExtra("phone", ed1.getText().toString().trim());
        intent.putExtra("password", ed4.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.zhmm_layout;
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
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        countdownutils = new CountDownTimerUtils(but1);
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
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any countdown still running before the reference is dropped.
        countdownutils.cancel();
        countdownutils = null;
    }
}
