/*
 * Binds InsuranceRingActivity's annotated view fields to views looked up by id, and clears them
 * again on unbind.
 */
package com.mitavel.mdabali.Activities.InnerActivity.InsuranceScheduleUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;

public class InsuranceRingActivity_ViewBinding implements Unbinder {
  private InsuranceRingActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must be set before binding, as
   * onCreate does.
   */
  public InsuranceRingActivity_ViewBinding(InsuranceRingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InsuranceRingActivity_ViewBinding(InsuranceRingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id under source and casts it; the string names the
    // field in the error it raises when a view is missing.
    target.dateOfBirthTv = Utils.findRequiredViewAsType(source, R.id.date_of_birth_tv, "field 'dateOfBirthTv'", TextView.class);
    target.policyNoTv = Utils.findRequiredViewAsType(source, R.id.policy_no_tv, "field 'policyNoTv'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.insurance_schedule_img, "field 'mImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.insurance_schedule_name, "field 'mName'", TextView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.insurance_schedule_back_btn, "field 'mBackBtn'", LinearLayout.class);
    target.mProceedBtn = Utils.findRequiredViewAsType(source, R.id.insurance_scheduled_proceed_btn, "field 'mProceedBtn'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    InsuranceRingActivity target = this.target;
    // A second unbind throws because target is cleared on the first; each bound field is then
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateOfBirthTv = null;
    target.policyNoTv = null;
    target.mImage = null;
    target.mName = null;
    target.mBackBtn = null;
    target.mProceedBtn = null;
  }
}
