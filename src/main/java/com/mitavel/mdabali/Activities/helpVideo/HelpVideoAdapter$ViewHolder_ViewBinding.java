/*
 * Looks up the four row views of a HelpVideoAdapter.ViewHolder by id within the given item view
 * and assigns them to its fields; unbind() clears those fields, and since target is nulled on the
 * first call, a second call throws IllegalStateException.
 */
package com.mitavel.mdabali.Activities.helpVideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class HelpVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HelpVideoAdapter.ViewHolder target;

  public HelpVideoAdapter$ViewHolder_ViewBinding(HelpVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or belongs to another view type.
    target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.video_thumbnail, "field 'mThumbnail'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'mTitle'", TextView.class);
    target.mLength = Utils.findRequiredViewAsType(source, R.id.video_length, "field 'mLength'", TextView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.video_item_parent, "field 'mParent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HelpVideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThumbnail = null;
    target.mTitle = null;
    target.mLength = null;
    target.mParent = null;
  }
}
