/*
 * Binds each annotated view field of ScheduleInsuranceActivity to its view in a layout, which is
 * the wiring Butter Knife's bind call relies on, and clears those fields again on unbind. Every
 * view is looked up by id as required, so a missing or wrongly typed view stops binding with an
 * exception that names the field.
 */
package com.mitavel.mdabali.Activities.InnerActivity.InsuranceScheduleUtils;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class ScheduleInsuranceActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and so marks the bindings as cleared.
   */
  private ScheduleInsuranceActivity target;

  public ScheduleInsuranceActivity_ViewBinding(ScheduleInsuranceActivity target) {
    // When only the activity is given, the views are searched in its window's decor view, which
    // holds the whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleInsuranceActivity_ViewBinding(ScheduleInsuranceActivity target, View source) {
    this.target = target;

    // Each lookup passes a description of the field, which is used in the error when the id is
    // absent or its view has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.schedule_insurance_back, "field 'ivBack'", LinearLayout.class);
    target.etPolicyNumber = Utils.findRequiredViewAsType(source, R.id.et_policyNumber, "field 'etPolicyNumber'", AppCompatEditText.class);
    target.etDateOfBirthYear = Utils.findRequiredViewAsType(source, R.id.et_dateOfBirthYear, "field 'etDateOfBirthYear'", AppCompatEditText.class);
    target.etDateOfBirthMonth = Utils.findRequiredViewAsType(source, R.id.et_dateOfBirthMonth, "field 'etDateOfBirthMonth'", AppCompatEditText.class);
    target.etDateOfBirthDay = Utils.findRequiredViewAsType(source, R.id.et_dateOfBirthday, "field 'etDateOfBirthDay'", AppCompatEditText.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.et_Date, "field 'mDate'", EditText.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.et_Time, "field 'mTime'", EditText.class);
    target.mSchedulePaymentBtn = Utils.findRequiredViewAsType(source, R.id.schedule_insurance_btn, "field 'mSchedulePaymentBtn'", Button.class);
    target.mInsuranceListSpinner = Utils.findRequiredViewAsType(source, R.id.insurance_list_spinner, "field 'mInsuranceListSpinner'", AppCompatSpinner.class);
    target.mRecurringModeSwitch = Utils.findRequiredViewAsType(source, R.id.recurring_mode_switch, "field 'mRecurringModeSwitch'", Switch.class);
    target.mIntervalSpinner = Utils.findRequiredViewAsType(source, R.id.schedule_interval_spinner, "field 'mIntervalSpinner'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    ScheduleInsuranceActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivBack = null;
    target.etPolicyNumber = null;
    target.etDateOfBirthYear = null;
    target.etDateOfBirthMonth = null;
    target.etDateOfBirthDay = null;
    target.mDate = null;
    target.mTime = null;
    target.mSchedulePaymentBtn = null;
    target.mInsuranceListSpinner = null;
    target.mRecurringModeSwitch = null;
    target.mIntervalSpinner = null;
  }
}
