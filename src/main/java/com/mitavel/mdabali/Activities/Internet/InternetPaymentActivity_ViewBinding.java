/*
 * Connects the activity's annotated view fields to the inflated layout: the constructors look up
 * each id and assign the typed view, and unbind clears every field again. The one-argument
 * constructor searches the activity window's decor view, so it must run after setContentView.
 */
package com.mitavel.mdabali.Activities.Internet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;

public class InternetPaymentActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private InternetPaymentActivity target;

    @UiThread
    public InternetPaymentActivity_ViewBinding(InternetPaymentActivity target) {
        // Searching from the decor view finds ids anywhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InternetPaymentActivity_ViewBinding(InternetPaymentActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or its view has a different type,
        // naming the field in the message.
        target.etBenificiaryNumber = Utils.findRequiredViewAsType(source, R.id.activity_internet_payment_beneficiary_number_edt, "field 'etBenificiaryNumber'", EditText.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.activity_internet_payment_amount_edt, "field 'etAmount'", EditText.class);
        target.etCustomerId = Utils.findRequiredViewAsType(source, R.id.activity_internet_payment_customer_id_edt, "field 'etCustomerId'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.internet_payment_submit_btn, "field 'btnSubmit'", MaterialButton.class);
        target.rvAmount = Utils.findRequiredViewAsType(source, R.id.rv_internetPayment_amount, "field 'rvAmount'", RecyclerView.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.activity_internet_payment_image, "field 'mImage'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.activity_internet_payment_name, "field 'mName'", TextView.class);
        target.mCustomerIdTv = Utils.findRequiredViewAsType(source, R.id.activity_internet_payment_customer_id_tv, "field 'mCustomerIdTv'", TextView.class);
        target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.activity_internet_payment_amount_tv, "field 'mAmountTv'", TextView.class);
        target.mBeneficiaryNumberTv = Utils.findRequiredViewAsType(source, R.id.activity_internet_payment_beneficiary_number_tv, "field 'mBeneficiaryNumberTv'", TextView.class);
        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.internet_payment_back_btn, "field 'mBackBtn'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InternetPaymentActivity target = this.target;
        // Calling unbind twice throws IllegalStateException, because the target was cleared by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops this binding's references to the views.
        target.etBenificiaryNumber = null;
        target.etAmount = null;
        target.etCustomerId = null;
        target.btnSubmit = null;
        target.rvAmount = null;
        target.mImage = null;
        target.mName = null;
        target.mCustomerIdTv = null;
        target.mAmountTv = null;
        target.mBeneficiaryNumberTv = null;
        target.mBackBtn = null;
    }
}
