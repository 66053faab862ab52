/*
 * Login screen that uses a phone number and an SMS code. Every click goes through clickView. The
 * first button asks the presenter to send a code, and codeRe then starts a countdown on that
 * button. The second button passes the number and code on to shenfenActivity. The remaining links
 * switch to password login or open the service and privacy agreement pages.
 */
package com.calmevan.ngdj.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myview.CountDownTimerUtils;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

public class yzm_login_Activity extends BaseActivity {
    @BindView(R.id.mmdl)
    TextView mmdl;
    @BindView(R.id.fwxy)
    TextView fwxy;
    @BindView(R.id.ysxy)
    TextView ysxy;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.but2)
    Button but2;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, yzm_login_Activity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.yzm_login_layout;
    }

    @Override
    protected int getTitleBar() {
        // No title bar id is supplied for this layout.
        return 0;
    }

    public void initData() {

    }

    /**
     * Created in initView and cancelled in onDestroy; it runs the countdown shown on but1.
     */
    CountDownTimerUtils countdownutils;

    @Override
    public void initView() {
        countdownutils = new CountDownTimerUtils(but1);
    }

    @OnClick({R.id.but1, R.id.but2, R.id.mmdl, R.id.fwxy, R.id.ysxy})
    public void clickView(View view) {
        // Any click is ignored while RAUtils.isNotLegal() returns true.
        if (RAUtils.isNotLegal())
            return;
        switch (view.getId()) {
            case R.id.but1:
                // The empty check reads the raw text and the length check the trimmed text, so a
                // field holding only spaces passes the first and fails the second, while an
                // 11-digit number followed by a space trims to 11 and is accepted.
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入手机号");
                    return;
                }
                if (ed1.getText().toString().trim().length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                    return;
                }
                // The last argument matches the name of codeRe below; the trimmed number is sent
                // together with a fixed key value.
                mPresenter.urldata(
                        ""
                        , "getyzm", Utils.getmp(
                                "mobile", ed1.getText().toString().trim(),
                                "key", "login_sms_key_")
                        , "codeRe");
                break;
            case R.id.but2:
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtils.showToast(this, "请输入验证码");
                    return;
                }
                // Here the number and code are passed untrimmed and without the 11-digit check,
                // and the third argument is null.
                shenfenActivity.launch(this, 2,
                        ed1.getText().toString(),
                        null,
                        ed2.getText().toString());
                break;
            case R.id.mmdl:
                // Finishing removes this screen, so Back from the password login does not return
                // to it.
                loginActivity.launch(this);
                finish();
                break;
            case R.id.fwxy:
                webviewActivity.launch(this, "服务协议", "http://m.protocol-host.example/appmanger/em/app/protocol/401a9cd8d41641baabdfbbad3b55a4d0");
                break;
            case R.id.ysxy:
                webviewActivity.launch(this, "隐私协议", "http://m.protocol-host.example/appmanger/em/app/protocol/401a9cd8d41641baabdfbbad3b55a4d1");
                break;
        }
    }

    public void codeRe(String result) {
        // The countdown starts only after this success path, so a failed request does not start
        // it.
        ToastUtils.showToast(this, "验证码已发送");
        countdownutils.start();
    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    public void showError(Throwable e, int code) {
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
        // Cancelled before the reference is dropped so the countdown stops updating but1 once the
        // screen is gone.
        countdownutils.cancel();
        countdownutils = null;
    }

    @Override
    public void initListener() {

    }

}
