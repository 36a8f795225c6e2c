/*
 * Fills the activity's annotated view fields by id from a root view and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the root, so it only finds
 * the views once the content view has been set. Each lookup throws, naming the field, if the id is
 * missing or the view is of another type.
 */
package com.mitavel.mdabali.new_design.sms.tv;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class SmsDishHomeActivity_ViewBinding implements Unbinder {
  private SmsDishHomeActivity target;

  public SmsDishHomeActivity_ViewBinding(SmsDishHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmsDishHomeActivity_ViewBinding(SmsDishHomeActivity target, View source) {
    this.target = target;

    target.atTVBeneficiaryNum = Utils.findRequiredViewAsType(source, R.id.et_sms_tvPayment_beneficiaryNum, "field 'atTVBeneficiaryNum'", AppCompatAutoCompleteTextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_tvPayment_submit, "field 'btnSubmit'", Button.class);
    target.etTvAmount = Utils.findRequiredViewAsType(source, R.id.et_tvPayment_amount, "field 'etTvAmount'", EditText.class);
    target.mAmountRv = Utils.findRequiredViewAsType(source, R.id.rv_sms_tv_amount, "field 'mAmountRv'", RecyclerView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.sms_dish_home_back, "field 'mBackBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SmsDishHomeActivity target = this.target;
    // Bindings can be cleared only once; target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atTVBeneficiaryNum = null;
    target.btnSubmit = null;
    target.etTvAmount = null;
    target.mAmountRv = null;
    target.mBackBtn = null;
  }
}
