// Stand-in for com.jakewharton.retrofit2:retrofit2-rxjava2-adapter (not served): wraps Square's
// served retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory and turns its retrofit2.HttpException
// into this package's HttpException.
package com.jakewharton.retrofit2.adapter.rxjava2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class RxJava2CallAdapterFactory extends CallAdapter.Factory {
    private final CallAdapter.Factory delegate = retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create();

    private RxJava2CallAdapterFactory() {
    }

    public static RxJava2CallAdapterFactory create() {
        return new RxJava2CallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<?, ?> adapter = delegate.get(returnType, annotations, retrofit);
        return adapter == null ? null : wrap(adapter);
    }

    private static <R, T> CallAdapter<R, Object> wrap(CallAdapter<R, T> adapter) {
        return new CallAdapter<R, Object>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public Object adapt(Call<R> call) {
                Object adapted = adapter.adapt(call);
                // The service interface uses Observable and Single only.
                if (adapted instanceof Observable)
                    return ((Observable<?>) adapted).onErrorResumeNext((Throwable t) -> Observable.error(map(t)));
                if (adapted instanceof Single)
                    return ((Single<?>) adapted).onErrorResumeNext((Throwable t) -> Single.error(map(t)));
                // Flowable, Maybe and Completable calls pass through unmapped and fail with
                // retrofit2.HttpException, unlike the library's adapter, which gives its own
                // HttpException for each of these types.
                return adapted;
            }
        };
    }

    private static Throwable map(Throwable t) {
        return t instanceof retrofit2.HttpException ? new HttpException(((retrofit2.HttpException) t).response()) : t;
    }
}
