/*
 * Binds the eight annotated views of FundTransferNewActivity to their fields by looking each id up
 * in a source view and requiring the given type, then nulls the same fields on unbind.
 */
package com.mitavel.mdabali.Activities.fundTransfer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.mitavel.mdabali.R;

public class FundTransferNewActivity_ViewBinding implements Unbinder {
  private FundTransferNewActivity target;

  /**
   * Uses the window's decor view as the source, so the layout must already be set, as onCreate
   * does before binding.
   */
  public FundTransferNewActivity_ViewBinding(FundTransferNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a missing id or a view of another type fails here instead of
   * leaving a null field.
   */
  public FundTransferNewActivity_ViewBinding(FundTransferNewActivity target, View source) {
    this.target = target;

    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.fund_transfer_new_back_btn, "field 'mBackBtn'", LinearLayout.class);
    target.mAcNoEdt = Utils.findRequiredViewAsType(source, R.id.ft_new_ac_no_edt, "field 'mAcNoEdt'", EditText.class);
    target.mAcHolderNameEdt = Utils.findRequiredViewAsType(source, R.id.ft_new_ac_name_edt, "field 'mAcHolderNameEdt'", EditText.class);
    target.mAmountEdt = Utils.findRequiredViewAsType(source, R.id.ft_new_amount, "field 'mAmountEdt'", EditText.class);
    target.mAmountTil = Utils.findRequiredViewAsType(source, R.id.ft_new_amount_edt, "field 'mAmountTil'", TextInputLayout.class);
    target.mDescriptionEdt = Utils.findRequiredViewAsType(source, R.id.ft_new_description_edt, "field 'mDescriptionEdt'", EditText.class);
    target.mAmountInWordsEdt = Utils.findRequiredViewAsType(source, R.id.ft_new_amount_in_words_edt, "field 'mAmountInWordsEdt'", EditText.class);
    target.mContinueBtn = Utils.findRequiredViewAsType(source, R.id.ft_new_continue_btn, "field 'mContinueBtn'", Button.class);
  }

  @Override
  public void unbind() {
    FundTransferNewActivity target = this.target;
    // The target reference is cleared first, so a second unbind call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mAcNoEdt = null;
    target.mAcHolderNameEdt = null;
    target.mAmountEdt = null;
    target.mAmountTil = null;
    target.mDescriptionEdt = null;
    target.mAmountInWordsEdt = null;
    target.mContinueBtn = null;
  }
}
