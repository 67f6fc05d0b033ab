/*
 * Builds the OnliveryService in three steps: a logging interceptor goes into a new OkHttpClient,
 * and that client goes to Retrofit together with an RxJava2 call adapter and a Gson converter set
 * up here. The Gson instance reads and writes only fields annotated @Expose, skips fields declared
 * on RealmObject itself, writes null fields, and turns JSON string arrays into
 * RealmList<RealmString>. Nothing is cached, so every call to the factory method builds a new
 * client and service.
 */
package com.telmezo.Onlivery_v3.data.remote;

import android.app.Application;

import com.telmezo.Onlivery_v3.data.model.RealmString;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.readystatesoftware.chuck.ChuckInterceptor;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OnliveryServiceFactory {

    /**
     * Each call creates its own OkHttpClient, with its own connection pool, so callers should
     * build the service once and share it.
     */
    public static OnliveryService makeIdeaTemplateService(Application application) {
        return createRetrofitService(createOkHttpClient(createLoggingInterceptor(), application));
    }

    /**
     * Retrofit.create returns a proxy that turns each interface method call into an HTTP request
     * through the given client.
     */
    private static OnliveryService createRetrofitService(OkHttpClient client) {
        Gson gson = createGson();
        // Retrofit requires the base URL to end with "/", because the relative endpoint paths are
        // appended after it. The system property api.base.url points the app at another backend.
        OnliveryService service = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "https://api.delivery-app.example/"))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(OnliveryService.class);

        return service;
    }

    /**
     * Interceptors run in the order they are added: the logging interceptor sees each request
     * first, then the Chuck interceptor, which is built from the application context. With all
     * three timeouts at zero, a server that never answers leaves the Single pending until it is
     * disposed. retryOnConnectionFailure lets OkHttp repeat a request on another route without the
     * caller seeing it.
     */
    private static OkHttpClient createOkHttpClient(HttpLoggingInterceptor loggingInterceptor, Application application) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();

        // a timeout of 0 means no timeout
        client.connectTimeout(0, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .writeTimeout(0, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new ChuckInterceptor(application));

        return client.build();
    }

    private static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At Level.NONE the interceptor passes traffic through without logging anything; raise it
        // to BODY to print full requests and responses.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        return loggingInterceptor;
    }

    private static Gson createGson() {
        // Because of excludeFieldsWithoutExposeAnnotation, a model field without @Expose is
        // neither read nor written. serializeNulls makes a null field appear as JSON null instead
        // of being left out.
        Gson gson = new GsonBuilder()
                .setExclusionStrategies(createExclusionStrategy())
                .registerTypeAdapter(new TypeToken<RealmList<RealmString>>() {}.getType(), createRealmListAdapter())
                .excludeFieldsWithoutExposeAnnotation()
                .serializeNulls()
                .create();
        return gson;
    }

    // reads a JSON string array into a RealmList; writing is not supported
    private static TypeAdapter createRealmListAdapter() {
        // The adapter matches only the exact type RealmList<RealmString>. Its write method leaves
        // the writer untouched.
        return new TypeAdapter<RealmList<RealmString>>() {
            @Override
            public void write(JsonWriter out, RealmList<RealmString> value) throws IOException {

            }

            @Override
            public RealmList<RealmString> read(JsonReader in) throws IOException {
                // For example, ["a","b"] yields two RealmString elements, in order. beginArray
                // throws IllegalStateException when the value is not an array, null included.
                // nextString also accepts numbers as text but throws on objects and booleans.
                RealmList<RealmString> list = new RealmList<>();
                in.beginArray();
                while (in.hasNext()) {
                    RealmString element = new RealmString();
                    element.setString(in.nextString());
                    list.add(element);
                }
                // endArray consumes the closing bracket, which leaves the reader positioned at the
                // next token of the enclosing JSON.
                in.endArray();
                return list;
            }
        };
    }

    private static ExclusionStrategy createExclusionStrategy() {
        return new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(final FieldAttributes fieldAttributes) {
                // Only fields whose declaring class is exactly RealmObject are skipped. Fields
                // declared in model subclasses still pass, subject to @Expose.
                return fieldAttributes.getDeclaringClass().equals(RealmObject.class);
            }

            @Override
            public boolean shouldSkipClass(Class<?> aClass) {
                // No class is excluded as a whole.
                return false;
            }
        };
    }
}
