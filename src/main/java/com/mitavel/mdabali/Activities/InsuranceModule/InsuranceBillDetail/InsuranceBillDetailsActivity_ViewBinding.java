/*
 * Connects each view field of InsuranceBillDetailsActivity to the view with the matching id in its
 * layout, checking the type, and releases them again. The constructor fills every field in one
 * pass. unbind sets them all back to null and may run only once.
 */
package com.mitavel.mdabali.Activities.InsuranceModule.InsuranceBillDetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.mitavel.mdabali.R;

/**
 * Implements Unbinder so the owner can drop every view reference through a single call.
 */
public class InsuranceBillDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; a null value marks the bindings as already cleared.
   */
  private InsuranceBillDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public InsuranceBillDetailsActivity_ViewBinding(InsuranceBillDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InsuranceBillDetailsActivity_ViewBinding(InsuranceBillDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view has
    // another type; the quoted field description names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_insurancePolicyDetail, "field 'ivBack'", LinearLayout.class);
    target.etPolicyNumber = Utils.findRequiredViewAsType(source, R.id.et_policyNumber, "field 'etPolicyNumber'", AppCompatEditText.class);
    target.etDateOfBirthYear = Utils.findRequiredViewAsType(source, R.id.et_dateOfBirthYear, "field 'etDateOfBirthYear'", AppCompatEditText.class);
    target.etDateOfBirthMonth = Utils.findRequiredViewAsType(source, R.id.et_dateOfBirthMonth, "field 'etDateOfBirthMonth'", AppCompatEditText.class);
    target.etDateOfBirthDay = Utils.findRequiredViewAsType(source, R.id.et_dateOfBirthday, "field 'etDateOfBirthDay'", AppCompatEditText.class);
    target.btnGetDetails = Utils.findRequiredViewAsType(source, R.id.btn_getPolicyDetails, "field 'btnGetDetails'", Button.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submitInsurancePayment, "field 'btnSubmit'", Button.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customerName, "field 'tvCustomerName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", TextView.class);
    target.tvNextDueDate = Utils.findRequiredViewAsType(source, R.id.tv_nextDueDate, "field 'tvNextDueDate'", TextView.class);
    target.etAmountToPay = Utils.findRequiredViewAsType(source, R.id.et_amountToPay, "field 'etAmountToPay'", TextInputEditText.class);
    // The ll_contents id is bound as a CardView, so the view in the layout must be a CardView for
    // the cast to work.
    target.cvContents = Utils.findRequiredViewAsType(source, R.id.ll_contents, "field 'cvContents'", CardView.class);
    target.ivInsurance = Utils.findRequiredViewAsType(source, R.id.iv_insurance, "field 'ivInsurance'", ImageView.class);
    target.tvInsuranceName = Utils.findRequiredViewAsType(source, R.id.tv_insurance_name, "field 'tvInsuranceName'", TextView.class);
    target.dateTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.dateTypeRadioGroup, "field 'dateTypeRadioGroup'", RadioGroup.class);
    target.adRadioButton = Utils.findRequiredViewAsType(source, R.id.adRadioButton, "field 'adRadioButton'", RadioButton.class);
    target.bsRadioButton = Utils.findRequiredViewAsType(source, R.id.bsRadioButton, "field 'bsRadioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    InsuranceBillDetailsActivity target = this.target;
    // A second unbind fails quickly rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field in the activity reads as null, so code that runs later must
    // not touch these views.
    target.ivBack = null;
    target.etPolicyNumber = null;
    target.etDateOfBirthYear = null;
    target.etDateOfBirthMonth = null;
    target.etDateOfBirthDay = null;
    target.btnGetDetails = null;
    target.btnSubmit = null;
    target.tvCustomerName = null;
    target.tvAddress = null;
    target.tvProductName = null;
    target.tvNextDueDate = null;
    target.etAmountToPay = null;
    target.cvContents = null;
    target.ivInsurance = null;
    target.tvInsuranceName = null;
    target.dateTypeRadioGroup = null;
    target.adRadioButton = null;
    target.bsRadioButton = null;
  }
}
