/*
 * Splash screen that requests an image list, shows the first image, and then decides where the
 * user goes. After the request succeeds (daRe) or fails (showError), enterHomeActivity checks for
 * a VIEW intent carrying userId or pid and opens the matching screen after MainActivity, or
 * loginActivity when no user is cached. Otherwise go() either shows the dialog from
 * Utils.ShowXYPop and routes on onTongyiClick, or routes after 1500 ms. The route is
 * qidongyeActivity or loginActivity, depending on cacheUtils.getbiaoji.
 */
package com.calmevan.ngdj.myActivity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.qiuzhi.zhiwei_xiangxi;
import com.calmevan.ngdj.myActivity.qiye.renyuan_xiangxi_Activity;
import com.calmevan.ngdj.myInterFace.yieyi_pop_interface;
import com.calmevan.ngdj.util.GlideUtils;
import com.calmevan.ngdj.util.Utils;
import com.calmevan.ngdj.util.cacheUtils;

import java.util.ArrayList;

public class welcome extends BaseActivity {
    @BindView(R.id.img1)
    ImageView img1;
    /**
     * Kept so that onDestroy can dismiss the dialog if the activity goes away while it is showing.
     */
    Dialog mDialog;
    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(welcome.this, 0, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.welcome_layout;
    }

    private void go() {
        // While cacheUtils.getShowXy() is false, the screen waits for the dialog's onTongyiClick
        // before leaving; otherwise it routes by itself after 1500 ms.
        if (!cacheUtils.getShowXy()) {
            mDialog = Utils.ShowXYPop(mDialog, welcome.this, new yieyi_pop_interface() {
                @Override
                public void onTongyiClick() {
                    if(!cacheUtils.getbiaoji()) {
                        qidongyeActivity.launch(welcome.this);
                    }else
                    {
                        loginActivity.launch(welcome.this);
                    }
                    finish();
                }
            });
        } else {
            // Handler() posts to the looper of the thread that called go(), so the launch and
            // finish run there after the delay.
            new Handler().postDelayed(() -> {
                if(!cacheUtils.getbiaoji()) {
                    qidongyeActivity.launch(welcome.this);
                }else
                {
                    loginActivity.launch(welcome.this);
                }
                finish();
            } , 1500);
        }
    }

    @Override
    public void initData() {
        // The string "daRe" matches the callback below; on failure showError runs instead, and
        // both paths go on to enterHomeActivity.
        mPresenter.urldata(new ArrayList(), "getqidongye2", null, "daRe");
    }

    @Override
    public void initListener() {

    }

    public void daRe(ArrayList<String> list) {
        // An empty list keeps img1 as the layout defines it; otherwise the first URL is loaded
        // into img1 through GlideUtils, with R.mipmap.logo passed along.
        if (list.size() > 0)
            GlideUtils.loader(list.get(0), img1, R.mipmap.logo);
        enterHomeActivity();
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
        enterHomeActivity();
    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View v) {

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
    protected int getTitleBar() {
        return 0;
    }

    /**
     * 进入主页
     */
    private void enterHomeActivity() {
        Intent intent = getIntent();
        // A VIEW intent with data is read as a link. userId is checked before pid, so a link
        // carrying both opens renyuan_xiangxi_Activity.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                String userId = uri.getQueryParameter("userId");
                String zhiwei = uri.getQueryParameter("pid");
                if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(zhiwei)) {
                    // go() closes the splash itself once the user is routed.
                    go();
                    return;
                } else if (!TextUtils.isEmpty(userId)) {
                    if (cacheUtils.getLoginUserBean() != null) {
                        // With a cached user, MainActivity and then the detail screen are started;
                        // without one, only loginActivity opens and the id from the link is not
                        // passed on.
                        MainActivity.launch(welcome.this);
                        renyuan_xiangxi_Activity.launch(welcome.this,userId);
                    } else {
                        loginActivity.launch(this);
                    }
                } else if (!TextUtils.isEmpty(zhiwei)) {
                    if (cacheUtils.getLoginUserBean() != null) {
                        MainActivity.launch(welcome.this);
                        zhiwei_xiangxi.launch(this,zhiwei);
                    } else {
                        loginActivity.launch(this);
                    }
                }
            }
            // The splash closes after any VIEW intent, including one whose data is null, in which
            // case nothing is launched.
            finish();
        } else {
            go();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity it was shown in.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
