/*
 * Wires the four views of one feedback row into a MyViewHolder and later releases them. The
 * constructor finds each view by id in the row's root view and casts it to TextView or ImageView,
 * failing if an id is absent. unbind() then clears every reference so the holder no longer keeps
 * those views.
 */
package com.mitavel.mdabali.Activities.viewFeedback.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class ViewFeedbacksAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private ViewFeedbacksAdapter.MyViewHolder target;

    public ViewFeedbacksAdapter$MyViewHolder_ViewBinding(ViewFeedbacksAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'tvDate'", TextView.class);
        target.tvFeedbackType = Utils.findRequiredViewAsType(source, R.id.tvFeedbackType, "field 'tvFeedbackType'", TextView.class);
        target.tvFeedbackDescription = Utils.findRequiredViewAsType(source, R.id.feedbackDescription, "field 'tvFeedbackDescription'", TextView.class);
        target.feedbackImage = Utils.findRequiredViewAsType(source, R.id.feedbackImage, "field 'feedbackImage'", ImageView.class);

    }

    @Override
    public void unbind() {
        ViewFeedbacksAdapter.MyViewHolder target = this.target;
        // A second unbind() call finds target already null and throws, so each binding can be
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.tvFeedbackType = null;
        target.tvFeedbackDescription = null;
        target.feedbackImage = null;
    }
}
