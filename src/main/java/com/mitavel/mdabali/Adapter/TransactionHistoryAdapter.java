/*
 * Each row's amount is the rs label followed by the payment amount, and the date is the item's
 * system date. Both are passed through UnicodeUtils.toNepali when the saved language is "ne",
 * while the service description is shown as given. The service type is read at tap time and
 * chooses between passing three string extras or the whole item under TRANSACTION_KEY.
 */
package com.mitavel.mdabali.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.TransactionHistory.transactionDetail.NewTransactionDetailActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.UnicodeUtils;
import com.mitavel.mdabali.new_design.dashboard.ui.TransactionDetailsActivity;
import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history.HistoryItem;

import java.util.List;

/**
 * One row per transaction: service, amount and date. A bank transfer or wallet load opens its
 * transfer slip (NewTransactionDetailActivity); any other payment opens TransactionDetailsActivity.
 */
public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.ViewHolder> {
    Context context;
    List<HistoryItem> transactionHistoryList;
    /**
     * Read once when the adapter is built, so a language change shows only in a new adapter.
     * GlobalState.singleton must already be set, which the Application's onCreate does.
     */
    boolean nepali = GlobalState.singleton.getPrefsLanguageSelected().equalsIgnoreCase("ne");

    public TransactionHistoryAdapter(Context context, List<HistoryItem> transactionHistoryList) {
        this.context = context;
        this.transactionHistoryList = transactionHistoryList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HistoryItem item = transactionHistoryList.get(position);
        String amount = context.getString(R.string.rs) + " " + item.getPAYMENTAMT();
        holder.service.setText(item.getSERVICEDESCRIPTION());
        // The rs label is converted together with the number, so the whole amount string passes
        // through toNepali.
        holder.amount.setText(nepali ? UnicodeUtils.toNepali(amount) : amount);
        holder.date.setText(nepali ? UnicodeUtils.toNepali(item.getSYSDATE()) : item.getSYSDATE());
        holder.itemView.setOnClickListener(v -> {
            // A null service type becomes empty so the checks below cannot throw; an empty type
            // then takes the else branch.
            String type = item.getSERVICETYPE() == null ? "" : item.getSERVICETYPE();
            Intent intent;
            // Case is ignored, so "IBFT" and "Wallet" both match.
            if (type.equalsIgnoreCase("ibft") || type.equalsIgnoreCase("wallet")) {
                intent = new Intent(context, NewTransactionDetailActivity.class);
                intent.putExtra("TRANSACTIONID", item.getTRANID());
                // "wallet" in any case sends "Wallet", and "ibft" sends "Bank".
                intent.putExtra("TRANSACTIONTYPE", type.equalsIgnoreCase("wallet") ? "Wallet" : "Bank");
                // On this path the status extra is always "DR".
                intent.putExtra("TRANSACTIONSTATUS", "DR");
            } else {
                intent = new Intent(context, TransactionDetailsActivity.class);
                // putExtra accepts objects only as Serializable or Parcelable, so HistoryItem must
                // be one of them for this call to compile.
                intent.putExtra(TransactionDetailsActivity.TRANSACTION_KEY, item);
            }
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return transactionHistoryList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView service, amount, date;

        ViewHolder(View view) {
            super(view);
            service = view.findViewById(R.id.item_transaction_service_tv);
            amount = view.findViewById(R.id.item_transaction_amount_tv);
            date = view.findViewById(R.id.item_transaction_date_tv);
        }
    }
}
