/*
 * Shows the looked-up Vianet packages in a dialog as plain single-line rows, each labelled with
 * the customer name and a package number counted from one. It stores the package list, the dialog
 * and the name. Tapping any row dismisses the dialog without passing a choice anywhere.
 */
package com.mitavel.mdabali.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Pojo.Receive.VainetBills;

import java.util.ArrayList;

/**
 * The Vianet package list in its plain form: one row per package the look-up returned, for the
 * customer it names; a tap closes the list.
 */
public class VianetAdapter extends RecyclerView.Adapter<VianetAdapter.ViewHolder> {
    ArrayList<VainetBills> packages;
    Dialog dialog;
    String customerName;

    public VianetAdapter(Activity activity, ArrayList<VainetBills> packages, Dialog dialog, String gatewayId,
                         String customerName, String sessionId, String customerId) {
        this.packages = packages;
        this.dialog = dialog;
        this.customerName = customerName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of simple_list_item_1 is a TextView, which makes this cast and the one at bind
        // time valid.
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    /**
     * Row text counts from one: position 0 for customer A reads "A: package 1".
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(customerName + ": package " + (position + 1));
        // Every row reacts the same way, so the tap does not depend on the position.
        holder.itemView.setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public int getItemCount() {
        // One row per package returned, whatever each package holds.
        return packages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
