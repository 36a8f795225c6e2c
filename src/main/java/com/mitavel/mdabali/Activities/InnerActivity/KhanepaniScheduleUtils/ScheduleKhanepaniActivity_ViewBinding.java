/*
 * Connects the six @BindView fields of ScheduleKhanepaniActivity to their views by id, and unbind
 * sets them back to null.
 */
package com.mitavel.mdabali.Activities.InnerActivity.KhanepaniScheduleUtils;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class ScheduleKhanepaniActivity_ViewBinding implements Unbinder {
  private ScheduleKhanepaniActivity target;

  /**
   * Looks the views up in the activity window's decor view, so it must run after setContentView.
   */
  public ScheduleKhanepaniActivity_ViewBinding(ScheduleKhanepaniActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if a view id is missing or has the wrong type, so a layout
   * mismatch shows up at bind time.
   */
  public ScheduleKhanepaniActivity_ViewBinding(ScheduleKhanepaniActivity target, View source) {
    this.target = target;

    target.mDate = Utils.findRequiredViewAsType(source, R.id.et_Date, "field 'mDate'", EditText.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.et_Time, "field 'mTime'", EditText.class);
    target.mSchedulePaymentBtn = Utils.findRequiredViewAsType(source, R.id.btn_search_water, "field 'mSchedulePaymentBtn'", Button.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_khanepaniPayment_back, "field 'mBackBtn'", LinearLayout.class);
    target.mRecurringModeSwitch = Utils.findRequiredViewAsType(source, R.id.recurring_mode_switch, "field 'mRecurringModeSwitch'", Switch.class);
    target.mIntervalSpinner = Utils.findRequiredViewAsType(source, R.id.schedule_interval_spinner, "field 'mIntervalSpinner'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    ScheduleKhanepaniActivity target = this.target;
    // A second call to unbind fails here because the target was already set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mTime = null;
    target.mSchedulePaymentBtn = null;
    target.mBackBtn = null;
    target.mRecurringModeSwitch = null;
    target.mIntervalSpinner = null;
  }
}
