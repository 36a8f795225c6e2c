/*
 * Finds this screen's back row and its two option tiles in the activity's window by id and stores
 * them in its fields. unbind later nulls those fields and can run only once.
 */
package com.mitavel.mdabali.Activities.fundTransfer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class FundTransferActivity_ViewBinding implements Unbinder {
  private FundTransferActivity target;

  public FundTransferActivity_ViewBinding(FundTransferActivity target) {
    // The lookups search the whole window through the decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public FundTransferActivity_ViewBinding(FundTransferActivity target, View source) {
    this.target = target;

    target.internalFundTransfer = Utils.findRequiredViewAsType(source, R.id.internalFundTransfer, "field 'internalFundTransfer'", ConstraintLayout.class);
    target.bankFundTransfer = Utils.findRequiredViewAsType(source, R.id.bankFundTransfer, "field 'bankFundTransfer'", ConstraintLayout.class);
    target.backLL = Utils.findRequiredViewAsType(source, R.id.backLL, "field 'backLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FundTransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so a second unbind throws instead of repeating the work.
    this.target = null;

    target.internalFundTransfer = null;
    target.bankFundTransfer = null;
    target.backLL = null;
  }
}
