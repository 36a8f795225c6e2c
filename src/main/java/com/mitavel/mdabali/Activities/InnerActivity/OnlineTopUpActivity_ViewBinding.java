/*
 * Looks up views in OnlineTopUpActivity's layout by resource id, casts each one to its expected
 * type and stores it in a field of the activity. unbind later sets every one of those fields back
 * to null. The binding must be built after the activity's content view is set, and unbind may be
 * called only once.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

public class OnlineTopUpActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null here marks the binding as already cleared.
     */
    private OnlineTopUpActivity target;

    public OnlineTopUpActivity_ViewBinding(OnlineTopUpActivity target) {
        // Searches from the window's decor view, so the content view must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public OnlineTopUpActivity_ViewBinding(OnlineTopUpActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is not in the source tree or the view is not
        // of the given class; the quoted field text appears in that error message.
        target.serviceImage = Utils.findRequiredViewAsType(source, R.id.serviceImage, "field 'serviceImage'", ImageView.class);
        target.serviceName = Utils.findRequiredViewAsType(source, R.id.serviceName, "field 'serviceName'", TextView.class);
        target.serviceView = Utils.findRequiredViewAsType(source, R.id.serviceView, "field 'serviceView'", HorizontalScrollView.class);
        // The field and id names differ here: getContacts is filled from R.id.findContacts, and
        // further down backBUtton is filled from R.id.linearLayout3 as a LinearLayout.
        target.getContacts = Utils.findRequiredViewAsType(source, R.id.findContacts, "field 'getContacts'", ImageView.class);
        target.serviceContent = Utils.findRequiredViewAsType(source, R.id.serviceContent, "field 'serviceContent'", LinearLayout.class);
        target.ivTopUpBack = Utils.findRequiredViewAsType(source, R.id.iv_back_mobileTopup, "field 'ivTopUpBack'", AppCompatImageView.class);
        target.rvAmount = Utils.findRequiredViewAsType(source, R.id.rv_topUp_amount, "field 'rvAmount'", RecyclerView.class);
        target.llContents = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContents'", LinearLayout.class);
        target.tvRecentTransactions = Utils.findRequiredViewAsType(source, R.id.tv_getTopUpOfflineDetails, "field 'tvRecentTransactions'", TextView.class);
        target.mvRecentTransaction = Utils.findRequiredViewAsType(source, R.id.mv_recentTransaction, "field 'mvRecentTransaction'", MaterialCardView.class);
        target.backBUtton = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'backBUtton'", LinearLayout.class);
        target.tvRecentTransaction = Utils.findRequiredViewAsType(source, R.id.tv_recentTransaction, "field 'tvRecentTransaction'", TextView.class);
        target.tvBeneficiaryNumber = Utils.findRequiredViewAsType(source, R.id.tvBeneficiaryNumber, "field 'tvBeneficiaryNumber'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.btnReUse = Utils.findRequiredViewAsType(source, R.id.btn_reuse_latestTransaction, "field 'btnReUse'", TextView.class);
        target.mNcellDataPackCv=Utils.findRequiredViewAsType(source, R.id.ncell_data_pack_cv, "field 'mNcellDataPackCv'", MaterialCardView.class);
        target.mSchedulePaymentBtn=Utils.findRequiredViewAsType(source, R.id.schedule_payment_icon, "field 'mSchedulePaymentBtn'", ImageView.class);
        target.mNtcDataPackCv=Utils.findRequiredViewAsType(source, R.id.ntcDataPackCv, "field 'mNtcDataPackCv'", MaterialCardView.class);
    }

    @Override
    public void unbind() {
        OnlineTopUpActivity target = this.target;
        // A second call throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the binding stops referencing the activity.
        this.target = null;

        // Each field set in the constructor is nulled here; any field added there needs a matching
        // line here.
        target.serviceImage = null;
        target.serviceName = null;
        target.serviceView = null;
        target.getContacts = null;
        target.serviceContent = null;
        target.ivTopUpBack = null;
        target.rvAmount = null;
        target.llContents = null;
        target.tvRecentTransactions = null;
        target.mvRecentTransaction = null;
        target.backBUtton = null;
        target.tvRecentTransaction = null;
        target.tvBeneficiaryNumber = null;
        target.tvDate = null;
        target.tvAmount = null;
        target.btnReUse = null;
        target.mNcellDataPackCv=null;
        target.mSchedulePaymentBtn=null;
        target.mNtcDataPackCv=null;
    }
}
