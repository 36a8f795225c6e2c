/*
 * Binds and releases ChequeActivity's three layout views for ButterKnife. The constructors look up
 * each view by id in the window's decor view or in a given root and assign it to its field, and
 * unbind sets the fields back to null.
 */
package com.mitavel.mdabali.Activities.Cheque;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class ChequeActivity_ViewBinding implements Unbinder {
    private ChequeActivity target;

    public ChequeActivity_ViewBinding(ChequeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChequeActivity_ViewBinding(ChequeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the stated
        // type, and names the field in the message.
        target.llChequeReq = Utils.findRequiredViewAsType(source, R.id.ll_chequeRequest, "field 'llChequeReq'", ConstraintLayout.class);
        target.llChequeStop = Utils.findRequiredViewAsType(source, R.id.ll_chequeStop, "field 'llChequeStop'", ConstraintLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_cheque, "field 'ivBack'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChequeActivity target = this.target;
        // Clearing target first makes a second unbind call fail here instead of repeating
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llChequeReq = null;
        target.llChequeStop = null;
        target.ivBack = null;
    }
}
