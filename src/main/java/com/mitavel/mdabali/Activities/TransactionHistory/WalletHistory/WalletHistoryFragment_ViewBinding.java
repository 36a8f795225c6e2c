/*
 * Fills five view fields of a WalletHistoryFragment from a given root view, and clears them again
 * on unbind. The constructor looks up each view by id under source and assigns it to the fragment;
 * unbind nulls the same fields and works only once, because it drops its target reference and a
 * second call throws.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class WalletHistoryFragment_ViewBinding implements Unbinder {
  private WalletHistoryFragment target;

  public WalletHistoryFragment_ViewBinding(WalletHistoryFragment target, View source) {
    this.target = target;

    // A required lookup throws instead of leaving the field null, so the layout passed as source
    // must contain every one of these ids.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.fragment_wallet_history_rv, "field 'mRv'", RecyclerView.class);
    target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tv_fromDate_wallet, "field 'tvFromDate'", TextView.class);
    target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tv_toDate_wallet, "field 'tvToDate'", TextView.class);
    // Fetched without a type, so any kind of view carrying this id satisfies the field.
    target.emptyLayoutWalletHistory = Utils.findRequiredView(source, R.id.emptyLayoutWalletHistory, "field 'emptyLayoutWalletHistory'");
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.wallet_history_tv_refresh, "field 'mRefresh'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletHistoryFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call throw rather than touch the
    // fragment again.
    this.target = null;

    target.mRv = null;
    target.tvFromDate = null;
    target.tvToDate = null;
    target.emptyLayoutWalletHistory = null;
    target.mRefresh = null;
  }
}
