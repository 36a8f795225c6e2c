/*
 * Binds PrimeLifeInsuranceActivity's six view fields to the views with matching ids under a root
 * view, and nulls them again in unbind.
 */
package com.mitavel.mdabali.Activities.InsuranceModule.InsuranceBillDetail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class PrimeLifeInsuranceActivity_ViewBinding implements Unbinder {
    private PrimeLifeInsuranceActivity target;

    /**
     * Uses the window's decor view as the root, so lookups cover the whole activity layout.
     */
    public PrimeLifeInsuranceActivity_ViewBinding(PrimeLifeInsuranceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrimeLifeInsuranceActivity_ViewBinding(PrimeLifeInsuranceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted field name appears in that error message.
        target.backView = Utils.findRequiredViewAsType(source, R.id.iv_back_insurancePolicyDetail, "field 'backView'", LinearLayout.class);
        target.heading = Utils.findRequiredViewAsType(source, R.id.tv_insurance_name, "field 'heading'", TextView.class);
        target.policyNumberET = Utils.findRequiredViewAsType(source, R.id.et_policyNumber, "field 'policyNumberET'", EditText.class);
        target.dobET = Utils.findRequiredViewAsType(source, R.id.et_dateOfBirthYear, "field 'dobET'", EditText.class);
        target.lastNameET = Utils.findRequiredViewAsType(source, R.id.et_lastName, "field 'lastNameET'", EditText.class);
        target.getDetail = Utils.findRequiredViewAsType(source, R.id.btn_getPolicyDetails, "field 'getDetail'", Button.class);
    }

    @Override
    public void unbind() {
        PrimeLifeInsuranceActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the activity's references to its views.
        target.backView = null;
        target.heading = null;
        target.policyNumberET = null;
        target.dobET = null;
        target.lastNameET = null;
        target.getDetail = null;
    }
}
