/*
 * Binds InsuranceScheduleListActivity's list, add icon and back button fields to their views by
 * id, and nulls them on unbind.
 */
package com.mitavel.mdabali.Activities.InnerActivity.InsuranceScheduleUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class InsuranceScheduleListActivity_ViewBinding implements Unbinder {
  private InsuranceScheduleListActivity target;

  public InsuranceScheduleListActivity_ViewBinding(InsuranceScheduleListActivity target) {
    // Resolves views under the window's decor view, which needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public InsuranceScheduleListActivity_ViewBinding(InsuranceScheduleListActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or of another type.
    target.scheduleListRv = Utils.findRequiredViewAsType(source, R.id.insurance_schedule_list_rv, "field 'scheduleListRv'", RecyclerView.class);
    target.addAlarm = Utils.findRequiredViewAsType(source, R.id.add_icon, "field 'addAlarm'", ImageView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.insurance_schedule_list_back_btn, "field 'mBackBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InsuranceScheduleListActivity target = this.target;
    // Throws if called twice, since the first call clears target before nulling the three fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduleListRv = null;
    target.addAlarm = null;
    target.mBackBtn = null;
  }
}
