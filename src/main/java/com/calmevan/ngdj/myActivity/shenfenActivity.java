/*
 * Lets the user pick the identity "Recruiter" or "JobSeekers", then either logs in with it or
 * switches the identity of the user already logged in. A launch overload fills the intent, and
 * initView reads the extras back and closes the screen when a login mode lacks its credentials.
 * Clicking but sends a "qiehuanshenfen" request when qhsf is set, or a "Login" request otherwise.
 * The result comes back in sfRe or loginRe. Both close the activities tracked by JActivityManager
 * and open MainActivity, and loginRe does so only after TUIKit login succeeds.
 */
package com.calmevan.ngdj.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.JActivityManager;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.mybean.loginUser;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.Utils;
import com.calmevan.ngdj.util.cacheUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.Map;

public class shenfenActivity extends BaseActivity{



    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }


    @BindView(R.id.titlebar)
    TitleBar titlebar;


    /**
     * Login mode from the intent: 1 is phone plus password, 2 is phone plus SMS code, 3 is phone
     * plus openId, and -1 means the extra was absent.
     */
    int loginType;
    String phone, password, openId, smsMsg;
    /**
     * Set only by the no-argument launch; in that mode loginType and all credentials are absent
     * and initView skips their checks.
     */
    boolean qhsf;

    /**
     * Serves login modes 1 and 2; both password and smsMsg are passed, but only the one matching
     * loginType is checked and sent, e.g. loginType 2 with an empty smsMsg closes the screen at
     * once.
     */
    public static void launch(Context context, int loginType, String phone, String password, String smsMsg) {
        Intent intent = new Intent(context, shenfenActivity.class);
        intent.putExtra("loginType", loginType);
        intent.putExtra("phone", phone);
        intent.putExtra("password", password);
        intent.putExtra("smsMsg", smsMsg);
        context.startActivity(intent);
    }

    /**
     * Mode 3 carries no password extra, so getStringExtra yields null and loginRe later stores a
     * null password on the user.
     */
    public static void launch(Context context, String phone, String openId) {
        Intent intent = new Intent(context, shenfenActivity.class);
        intent.putExtra("loginType", 3);
        intent.putExtra("phone", phone);
        intent.putExtra("openId", openId);
        context.startActivity(intent);
    }

    /**
     * Starts the screen in identity-switch mode, where only the chosen identity is sent.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, shenfenActivity.class);
        intent.putExtra("qhsf", true);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

        //注册
        JPushInterface.setDebugMode(false);
        // JPush is initialised here, before any click, because clickView asks it for the
        // registration ID sent with the login request.
        JPushInterface.init(this);
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // The -1 default marks a missing login mode, which closes the screen unless qhsf is set.
        loginType = getIntent().getIntExtra("loginType", -1);
        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");
        smsMsg = getIntent().getStringExtra("smsMsg");
        qhsf = getIntent().getBooleanExtra("qhsf", false);
        openId = getIntent().getStringExtra("openId");
        if (!qhsf) {
            if (loginType < 0) {
                finish();
                return;
            }
            // Each mode needs the phone plus its own credential; a loginType above 3 matches no
            // case and passes unchecked.
            switch (loginType) {
                case 1:
                    if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
                        finish();
                        return;
                    }
                    break;
                case 2:
                    if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(smsMsg)) {
                        finish();
                        return;
                    }
                    break;
                case 3:
                    if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(openId)) {
                        finish();
                        return;
                    }
                    break;
            }
        }

    }


    /**
     * Identity string sent with either request; initData sets "JobSeekers" as the default, and
     * tapping line1 or line2 overwrites it.
     */
    String identity;

    @Override
    public void initData() {
        identity = "JobSeekers";
    }


    @Override
    public void initListener()  {

    }

    @OnClick({R.id.but, R.id.line1, R.id.line2})
    public void clickView(View view) {
        // Every click, including the identity toggles, is ignored while RAUtils.isNotLegal()
        // returns true.
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()){
            //登录
            case R.id.but:
                if (qhsf) {
                    // Only the identificationKey is sent; the callback name and the extra identity
                    // argument line up with sfRe(result, identificationKey) below.
                    mPresenter.urldata("", "qiehuanshenfen", Utils.getmp("identificationKey", identity), "sfRe", identity,true);
                } else {
                    // Fields common to all modes; loginType becomes a string through the + ""
                    // concatenation.
                    Map<String, String> map = Utils.getmp("loginType", loginType + "", "identity", identity, "registrationId", JPushInterface.getRegistrationID(this));
                    // Adds the phone and the same credential that initView checked for this mode.
                    switch (loginType) {
                        case 1:
                            map.put("phone", phone);
                            map.put("password", password);

                            break;
                        case 2:
                            map.put("phone", phone);
                            map.put("smsMsg", smsMsg);

                            break;
                        case 3:
                            map.put("phone", phone);
                            map.put("openId", openId);

                            break;
                    }
                    // The empty loginUser and the "loginRe" name line up with loginRe(loginUser)
                    // below.
                    mPresenter.urldata(new loginUser(), "Login", map, "loginRe");
                }
                break;
            case R.id.line1:
                // Selecting one identity sets its image to check_yes and the other to check_no, so
                // exactly one row shows as chosen.
                identity = "Recruiter";
                img1.setImageResource(R.mipmap.check_yes);
                img2.setImageResource(R.mipmap.check_no);

                break;
            case R.id.line2:
                identity = "JobSeekers";
                img2.setImageResource(R.mipmap.check_yes);
                img1.setImageResource(R.mipmap.check_no);
                break;
            default:
                break;
        }
    }


    //首页
    public void sfRe(String result, String identificationKey) {
        // Expects a user already cached by an earlier login; only its identificationKey is
        // replaced before it is saved back.
        final loginUser mLoginUser = cacheUtils.getLoginUserBean();
        mLoginUser.setIdentificationKey(identificationKey);
        cacheUtils.saveLoginUserBean(mLoginUser);
        JActivityManager.getInstance().closeAllActivity();
        MainActivity.launch(this);
    }

    /**
     * Adds the phone and password from the intent to the user returned by the server, then logs in
     * to TUIKit with its userId and userSgn. The user is cached and the screens are switched only
     * on success; on failure the user stays here and sees the error code and text.
     */
    public void loginRe(loginUser data) {
        data.setPhone(phone);
        data.setPassword(password);
        TUIKit.login(data.getUserId(), data.getUserSgn(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data1) {
                JActivityManager.getInstance().closeAllActivity();
                cacheUtils.saveLoginUserBean(data);
                MainActivity.launch(shenfenActivity.this);
            }

            @Override
            public void onError(String module, final int code, final String desc) {
                // The toast is posted with runOnUiThread, so it shows on the main thread whatever
                // thread the callback runs on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastLongMessage("登录失败, errCode = " + code + ", errInfo = " + desc);
                    }
                });
            }
        });

    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
    }

    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;

    @BindView(R.id.but)
    Button but;

    @Override
    public void showLoading() {
        // Keeps the base behaviour and adds the shared loading dialog; dismissLoading below hides
        // it again.
        super.showLoading();
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }


    @Override
    public int getLayoutId() {
        return R.layout.shenfen_layout;
    }


    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    protected void retryStart() {

    }
}
