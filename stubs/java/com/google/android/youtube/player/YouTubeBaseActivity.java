/*
 * Stand-in for the YouTube Android Player API's YouTubeBaseActivity (the API needs the YouTube
 * app on a device). The activity that hosts a YouTubePlayerView: here a plain Activity.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
