/*
 * Implements Butter Knife's Unbinder for the payment request history screen. Both constructors
 * lead to the two-argument one, which looks up each required view by id under the given source
 * view. unbind clears every field and may run only once per binding.
 */
package com.mitavel.mdabali.Activities.ETeller;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

/**
 * Binds the views of ETellerPaymentRequestHistoryActivity into its fields and clears them again on
 * unbind.
 */
public class ETellerPaymentRequestHistoryActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null once unbind has run, and that null is how a second unbind is
     * caught.
     */
    private ETellerPaymentRequestHistoryActivity target;

    public ETellerPaymentRequestHistoryActivity_ViewBinding(ETellerPaymentRequestHistoryActivity target) {
        // Uses the window's decor view as the root to search, so the layout must already be set by
        // setContentView or the lookups find nothing.
        this(target, target.getWindow().getDecorView());
    }

    public ETellerPaymentRequestHistoryActivity_ViewBinding(ETellerPaymentRequestHistoryActivity target, View source) {
        this.target = target;

        // Each lookup throws instead of leaving the field null when the id is missing or the view
        // has another type. The quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.e_teller_payment_req_rv, "field 'recyclerView'", RecyclerView.class);
        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.e_teller_history_back_btn, "field 'mBackBtn'", LinearLayout.class);
        target.mFromDateEdt = Utils.findRequiredViewAsType(source, R.id.from_date_edt, "field 'mFromDateEdt'", EditText.class);
        target.mToDateEdt = Utils.findRequiredViewAsType(source, R.id.to_date_edt, "field 'mToDateEdt'", EditText.class);
        target.mFilterBtn = Utils.findRequiredViewAsType(source, R.id.filter_btn, "field 'mFilterBtn'", Button.class);
    }

    @Override
    public void unbind() {
        ETellerPaymentRequestHistoryActivity target = this.target;
        // The first unbind clears target, so any later call stops here before touching the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mBackBtn = null;
        target.mFromDateEdt = null;
        target.mToDateEdt = null;
        target.mFilterBtn = null;
    }
}
