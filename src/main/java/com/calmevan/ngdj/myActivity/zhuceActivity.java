/*
 * Runs the registration screen: the user enters a phone number, requests an SMS code, fills in the
 * code, an optional invitation code and a password twice, and must tick the agreement box before
 * submitting. Requests go through mPresenter.urldata with the handler name codeRe or zhuceRe as
 * the last argument. codeRe starts the resend countdown on but1; zhuceRe returns the phone and
 * password to the caller as the activity result and closes the screen. The two agreement links
 * open webviewActivity, and tapping the line view toggles the check box.
 */
package com.calmevan.ngdj.myActivity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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

public class zhuceActivity extends BaseActivity {
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.ed3)
    EditText ed3;
    @BindView(R.id.ed4)
    EditText ed4;
    @BindView(R.id.ed5)
    EditText ed5;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.but2)
    Button but2;
    @BindView(R.id.fwxy)
    TextView fwxy;
    @BindView(R.id.ysxy)
    TextView ysxy;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    /**
     * Built in initView around but1, started by codeRe and cancelled in onDestroy.
     */
    CountDownTimerUtils countdownutils;

    public static void launch(Activity activity) {
        activity.startActivityForResult(new Intent(activity, zhuceActivity.class), 100);
    }

    /**
     * R.id.line has no field here; its clicks only toggle check.
     */
    @OnClick({R.id.but1, R.id.but2, R.id.fwxy, R.id.ysxy, R.id.line})
    public void clickView(View v) {
        if (RAUtils.isNotLegal()) return;
        switch (v.getId()) {
            case R.id.but1:
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入手机号");
                    break;
                }
                // Length is taken after trimming, so surrounding spaces are ignored, but what
                // remains must be exactly 11 characters.
                if (ed1.getText().toString().trim().length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                    break;
                }
                // Requests a code with key registerUser_, unlike the reset screen's
                // resetPassword_.
                mPresenter.urldata("", "getyzm", Utils.getmp("mobile", ed1.getText().toString().trim(), "key", "registerUser_"), "codeRe");
                break;
            case R.id.but2:
                // Checks run in field order and stop at the first failure, so one tap shows at
                // most one toast; ed3 is skipped because the invitation code is optional.
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入手机号");
                    break;
                }
                if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtils.showToast(this, "请输入验证码");
                    break;
                }
                if (TextUtils.isEmpty(ed4.getText())) {
                    ToastUtils.showToast(this, "请输入登录密码");
                    break;
                }
                if (TextUtils.isEmpty(ed5.getText())) {
                    ToastUtils.showToast(this, "请再次输入登录密码");
                    break;
                }
                if (!ed4.getText().toString().equals(ed5.getText().toString())) {
                    ToastUtils.showToast(this, "密码输入不一致，请重新输入");
                    break;
                }
                // The agreement box is checked last, only after every field has passed.
                if (!check.isChecked()) {
                    ToastUtils.showToast(this, "请阅读服务协议和隐私协议并选择同意后登陆");
                    break;
                }
                // Unlike the length check above, the phone is sent as typed, so " 12345678901"
                // goes out with its leading space.
                Map<String, String> map = Utils.getmp("phone", ed1.getText().toString(), "smsCode", ed2.getText().toString(), "password", ed4.getText().toString(), "checkPassword", ed5.getText().toString());
                // invitationCode is added only when ed3 is non-empty, so an empty field leaves the
                // key out of the request rather than sending an empty value.
                if (!TextUtils.isEmpty(ed3.getText())) map.put("invitationCode", ed3.getText().toString());
                mPresenter.urldata("", "zhuce", map, "zhuceRe");
                break;
            case R.id.fwxy:
                // Opens the service agreement page in webviewActivity under the given title.
                webviewActivity.launch(this, "服务协议", "http://m.company.example/appmanger/em/app/protocol/401a9cd8d41641baabdfbbad3b55a4d0");
                break;
            case R.id.ysxy:
                webviewActivity.launch(this, "隐私协议", "http://m.company.example/appmanger/em/app/protocol/401a9cd8d41641baabdfbbad3b55a4d1");
                break;
            case R.id.line:
                // Flips the box from its current state, so each tap on the line view alternates
                // it.
                check.setChecked(!check.isChecked());
                break;
        }
    }

    public void zhuceRe(String result) {
        Intent intent = new Intent();
        // Returns ed1 untrimmed and the first password, which equals ed5 once the submit checks
        // passed.
        intent.putExtra("phone", ed1.getText().toString());
        intent.putExtra("password", ed4.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    public void codeRe(String result) {
        ToastUtils.showToast(this, "验证码已发送");
        countdownutils.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.zhuce_layout;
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
        // Cancels any running countdown before the reference is dropped.
        countdownutils.cancel();
        countdownutils = null;
    }
}
