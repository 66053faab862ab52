/*
 * Screen for changing the account's phone number. It reads the user info from the "re" extra and
 * shows the current number, partly masked. The first button asks the server to text a verification
 * code to the new number. The second button submits the new number and that code. Network calls go
 * through mPresenter.urldata, and its last argument names the public method that handles the
 * reply: codeRe starts the resend countdown, and xiugaiRe clears the login and sends the user back
 * to the login screen.
 */
package com.calmevan.ngdj.myActivity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.JActivityManager;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.mybean.myinfoBean;
import com.calmevan.ngdj.myview.CountDownTimerUtils;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;
import com.calmevan.ngdj.util.cacheUtils;

import java.util.Map;

//更换手机
public class genghuanshoujiActivity extends BaseActivity {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.but2)
    Button but2;

    /**
     * Created in initView around but1 and started only when codeRe confirms that a code was sent;
     * onDestroy cancels it.
     */
    CountDownTimerUtils countdownutils;
    myinfoBean info;

    /**
     * Uses startActivityForResult so the caller gets requestCode back. The info object travels as
     * a Serializable extra under "re", the key initView reads.
     */
    public static void launch(Activity activity, int requestCode, myinfoBean info) {
        Intent intent = new Intent(activity, genghuanshoujiActivity.class);
        intent.putExtra("re", info);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        info = (myinfoBean) getIntent().getSerializableExtra("re");
        // Without the user info the screen has nothing to show, so it closes before any view is
        // filled or the countdown is created.
        if (info == null) {
            finish();
            return;
        }


        countdownutils = new CountDownTimerUtils(but1);
        String number = info.getPhone();
        // Only an 11-character number is masked: "13812345678" becomes "138" + "****" +
        // substring(7) "5678", giving "138****5678". Other lengths are shown unchanged.
        if (number != null && number.length() == 11) {
            StringBuffer sb = new StringBuffer();
            sb.append(number.substring(0, 3)).append("****").append(number.substring(7));
            phone.setText(sb);
        } else {
            phone.setText(number);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {


    }

    @OnClick({R.id.but1, R.id.but2})
    public void clickView(View v) {
        if (RAUtils.isNotLegal()) return;
        switch (v.getId()) {
            case R.id.but1:
                // The empty check uses the raw text but the length check trims it, so "   " passes
                // the first test and fails the second with the "enter a correct number" toast.
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入手机号");
                } else if (ed1.getText().toString().trim().length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                } else {

                    //获取验证码
                    Map<String, String> map = Utils.getmp("mobile", ed1.getText().toString().trim(), "key", "updatePhone_");

                    // The "updatePhone_" key goes with the number to the "getyzm" request; its
                    // reply goes to codeRe.
                    mPresenter.urldata("", "getyzm", map, "codeRe");
                }
                break;
            case R.id.but2:

                // The number checks are repeated because this button can be pressed without
                // requesting a code first. The code itself is only checked for emptiness and is
                // sent untrimmed.
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入手机号");
                } else if (ed1.getText().toString().trim().length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                } else if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtils.showToast(this, "请输入验证码");
                } else {
                    //修改手机
                    // The same "xiugaixinxi" request is used for nickname edits with optionType
                    // "1"; this screen sends "2".
                    Map<String, String> map = Utils.getmp("phone", ed1.getText().toString().trim(), "code", ed2.getText().toString(), "optionType", "2");


                    mPresenter.urldata("", "xiugaixinxi", map, "xiugaiRe");

                }

                break;
        }
    }


    public void codeRe(String result) {
        ToastUtils.showToast(this, "验证码已发送");
        // The countdown starts only after the server answers, so a failed request leaves the
        // button usable.
        countdownutils.start();
    }

    public void xiugaiRe(String result) {
        ToastUtils.showToast(this, "修改成功，请重新登录");
        //清除登录信息，关闭所有页面，跳转到登录界面
        cacheUtils.loginOut();
        JActivityManager.getInstance().closeAllActivity();
        loginActivity.launch(this);
    }


    @Override
    protected void retryStart() {

    }

    @Override
    public void showError(Throwable e, int error) {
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
    protected void onRightClickListener(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.genghuanshouji_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initView finished the screen before the timer was
        // created; cancelling stops ticks that would otherwise update a destroyed button.
        if (countdownutils != null) {
            countdownutils.cancel();
        }
        countdownutils = null;
    }
}
