/*
 * Finds the confirmation sheet's two buttons and seven text views in the given view and stores
 * them in the sheet's fields. unbind later nulls them. Only the two-argument constructor exists,
 * so the caller must pass the already inflated sheet view.
 */
package com.mitavel.mdabali.Activities.fundTransfer;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class FundTransferConfirmationDialog_ViewBinding implements Unbinder {
  private FundTransferConfirmationDialog target;

  /**
   * The lookups search only the passed view, so every id must be inside the sheet's layout. A
   * missing id or a wrong type throws an IllegalStateException.
   */
  public FundTransferConfirmationDialog_ViewBinding(FundTransferConfirmationDialog target, View source) {
    this.target = target;

    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelBtn'", Button.class);
    target.mOkayBtn = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mOkayBtn'", Button.class);
    target.mAcNo = Utils.findRequiredViewAsType(source, R.id.ft_confirmation_ac_no, "field 'mAcNo'", TextView.class);
    target.mAcName = Utils.findRequiredViewAsType(source, R.id.ft_confirmation_ac_name, "field 'mAcName'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.ft_confirmation_desc, "field 'mDesc'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.ft_confirmation_amount, "field 'mAmount'", TextView.class);
    target.mAmountInWords = Utils.findRequiredViewAsType(source, R.id.ft_confirmation_amount_in_words, "field 'mAmountInWords'", TextView.class);
    target.mMobileNum = Utils.findRequiredViewAsType(source, R.id.ft_confirmation_mobile_num, "field 'mMobileNum'", TextView.class);
    target.mMobileNumTv = Utils.findRequiredViewAsType(source, R.id.mobile_num_tv, "field 'mMobileNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FundTransferConfirmationDialog target = this.target;
    // Only one unbind is allowed. The second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views when the sheet's view goes away.
    target.mCancelBtn = null;
    target.mOkayBtn = null;
    target.mAcNo = null;
    target.mAcName = null;
    target.mDesc = null;
    target.mAmount = null;
    target.mAmountInWords = null;
    target.mMobileNum = null;
    target.mMobileNumTv = null;
  }
}
