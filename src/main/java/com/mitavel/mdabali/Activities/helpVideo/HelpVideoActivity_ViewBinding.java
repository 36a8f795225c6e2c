/*
 * Binds the four view fields of HelpVideoActivity by id and clears them again. The one-argument
 * constructor searches the window's decor view, and each lookup requires the view to exist and to
 * be of the stated type. unbind() nulls the fields, and because target is cleared on the first
 * call, a second call throws IllegalStateException.
 */
package com.mitavel.mdabali.Activities.helpVideo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.youtube.player.YouTubePlayerView;
import com.mitavel.mdabali.R;

public class HelpVideoActivity_ViewBinding implements Unbinder {
    private HelpVideoActivity target;

    public HelpVideoActivity_ViewBinding(HelpVideoActivity target) {
        // The decor view contains the whole content view, so all four ids are found under it.
        this(target, target.getWindow().getDecorView());
    }

    public HelpVideoActivity_ViewBinding(HelpVideoActivity target, View source) {
        this.target = target;

        target.mYouTubePlayerView = Utils.findRequiredViewAsType(source, R.id.help_video_vv, "field 'mYouTubePlayerView'", YouTubePlayerView.class);
        target.mVideoRv = Utils.findRequiredViewAsType(source, R.id.video_rv, "field 'mVideoRv'", RecyclerView.class);
        target.mVideoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'mVideoTitle'", TextView.class);
        target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.videoSearchBar, "field 'mSearchBar'", TextInputEditText.class);
    }

    @Override
    public void unbind() {
        HelpVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mYouTubePlayerView = null;
        target.mVideoRv = null;
        target.mVideoTitle = null;
        target.mSearchBar = null;
    }
}
