/*
 * Wires the fragment's annotated view fields to the inflated layout. The constructor looks up each
 * view by id in source and assigns it to the matching field. unbind nulls those same fields, and a
 * second call throws.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.utility;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class TransactionHistoryFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which uses the null value to detect a repeated call.
     */
    private TransactionHistoryFragment target;

    public TransactionHistoryFragment_ViewBinding(TransactionHistoryFragment target, View source) {
        this.target = target;

        // A missing view or one of the wrong type makes the lookup throw, with the quoted field
        // name in its message.
        target.mTransactionHistoryListView = Utils.findRequiredViewAsType(source, R.id.fragment_transaction_history_list_view, "field 'mTransactionHistoryListView'", RecyclerView.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filterTransactions, "field 'ivFilter'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_transaction_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // Bound as a plain View, so no type check applies.
        target.emptyLayoutTranscationHistory = Utils.findRequiredView(source, R.id.emptyLayoutTranscationHistory, "field 'emptyLayoutTranscationHistory'");
        target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tv_fromDate_tran_history, "field 'tvFromDate'", TextView.class);
        target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tv_toDate_tran_history, "field 'tvToDate'", TextView.class);
    }

    @Override
    public void unbind() {
        TransactionHistoryFragment target = this.target;
        // A second unbind throws instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTransactionHistoryListView = null;
        target.ivFilter = null;
        target.mSwipeRefreshLayout = null;
        target.emptyLayoutTranscationHistory = null;
        target.tvFromDate = null;
        target.tvToDate = null;
    }
}
