/*
 * Builds both Retrofit services on one setup: an OkHttp client with a Chuck interceptor that
 * records traffic, RxJava2 call adapters and Gson conversion. Each make call builds a fresh client
 * and Retrofit, so the two services share no connection pool.
 */
package com.lanlera.network.remote;

import android.app.Application;

import com.readystatesoftware.chuck.ChuckInterceptor;
import com.telmezo.Onlivery_v3.BuildConfig;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class IdeaServiceFactory {

    public static IdeaService makeIdeaService(Application application) {
        return createRetrofit(application).create(IdeaService.class);
    }

    public static IdeaServiceAuth makeIdeaServiceAuth(Application application) {
        return createRetrofit(application).create(IdeaServiceAuth.class);
    }

    /**
     * Built like OnliveryServiceFactory's service; the system property api.base.url points it at
     * another backend.
     */
    private static Retrofit createRetrofit(Application application) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ChuckInterceptor(application))
                .build();
        // A set api.base.url system property wins over BuildConfig.API_URL. Retrofit throws
        // IllegalArgumentException unless the base URL ends in a slash.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", BuildConfig.API_URL))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
