/*
 * Connects a BlbHistoryAdapter.ViewHolder's two TextView fields to the views with ids amount and
 * date inside one row view, and later clears those fields.
 */
package com.mitavel.mdabali.Activities.BlbWithdraw.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class BlbHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlbHistoryAdapter.ViewHolder target;

  public BlbHistoryAdapter$ViewHolder_ViewBinding(BlbHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails at once if the row has no view with this id or that view is not a TextView.
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
  }

  @Override
  public void unbind() {
    BlbHistoryAdapter.ViewHolder target = this.target;
    // Because target is set to null below, a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmount = null;
    target.mDate = null;
  }
}
