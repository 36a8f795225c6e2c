/*
 * Binds the parent row holder's date text and nested transaction list to views found in the row
 * layout, and clears them again on unbind. findRequiredViewAsType fails when a view id is missing
 * or has another type, naming the field in its message.
 */
package com.mitavel.mdabali.Activities.TransactionHistory;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class TransactionHistoryParentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TransactionHistoryParentAdapter.MyViewHolder target;

  public TransactionHistoryParentAdapter$MyViewHolder_ViewBinding(
      TransactionHistoryParentAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rvTransactionDetails = Utils.findRequiredViewAsType(source, R.id.rv_transactionDetails, "field 'rvTransactionDetails'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TransactionHistoryParentAdapter.MyViewHolder target = this.target;
    // Unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.rvTransactionDetails = null;
  }
}
