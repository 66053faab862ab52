/*
 * Presents the sign-in screen: a phone-and-password form, links to the two agreement pages, a
 * WEIXIN authorization button, and navigation to the other sign-in, registration and password
 * screens. Every bound click goes through clickView, which branches on the view id, and both
 * sign-in paths refuse to proceed until the agreement checkbox is ticked. The WEIXIN path asks
 * UMShareAPI, configured in initView, for platform info. mAuthListener turns the returned map into
 * a checkbdphone request, and the presenter reports back to checkRe, which picks the next screen
 * using the openId stored by the listener. initData leaves at once for MainActivity when a cached
 * user exists.
 */
package com.calmevan.ngdj.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.App;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.mybean.checkphone;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.cacheUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class loginActivity extends BaseActivity {
    @BindView(R.id.lookmm)
    ImageView lookmm;
    @BindView(R.id.yzmdl)
    TextView yzmdl;
    @BindView(R.id.zc)
    Button zc;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.wjmm)
    TextView wjmm;
    @BindView(R.id.dl)
    Button dl;
    @BindView(R.id.fwxy)
    TextView fwxy;
    @BindView(R.id.ysxy)
    TextView ysxy;
    @BindView(R.id.wxdl)
    ImageView wxdl;
    @BindView(R.id.check)
    CheckBox check;
    /**
     * Tracks whether the password in ed2 is currently shown as plain text; it starts false,
     * matching the masked default, and is flipped on each lookmm click.
     */
    boolean islookmm;
    /**
     * Set in initView, which has to run before a wxdl click reaches getPlatformInfo.
     */
    private UMShareAPI mShareAPI;
    /**
     * Written by mAuthListener.onComplete and read later by checkRe, so checkRe depends on an
     * authorization having completed first.
     */
    private String openId;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, loginActivity.class));
    }

    /**
     * A single handler serves all nine listed ids, and each id has its own case in the switch
     * below.
     */
    @OnClick({R.id.fwxy, R.id.ysxy, R.id.dl, R.id.wjmm, R.id.lookmm, R.id.wxdl, R.id.line, R.id.zc, R.id.yzmdl})
    public void clickView(View view) {
        // Any click is ignored while RAUtils.isNotLegal() returns true.
        if (RAUtils.isNotLegal())
            return;
        switch (view.getId()) {
            case R.id.lookmm:
                // Toggling replaces the whole input type: masked uses the text class with the
                // password variation, and shown uses the plain text class.
                if (islookmm) {
                    lookmm.setImageResource(R.mipmap.biyan);
                    ed2.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    islookmm = false;
                } else {
                    lookmm.setImageResource(R.mipmap.zhengyan);
                    ed2.setInputType(InputType.TYPE_CLASS_TEXT);
                    islookmm = true;
                }
                break;
            case R.id.yzmdl:
                yzm_login_Activity.launch(this);
                // Finishing here makes the code-login screen replace this one, whereas the zc and
                // wjmm branches leave this screen in the back stack.
                finish();
                break;
            case R.id.zc:
                zhuceActivity.launch(this);
                break;
            case R.id.wjmm:
                zhmmActivity.launch(this);
                break;
            case R.id.dl:
                // Checks run in the order phone, password, agreement; the first failure shows its
                // prompt and returns, so a click produces at most one toast.
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtils.showToast(this, "请输入密码");
                    return;
                }
                if (!check.isChecked()) {
                    ToastUtils.showToast(this, "请阅读服务协议和隐私协议并选择同意后登陆");
                    return;
                }
                // Passes the literal 1, both field values and a null final argument to
                // shenfenActivity; this screen stays open beneath it.
                shenfenActivity.launch(this, 1, ed1.getText().toString(), ed2.getText().toString(), null);
                break;
            case R.id.fwxy:
                webviewActivity.launch(this, "服务协议",
                        "http://m.app.example/appmanger/em/app/protocol/401a9cd8d41641baabdfbbad3b55a4d0");
                break;
            case R.id.ysxy:
                webviewActivity.launch(this, "隐私协议",
                        "http://m.app.example/appmanger/em/app/protocol/401a9cd8d41641baabdfbbad3b55a4d1");
                break;
            case R.id.line:
                // Lets the R.id.line view toggle the agreement checkbox in addition to the box
                // itself.
                check.setChecked(!check.isChecked());
                break;
            case R.id.wxdl:
                // The same agreement gate as the password path, applied before any authorization
                // request is made.
                if (!check.isChecked()) {
                    ToastUtils.showToast(this, "请阅读服务协议和隐私协议并选择同意后登陆");
                    return;
                }
                // The result arrives later through mAuthListener, not as a return value.
                mShareAPI.getPlatformInfo(loginActivity.this, SHARE_MEDIA.WEIXIN, mAuthListener);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initView() {
        ((App) getApplication()).init();

        UMShareConfig config = new UMShareConfig();
        // Asks the library to authorize whenever user info is requested rather than reuse an
        // earlier grant.
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI = UMShareAPI.get(this);
        mShareAPI.setShareConfig(config);
    }

    @Override
    public void initData() {
        // Skip the login screen when a user is already cached
        if (cacheUtils.getLoginUserBean() != null) {
            MainActivity.launch(this);
            finish();
        }

    }

    @Override
    public void initListener() {
    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    public void showError(Throwable e, int code) {
        // Errors are delegated to handleThrowable from the base class.
        handleThrowable(e);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Adds the shared DialogUtils loading dialog on top of the base behaviour, and
        // dismissLoading hides it the same way.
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
    }


    /**
     * Callbacks for getPlatformInfo; onComplete is the only one that continues the flow, and the
     * others just show a toast.
     */
    private UMAuthListener mAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            ToastUtils.showToast(loginActivity.this, "开始授权申请");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (data != null) {
                // openId is stored on the activity before it is validated so checkRe can read it
                // later; a missing or empty value stops here with a failure toast.
                openId = data.get("openid");
                if (TextUtils.isEmpty(openId)) {
                    ToastUtils.showToast(loginActivity.this, "授权失败");
                    return;
                }
                if (SHARE_MEDIA.WEIXIN == platform) {
                    Map<String, String> map = new HashMap();
                    map.put("openId", openId);
                    map.put("nickName", data.get("name"));
                    map.put("headImg", data.get("iconurl"));
                    // Gender becomes a string code: only the exact value 男 gives "1", and anything
                    // else gives "2", e.g. 女 or a missing gender.
                    map.put("sex", "男".equals(data.get("gender")) ? "1" : "2");
                    // The presenter fills a checkphone bean and calls back the method named
                    // checkRe.
                    mPresenter.urldata(new checkphone(), "checkbdphone", map, "checkRe");
                }
            } else {
                ToastUtils.showToast(loginActivity.this, "授权失败，data=null");
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtils.showToast(loginActivity.this, "授权失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.showToast(loginActivity.this, "取消授权申请");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets UMShareAPI complete its own authorization round trip; it runs before the
        // result-code check, so it also sees non-OK results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 100 brings a phone and password back into the form; an empty extra
                // leaves that field's current text untouched.
                case 100:
                    String phone = data.getStringExtra("phone");
                    String password = data.getStringExtra("password");
                    if (!TextUtils.isEmpty(phone)) {
                        ed1.setText(phone);
                    }
                    if (!TextUtils.isEmpty(password)) {
                        ed2.setText(password);
                    }
                    break;

            }
        }
    }

    /**
     * A true isCheckPhone sends the stored openId to bdphoneActivity, and false sends the bean's
     * phone plus openId to shenfenActivity; neither branch finishes this screen.
     */
    public void checkRe(checkphone bean) {
        if (bean.isCheckPhone()) {
            bdphoneActivity.launch(loginActivity.this, openId);
        } else {
            shenfenActivity.launch(loginActivity.this, bean.getPhone(), openId);
        }
    }
}
