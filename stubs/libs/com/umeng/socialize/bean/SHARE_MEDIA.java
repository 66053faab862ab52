// Stand-in for the Umeng share SDK (com.umeng.socialize): the platforms the app signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
