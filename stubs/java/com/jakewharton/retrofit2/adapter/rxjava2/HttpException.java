// Stand-in for com.jakewharton.retrofit2:retrofit2-rxjava2-adapter (not served): the error that
// RxJava2CallAdapterFactory's streams fail with for a non-2xx HTTP response.
package com.jakewharton.retrofit2.adapter.rxjava2;

import retrofit2.Response;

public final class HttpException extends Exception {
    private final int code;

    public HttpException(Response<?> response) {
        super("HTTP " + response.code() + " " + response.message());
        this.code = response.code();
    }

    public int code() {
        return code;
    }
}
