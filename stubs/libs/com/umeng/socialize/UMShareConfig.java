// Stand-in for the Umeng share SDK (com.umeng.socialize): share settings.
package com.umeng.socialize;

public class UMShareConfig {
    // Sign-in here has no authorisation step to repeat.
    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
