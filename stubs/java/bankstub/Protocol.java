/*
 * Stand-in side of the app's request protocol: base64 n times around a JWT signed with HS256
 * under the app's build token.
 */
package bankstub;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Protocol {
    static final String SECRET = com.mitavel.mdabali.BuildConfig.myToken;

    private Protocol() {
    }

    /** The JSON payload of "request" (base64 three times around a JWT), or null if it is not one. */
    public static String decode(String request) {
        try {
            String token = request;
            for (int i = 0; i < 3; i++) {
                token = new String(Base64.getMimeDecoder().decode(token), StandardCharsets.UTF_8);
            }
            String[] parts = token.trim().split("\\.");
            if (parts.length != 3 || !url(sign(parts[0] + "." + parts[1])).equals(parts[2])) {
                return null;
            }
            return new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Encodes a JSON payload the way the app does: JWT, then base64 three times. */
    public static String encode(String json) {
        String body = url("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + url(json.getBytes(StandardCharsets.UTF_8));
        String value = body + "." + url(sign(body));
        for (int i = 0; i < 3; i++) {
            value = Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8));
        }
        return value;
    }

    private static String url(byte[] b) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static byte[] sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
