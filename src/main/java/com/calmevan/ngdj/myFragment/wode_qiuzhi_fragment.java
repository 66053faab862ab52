/*
 * Shows the user's profile summary and opens a screen for each tapped row. onResume asks the
 * presenter for the profile every time the fragment comes back into view. infoRe keeps the answer
 * in re and fills the avatar, name, two counts and ID. Until that first answer arrives, re is
 * null, so the taps that need the profile do nothing; the other rows open their screens at once.
 * Logging out goes through a confirm dialog, and the loading dialog is shown and hidden through
 * the shared DialogUtils instance.
 */
package com.calmevan.ngdj.myFragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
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
import com.calmevan.ngdj.myActivity.qiuzhi.qiuzhidaimianshiActivity;
import com.calmevan.ngdj.myActivity.qiuzhi.qiuzhishoucangActivity;
import com.calmevan.ngdj.myActivity.qiuzhi.qiuzhiyixiang_Activity;
import com.calmevan.ngdj.myActivity.qiuzhi.wodejianli_Activity;
import com.calmevan.ngdj.myActivity.qiye.tuiguang_activity;
import com.calmevan.ngdj.myActivity.qiye.wodeshipin;
import com.calmevan.ngdj.myActivity.shenfenActivity;
import com.calmevan.ngdj.myActivity.webviewActivity;
import com.calmevan.ngdj.mybean.myinfoBean;
import com.calmevan.ngdj.util.GlideUtils;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;
import com.calmevan.ngdj.util.cacheUtils;

public class wode_qiuzhi_fragment extends BaseFragment {
    /**
     * Last profile handed to infoRe. It is null before the first response and is replaced whole,
     * not merged, on each later response.
     */
    myinfoBean re;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.num1)
    TextView num1;
    @BindView(R.id.num2)
    TextView num2;
    @BindView(R.id.myid)
    TextView myid;
    @BindView(R.id.lianxiwomen)
    LinearLayout lianxiwomen;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line_1)
    LinearLayout line_1;
    @BindView(R.id.line_2)
    LinearLayout line_2;
    /**
     * Each id listed here has a matching listener in the binding class, and that class requires
     * the view to exist in the layout. Adding an id here without the view in the layout makes
     * binding fail.
     */
    @OnClick({
            R.id.lianxiwomen, R.id.login_out, R.id.shenfen, R.id.fankui, R.id.fwxy, R.id.ysxy, R.id.guanyu
            , R.id.jianli_line, R.id.qiuzhiyixiang, R.id.shipin_line, R.id.line1, R.id.line_1, R.id.line_2, R.id.tuiguang
    })
    public void clickView(View v) {
        // Every tap is dropped, before any branch runs, whenever RAUtils.isNotLegal() returns
        // true.
        if (RAUtils.isNotLegal()) return;

        switch (v.getId()) {
            case R.id.jianli_line:
                // With no profile loaded yet, the tap is ignored. With a blank user name, a toast
                // is shown and the profile editor opens with the loaded profile. Only a non-blank
                // name opens the next screen, which receives that name.
                if (re != null) {
                    if (TextUtils.isEmpty(re.getUserName())) {
                        ToastUtils.showToast(mContext, "请设置真实姓名");
                        gerenxinxiActivity.launch(mContext, re);
                    } else {
                        wodejianli_Activity.launch(mContext, re.getUserName());
                    }

                }
                break;
            case R.id.qiuzhiyixiang:
                qiuzhiyixiang_Activity.launch(mContext);
                break;
            case R.id.shipin_line:
                // Needs a loaded profile even though the profile itself is not passed on; the
                // second argument is null.
                if (re != null)
                    wodeshipin.launch(mContext,null);
                break;
            case R.id.line1:
                // Opens the profile editor with the loaded profile and is ignored until a profile
                // has arrived.
                if (re != null)
                    gerenxinxiActivity.launch(mContext, re);
                break;
            case R.id.line_1:
                // 面试
                qiuzhidaimianshiActivity.launch(mContext);
                break;
            case R.id.line_2: // 收藏
                qiuzhishoucangActivity.launch(mContext);

                break;
            case R.id.lianxiwomen:  //联系我们
                Utils.callPhone("13000000000");
                break;
            case R.id.tuiguang://推广
                tuiguang_activity.launch(mContext, 1);
                break;
            case R.id.shenfen:
                shenfenActivity.launch(mContext);
                break;
            case R.id.fankui:
                fankui_Activity.launch(mContext);
                break;
            case R.id.fwxy:
                // The three agreement rows open the same web screen and differ only in the title
                // and address passed to it.
                webviewActivity.launch(mContext, "服务协议", "http://m.jobsite.example/appmanger/em/app/protocol/401a9cd8d41641baabdfbbad3b55a4d0");
                break;
            case R.id.ysxy:
                webviewActivity.launch(mContext, "隐私协议", "http://m.jobsite.example/appmanger/em/app/protocol/401a9cd8d41641baabdfbbad3b55a4d1");
                break;
            case R.id.guanyu:
                webviewActivity.launch(mContext, "关于我们", "http://m.jobsite.example/appmanger/em/app/protocol/401a9cd8d41641baabdfbbad3b55a4d2");
                break;
            case R.id.login_out:
                // Nothing is cleared until the positive button is pressed; the negative button
                // only dismisses the dialog.
                AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
                alert.setIcon(android.R.drawable.ic_dialog_info).setTitle(
                        "确定退出登录？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Local login state is cleared first and the tracked screens are closed
                        // next. The login screen is launched last, after the close-all call has
                        // already run.
                        cacheUtils.loginOut();
                        JActivityManager.getInstance().closeAllActivity();
                        loginActivity.launch(mContext);
                    }
                }).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the profile editor or any other screen opened
        // here reloads the header. The "infoRe" argument matches the name of the method below that
        // takes the result.
        mPresenter.urldata(new myinfoBean(), "myinfo", null, "infoRe", false);
    }

    /**
     * Expects a non-null profile, since every getter is called on it without a check. Appending ""
     * turns each count into text; an int passed to setText on its own is read as a string resource
     * id.
     */
    public void infoRe(myinfoBean re) {
        this.re = re;
        GlideUtils.loaderCircle(re.getHeadImg(), img, R.drawable.ic_list_empty);
        name.setText(re.getUserName());
        num1.setText(re.getCountInterview() + "");
        num2.setText(re.getCountCollections() + "");
        myid.setText("ID:" + re.getUserId());
    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void showError(Throwable e, int errorCode) {
        // Presenter errors go to the base class handler, and the header keeps whatever it showed
        // before.
        handleThrowable(e);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Uses the shared DialogUtils instance with this fragment's context. dismissLoading hides
        // the dialog through that same instance, so the two calls are meant to stay paired.
        DialogUtils.getInstance().showLoading(mContext);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.wode_qiuzhi_fragment;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initData() {

    }
}
