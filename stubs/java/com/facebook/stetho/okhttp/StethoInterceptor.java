/*
 * Stand-in for Stetho's OkHttp 2 interceptor (a desktop debugging bridge, not usable here): it
 * passes each request on unchanged.
 */
package com.facebook.stetho.okhttp;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class StethoInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
