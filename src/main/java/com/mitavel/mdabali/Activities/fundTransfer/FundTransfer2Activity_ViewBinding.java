/*
 * Finds nineteen views by resource id in a given view tree and stores each one, cast to its widget
 * type, into a field of a FundTransfer2Activity. The one-argument constructor searches the
 * activity's whole window, and the two-argument constructor does the lookups. unbind later sets
 * the same fields back to null. The stored activity reference is cleared before the fields, so the
 * binding can be released only once.
 */
package com.mitavel.mdabali.Activities.fundTransfer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.mitavel.mdabali.R;

public class FundTransfer2Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It stays set until unbind, and null afterwards marks the
   * bindings as already cleared.
   */
  private FundTransfer2Activity target;

  public FundTransfer2Activity_ViewBinding(FundTransfer2Activity target) {
    // The decor view is the root of the activity's window, so every id in its content layout can
    // be found. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FundTransfer2Activity_ViewBinding(FundTransfer2Activity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, throws an
    // IllegalStateException. The quoted field name is used in that message.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.fund_transfer_new_back_btn, "field 'mBackBtn'", LinearLayout.class);
    target.mAcNoEdt = Utils.findRequiredViewAsType(source, R.id.ac_num_edt, "field 'mAcNoEdt'", EditText.class);
    target.mAcHolderNameEdt = Utils.findRequiredViewAsType(source, R.id.ac_holder_name_edt, "field 'mAcHolderNameEdt'", EditText.class);
    target.mAmountEdt = Utils.findRequiredViewAsType(source, R.id.amount_edt, "field 'mAmountEdt'", EditText.class);
    target.mAmountTil = Utils.findRequiredViewAsType(source, R.id.amount_til, "field 'mAmountTil'", TextInputLayout.class);
    target.mDescriptionTil = Utils.findRequiredViewAsType(source, R.id.description_til, "field 'mDescriptionTil'", TextInputLayout.class);
    target.mDescriptionEdt = Utils.findRequiredViewAsType(source, R.id.description_edt, "field 'mDescriptionEdt'", EditText.class);
    target.mContinueBtn = Utils.findRequiredViewAsType(source, R.id.ft_new_continue_btn, "field 'mContinueBtn'", Button.class);
    target.mFtTypeChipGroup = Utils.findRequiredViewAsType(source, R.id.ft_type_chip_group, "field 'mFtTypeChipGroup'", ChipGroup.class);
    target.mAcNoTv = Utils.findRequiredViewAsType(source, R.id.ac_num_tv, "field 'mAcNoTv'", TextView.class);
    target.mMobileNumTv = Utils.findRequiredViewAsType(source, R.id.mobile_num_tv, "field 'mMobileNumTv'", TextView.class);
    target.mMobileNumEdt = Utils.findRequiredViewAsType(source, R.id.mobile_num_edt, "field 'mMobileNumEdt'", EditText.class);
    target.mMobileNumTil = Utils.findRequiredViewAsType(source, R.id.mobile_num_til, "field 'mMobileNumTil'", TextInputLayout.class);
    target.mAcNoTil = Utils.findRequiredViewAsType(source, R.id.ac_num_til, "field 'mAcNoTil'", TextInputLayout.class);
    target.mAcHolderNameTil = Utils.findRequiredViewAsType(source, R.id.ac_holder_name_til, "field 'mAcHolderNameTil'", TextInputLayout.class);
    target.mAcHolderNameTv = Utils.findRequiredViewAsType(source, R.id.ac_holder_name_tv, "field 'mAcHolderNameTv'", TextView.class);
    target.mResponseTv = Utils.findRequiredViewAsType(source, R.id.response_tv, "field 'mResponseTv'", TextView.class);
    target.mAmountInWordsEdt = Utils.findRequiredViewAsType(source, R.id.ft_new_amount_in_words_edt, "field 'mAmountInWordsEdt'", EditText.class);
    target.mResponseCv = Utils.findRequiredViewAsType(source, R.id.response_cv, "field 'mResponseCv'", MaterialCardView.class);
  }

  @Override
  public void unbind() {
    FundTransfer2Activity target = this.target;
    // A second unbind call stops here instead of writing to a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even a partly finished unbind
    // counts as done.
    this.target = null;

    // Nulling every field stops the activity from keeping its views after unbind.
    target.mBackBtn = null;
    target.mAcNoEdt = null;
    target.mAcHolderNameEdt = null;
    target.mAmountEdt = null;
    target.mAmountTil = null;
    target.mDescriptionTil = null;
    target.mDescriptionEdt = null;
    target.mContinueBtn = null;
    target.mFtTypeChipGroup = null;
    target.mAcNoTv = null;
    target.mMobileNumTv = null;
    target.mMobileNumEdt = null;
    target.mMobileNumTil = null;
    target.mAcNoTil = null;
    target.mAcHolderNameTil = null;
    target.mAcHolderNameTv = null;
    target.mResponseTv = null;
    target.mAmountInWordsEdt = null;
    target.mResponseCv = null;
  }
}
