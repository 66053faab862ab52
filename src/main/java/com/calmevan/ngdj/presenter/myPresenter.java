/*
 * Turns a method name into a network call on the shared ApiUrl client and hands the reply to the
 * attached screen by reflection. request looks the ApiUrl method up by name. subscribe shows and
 * hides the loading state, sending success to deliver and failure to showError. deliver finds a
 * public screen method by name and parameter types. The client sits in a static field, so every
 * presenter instance uses the same one, and no callback runs once the view is gone.
 */
package com.calmevan.ngdj.presenter;

import com.calmevan.ngdj.ApiUrl;
import com.calmevan.ngdj.Constants;
import com.calmevan.ngdj.mybean.loginUser;
import com.calmevan.ngdj.util.cacheUtils;
import com.lixin.commonlibrary.base.BasePresenter;
import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.base.IBaseView;
import com.lixin.commonlibrary.http.HttpClient;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Calls the ApiUrl method of the given name and hands the reply's data to the screen's public
 * method of the given callback name, on the main thread. The callback's parameter types are the
 * class of the prototype passed in (and of the extra, when there is one). A failure goes to
 * showError(e, errCode).
 */
public class myPresenter extends BasePresenter {
    /** The setting that points the app at another server than Constants.BASEURL. */
    public static final String BASE_URL_PROPERTY = "ngdj.base.url";
    private static ApiUrl api;

    /**
     * Built on first use under the class lock, and the base URL property is read only then, so
     * later changes to it are not seen. The lambda gives the cached user's token, or null when no
     * user is cached.
     */
    static synchronized ApiUrl api() {
        if (api == null) {
            api = HttpClient.create(System.getProperty(BASE_URL_PROPERTY, Constants.BASEURL), ApiUrl.class, () -> {
                loginUser user = cacheUtils.getLoginUserBean();
                return user == null ? null : user.getToken();
            });
        }
        return api;
    }

    /**
     * The overloads default to no extra, loading shown and errCode 0.
     */
    public void urldata(Object proto, String apiName, Map<String, String> map, String callback) {
        request(proto, apiName, map, callback, null, true, 0);
    }

    public void urldata(Object proto, String apiName, Map<String, String> map, String callback, boolean loading) {
        request(proto, apiName, map, callback, null, loading, 0);
    }

    public void urldata(Object proto, String apiName, Map<String, String> map, String callback, Object extra,
                        boolean loading) {
        request(proto, apiName, map, callback, extra, loading, 0);
    }

    public void urldata(Object proto, String apiName, Map<String, String> map, String callback, boolean loading,
                        int errCode) {
        request(proto, apiName, map, callback, null, loading, errCode);
    }

    /** Posts the file to uploadImg; the callback gets the stored file's URL. */
    public void uploadfile(String path, String callback, boolean loading, int errCode) {
        File file = new File(path);
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        // proto is "", so the callback's first parameter must accept a String, such as String or
        // Object.
        subscribe(api().uploadImg(parts), "", callback, null, loading, errCode);
    }

    @SuppressWarnings("unchecked")
    private void request(Object proto, String apiName, Map<String, String> map, String callback, Object extra,
                         boolean loading, int errCode) {
        Flowable<BaseResponse<Object>> call;
        try {
            // A null map selects the no-argument ApiUrl method, otherwise one declared with
            // exactly a Map parameter, since getMethod matches declared types and not subtypes
            // such as HashMap.
            call = (Flowable<BaseResponse<Object>>) (map == null
                    ? ApiUrl.class.getMethod(apiName).invoke(api())
                    : ApiUrl.class.getMethod(apiName, Map.class).invoke(api(), map));
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // This reaches the caller at once, before the view is checked.
            throw new IllegalArgumentException("No ApiUrl method " + apiName, e);
        }
        subscribe(call, proto, callback, extra, loading, errCode);
    }

    private <T> void subscribe(Flowable<BaseResponse<T>> call, Object proto, String callback, Object extra,
                               boolean loading, int errCode) {
        IBaseView view = getView();
        // With no view the call is never subscribed.
        if (view == null) {
            return;
        }
        if (loading) {
            view.showLoading();
        }
        addDisposable(call.compose(HttpClient.handle()).subscribe(response -> {
            // The view is read again because the screen may have detached while the request ran.
            IBaseView v = getView();
            if (v == null) {
                return;
            }
            // The same flag pairs dismissLoading with the earlier showLoading.
            if (loading) {
                v.dismissLoading();
            }
            deliver(v, callback, proto, extra, response.getData());
        }, e -> {
            IBaseView v = getView();
            if (v == null) {
                return;
            }
            if (loading) {
                v.dismissLoading();
            }
            v.showError(e, errCode);
        }));
    }

    private static void deliver(IBaseView view, String callback, Object proto, Object extra, Object data)
            throws InvocationTargetException, IllegalAccessException {
        for (Method method : view.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            // Matching uses proto's class, not data's. For example, callback "onList", proto an
            // ArrayList and extra 3 match a public onList(List, int).
            if (method.getName().equals(callback) && types.length == (extra == null ? 1 : 2)
                    && types[0].isAssignableFrom(proto.getClass())
                    && (extra == null || box(types[1]).isAssignableFrom(extra.getClass()))) {
                if (extra == null) {
                    method.invoke(view, data);
                } else {
                    method.invoke(view, data, extra);
                }
                // The first match in getMethods order runs, and the search stops there.
                return;
            }
        }
        throw new IllegalStateException("No callback " + callback + " on " + view.getClass().getName());
    }

    /**
     * Only these four primitives are boxed, so an extra meant for a float, short, byte or char
     * parameter never matches.
     */
    private static Class<?> box(Class<?> type) {
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        return type;
    }
}
