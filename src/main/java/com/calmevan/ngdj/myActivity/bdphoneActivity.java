/*
 * Binds a phone number to an account given by an openId extra. but1 asks the server for a
 * verification code, but2 sends the number, openId and code, and bfRe then opens shenfenActivity
 * with the number. The names codeRe and bfRe appear as string arguments in the presenter calls in
 * clickView and match the handler methods below. A missing or empty openId ends the activity in
 * initView before the countdown timer is made, so onDestroy has to allow a null timer.
 */
package com.calmevan.ngdj.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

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

public class bdphoneActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.but2)
    Button but2;
    String openId;
    CountDownTimerUtils countdownutils;

    /**
     * Callers must pass a non-empty openId, or the screen closes itself at once.
     */
    public static void launch(Context context, String openId) {
        Intent intent = new Intent(context, bdphoneActivity.class);
        intent.putExtra("openId", openId);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        openId = getIntent().getStringExtra("openId");
        if (TextUtils.isEmpty(openId)) {
            finish();
            return;
        }
        countdownutils = new CountDownTimerUtils(but1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bd_phone_layout;
    }

    @OnClick({R.id.but1, R.id.but2})
    public void clickView(View v) {
        if (RAUtils.isNotLegal()) return;
        switch (v.getId()) {
            case R.id.but1:
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入手机号");
                    break;
                }
                // The length is taken after trimming, so " 13800000000 " counts as 11 characters
                // and passes; only the count is checked, not whether the characters are digits.
                if (ed1.getText().toString().trim().length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                    break;
                }
                // The trimmed number is sent together with a fixed key value, and the string
                // codeRe matches the handler below that starts but1's countdown.
                mPresenter.urldata("", "getyzm", Utils.getmp("mobile", ed1.getText().toString().trim(), "key", "bindingMobile_"), "codeRe");
                break;
            case R.id.but2:
                // None of the checks made for but1 run here. ed1 is sent trimmed, as for the code.
                Map<String, String> map = Utils.getmp("mobile", ed1.getText().toString().trim(), "openId", openId, "smsCode", ed2.getText().toString());
                // The trimmed number is passed again after the bfRe name, which lines up with the
                // mobile parameter that bfRe hands on to shenfenActivity.
                mPresenter.urldata("", "bdphone", map, "bfRe", ed1.getText().toString().trim(), true);
                break;
        }
    }

    public void codeRe(String result) {
        ToastUtils.showToast(this, "验证码已发送");
        // Starts the timer that initView built on but1.
        countdownutils.start();
    }

    /**
     * Forwards this screen's openId together with the number, so the next screen receives both.
     */
    public void bfRe(String result, String mobile) {
        shenfenActivity.launch(this, mobile, this.openId);
    }

    @Override
    public void initData() {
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
    public void showError(@NonNull Throwable e, int code) {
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
        // the timer is not created when initView finishes early
        if (countdownutils != null) {
            countdownutils.cancel();
        }
        countdownutils = null;
    }
}
