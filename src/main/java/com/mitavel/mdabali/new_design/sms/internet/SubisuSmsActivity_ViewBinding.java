/*
 * Looks up the five views of SubisuSmsActivity by id under a root view and assigns them to its
 * fields. unbind sets all five back to null and can run only once per instance.
 */
package com.mitavel.mdabali.new_design.sms.internet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class SubisuSmsActivity_ViewBinding implements Unbinder {
  private SubisuSmsActivity target;

  @UiThread
  public SubisuSmsActivity_ViewBinding(SubisuSmsActivity target) {
    // The single-argument form uses the window's decor view as the root. It must run after
    // setContentView, which onCreate does before binding, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubisuSmsActivity_ViewBinding(SubisuSmsActivity target, View source) {
    this.target = target;

    // The beneficiary view is looked up as EditText to match the activity's field type.
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another class.
    target.atTVBeneficiaryNum = Utils.findRequiredViewAsType(source, R.id.et_sms_subisuPayment_beneficiaryNum, "field 'atTVBeneficiaryNum'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_subisuPayment_submit, "field 'btnSubmit'", Button.class);
    target.etTvAmount = Utils.findRequiredViewAsType(source, R.id.et_subisuPayment_amount, "field 'etTvAmount'", EditText.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.subisu_sms_back_btn, "field 'mBackBtn'", LinearLayout.class);
    target.mAmountRv = Utils.findRequiredViewAsType(source, R.id.rv_sms_tv_amount, "field 'mAmountRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubisuSmsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeat unbind hits the check above and throws.
    this.target = null;

    target.atTVBeneficiaryNum = null;
    target.btnSubmit = null;
    target.etTvAmount = null;
    target.mBackBtn = null;
    target.mAmountRv = null;
  }
}
