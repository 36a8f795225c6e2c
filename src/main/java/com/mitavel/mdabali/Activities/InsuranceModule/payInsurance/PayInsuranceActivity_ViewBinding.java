/*
 * Connects PayInsuranceActivity's view fields to its layout: the constructors look up each id in a
 * root view and store the typed view in the matching field, and unbind sets all those fields back
 * to null once.
 */
package com.mitavel.mdabali.Activities.InsuranceModule.payInsurance;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textview.MaterialTextView;
import com.mitavel.mdabali.R;

public class PayInsuranceActivity_ViewBinding implements Unbinder {
  private PayInsuranceActivity target;

  /**
   * Uses the activity window's decor view as the root, so the layout must already be set, as
   * onCreate does with setContentView before ButterKnife.bind.
   */
  @UiThread
  public PayInsuranceActivity_ViewBinding(PayInsuranceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is searched for all sixteen ids, so it must contain the whole pay screen
   * layout.
   */
  @UiThread
  public PayInsuranceActivity_ViewBinding(PayInsuranceActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails with an exception
    // whose message uses the given field description.
    target.backView = Utils.findRequiredViewAsType(source, R.id.backView, "field 'backView'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.insuranceGetDetailHeading, "field 'title'", MaterialTextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.insurernameTV, "field 'nameTV'", TextView.class);
    target.phoneNUmberTV = Utils.findRequiredViewAsType(source, R.id.insurerPhoneNumberTV, "field 'phoneNUmberTV'", TextView.class);
    target.dobTV = Utils.findRequiredViewAsType(source, R.id.insurerDateOfBirth, "field 'dobTV'", TextView.class);
    target.dueAmountTV = Utils.findRequiredViewAsType(source, R.id.dueAmountTV, "field 'dueAmountTV'", TextView.class);
    target.dueDateTV = Utils.findRequiredViewAsType(source, R.id.dueDateTV, "field 'dueDateTV'", TextView.class);
    // payingAmountET is looked up as a TextView, matching the field's declared type in the
    // activity.
    target.payingAmountET = Utils.findRequiredViewAsType(source, R.id.payingAmountET, "field 'payingAmountET'", TextView.class);
    target.fineAmountTV = Utils.findRequiredViewAsType(source, R.id.fineAmountTV, "field 'fineAmountTV'", TextView.class);
    target.rebateTV = Utils.findRequiredViewAsType(source, R.id.rebateTV, "field 'rebateTV'", TextView.class);
    target.premiumAmountTV = Utils.findRequiredViewAsType(source, R.id.premiumAmountTV, "field 'premiumAmountTV'", TextView.class);
    target.dueDateTitle = Utils.findRequiredViewAsType(source, R.id.dueDateTitle, "field 'dueDateTitle'", TextView.class);
    target.premiumAmountTitle = Utils.findRequiredViewAsType(source, R.id.premiumAmountTitle, "field 'premiumAmountTitle'", TextView.class);
    target.fineAmountTitle = Utils.findRequiredViewAsType(source, R.id.fineAmountTitle, "field 'fineAmountTitle'", TextView.class);
    target.rebateAmountTitle = Utils.findRequiredViewAsType(source, R.id.rebateAmountTitle, "field 'rebateAmountTitle'", TextView.class);
    target.payButton = Utils.findRequiredViewAsType(source, R.id.payButton, "field 'payButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayInsuranceActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later code that touches them must run
    // before unbind.
    target.backView = null;
    target.title = null;
    target.nameTV = null;
    target.phoneNUmberTV = null;
    target.dobTV = null;
    target.dueAmountTV = null;
    target.dueDateTV = null;
    target.payingAmountET = null;
    target.fineAmountTV = null;
    target.rebateTV = null;
    target.premiumAmountTV = null;
    target.dueDateTitle = null;
    target.premiumAmountTitle = null;
    target.fineAmountTitle = null;
    target.rebateAmountTitle = null;
    target.payButton = null;
  }
}
