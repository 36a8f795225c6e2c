/*
 * Binds seven views of the withdrawal layout to the activity's fields by id, and sets them all to
 * null on unbind. ButterKnife.bind(this) in onCreate locates this class by name and calls the
 * single-argument constructor, which uses the window's decor view as the source. The fields must
 * already be bound before onCreate adds the listeners that use them.
 */
package com.mitavel.mdabali.Activities.BlbWithdraw;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.mitavel.mdabali.R;

public class BlbWithdrawActivity_ViewBinding implements Unbinder {
  private BlbWithdrawActivity target;

  @UiThread
  public BlbWithdrawActivity_ViewBinding(BlbWithdrawActivity target) {
    // The decor view holds the whole content set by setContentView, so every id is searched within
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlbWithdrawActivity_ViewBinding(BlbWithdrawActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, and names the
    // field in the message.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.blb_withdraw_back_btn, "field 'mBackBtn'", LinearLayout.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.blb_withdraw_submit_btn, "field 'mSubmitBtn'", Button.class);
    target.mAmountEdt = Utils.findRequiredViewAsType(source, R.id.amount_edt, "field 'mAmountEdt'", EditText.class);
    target.mAmountTil = Utils.findRequiredViewAsType(source, R.id.amount_til, "field 'mAmountTil'", TextInputLayout.class);
    target.mCollectorName = Utils.findRequiredViewAsType(source, R.id.collector_name, "field 'mCollectorName'", TextView.class);
    target.mGoodBalance = Utils.findRequiredViewAsType(source, R.id.good_balance_tv, "field 'mGoodBalance'", TextView.class);
    target.mAcNoSpinner = Utils.findRequiredViewAsType(source, R.id.ac_no_spinner, "field 'mAcNoSpinner'", AppCompatSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlbWithdrawActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping these views after unbinding.
    target.mBackBtn = null;
    target.mSubmitBtn = null;
    target.mAmountEdt = null;
    target.mAmountTil = null;
    target.mCollectorName = null;
    target.mGoodBalance = null;
    target.mAcNoSpinner = null;
  }
}
