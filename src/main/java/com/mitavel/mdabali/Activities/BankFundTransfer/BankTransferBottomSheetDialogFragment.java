/*
 * Reads the saved transfers from the local database when the view is created. It shows them in a
 * list, with an empty message shown only when there are none. The adapter reports a chosen row
 * through itemClicked, which hands it to the host activity. The host must be
 * BankFundTransferNewActivity, or the cast there throws ClassCastException.
 */
package com.mitavel.mdabali.Activities.BankFundTransfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.Adapter.BankFundsTransferHistoryAdapter;
import com.mitavel.mdabali.Pojo.BankTransferParameters;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.sqlite.DatabaseAccessHelper;

import java.util.ArrayList;

/**
 * Sheet of the recipients saved by earlier bank transfers. Loading one fills the beneficiary step
 * of the transfer screen that shows this sheet.
 */
public class BankTransferBottomSheetDialogFragment extends BottomSheetDialogFragment implements BankFundsTransferHistoryAdapter.TransactionInterface {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bank_transfer_bottom_sheet, container, false);
        // Queried on the main thread each time the view is created; entries saved while the sheet
        // is open appear only after it is reopened.
        ArrayList<BankTransferParameters> saved = new DatabaseAccessHelper(requireContext()).getBankTransferDetails();
        RecyclerView recyclerView = view.findViewById(R.id.bank_transfer_history_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new BankFundsTransferHistoryAdapter(getActivity(), saved, this));
        // Both branches set visibility, so an empty result shows the message and a non-empty one
        // hides it.
        view.findViewById(R.id.bank_transfer_empty_tv).setVisibility(saved.isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * The sheet is not dismissed here; it stays open after the data is handed over.
     */
    @Override
    public void itemClicked(BankTransferParameters transferParameters) {
        ((BankFundTransferNewActivity) requireActivity()).setTransactionData(transferParameters);
    }
}
