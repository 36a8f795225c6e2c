/*
 * Finds InsuranceCountersActivity's three bound views by id under a root view and assigns them,
 * then clears them once in unbind.
 */
package com.mitavel.mdabali.Activities.InsuranceModule.InsuranceCounter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class InsuranceCountersActivity_ViewBinding implements Unbinder {
    private InsuranceCountersActivity target;

    public InsuranceCountersActivity_ViewBinding(InsuranceCountersActivity target) {
        // The decor view root lets the lookups reach any view in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public InsuranceCountersActivity_ViewBinding(InsuranceCountersActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or of another type, naming the field in the
        // error.
        target.rvInsuranceCounters = Utils.findRequiredViewAsType(source, R.id.insurance_rv, "field 'rvInsuranceCounters'", RecyclerView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.backLL, "field 'ivBack'", LinearLayout.class);
        target.mSchedulePaymentBtn = Utils.findRequiredViewAsType(source, R.id.schedule_payment_icon, "field 'mSchedulePaymentBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        InsuranceCountersActivity target = this.target;
        // A repeated unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvInsuranceCounters = null;
        target.ivBack = null;
        target.mSchedulePaymentBtn = null;
    }
}
