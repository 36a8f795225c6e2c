package com.mitavel.mdabali;

/** The developer key the YouTube player is started with. */
public class YoutubeConfig {
    /** Issued to the app's publisher by Google; none is held here (the player stand-in needs none). */
    private static final String API_KEY = "";

    public static String getApiKey() {
        return API_KEY;
    }
}
