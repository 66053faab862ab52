/*
 * Holds app-wide string and number constants: two server roots, web page URL prefixes, stored-data
 * key names and an identifier string.
 */
package com.calmevan.ngdj;

public class Constants {
    /**
     * BASEURL and BASE hold identical text but are separate constants, so editing one leaves the
     * other unchanged.
     */
    public final static String BASEURL = "https://203.0.113.10/employ/";
    public final static String BASE = "https://203.0.113.10/employ/";

    public static final String WEIXIN_ID = "YOUR_WEIXIN_APP_ID";
    public final static String SP_NAME = "shop_sp_name";
    public final static String SP_USERBEAN = "SP_USERBEAN";
    public final static String webUrl = "http://m.homeservice.example/web/";
    /**
     * These prefixes end in "=" so that an id is appended by string concatenation; for example,
     * jiangshiUrl + "42" yields a URL ending in "teacher?lecid=42".
     */
    public final static String jiangshiUrl = "http://m.homeservice.example/teacher?lecid=";
    public final static String jiazhengUrl = "http://m.homeservice.example/family?hid=";
    public final static String kechengUrl = "http://m.homeservice.example/classes?couid=";
    public final static String hetongUrl = "http://m.homeservice.example/service/#/?ordernum=";
    public final static String baojieUrl = "http://m.homeservice.example/clear?cleansid=";
    /**
     * Unlike the others, this prefix ends in "?", so the caller appends a whole query string
     * rather than a single id.
     */
    public final static String renyuanxiangxi = "http://m.jobsite.example/resouce/#/?";
    public final static String zhiweixiangxi = "http://m.jobsite.example/resouce/#/pages/introduce/introduce?id=";
    public final static String fenxiangzhuce = "http://m.jobsite.example/resouce/#/pages/reg/reg?options=";

    public static final int IM_ID = 0;//腾讯
    public final static String SP_Search = "SP_Search";
    public final static String SP_Xy = "SP_Xy1";
    public final static String biaoji = "biaoji";
    /**
     * Xieyi, Yinsi and Guanyu differ only in their final character, so a typo there opens another
     * page.
     */
    public static final String Xieyi = "http://m.jobsite.example/appmanger/em/app/protocol/401a9cd8d41641baabdfbbad3b55a4d0";
    public static final String Yinsi = "http://m.jobsite.example/appmanger/em/app/protocol/401a9cd8d41641baabdfbbad3b55a4d1";
    public static final String Guanyu = "http://m.jobsite.example/appmanger/em/app/protocol/401a9cd8d41641baabdfbbad3b55a4d2";


    //默认时长
    public static final long DEFAULT_TIME = 10L;
}
