/*
 * Wires the views of one loan statement row into the fields of a LoanStatementAdapter.MyViewHolder
 * and later releases them. The constructor looks up each view in the row by id and casts it to the
 * field's type, so it can only run once the row layout is inflated. unbind then nulls the same
 * eight fields.
 */
package com.mitavel.mdabali.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class LoanStatementAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private LoanStatementAdapter.MyViewHolder target;

    public LoanStatementAdapter$MyViewHolder_ViewBinding(LoanStatementAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is absent from the row
        // or the view has another type, so a layout change fails here rather than as a later null.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_loanStatement_Date, "field 'tvDate'", TextView.class);
        target.tvTrType = Utils.findRequiredViewAsType(source, R.id.tv_loanStatement_TrType, "field 'tvTrType'", TextView.class);
        target.tvDrAmt = Utils.findRequiredViewAsType(source, R.id.tv_loanStatement_DrAmt, "field 'tvDrAmt'", TextView.class);
        target.tvCrAmt = Utils.findRequiredViewAsType(source, R.id.tv_loanStatement_CrAmt, "field 'tvCrAmt'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_loanStatement_Desc, "field 'tvDescription'", TextView.class);
        target.tvSN = Utils.findRequiredViewAsType(source, R.id.loanStatementSN, "field 'tvSN'", TextView.class);
        target.llLoanSt = Utils.findRequiredViewAsType(source, R.id.ll_loanStatement, "field 'llLoanSt'", LinearLayout.class);
        target.showDetail = Utils.findRequiredViewAsType(source, R.id.showDetail, "field 'showDetail'", ImageView.class);
    }

    @Override
    public void unbind() {
        LoanStatementAdapter.MyViewHolder target = this.target;
        // Clearing the target before nulling the fields makes a second unbind call throw instead
        // of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.tvTrType = null;
        target.tvDrAmt = null;
        target.tvCrAmt = null;
        target.tvDescription = null;
        target.tvSN = null;
        target.llLoanSt = null;
        target.showDetail = null;
    }
}
