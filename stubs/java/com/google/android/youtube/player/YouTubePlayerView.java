/*
 * Stand-in for the YouTube Android Player API's YouTubePlayerView (no YouTube service here). A
 * text view that names the video loaded into its player; initialize hands the listener that
 * player at once.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("YouTube player");
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new Player(), false);
    }

    private final class Player implements YouTubePlayer {
        private PlayerStateChangeListener listener;
        private boolean released;

        @Override
        public void loadVideo(String videoId) {
            if (released) throw new IllegalStateException("This YouTubePlayer has been released");
            if (listener != null) listener.onLoading();
            setText("YouTube video " + videoId);
            if (listener != null) listener.onLoaded(videoId);
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void release() {
            released = true;
        }
    }
}
