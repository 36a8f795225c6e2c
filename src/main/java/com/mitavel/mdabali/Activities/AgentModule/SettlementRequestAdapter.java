/*
 * Binds a list of settlement requests to rows. Each row gets the request's amount, date and status
 * text, plus a click listener that passes that row's Request to the listener given at
 * construction. The list is kept as passed, not copied, so the owner must call a notify method
 * after changing it.
 */
package com.mitavel.mdabali.Activities.AgentModule;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.AgentModule.Model.AgentSettlementRequestsResponse.AgentSettlementRequestsResponse.Request;
import com.mitavel.mdabali.databinding.SettlementRequestItemBinding;

import java.util.List;

/** The rows of the settlement history: amount, date and status; a tapped row is handed on. */
public class SettlementRequestAdapter extends RecyclerView.Adapter<SettlementRequestAdapter.ViewHolder> {
    /**
     * Receives the exact Request object bound to the tapped row.
     */
    public interface OnRequestClick {
        void onRequestClick(Request request);
    }

    /**
     * Read on every bind and count. Changes made by the owner appear only after the adapter is
     * notified.
     */
    private final List<Request> requests;
    private final OnRequestClick listener;

    public SettlementRequestAdapter(List<Request> requests, OnRequestClick listener) {
        this.requests = requests;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(SettlementRequestItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Request request = requests.get(position);
        // The amount is appended to a fixed prefix, e.g. amount 500 shows as "Rs. 500".
        holder.binding.amountTv.setText("Rs. " + request.getAmount());
        holder.binding.dateTv.setText(request.getDate());
        holder.binding.statusTv.setText(request.getStatus());
        // A fresh listener is set on every bind and captures this row's request, so a recycled
        // view never reports the row it showed before.
        holder.binding.getRoot().setOnClickListener(v -> listener.onRequestClick(request));
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final SettlementRequestItemBinding binding;

        ViewHolder(SettlementRequestItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
