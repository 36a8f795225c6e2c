/*
 * Connects the activity's ButterKnife-annotated fields to views in its layout and clears them
 * later. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor takes any root view and assigns each field by id, throwing when a required id is
 * missing or has the wrong type. unbind works once: it nulls the stored target first, so a second
 * call throws.
 */
package com.mitavel.mdabali.Activities.BlbWithdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class BlbWithdrawSlipActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the bindings as cleared.
   */
  private BlbWithdrawSlipActivity target;

  public BlbWithdrawSlipActivity_ViewBinding(BlbWithdrawSlipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlbWithdrawSlipActivity_ViewBinding(BlbWithdrawSlipActivity target, View source) {
    this.target = target;

    target.downloadLayout = Utils.findRequiredViewAsType(source, R.id.layout_for_dl, "field 'downloadLayout'", ConstraintLayout.class);
    target.downloadBtn = Utils.findRequiredViewAsType(source, R.id.blb_slip_download_btn, "field 'downloadBtn'", ImageView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.IVback, "field 'backView'", LinearLayout.class);
    target.mTranId = Utils.findRequiredViewAsType(source, R.id.blb_slip_tran_id, "field 'mTranId'", TextView.class);
    target.mVoucherNo = Utils.findRequiredViewAsType(source, R.id.blb_slip_voucher_no, "field 'mVoucherNo'", TextView.class);
    target.mCollectorName = Utils.findRequiredViewAsType(source, R.id.blb_slip_collector_name, "field 'mCollectorName'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.blb_slip_tran_date, "field 'mDate'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.blb_slip_amount, "field 'mAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    BlbWithdrawSlipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes any later unbind call fail fast at
    // the check above.
    this.target = null;

    target.downloadLayout = null;
    target.downloadBtn = null;
    target.backView = null;
    target.mTranId = null;
    target.mVoucherNo = null;
    target.mCollectorName = null;
    target.mDate = null;
    target.mAmount = null;
  }
}
