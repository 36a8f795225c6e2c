/*
 * Stand-in for the YouTube Android Player API's YouTubePlayer: the player the app loads videos
 * into, with the listeners it hands in.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {
    /** Loads the video with this id; throws IllegalStateException once the player is released. */
    void loadVideo(String videoId);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void release();

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    enum ErrorReason {
    }
}
