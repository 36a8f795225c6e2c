/*
 * Shows saved bank transfer entries as RecyclerView rows, one per BankTransferParameters, each
 * with bank name, receiver name and receiver account number. Each row's button hands that row's
 * entry to the TransactionInterface listener, which the constructor takes from the bottom sheet
 * fragment. updateData swaps in a new list and redraws every row. The list is kept by the
 * reference passed in.
 */
package com.mitavel.mdabali.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.Activities.BankFundTransfer.BankTransferBottomSheetDialogFragment;
import com.mitavel.mdabali.Pojo.BankTransferParameters;
import com.mitavel.mdabali.R;

import java.util.ArrayList;

public class BankFundsTransferHistoryAdapter extends RecyclerView.Adapter<BankFundsTransferHistoryAdapter.ViewHolder> {

    ArrayList<BankTransferParameters> mbanktransferparameters;
    Activity context;
    /**
     * Receives the entry whose load button was tapped. It is set once in the constructor from the
     * bottom sheet fragment, so that fragment has to implement TransactionInterface for the
     * assignment to compile.
     */
    TransactionInterface listener;

    int count = 0;

    public BankFundsTransferHistoryAdapter(Activity context, ArrayList<BankTransferParameters> banktransferparameters, BankTransferBottomSheetDialogFragment bottomSheetDialogFragment) {
        this.mbanktransferparameters = banktransferparameters;
        this.context = context;
        this.listener = bottomSheetDialogFragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_bank_transfer_list2, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BankTransferParameters parameters = mbanktransferparameters.get(position);
        count++;
        holder.bankname.setText(parameters.getBankname());
        holder.receivername.setText(parameters.getReceiverName());
        holder.receiveraccno.setText(parameters.getReceiverAccountNumber());
        // The lambda captures this bind's parameters object, and a recycled holder gets a new
        // listener on each bind, so a tap always reports the entry the row currently shows.
        holder.btnLoad.setOnClickListener(view -> listener.itemClicked(parameters));
    }

    @Override
    public int getItemCount() {
        // The row count follows whatever list is current; an empty list shows no rows.
        return mbanktransferparameters.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_bank_name)
        TextView bankname;
        @BindView(R.id.item_receiver_name)
        TextView receivername;
        @BindView(R.id.item_receiver_account)
        TextView receiveraccno;
        @BindView(R.id.btn_bankload_topUp)
        MaterialButton btnLoad;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row rebinds with no
     * per-item diff.
     */
    public void updateData(ArrayList<BankTransferParameters> mbanktransferparameters) {
        this.mbanktransferparameters = mbanktransferparameters;
        notifyDataSetChanged();
    }

    public interface TransactionInterface {
        void itemClicked(BankTransferParameters transferParameters);
    }
}
