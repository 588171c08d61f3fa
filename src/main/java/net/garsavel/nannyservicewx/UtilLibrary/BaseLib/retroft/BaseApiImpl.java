/*
 * Builds a Retrofit instance for a base URL: OkHttp with a disk cache and a header-driven cache
 * rule, RxJava 2 call adapters and Gson conversion.
 */
package net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseApiImpl {
    private final Retrofit retrofit;

    public BaseApiImpl(String baseUrl) {
        // A request marked with the header "cache:N" may be answered from the cache for N seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(new Cache(new File(System.getProperty("java.io.tmpdir"), "http-cache"), 10 * 1024 * 1024))
                .addNetworkInterceptor(chain -> {
                    Request request = chain.request();
                    String seconds = request.header("cache");
                    // The marker header is stripped before sending, so the server never receives
                    // it.
                    Response response = chain.proceed(request.newBuilder().removeHeader("cache").build());
                    if (seconds == null) return response;
                    return response.newBuilder().removeHeader("Pragma").header("Cache-Control", "max-age=" + seconds).build();
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
