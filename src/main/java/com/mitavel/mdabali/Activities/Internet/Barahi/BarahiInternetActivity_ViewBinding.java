/*
 * Binds eleven views of BarahiInternetActivity: the username input, the get-details and pay
 * buttons, the back view, and a user-details card. The card shows the name, mobile, plan, expiry
 * date and amount texts and a package spinner. unbind clears every one of these fields and then
 * refuses to run again.
 */
package com.mitavel.mdabali.Activities.Internet.Barahi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSpinner;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.mitavel.mdabali.R;

public class BarahiInternetActivity_ViewBinding implements Unbinder {
  private BarahiInternetActivity target;

  @UiThread
  public BarahiInternetActivity_ViewBinding(BarahiInternetActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BarahiInternetActivity_ViewBinding(BarahiInternetActivity target, View source) {
    this.target = target;

    // Field names and ids need not match: mBeneficiaryEdt comes from barahi_username_edt and
    // proceedBtn from barahi_get_details_btn. The quoted text names the field in the error thrown
    // when the view is missing or of another type.
    target.mBeneficiaryEdt = Utils.findRequiredViewAsType(source, R.id.barahi_username_edt, "field 'mBeneficiaryEdt'", TextInputEditText.class);
    target.proceedBtn = Utils.findRequiredViewAsType(source, R.id.barahi_get_details_btn, "field 'proceedBtn'", Button.class);
    target.payButton = Utils.findRequiredViewAsType(source, R.id.barahi_pay_btn, "field 'payButton'", Button.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.iv_back_tv, "field 'backView'", LinearLayout.class);
    target.mUserDetailsCv = Utils.findRequiredViewAsType(source, R.id.user_details_cv, "field 'mUserDetailsCv'", MaterialCardView.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.barahi_name, "field 'mCustomerName'", TextView.class);
    target.mMobileNum = Utils.findRequiredViewAsType(source, R.id.barahi_mobile_num, "field 'mMobileNum'", TextView.class);
    target.mPlan = Utils.findRequiredViewAsType(source, R.id.barahi_plan, "field 'mPlan'", TextView.class);
    target.mExpiryDate = Utils.findRequiredViewAsType(source, R.id.barahi_expiry_date, "field 'mExpiryDate'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.barahi_amount, "field 'mAmount'", TextView.class);
    // The view must be an AppCompatSpinner or a subclass of it, or the lookup throws.
    target.mPackageSpinner = Utils.findRequiredViewAsType(source, R.id.barahi_package_spinner, "field 'mPackageSpinner'", AppCompatSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarahiInternetActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call fails instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, which is why any later unbind fails.
    this.target = null;

    // Clearing the fields releases the activity's view references.
    target.mBeneficiaryEdt = null;
    target.proceedBtn = null;
    target.payButton = null;
    target.backView = null;
    target.mUserDetailsCv = null;
    target.mCustomerName = null;
    target.mMobileNum = null;
    target.mPlan = null;
    target.mExpiryDate = null;
    target.mAmount = null;
    target.mPackageSpinner = null;
  }
}
