/*
 * Connects TopUpScheduleListActivity's three bound fields to views found in the decor view or a
 * given root. A lookup throws, naming the field, when an id is missing or has the wrong type.
 * unbind nulls the fields and the target.
 */
package com.mitavel.mdabali.Activities.InnerActivity.TopUpScheduleUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class TopUpScheduleListActivity_ViewBinding implements Unbinder {
  private TopUpScheduleListActivity target;

  @UiThread
  public TopUpScheduleListActivity_ViewBinding(TopUpScheduleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopUpScheduleListActivity_ViewBinding(TopUpScheduleListActivity target, View source) {
    this.target = target;

    target.scheduleListRv = Utils.findRequiredViewAsType(source, R.id.top_up_schedule_list_rv, "field 'scheduleListRv'", RecyclerView.class);
    target.addAlarm = Utils.findRequiredViewAsType(source, R.id.add_icon, "field 'addAlarm'", ImageView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.top_up_schedule_list_back_btn, "field 'mBackBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUpScheduleListActivity target = this.target;
    // The target is cleared on the first call, so calling unbind twice fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduleListRv = null;
    target.addAlarm = null;
    target.mBackBtn = null;
  }
}
