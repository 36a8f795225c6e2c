package com.mitavel.mdabali.RetroFitHelper;

/**
 * The one setting that points every request of the app at another server: the system property
 * {@code bank.server} (or the environment variable {@code BANK_SERVER}), such as
 * {@code http://127.0.0.1:8080}. Unset, requests go where the code names.
 */
public final class ServerSetting {
    private ServerSetting() {
    }

    public static String apply(String url) {
        String server = System.getProperty("bank.server", System.getenv("BANK_SERVER"));
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        int path = url.indexOf('/', scheme + 3);
        String rest = path < 0 ? "/" : url.substring(path);
        return server.replaceAll("/+$", "") + rest;
    }
}
