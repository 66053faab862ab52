/*
 * Keeps the signed-in user, two first-run flags and a newest-first search history in one private
 * SharedPreferences file, which sp() opens again on every call and so needs Utils.app set first.
 * The user and the history are stored as Gson JSON strings. Every write goes through apply(), so
 * the new value can be read at once while the disk write happens in the background.
 */
package com.calmevan.ngdj.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.calmevan.ngdj.Constants;
import com.calmevan.ngdj.mybean.loginUser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Values kept in SharedPreferences (Constants.SP_NAME). Needs Utils.init(app) first.
 */
public class cacheUtils {
    private static final Gson gson = new Gson();

    private static SharedPreferences sp() {
        return Utils.app.getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE);
    }

    public static void saveLoginUserBean(loginUser bean) {
        sp().edit().putString(Constants.SP_USERBEAN, gson.toJson(bean)).apply();
    }

    /** The logged-in user, or null. */
    public static loginUser getLoginUserBean() {
        String json = sp().getString(Constants.SP_USERBEAN, null);
        // A missing key answers null, not an empty user, so callers test for null to learn whether
        // anyone is signed in.
        return json == null ? null : gson.fromJson(json, loginUser.class);
    }

    public static void loginOut() {
        sp().edit().remove(Constants.SP_USERBEAN).apply();
    }

    /** true once the first-run carousel has been shown. */
    public static boolean getbiaoji() {
        return sp().getBoolean(Constants.biaoji, false);
    }

    public static void setbiaoji(boolean b) {
        sp().edit().putBoolean(Constants.biaoji, b).apply();
    }

    /** true once the user has agreed to the terms and privacy policy. */
    public static boolean getShowXy() {
        return sp().getBoolean(Constants.SP_Xy, false);
    }

    public static void setShowXy(boolean b) {
        sp().edit().putBoolean(Constants.SP_Xy, b).apply();
    }

    /** Search history, newest first. */
    public static List<String> getSearch() {
        String json = sp().getString(Constants.SP_Search, null);
        // With no history stored yet this answers a new empty list, which addSearch then changes
        // in place.
        return json == null ? new ArrayList<String>() : gson.<List<String>>fromJson(json, new TypeToken<List<String>>() {}.getType());
    }

    public static void addSearch(String s) {
        List<String> list = getSearch();
        // Removing the term before inserting it keeps each term once: adding "b" to [a, b] gives
        // [b, a].
        list.remove(s);
        list.add(0, s);
        sp().edit().putString(Constants.SP_Search, gson.toJson(list)).apply();
    }

    public static void clearSearch() {
        sp().edit().remove(Constants.SP_Search).apply();
    }
}
