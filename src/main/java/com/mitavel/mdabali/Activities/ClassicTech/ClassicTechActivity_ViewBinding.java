/*
 * Binds ClassicTechActivity's views for ButterKnife: the constructor looks each id up in a root
 * view and stores the view in the matching activity field, and unbind() clears them. Lookups go
 * through findRequiredViewAsType, which throws if an id is absent or the view has another type,
 * naming the field in the message.
 */
package com.mitavel.mdabali.Activities.ClassicTech;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSpinner;
import com.mitavel.mdabali.R;

public class ClassicTechActivity_ViewBinding implements Unbinder {
  private ClassicTechActivity target;

  @UiThread
  public ClassicTechActivity_ViewBinding(ClassicTechActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassicTechActivity_ViewBinding(ClassicTechActivity target, View source) {
    this.target = target;

    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.classic_tech_back_btn, "field 'mBackBtn'", LinearLayout.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.classic_tech_address_tv, "field 'mAddressTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.classic_tech_name_tv, "field 'mNameTv'", TextView.class);
    target.mCustomerIdTv = Utils.findRequiredViewAsType(source, R.id.classic_tech_customer_id_tv, "field 'mCustomerIdTv'", TextView.class);
    target.mDurationSpinner = Utils.findRequiredViewAsType(source, R.id.classic_tech_duration_spinner, "field 'mDurationSpinner'", AppCompatSpinner.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.classic_tech_amount_tv, "field 'mAmountTv'", TextView.class);
    target.mProceedBtn = Utils.findRequiredViewAsType(source, R.id.classic_tech_proceed_btn, "field 'mProceedBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassicTechActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer holds the activity.
    this.target = null;

    target.mBackBtn = null;
    target.mAddressTv = null;
    target.mNameTv = null;
    target.mCustomerIdTv = null;
    target.mDurationSpinner = null;
    target.mAmountTv = null;
    target.mProceedBtn = null;
  }
}
