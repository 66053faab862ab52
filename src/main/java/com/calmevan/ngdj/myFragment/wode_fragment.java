/*
 * Shows the signed-in user's profile page and routes each tap on its entries to another screen.
 * Every time the fragment resumes it asks the presenter for "myinfo", and the reply arrives in
 * infoRe, which fills the header views and stores the result in re. clickView reads re to decide
 * whether the profile, video and job-management entries may open, so those taps depend on a load
 * having succeeded. A failed load clears re through showError, which disables those entries until
 * the next successful load.
 */
package com.calmevan.ngdj.myFragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.JActivityManager;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.fankui_Activity;
import com.calmevan.ngdj.myActivity.gerenxinxiActivity;
import com.calmevan.ngdj.myActivity.loginActivity;
import com.calmevan.ngdj.myActivity.qiye.changbiActivity;
import com.calmevan.ngdj.myActivity.qiye.fapiao_activity;
import com.calmevan.ngdj.myActivity.qiye.huiyuan_Activity;
import com.calmevan.ngdj.myActivity.qiye.jianli_List_Activity;
import com.calmevan.ngdj.myActivity.qiye.qiyedaimianshiActivity;
import com.calmevan.ngdj.myActivity.qiye.qiyeshoucangActivity;
import com.calmevan.ngdj.myActivity.qiye.qiyexinxiActivity;
import com.calmevan.ngdj.myActivity.qiye.renzhengxuanzeActivity;
import com.calmevan.ngdj.myActivity.qiye.tuiguang_activity;
import com.calmevan.ngdj.myActivity.qiye.wodeshipin;
import com.calmevan.ngdj.myActivity.qiye.xiaoxiqunfa_Activity;
import com.calmevan.ngdj.myActivity.qiye.zhiweiguanli_Activity;
import com.calmevan.ngdj.myActivity.qiye.zhiweizhiding_Activity;
import com.calmevan.ngdj.myActivity.shenfenActivity;
import com.calmevan.ngdj.myActivity.webviewActivity;
import com.calmevan.ngdj.mybean.myinfoBean;
import com.calmevan.ngdj.util.GlideUtils;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;
import com.calmevan.ngdj.util.cacheUtils;

/**
 * The view fields are filled by wode_fragment_ViewBinding when the layout from getLayoutId is
 * bound. They are null after unbind, so they must only be touched while the view exists.
 */
