/*
 * Builds a list of dated rows from history items, one row per item, each showing its item's date
 * above a nested list of every item sharing that date. The date key is the SYSDATE string with its
 * last eight characters cut off, and onBindViewHolder regroups the full list on each bind to find
 * the row's nested items. Each holder sets up its nested RecyclerView once, and binding swaps in a
 * TransactionHistoryAdapter for the matching group.
 */
package com.mitavel.mdabali.Activities.TransactionHistory;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Adapter.TransactionHistoryAdapter;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history.HistoryItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TransactionHistoryParentAdapter extends RecyclerView.Adapter<TransactionHistoryParentAdapter.MyViewHolder> {

    List<HistoryItem> transactionHistoryList = new ArrayList<>();
    List<HistoryItem> transactionDetailsList = new ArrayList<>();
    String transaction_date;

    Context context;

    public TransactionHistoryParentAdapter(Context context, List<HistoryItem> transactionHistoryList) {
        this.context = context;
        this.transactionHistoryList = transactionHistoryList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_history_parent, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Drops the last eight characters, not one: a 19-character value keeps its first 11. Null and
     * empty pass through unchanged; any other input shorter than eight characters makes substring
     * throw.
     */
    public String removeLastChar(String s) {
        return (s == null || s.length() == 0)
                ? s
                : (s.substring(0, s.length() -8));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        final HistoryItem historyItem = transactionHistoryList.get(position);
        Log.d("transaction_history", new Gson().toJson(historyItem));

        holder.tvDate.setText(removeLastChar(historyItem.getSYSDATE()));
        // transaction_date ends up holding the date of whichever row was bound last.
        transaction_date = holder.tvDate.getText().toString().trim();
        // The lookup key is computed exactly as in groupDataIntoHashMap, so the returned group
        // always contains the row's own item.
        holder.rvTransactionDetails.setAdapter(new TransactionHistoryAdapter(context,
                groupDataIntoHashMap(transactionHistoryList).get(removeLastChar(historyItem.getSYSDATE()))));


    }

    /**
     * Single pass: the first item with a key creates its list and later ones append, so each group
     * keeps the input order. Example: three items where two share the trimmed date give two keys,
     * with lists of two and one. A null SYSDATE gives a null key, which HashMap accepts.
     */
    private HashMap<String, List<HistoryItem>> groupDataIntoHashMap(List<HistoryItem> transactionHistoryList) {
        HashMap<String, List<HistoryItem>> groupedHashMap = new HashMap<>();

        for (HistoryItem listItem : transactionHistoryList) {
            String hashMapKey = removeLastChar(listItem.getSYSDATE());

            if (groupedHashMap.containsKey(hashMapKey)) {

                groupedHashMap.get(hashMapKey).add(listItem);
            } else {
                List<HistoryItem> list = new ArrayList<>();
                list.add(listItem);
                groupedHashMap.put(hashMapKey, list);
            }
        }
        return groupedHashMap;
    }

    @Override
    public int getItemCount() {
        // One row per history item.
        return transactionHistoryList.size();
    }

    /**
     * The nested list's layout manager is set once per holder. On each bind its adapter is
     * replaced with the transactions sharing that row's date.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rv_transactionDetails)
        RecyclerView rvTransactionDetails;

        public final View mView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mView = itemView;

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // The initial adapter reads the outer adapter's context and full list, which is why
            // MyViewHolder is an inner rather than static class.
            TransactionHistoryAdapter transactionHistoryAdapter = new TransactionHistoryAdapter(context, transactionHistoryList);
            rvTransactionDetails.setLayoutManager(linearLayoutManager);
            rvTransactionDetails.setAdapter(transactionHistoryAdapter);
            transactionHistoryAdapter.notifyDataSetChanged();
        }

    }
}
