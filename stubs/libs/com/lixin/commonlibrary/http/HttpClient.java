// Stand-in for the common library (com.lixin.commonlibrary): the Retrofit + RxJava client.
package com.lixin.commonlibrary.http;

import android.text.TextUtils;

import com.lixin.commonlibrary.base.BaseResponse;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds an API interface whose calls carry the logged-in user's token in the "token" header. */
public final class HttpClient {
    private HttpClient() {
    }

    public static <T> T create(String baseUrl, Class<T> api, Callable<String> token) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    String value;
                    try {
                        value = token.call();
                    } catch (Exception e) {
                        value = null;
                    }
                    if (!TextUtils.isEmpty(value)) {
                        request.header("token", value);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(api);
    }

    /** Runs the call off the main thread, answers on it, and turns a non-success reply into an ApiException. */
    public static <T> FlowableTransformer<BaseResponse<T>, BaseResponse<T>> handle() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new ApiException(response.getCode(), response.getMsg());
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
