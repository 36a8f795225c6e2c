/*
 * The binding is built once per activity. It takes either the activity alone, using its window's
 * decor view as the root, or an explicit root view. The constructor assigns all 41 view fields in
 * one pass, and unbind clears the same 41 fields. Each field is matched to a layout id and an
 * expected class, so a change to the layout's ids or widget types must be mirrored here, or
 * construction throws. After unbind the activity's view fields are null and this object holds no
 * reference to it.
 */
package com.mitavel.mdabali.Activities.BankFundTransfer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.mitavel.mdabali.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * Ties the fields of BankFundTransferNewActivity to the views of its layout and clears them on
 * unbind. Every lookup is required, so a missing id or a view of another class fails while this
 * object is built.
 */
public class BankFundTransferNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; the check in unbind depends on that.
   */
  private BankFundTransferNewActivity target;

  /**
   * Searches the whole window, so it must run after the activity's content view is set, or every
   * required lookup fails.
   */
  @UiThread
  public BankFundTransferNewActivity_ViewBinding(BankFundTransferNewActivity target) {
    // The decor view is the top of the window's view tree, so it contains the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source by id and casts to the given class. A subclass passes the cast.
   * The quoted text only names the field in the thrown error.
   */
  @UiThread
  public BankFundTransferNewActivity_ViewBinding(BankFundTransferNewActivity target, View source) {
    // Stored first so that unbind can later find the activity whose fields it clears.
    this.target = target;

    // Field names and ids often differ, e.g. mBackBtn reads bank_fund_transfer_back_btn, so
    // renaming either side alone breaks the binding.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.bank_fund_transfer_back_btn, "field 'mBackBtn'", LinearLayout.class);
    target.mServiceChargeTv = Utils.findRequiredViewAsType(source, R.id.ibft_service_charge_tv, "field 'mServiceChargeTv'", TextView.class);
    // The three indicators are plain TextViews under fund_transfer_indicator_* ids.
    target.oneIndicator = Utils.findRequiredViewAsType(source, R.id.fund_transfer_indicator_one, "field 'oneIndicator'", TextView.class);
    target.twoIndicator = Utils.findRequiredViewAsType(source, R.id.fund_transfer_indicator_two, "field 'twoIndicator'", TextView.class);
    // Three cards must be MaterialCardView, while mConfirmCv1 and mConfirmCv2 below accept any
    // CardView, including MaterialCardView, which extends it.
    target.mServiceChargeCv = Utils.findRequiredViewAsType(source, R.id.service_charge_cv, "field 'mServiceChargeCv'", MaterialCardView.class);
    target.mSenderCv = Utils.findRequiredViewAsType(source, R.id.sender_cv, "field 'mSenderCv'", MaterialCardView.class);
    target.mBeneficiaryCv = Utils.findRequiredViewAsType(source, R.id.beneficiary_cv, "field 'mBeneficiaryCv'", MaterialCardView.class);
    target.mConfirmCv1 = Utils.findRequiredViewAsType(source, R.id.confirm_cv1, "field 'mConfirmCv1'", CardView.class);
    target.mConfirmCv2 = Utils.findRequiredViewAsType(source, R.id.confirm_cv2, "field 'mConfirmCv2'", CardView.class);
    target.threeIndicator = Utils.findRequiredViewAsType(source, R.id.fund_transfer_indicator_three, "field 'threeIndicator'", TextView.class);
    // Typed as plain View, so any widget under these ids passes the type check.
    target.twoLine = Utils.findRequiredViewAsType(source, R.id.indicator_line_two, "field 'twoLine'", View.class);
    target.oneLine = Utils.findRequiredViewAsType(source, R.id.indicator_line_one, "field 'oneLine'", View.class);
    // Only the amount input also has its TextInputLayout bound, as mAmountTil; the other inputs
    // are bound as EditText alone.
    target.mAmountTil = Utils.findRequiredViewAsType(source, R.id.bank_fund_transfer_amount_til, "field 'mAmountTil'", TextInputLayout.class);
    target.mSenderFullName = Utils.findRequiredViewAsType(source, R.id.sender_full_name, "field 'mSenderFullName'", EditText.class);
    target.mSenderContactNo = Utils.findRequiredViewAsType(source, R.id.sender_contact_no, "field 'mSenderContactNo'", EditText.class);
    target.mBeneficiaryFullName = Utils.findRequiredViewAsType(source, R.id.beneficiary_full_name, "field 'mBeneficiaryFullName'", EditText.class);
    target.mBeneficiaryAccountNo = Utils.findRequiredViewAsType(source, R.id.beneficiary_account_no, "field 'mBeneficiaryAccountNo'", EditText.class);
    target.mBeneficiaryAddress = Utils.findRequiredViewAsType(source, R.id.beneficiary_address, "field 'mBeneficiaryAddress'", EditText.class);
    // The confirm_* views are all TextViews; names do not always echo the id, e.g. mDate reads
    // confirm_date and toAcNo reads confirm_to_ac_no.
    target.mDate = Utils.findRequiredViewAsType(source, R.id.confirm_date, "field 'mDate'", TextView.class);
    target.mDayTv = Utils.findRequiredViewAsType(source, R.id.confirm_day_tv, "field 'mDayTv'", TextView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.confirm_amount_tv, "field 'mAmountTv'", TextView.class);
    target.fromNameTv = Utils.findRequiredViewAsType(source, R.id.confirm_from_name_tv, "field 'fromNameTv'", TextView.class);
    target.fromAddressTv = Utils.findRequiredViewAsType(source, R.id.confirm_from_address_tv, "field 'fromAddressTv'", TextView.class);
    target.fromContactNoTv = Utils.findRequiredViewAsType(source, R.id.confirm_from_contact_no_tv, "field 'fromContactNoTv'", TextView.class);
    target.fromAcNoTv = Utils.findRequiredViewAsType(source, R.id.confirm_from_ac_no_tv, "field 'fromAcNoTv'", TextView.class);
    target.toNameTv = Utils.findRequiredViewAsType(source, R.id.confirm_to_name_tv, "field 'toNameTv'", TextView.class);
    target.toAdressTv = Utils.findRequiredViewAsType(source, R.id.confirm_to_address_tv, "field 'toAdressTv'", TextView.class);
    target.toAcNo = Utils.findRequiredViewAsType(source, R.id.confirm_to_ac_no, "field 'toAcNo'", TextView.class);
    target.remarksTv = Utils.findRequiredViewAsType(source, R.id.confirm_remarks_tv, "field 'remarksTv'", TextView.class);
    target.mBankNameTv = Utils.findRequiredViewAsType(source, R.id.confirm_bank_name_tv, "field 'mBankNameTv'", TextView.class);
    // Must be the SearchableSpinner class from its library; a plain Spinner under this id fails
    // the cast.
    target.mDestinationBankSpinner = Utils.findRequiredViewAsType(source, R.id.destination_bank_spinner, "field 'mDestinationBankSpinner'", SearchableSpinner.class);
    // Bound as AppCompatSpinner, so the view under this id must be that class or a subclass.
    target.mSourceAcNoSpinner = Utils.findRequiredViewAsType(source, R.id.source_ac_no_spinner, "field 'mSourceAcNoSpinner'", AppCompatSpinner.class);
    target.mAmountEdt = Utils.findRequiredViewAsType(source, R.id.bank_fund_transfer_amount_edt, "field 'mAmountEdt'", EditText.class);
    target.mRemarksEdt = Utils.findRequiredViewAsType(source, R.id.bank_fund_transfer_remarks, "field 'mRemarksEdt'", EditText.class);
    // Each of the three buttons has its own id, and none matches its field name, e.g. mTransferBtn
    // reads confirm_fragment_btn.
    target.mSenderContinueBtn = Utils.findRequiredViewAsType(source, R.id.bank_fund_transfer_continue_btn, "field 'mSenderContinueBtn'", Button.class);
    target.mBeneficiaryConfirmBtn = Utils.findRequiredViewAsType(source, R.id.bank_fund_transfer2_transfer_btn, "field 'mBeneficiaryConfirmBtn'", Button.class);
    target.mTransferBtn = Utils.findRequiredViewAsType(source, R.id.confirm_fragment_btn, "field 'mTransferBtn'", Button.class);
    // Must be a ScrollView or subclass; a NestedScrollView extends FrameLayout and would fail the
    // cast.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.ibft_scroll_view, "field 'scrollView'", ScrollView.class);
    target.mSenderAddress = Utils.findRequiredViewAsType(source, R.id.sender_address, "field 'mSenderAddress'", EditText.class);
    target.historyTransaction = Utils.findRequiredViewAsType(source, R.id.transaction_history, "field 'historyTransaction'", TextView.class);
    // This id is camel-case, unlike the others, and the string must match the layout exactly.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayoutIBFT, "field 'emptyLayout'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankFundTransferNewActivity target = this.target;
    // The first call nulls target, so any later call fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding drops the activity even though its fields are
    // reset afterwards.
    this.target = null;

    // From here on, activity code that touches these fields gets a NullPointerException, so all
    // view access must end before unbind.
    target.mBackBtn = null;
    target.mServiceChargeTv = null;
    target.oneIndicator = null;
    target.twoIndicator = null;
    target.mServiceChargeCv = null;
    target.mSenderCv = null;
    target.mBeneficiaryCv = null;
    target.mConfirmCv1 = null;
    target.mConfirmCv2 = null;
    target.threeIndicator = null;
    target.twoLine = null;
    target.oneLine = null;
    target.mAmountTil = null;
    target.mSenderFullName = null;
    target.mSenderContactNo = null;
    target.mBeneficiaryFullName = null;
    target.mBeneficiaryAccountNo = null;
    target.mBeneficiaryAddress = null;
    target.mDate = null;
    target.mDayTv = null;
    target.mAmountTv = null;
    target.fromNameTv = null;
    target.fromAddressTv = null;
    target.fromContactNoTv = null;
    target.fromAcNoTv = null;
    target.toNameTv = null;
    target.toAdressTv = null;
    target.toAcNo = null;
    target.remarksTv = null;
    target.mBankNameTv = null;
    target.mDestinationBankSpinner = null;
    target.mSourceAcNoSpinner = null;
    target.mAmountEdt = null;
    target.mRemarksEdt = null;
    target.mSenderContinueBtn = null;
    target.mBeneficiaryConfirmBtn = null;
    target.mTransferBtn = null;
    target.scrollView = null;
    target.mSenderAddress = null;
    target.historyTransaction = null;
    target.emptyLayout = null;
  }
}
