/*
 * Binds the views of the top-up scheduling screen into fields of ScheduleTopUpActivity and clears
 * them again, using ButterKnife's Unbinder contract. The constructor looks up each view by id in a
 * source view, casts it to the field's type and stores it on the activity. unbind sets every one
 * of those fields back to null and may run only once per binding.
 */
package com.mitavel.mdabali.Activities.InnerActivity.TopUpScheduleUtils;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class ScheduleTopUpActivity_ViewBinding implements Unbinder {
  private ScheduleTopUpActivity target;

  /**
   * Uses the window's decor view as the root, so each id is searched for across the whole activity
   * layout; the activity's content must already be set.
   */
  @UiThread
  public ScheduleTopUpActivity_ViewBinding(ScheduleTopUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleTopUpActivity_ViewBinding(ScheduleTopUpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or its view is not of the given class,
    // and the quoted text names the field in that message. getContacts is bound to the
    // findContacts id.
    target.serviceImage = Utils.findRequiredViewAsType(source, R.id.serviceImage, "field 'serviceImage'", ImageView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.serviceName, "field 'serviceName'", TextView.class);
    target.serviceView = Utils.findRequiredViewAsType(source, R.id.serviceView, "field 'serviceView'", HorizontalScrollView.class);
    target.getContacts = Utils.findRequiredViewAsType(source, R.id.findContacts, "field 'getContacts'", ImageView.class);
    target.serviceContent = Utils.findRequiredViewAsType(source, R.id.serviceContent, "field 'serviceContent'", LinearLayout.class);
    target.ivTopUpBack = Utils.findRequiredViewAsType(source, R.id.iv_back_mobileTopup, "field 'ivTopUpBack'", LinearLayout.class);
    target.rvAmount = Utils.findRequiredViewAsType(source, R.id.rv_topUp_amount, "field 'rvAmount'", RecyclerView.class);
    target.llContents = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContents'", LinearLayout.class);
    target.mIntervalSpinner = Utils.findRequiredViewAsType(source, R.id.schedule_interval_spinner, "field 'mIntervalSpinner'", AppCompatSpinner.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.et_Date, "field 'mDate'", EditText.class);
    target.mAutomaticModeSwitch = Utils.findRequiredViewAsType(source, R.id.automatic_mode_switch, "field 'mAutomaticModeSwitch'", Switch.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.et_Time, "field 'mTime'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleTopUpActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first one set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means this binding no longer holds the activity, and the nulls
    // below let the activity release its views.
    this.target = null;

    target.serviceImage = null;
    target.serviceName = null;
    target.serviceView = null;
    target.getContacts = null;
    target.serviceContent = null;
    target.ivTopUpBack = null;
    target.rvAmount = null;
    target.llContents = null;
    target.mIntervalSpinner = null;
    target.mDate = null;
    target.mAutomaticModeSwitch = null;
    target.mTime = null;
  }
}
