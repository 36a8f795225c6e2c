/*
 * Butter Knife binding for the cashless transaction details screen. The constructors look up eight
 * required views by id, check each one's class and store it in the activity's fields. unbind
 * clears the same eight fields and its own reference, and throws on a second call. The
 * one-argument form searches the activity's decor view, so it must run after the content view is
 * set.
 */
package com.mitavel.mdabali.Activities.CashlessPayment.CashlessTransactionDetails;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

public class CashlessTransactionDetailsActivity_ViewBinding implements Unbinder {
  private CashlessTransactionDetailsActivity target;

  @UiThread
  public CashlessTransactionDetailsActivity_ViewBinding(CashlessTransactionDetailsActivity target) {
    // The decor view is the root of the whole window, so it includes the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashlessTransactionDetailsActivity_ViewBinding(CashlessTransactionDetailsActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws at once; the quoted string names the field in
    // the message.
    target.mPhoneNoTv = Utils.findRequiredViewAsType(source, R.id.cashless_transaction_phone_no_tv, "field 'mPhoneNoTv'", TextView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.cashless_transaction_amount_tv, "field 'mAmountTv'", TextView.class);
    target.mDateTimeTv = Utils.findRequiredViewAsType(source, R.id.cashless_transaction_date_time_tv, "field 'mDateTimeTv'", TextView.class);
    target.mMerchantNameTv = Utils.findRequiredViewAsType(source, R.id.cashless_transaction_merchant_name_tv, "field 'mMerchantNameTv'", TextView.class);
    target.mAccountNoTv = Utils.findRequiredViewAsType(source, R.id.cashless_transaction_account_no_tv, "field 'mAccountNoTv'", TextView.class);
    // The toolbar and card must be Material component classes or subclasses; a plain AppCompat
    // Toolbar or CardView fails the cast.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_cashless_details_materialToolbar, "field 'mToolbar'", MaterialToolbar.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cashless_transaction_detail_card_view, "field 'mCardView'", MaterialCardView.class);
    target.mVoucherNoTv = Utils.findRequiredViewAsType(source, R.id.cashless_transaction_detail_voucher_no_tv, "field 'mVoucherNoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashlessTransactionDetailsActivity target = this.target;
    // target is nulled by the first unbind, so this rejects a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields gets null.
    target.mPhoneNoTv = null;
    target.mAmountTv = null;
    target.mDateTimeTv = null;
    target.mMerchantNameTv = null;
    target.mAccountNoTv = null;
    target.mToolbar = null;
    target.mCardView = null;
    target.mVoucherNoTv = null;
  }
}
