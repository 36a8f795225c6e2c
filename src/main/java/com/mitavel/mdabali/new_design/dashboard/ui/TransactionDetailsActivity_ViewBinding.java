/*
 * Connects each bound field of TransactionDetailsActivity to its view in the layout and clears
 * them again. The constructor looks up every view by ID, and unbind sets each field back to null.
 */
package com.mitavel.mdabali.new_design.dashboard.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

/**
 * Holds the activity only between construction and unbind; a null target means unbinding already
 * happened.
 */
public class TransactionDetailsActivity_ViewBinding implements Unbinder {
    private TransactionDetailsActivity target;

    /**
     * Searches the window's decor view, so the activity's content view must be set before this
     * runs.
     */
    public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing from the layout or the view has
        // another type. The quoted field name appears in that error.
        target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.transaction_detail_amount_tv, "field 'mAmountTv'", TextView.class);
        target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.transaction_detail_code_tv, "field 'mCodeTv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.transaction_detail_date_tv, "field 'mDateTv'", TextView.class);
        target.mMobileNumberTv = Utils.findRequiredViewAsType(source, R.id.transaction_detail_mobile_number_tv, "field 'mMobileNumberTv'", TextView.class);
        target.mVoucherId = Utils.findRequiredViewAsType(source, R.id.transaction_detail_voucher_id, "field 'mVoucherId'", TextView.class);
        target.mCircularImageView = Utils.findRequiredViewAsType(source, R.id.transaction_details_iv, "field 'mCircularImageView'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.transaction_detail_name_tv, "field 'mNameTv'", TextView.class);
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.transaction_detail_card_view, "field 'mCardView'", MaterialCardView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.materialToolbar, "field 'mToolbar'", MaterialToolbar.class);
        target.mTransactionMode = Utils.findRequiredViewAsType(source, R.id.transaction_detail_mode_tv, "field 'mTransactionMode'", TextView.class);
    }

    @Override
    public void unbind() {
        TransactionDetailsActivity target = this.target;
        // A second unbind call fails here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views; any use of them after
        // this sees null.
        target.mAmountTv = null;
        target.mCodeTv = null;
        target.mDateTv = null;
        target.mMobileNumberTv = null;
        target.mVoucherId = null;
        target.mCircularImageView = null;
        target.mNameTv = null;
        target.mCardView = null;
        target.mToolbar = null;
        target.mTransactionMode = null;
    }
}
