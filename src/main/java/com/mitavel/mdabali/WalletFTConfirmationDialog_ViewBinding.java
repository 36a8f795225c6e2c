/*
 * Wires the WalletFTConfirmationDialog fields to views found in a root view, and clears them
 * again. The constructor fills all five fields, and unbind sets them back to null, once only.
 */
package com.mitavel.mdabali;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WalletFTConfirmationDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog from construction until unbind. Null afterwards means this binding has
     * already been cleared.
     */
    private WalletFTConfirmationDialog target;

    @UiThread
    public WalletFTConfirmationDialog_ViewBinding(WalletFTConfirmationDialog target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view is not of the given type. The quoted
        // field name appears in that error.
        target.mWalletType = Utils.findRequiredViewAsType(source, R.id.wallet_ft_confirmation_wallet_type, "field 'mWalletType'", TextView.class);
        target.mWalletId = Utils.findRequiredViewAsType(source, R.id.wallet_ft_confirmation_wallet_id, "field 'mWalletId'", TextView.class);
        target.mAmount = Utils.findRequiredViewAsType(source, R.id.wallet_ft_confirmation_amount, "field 'mAmount'", TextView.class);
        target.mSourceAcNo = Utils.findRequiredViewAsType(source, R.id.wallet_ft_confirmation_source_ac_no, "field 'mSourceAcNo'", TextView.class);
        target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletFTConfirmationDialog target = this.target;
        // A second unbind throws instead of running silently. Clearing target before the fields
        // makes any later call fail this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references stops the dialog from holding on to its old view tree after
        // unbind.
        target.mWalletType = null;
        target.mWalletId = null;
        target.mAmount = null;
        target.mSourceAcNo = null;
        target.mCancelBtn = null;
    }
}
