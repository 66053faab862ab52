/*
 * Base activity that installs a myPresenter before the common MVP base class runs its own
 * creation. It also turns API errors into toasts, and one specific error into a forced logout.
 */
package com.calmevan.ngdj.myActivity;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lixin.commonlibrary.base.BaseCommonMvpActivity;
import com.lixin.commonlibrary.http.ApiException;
import com.lixin.commonlibrary.utils.JActivityManager;
import com.calmevan.ngdj.presenter.myPresenter;
import com.calmevan.ngdj.util.cacheUtils;

public abstract class BaseActivity extends BaseCommonMvpActivity<myPresenter> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the presenter already exists while the base class's
        // onCreate runs.
        mPresenter = new myPresenter();
        super.onCreate(savedInstanceState);
    }

    /**
     * Every throwable has its stack trace printed, but only ApiException gets any user-facing
     * handling; all other types are otherwise ignored.
     */
    public void handleThrowable(Throwable throwable) {
        throwable.printStackTrace();

        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            String msg = apiException.getDisplayMessage();
            int err_code = apiException.getCode();
            LogUtils.d("err_code===", err_code);
            // Logout needs both code 1 and this exact message text. In that case cached login data
            // is cleared, every activity is closed and the login screen opens, and the message is
            // still toasted below.
            if (err_code == 1 && "非法请求 请登录后再访问".equals(msg)) {
                cacheUtils.loginOut();
                JActivityManager.getInstance().closeAllActivity();
                loginActivity.launch(this);
            }
            // A null or empty display message produces no toast.
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showShort(msg);
            }
        }
    }
}
