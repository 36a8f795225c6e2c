package com.mitavel.mdabali.Wiring;

import android.util.Base64;

import com.mitavel.mdabali.BuildConfig;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's request protocol: a JSON payload is signed into a JWT (HS256 with the build's token),
 * then base64-encoded a number of times; the server answers the same way where the app decodes.
 */
public class AppFunction {
    private static final String HEADER = "{\"alg\":\"HS256\",\"typ\":\"JWT\"}";

    public static String encodeToJWT(JSONObject payload) {
        String body = url(HEADER.getBytes(StandardCharsets.UTF_8)) + "."
                + url(payload.toString().getBytes(StandardCharsets.UTF_8));
        return body + "." + url(sign(body));
    }

    /** Returns the payload JSON of a token whose signature holds, or "" when it does not. */
    public static String decodeToJWT(String token) {
        String[] parts = token.trim().split("\\.");
        if (parts.length != 3 || !url(sign(parts[0] + "." + parts[1])).equals(parts[2])) {
            return "";
        }
        return new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
                StandardCharsets.UTF_8);
    }

    public static String base64EncodeNtimes(String value, int times) {
        for (int i = 0; i < times; i++) {
            value = Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }
        return value;
    }

    public static String base64DecodeNtimes(String value, int times) {
        for (int i = 0; i < times; i++) {
            value = new String(Base64.decode(value, Base64.DEFAULT), StandardCharsets.UTF_8);
        }
        return value;
    }

    /** One base64 layer off, or null when the text is not base64. */
    public static String base64Decode(String value) {
        try {
            return new String(Base64.decode(value, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String url(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private static byte[] sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(BuildConfig.myToken.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
