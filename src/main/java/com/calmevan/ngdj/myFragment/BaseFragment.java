/*
 * Gives the app's fragments a new myPresenter and shared error handling. handleThrowable is what
 * the subclasses call from showError. It shows an ApiException's display message as a toast, and
 * in the login-required case it logs out and returns to the login screen.
 */
package com.calmevan.ngdj.myFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lixin.commonlibrary.base.BaseCommonFragment;
import com.lixin.commonlibrary.http.ApiException;
import com.lixin.commonlibrary.utils.JActivityManager;
import com.calmevan.ngdj.myActivity.loginActivity;
import com.calmevan.ngdj.presenter.myPresenter;
import com.calmevan.ngdj.util.cacheUtils;

public abstract class BaseFragment extends BaseCommonFragment<myPresenter> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set before super.onViewCreated so that mPresenter already exists when the base class's
        // setup runs.
        mPresenter = new myPresenter();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void handleThrowable(Throwable e) {
        e.printStackTrace();
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            String err = apiException.getDisplayMessage();
            int err_code=apiException.getCode();
            LogUtils.d("err_code===",err_code);
            // Both code 1 and this exact message are needed; any other code-1 error only gets the
            // toast below.
            if(err_code==1&&"非法请求 请登录后再访问".equals(err)){
                cacheUtils.loginOut();
                JActivityManager.getInstance().closeAllActivity();
                loginActivity.launch(mContext);
            }
            if (!TextUtils.isEmpty(err)) {
                ToastUtils.showShort(err);
            }
        }
    }

}