public class wode_fragment extends BaseFragment {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.lianxiwomen)
    LinearLayout lianxiwomen;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line_1)
    LinearLayout line_1;
    @BindView(R.id.line_2)
    LinearLayout line_2;
    @BindView(R.id.line_3)
    LinearLayout line_3;
    @BindView(R.id.line_4)
    LinearLayout line_4;
    @BindView(R.id.renzheng_line)
    LinearLayout renzheng_line;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.num1)
    TextView num1;
    @BindView(R.id.num2)
    TextView num2;
    @BindView(R.id.num3)
    TextView num3;
    @BindView(R.id.num4)
    TextView num4;
    @BindView(R.id.myid)
    TextView myid;
    @BindView(R.id.qiye_line)
    LinearLayout qiye_line;
    @BindView(R.id.renzheng)
    TextView renzheng;
    @BindView(R.id.vip)
    TextView vip;

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    protected void onRightClickListener(View v) {
    }

    /**
     * The generated binding attaches a listener to each of these 21 ids, and every listener
     * forwards to this method. An id added here also needs a matching view in the layout, or
     * binding fails.
     */
    @OnClick({
            R.id.fankui,
            R.id.fapiao,
            R.id.fwxy,
            R.id.guanyu,
            R.id.huiyuan,
            R.id.lianxiwomen,
            R.id.line1,
            R.id.line_1,
            R.id.line_2,
            R.id.line_3,
            R.id.line_4,
            R.id.login_out,
            R.id.qfxx,
            R.id.qiye_line,
            R.id.renzheng_line,
            R.id.shenfen,
            R.id.shipin_line,
            R.id.tuiguang,
            R.id.ysxy,
            R.id.zhiweiguanli,
            R.id.zhiweizhiding})
    public void clickView(View v) {
        // When RAUtils.isNotLegal() is true, the tap is ignored and nothing is launched or shown.
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (v.getId()) {
            case R.id.fankui:
                fankui_Activity.launch(mContext);
                break;
            case R.id.fapiao:
                fapiao_activity.launch(mContext);
                break;
            case R.id.fwxy:
                // The three agreement and about entries open the same web screen, each with its
                // own title and page address.
                webviewActivity.launch(mContext, "服务协议", "http://m.portal.example/appmanger/em/app/protocol/401a9cd8d41641baabdfbbad3b55a4d0");
                break;
            case R.id.guanyu:
                webviewActivity.launch(mContext, "关于我们", "http://m.portal.example/appmanger/em/app/protocol/401a9cd8d41641baabdfbbad3b55a4d2");
                break;
            case R.id.huiyuan:
                huiyuan_Activity.launch(mContext);
                break;
            case R.id.lianxiwomen:
                Utils.callPhone("13800000000");
                break;
            case R.id.line1:
                // re holds the profile from the last successful load, and the personal-info screen
                // needs it. Before the first load, or after a failed one, this tap does nothing.
                if (re != null) {
                    gerenxinxiActivity.launch(mContext, re);
                }
                break;
            case R.id.line_1:
                qiyedaimianshiActivity.launch(mContext);
                break;
            case R.id.line_2:
                qiyeshoucangActivity.launch(mContext);
                break;
            case R.id.line_3:
                jianli_List_Activity.launch(mContext);
                break;
            case R.id.line_4:
                changbiActivity.launch(mContext);
                break;
            case R.id.login_out:
                // Logging out needs confirmation. Only the positive button acts, and the negative
                // button just closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setIcon(android.R.drawable.ic_dialog_info);
                builder.setTitle("确定退出登录？");

                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        // The cached login is cleared first, then every open activity is closed,
                        // then the login screen starts. The new login screen therefore begins from
                        // a cleared session and with no older screens left behind it.
                        cacheUtils.loginOut();
                        JActivityManager.getInstance().closeAllActivity();
                        loginActivity.launch(mContext);
                    }

                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                });
                builder.show();
                break;
            case R.id.qfxx:
                xiaoxiqunfa_Activity.launch(mContext);
                break;
            case R.id.qiye_line:
                qiyexinxiActivity.launch(mContext);
                break;
            case R.id.renzheng_line:
                renzhengxuanzeActivity.launch(mContext);
                break;
            case R.id.shenfen:
                shenfenActivity.launch(mContext);
                break;
            case R.id.shipin_line:
                if (re != null) {
                    wodeshipin.launch(mContext, null);
                }
                break;
            case R.id.tuiguang:
                tuiguang_activity.launch(mContext, 0);
                break;
            case R.id.ysxy:
                webviewActivity.launch(mContext, "隐私协议", "http://m.portal.example/appmanger/em/app/protocol/401a9cd8d41641baabdfbbad3b55a4d1");
                break;
            case R.id.zhiweiguanli:
                // Job management opens only when a profile is loaded and getIsCertified() equals
                // exactly 1. Any other value, or a null re, shows a toast instead.
                if (re == null || re.getIsCertified() != 1) {
                    ToastUtils.showToast(mContext, "请先认证或等待认证审核");
                } else {
                    zhiweiguanli_Activity.launch(mContext);
                }
                break;
            case R.id.zhiweizhiding:
                zhiweizhiding_Activity.launch(mContext);
                break;
        }
    }

    /**
     * This holds the last profile delivered to infoRe. It is set to null by showError, and
     * clickView reads it.
     */
    myinfoBean re;

    @Override
    public void onResume() {
        super.onResume();
        // The profile is fetched again on every resume, so counts and membership changed on other
        // screens show up when the user comes back. The string "infoRe" matches the name of the
        // callback below.
        mPresenter.urldata(new myinfoBean(), "myinfo", null, "infoRe", false);

    }

    /**
     * Caches the profile, then copies its fields into the header views.
     */
    public void infoRe(myinfoBean re) {
        this.re = re;
        GlideUtils.loaderCircle(re.getHeadImg(), img, R.drawable.ic_list_empty);
        name.setText(re.getUserName());
        // Appending "" turns each count into text, so setText takes it as a string rather than as
        // a resource id.
        num1.setText(re.getCountInterview() + "");
        num2.setText(re.getCountCollections() + "");
        num3.setText(re.getCountResume() + "");
        num4.setText(re.getAllCurrency() + "");
        myid.setText("ID:" + re.getUserId());
        String authType = re.getauthenticationTypeSr();
        // Builds the certification label in parentheses. With a status of "A" and a type of "" it
        // gives "(A)", and with a type of "B" it gives "(A-B)".
        renzheng.setText("(" + re.isCertifiedsr() + ("".equals(authType) ? "" : "-" + authType) + ")");
        // The VIP badge uses GONE rather than INVISIBLE, so it takes up no space for non-members.
        if (re.isMember()) {
            vip.setVisibility(View.VISIBLE);
        } else {
            vip.setVisibility(View.GONE);

        }

    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
        // Clearing re after a failed load keeps clickView from opening screens with a stale
        // profile.
        this.re = null;
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The shared loading dialog is shown in addition to the base class's own loading handling.
        // dismissLoading below hides it the same way.
        DialogUtils.getInstance().showLoading(mContext);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.wode_fragment_layout;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void lazyLoad() {
    }
}
