/*
 * Copies the seven views bound with @BindView into the activity's fields by resource id, and
 * unbind sets them back to null. The one-argument constructor looks them up under the window's
 * decor view; the two-argument one searches the given root. findRequiredViewAsType fails if a view
 * is missing or of the wrong type. After unbind has run once, calling it again throws
 * IllegalStateException, because target is cleared.
 */
package com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class SchedulePaymentActivity_ViewBinding implements Unbinder {
  private SchedulePaymentActivity target;

  public SchedulePaymentActivity_ViewBinding(SchedulePaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchedulePaymentActivity_ViewBinding(SchedulePaymentActivity target, View source) {
    this.target = target;

    target.mSelectCounterEditText = Utils.findRequiredViewAsType(source, R.id.counter_edit_text, "field 'mSelectCounterEditText'", EditText.class);
    target.mScNumberEditText = Utils.findRequiredViewAsType(source, R.id.sc_number_edit_text, "field 'mScNumberEditText'", EditText.class);
    target.mCustomerIdEditText = Utils.findRequiredViewAsType(source, R.id.customer_id_edit_text, "field 'mCustomerIdEditText'", EditText.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.et_Date, "field 'mDate'", EditText.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.et_Time, "field 'mTime'", EditText.class);
    target.mRecurringModeSwitch = Utils.findRequiredViewAsType(source, R.id.recurring_mode_switch, "field 'mRecurringModeSwitch'", Switch.class);
    target.mIntervalSpinner = Utils.findRequiredViewAsType(source, R.id.schedule_interval_spinner, "field 'mIntervalSpinner'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    SchedulePaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectCounterEditText = null;
    target.mScNumberEditText = null;
    target.mCustomerIdEditText = null;
    target.mDate = null;
    target.mTime = null;
    target.mRecurringModeSwitch = null;
    target.mIntervalSpinner = null;
  }
}
