/*
 * A Retrofit converter that reads a response body whole as a String and sends a String as a
 * text/plain UTF-8 request body.
 */
package com.mitavel.mdabali.RetroFitHelper;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import retrofit.Converter;

/** Passes String bodies through as plain text, both ways. */
public class ToStringConverter implements Converter<String> {
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=UTF-8");

    @Override
    public String fromBody(ResponseBody body) throws IOException {
        // string() reads the whole body into memory and closes it, so the body can be read only
        // once.
        return body.string();
    }

    @Override
    public RequestBody toBody(String value) {
        return RequestBody.create(TEXT, value);
    }
}
