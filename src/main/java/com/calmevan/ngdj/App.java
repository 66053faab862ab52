package com.calmevan.ngdj;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.calmevan.ngdj.util.Utils;
import com.calmevan.ngdj.util.cacheUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: sets up the helpers and SDKs at start; the chat SDK waits for the user's
 * consent (init, called by loginActivity).
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        JPushInterface.setDebugMode(BuildConfig.DEBUG);
        JPushInterface.init(this);
        SDKInitializer.initialize(this);
        // A cached user agreed before, and may reach MainActivity without passing loginActivity.
        if (cacheUtils.getLoginUserBean() != null) {
            init();
        }
    }

    /**
     * The set-up that needs the user's consent to the terms.
     */
    public void init() {
        TUIKit.init(this, Constants.IM_ID);
    }
}
