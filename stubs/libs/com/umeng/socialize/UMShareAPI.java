// Stand-in for the Umeng share SDK (com.umeng.socialize): WeChat sign-in without the WeChat app.
// The account that "signs in" is named by the system property umeng.wechat.account, written as
// "openid,nickname[,gender[,iconurl]]" (gender e.g. 男/女). getPlatformInfo answers onStart, then,
// on the main thread, onComplete with the keys openid, uid, name, gender, iconurl, or onError when
// the property is unset or has no openid.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    public static final String ACCOUNT_PROPERTY = "umeng.wechat.account";
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    // No setting changes the sign-in above.
    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String[] parts = System.getProperty(ACCOUNT_PROPERTY, "").split(",", -1);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(parts[0].trim())) {
                listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("没有可用的微信账号"));
                return;
            }
            Map<String, String> data = new HashMap<>();
            data.put("openid", parts[0].trim());
            data.put("uid", parts[0].trim());
            data.put("name", part(parts, 1));
            data.put("gender", part(parts, 2));
            data.put("iconurl", part(parts, 3));
            listener.onComplete(platform, ACTION_GET_PROFILE, data);
        });
    }

    private static String part(String[] parts, int i) {
        return i < parts.length ? parts[i].trim() : "";
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
