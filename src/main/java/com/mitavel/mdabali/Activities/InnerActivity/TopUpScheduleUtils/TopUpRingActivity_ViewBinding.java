/*
 * Connects TopUpRingActivity's bound fields to its views. The one-argument constructor searches
 * the window's decor view, while the two-argument one searches any given root. Each lookup throws,
 * naming the field, when the id is missing or has the wrong type. unbind nulls the fields and the
 * target.
 */
package com.mitavel.mdabali.Activities.InnerActivity.TopUpScheduleUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;

public class TopUpRingActivity_ViewBinding implements Unbinder {
  private TopUpRingActivity target;

  @UiThread
  public TopUpRingActivity_ViewBinding(TopUpRingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopUpRingActivity_ViewBinding(TopUpRingActivity target, View source) {
    this.target = target;

    target.clock = Utils.findRequiredViewAsType(source, R.id.activity_ring_clock, "field 'clock'", ImageView.class);
    target.mobileNumberTv = Utils.findRequiredViewAsType(source, R.id.mobile_number_tv, "field 'mobileNumberTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.top_up_schedule_back_btn, "field 'mBackBtn'", LinearLayout.class);
    target.mProceedBtn = Utils.findRequiredViewAsType(source, R.id.top_up_scheduled_proceed_btn, "field 'mProceedBtn'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUpRingActivity target = this.target;
    // The target is cleared on the first call, so a second unbind fails here instead of silently
    // nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clock = null;
    target.mobileNumberTv = null;
    target.amountTv = null;
    target.mBackBtn = null;
    target.mProceedBtn = null;
  }
}
