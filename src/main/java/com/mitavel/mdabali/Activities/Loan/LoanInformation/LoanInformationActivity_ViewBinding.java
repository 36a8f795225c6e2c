/*
 * Connects the fifteen views of LoanInformationActivity's layout to its fields and later
 * disconnects them. Each view is found by id under a source view and cast to its field's class.
 * unbind clears the stored activity first and then nulls every field, so the activity must not use
 * those views afterwards.
 */
package com.mitavel.mdabali.Activities.Loan.LoanInformation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class LoanInformationActivity_ViewBinding implements Unbinder
{
    /**
     * Non-null from construction until unbind, which uses it to tell a first call from a repeat.
     */
    private LoanInformationActivity target;

    @UiThread
    public LoanInformationActivity_ViewBinding(LoanInformationActivity target)
    {
        // The decor view covers the whole window, so this form works only after setContentView has
        // placed the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoanInformationActivity_ViewBinding(LoanInformationActivity target, View source)
    {
        this.target = target;

        // The back control is typed AppCompatImageView. A view with this id of any other class
        // makes the lookup throw IllegalStateException quoting the field description.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_loanInfo_back, "field 'ivBack'", AppCompatImageView.class);
        // A missing id fails the same way, so the layout must contain every id listed here.
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_username, "field 'tvUsername'", TextView.class);
        target.tvAcNo = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_acNo, "field 'tvAcNo'", TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_productname, "field 'tvProductName'", TextView.class);
        target.tvInterestRate = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_interestRate, "field 'tvInterestRate'", TextView.class);
        target.tvInterestScheme = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_interestScheme, "field 'tvInterestScheme'", TextView.class);
        target.tvOpeningDate = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_openingDate, "field 'tvOpeningDate'", TextView.class);
        target.tvMaturityDate = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_maturityDate, "field 'tvMaturityDate'", TextView.class);
        target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_period, "field 'tvPeriod'", TextView.class);
        target.tvPPF = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_ppf, "field 'tvPPF'", TextView.class);
        target.tvIPF = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_ipf, "field 'tvIPF'", TextView.class);
        target.tvScheduleType = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_scheduleType, "field 'tvScheduleType'", TextView.class);
        target.tvInstallmentType = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_installmentType, "field 'tvInstallmentType'", TextView.class);
        target.tvDisburseAmount = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_disburseAmount, "field 'tvDisburseAmount'", TextView.class);
        target.tvLoanBalance = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_loanBalance, "field 'tvLoanBalance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        LoanInformationActivity target = this.target;
        // Throws on a repeated unbind, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's view fields read as null and no longer hold the views.
        target.ivBack = null;
        target.tvUsername = null;
        target.tvAcNo = null;
        target.tvProductName = null;
        target.tvInterestRate = null;
        target.tvInterestScheme = null;
        target.tvOpeningDate = null;
        target.tvMaturityDate = null;
        target.tvPeriod = null;
        target.tvPPF = null;
        target.tvIPF = null;
        target.tvScheduleType = null;
        target.tvInstallmentType = null;
        target.tvDisburseAmount = null;
        target.tvLoanBalance = null;
    }
}
