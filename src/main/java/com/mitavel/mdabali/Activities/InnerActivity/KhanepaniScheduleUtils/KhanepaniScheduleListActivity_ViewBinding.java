/*
 * Looks up the three views that the schedule list screen marks with BindView and assigns them to
 * its fields. unbind then clears those fields. The one-argument constructor searches the
 * activity's window decor view, and unbind may run only once.
 */
package com.mitavel.mdabali.Activities.InnerActivity.KhanepaniScheduleUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class KhanepaniScheduleListActivity_ViewBinding implements Unbinder {
    private KhanepaniScheduleListActivity target;

    @UiThread
    public KhanepaniScheduleListActivity_ViewBinding(KhanepaniScheduleListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KhanepaniScheduleListActivity_ViewBinding(KhanepaniScheduleListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.scheduleListRv = Utils.findRequiredViewAsType(source, R.id.khanepani_schedule_list_rv, "field 'scheduleListRv'", RecyclerView.class);
        target.addAlarm = Utils.findRequiredViewAsType(source, R.id.add_icon, "field 'addAlarm'", ImageView.class);
        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.khanepani_schedule_list_back_btn, "field 'mBackBtn'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KhanepaniScheduleListActivity target = this.target;
        // A second unbind fails here because the first call nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.scheduleListRv = null;
        target.addAlarm = null;
        target.mBackBtn = null;
    }
}
