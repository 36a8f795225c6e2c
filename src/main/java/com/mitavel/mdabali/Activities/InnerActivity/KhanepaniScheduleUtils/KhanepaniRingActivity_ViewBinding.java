/*
 * Connects the six @BindView fields of KhanepaniRingActivity to views in its layout and clears
 * them again. ButterKnife.bind on the activity uses this binder, which looks up each id under the
 * window's decor view; unbind sets the same fields back to null.
 */
package com.mitavel.mdabali.Activities.InnerActivity.KhanepaniScheduleUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;

public class KhanepaniRingActivity_ViewBinding implements Unbinder {
    private KhanepaniRingActivity target;

    public KhanepaniRingActivity_ViewBinding(KhanepaniRingActivity target) {
        // Uses the window's decor view as the root, so every bound id must be inside the
        // activity's content layout.
        this(target, target.getWindow().getDecorView());
    }

    public KhanepaniRingActivity_ViewBinding(KhanepaniRingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and the quoted field name appears in that error.
        target.clock = Utils.findRequiredViewAsType(source, R.id.activity_ring_clock, "field 'clock'", ImageView.class);
        target.counterTv = Utils.findRequiredViewAsType(source, R.id.counter_tv, "field 'counterTv'", TextView.class);
        target.customerCodeTv = Utils.findRequiredViewAsType(source, R.id.customer_code_tv, "field 'customerCodeTv'", TextView.class);
        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.khanepani_schedule_back_btn, "field 'mBackBtn'", LinearLayout.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.main_layout_khanepani_ring, "field 'constraintLayout'", ConstraintLayout.class);
        target.mProceedBtn = Utils.findRequiredViewAsType(source, R.id.khanepani_scheduled_proceed_btn, "field 'mProceedBtn'", MaterialButton.class);
    }

    @Override
    public void unbind() {
        KhanepaniRingActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding these views after unbind.
        target.clock = null;
        target.counterTv = null;
        target.customerCodeTv = null;
        target.mBackBtn = null;
        target.constraintLayout = null;
        target.mProceedBtn = null;
    }
}
