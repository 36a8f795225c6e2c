/*
 * Connects the views of a NewTransactionDetailActivity layout to the activity's fields, and
 * releases them on unbind. Either constructor ends in the two-argument one, which resolves each id
 * under the source view and casts it to the field's declared type. Every lookup is required, so a
 * missing id or a view of the wrong class fails the whole bind. unbind clears the target reference
 * and then sets each bound field to null; a second call throws because that reference is already
 * gone. The fields cleared in unbind match, one for one, the fields assigned in the constructor,
 * so adding a bound view means editing both places.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.transactionDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class NewTransactionDetailActivity_ViewBinding implements Unbinder {
  private NewTransactionDetailActivity target;

  /**
   * Uses the window's decor view as the root for every lookup. The activity's content view must
   * already be set when this runs, otherwise none of the ids can be found.
   */
  public NewTransactionDetailActivity_ViewBinding(NewTransactionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source can be any view whose subtree holds all the listed ids, not only the activity's window.
   */
  public NewTransactionDetailActivity_ViewBinding(NewTransactionDetailActivity target,
      View source) {
    this.target = target;

    target.heading = Utils.findRequiredViewAsType(source, R.id.headingTextView, "field 'heading'", TextView.class);
    // Several fields are bound to ids such as textView68 or textView4. The link rests only on the
    // id, so renaming that id in the layout breaks the bind, even if the field name stays the
    // same.
    target.accountNUmber_from = Utils.findRequiredViewAsType(source, R.id.textView68, "field 'accountNUmber_from'", TextView.class);
    // The back control is cast as a LinearLayout. The view with IVback must be that class or a
    // subclass, or the lookup fails even though the id is present.
    target.backView = Utils.findRequiredViewAsType(source, R.id.IVback, "field 'backView'", LinearLayout.class);
    target.confirmedDate = Utils.findRequiredViewAsType(source, R.id.confirm_date, "field 'confirmedDate'", TextView.class);
    target.confirmedAmount = Utils.findRequiredViewAsType(source, R.id.confirm_amount_tv, "field 'confirmedAmount'", TextView.class);
    target.fromAccountNOTV = Utils.findRequiredViewAsType(source, R.id.confirm_from_ac_no_tv, "field 'fromAccountNOTV'", TextView.class);
    target.fromAccountNameTV = Utils.findRequiredViewAsType(source, R.id.confirm_from_name_tv, "field 'fromAccountNameTV'", TextView.class);
    target.fromAContactNoTV = Utils.findRequiredViewAsType(source, R.id.confirm_from_contact_no_tv, "field 'fromAContactNoTV'", TextView.class);
    target.fromAContactNoTV_to = Utils.findRequiredViewAsType(source, R.id.confirm_from_contact_no_tv_to, "field 'fromAContactNoTV_to'", TextView.class);
    target.ContactNumberFrom = Utils.findRequiredViewAsType(source, R.id.textView69, "field 'ContactNumberFrom'", TextView.class);
    target.ContactNumberTo = Utils.findRequiredViewAsType(source, R.id.contact_mobile_number, "field 'ContactNumberTo'", TextView.class);
    target.fromAddressTV = Utils.findRequiredViewAsType(source, R.id.confirm_from_address_tv, "field 'fromAddressTV'", TextView.class);
    target.toBankNameTV = Utils.findRequiredViewAsType(source, R.id.confirm_bank_name_tv, "field 'toBankNameTV'", TextView.class);
    target.toBankNameTV_from = Utils.findRequiredViewAsType(source, R.id.confirm_bank_name_tv_from, "field 'toBankNameTV_from'", TextView.class);
    target.toccountNOTV = Utils.findRequiredViewAsType(source, R.id.confirm_to_ac_no, "field 'toccountNOTV'", TextView.class);
    target.toAccountNameTV = Utils.findRequiredViewAsType(source, R.id.confirm_to_name_tv, "field 'toAccountNameTV'", TextView.class);
    target.toAddressTV = Utils.findRequiredViewAsType(source, R.id.confirm_to_address_tv, "field 'toAddressTV'", TextView.class);
    target.remarksTV = Utils.findRequiredViewAsType(source, R.id.confirm_remarks_tv, "field 'remarksTV'", TextView.class);
    target.serviceInfoIdTv = Utils.findRequiredViewAsType(source, R.id.confirm_service_info_id_tv, "field 'serviceInfoIdTv'", TextView.class);
    target.uniqueRequestIdTv = Utils.findRequiredViewAsType(source, R.id.confirm_unique_req_id_tv, "field 'uniqueRequestIdTv'", TextView.class);
    target.text_From_address = Utils.findRequiredViewAsType(source, R.id.textView70, "field 'text_From_address'", TextView.class);
    target.text_to_address = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'text_to_address'", TextView.class);
    target.text_from_voucher_number = Utils.findRequiredViewAsType(source, R.id.textView76, "field 'text_from_voucher_number'", TextView.class);
    // The download button and both logos are cast as ImageView, and the download area as
    // ConstraintLayout. The layout's widget classes must match these.
    target.downloadBtn = Utils.findRequiredViewAsType(source, R.id.new_tran_detail_download_btn, "field 'downloadBtn'", ImageView.class);
    target.mBankLogo = Utils.findRequiredViewAsType(source, R.id.bank_logo, "field 'mBankLogo'", ImageView.class);
    target.mBankLogo_from = Utils.findRequiredViewAsType(source, R.id.bank_logo_from, "field 'mBankLogo_from'", ImageView.class);
    target.downloadLayout = Utils.findRequiredViewAsType(source, R.id.layout_for_dl, "field 'downloadLayout'", ConstraintLayout.class);
    // These two containers are found by the generic ids linearLayout11 and linearLayout10 and are
    // cast as LinearLayout.
    target.Banklogofrom = Utils.findRequiredViewAsType(source, R.id.linearLayout11, "field 'Banklogofrom'", LinearLayout.class);
    target.Banklogoto = Utils.findRequiredViewAsType(source, R.id.linearLayout10, "field 'Banklogoto'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewTransactionDetailActivity target = this.target;
    // Unbinding twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the activity is no longer
    // reachable from this binding.
    this.target = null;

    // Each field assigned in the constructor is set back to null here.
    target.heading = null;
    target.accountNUmber_from = null;
    target.backView = null;
    target.confirmedDate = null;
    target.confirmedAmount = null;
    target.fromAccountNOTV = null;
    target.fromAccountNameTV = null;
    target.fromAContactNoTV = null;
    target.fromAContactNoTV_to = null;
    target.ContactNumberFrom = null;
    target.ContactNumberTo = null;
    target.fromAddressTV = null;
    target.toBankNameTV = null;
    target.toBankNameTV_from = null;
    target.toccountNOTV = null;
    target.toAccountNameTV = null;
    target.toAddressTV = null;
    target.remarksTV = null;
    target.serviceInfoIdTv = null;
    target.uniqueRequestIdTv = null;
    target.text_From_address = null;
    target.text_to_address = null;
    target.text_from_voucher_number = null;
    target.downloadBtn = null;
    target.mBankLogo = null;
    target.mBankLogo_from = null;
    target.downloadLayout = null;
    target.Banklogofrom = null;
    target.Banklogoto = null;
  }
}
