/*
 * Holds a list of e-Teller history records and binds one into each inflated row: the date as
 * given, the amount after the R.string.rs prefix, and the remarks. updateData swaps in a new list
 * and redraws every row.
 */
package com.mitavel.mdabali.Activities.ETeller.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.ETeller.Model.ETellerHistoryModel;
import com.mitavel.mdabali.R;

import java.util.List;

/** One row per e-Teller payment request: its date, amount and remarks. */
public class ETellerPaymentHistoryAdapter extends RecyclerView.Adapter<ETellerPaymentHistoryAdapter.ViewHolder> {
    private final Activity context;
    /**
     * Not final, so updateData can replace it; the caller's list is kept by reference.
     */
    private List<ETellerHistoryModel.Data> dataList;

    public ETellerPaymentHistoryAdapter(Activity context, List<ETellerHistoryModel.Data> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void updateData(List<ETellerHistoryModel.Data> data) {
        dataList = data;
        // Rebinds all rows, since no finer change information is known.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.e_teller_history_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ETellerHistoryModel.Data data = dataList.get(position);
        holder.date.setText(data.getTranDate());
        // For amount "500" the row reads the rs string, a space, then 500.
        holder.amount.setText(context.getString(R.string.rs) + " " + data.getAmount());
        holder.remarks.setText(data.getRemarks());
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows, so the adapter can be set before any data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView amount;
        final TextView remarks;

        ViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.e_teller_history_date);
            amount = itemView.findViewById(R.id.e_teller_history_amount);
            remarks = itemView.findViewById(R.id.e_teller_history_remarks);
        }
    }
}
