/*
 * Fills a spinner with the account numbers from the list given to newInstance and takes two typed
 * dates. On submit, both dates are trimmed and passed through UnicodeUtils.toEnglish. If either
 * date is empty or no account is selected, a toast asks for all fields. Otherwise the host
 * activity, cast to DepositStatementActivity, gets from, to and the selected number, so the sheet
 * may only be shown from that activity.
 */
package com.mitavel.mdabali.Activities.DepositStatement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.UnicodeUtils;

import java.util.ArrayList;

/**
 * Filter sheet of the deposit statement: an account of the list the screen was opened with and a
 * date range (BS, yyyy/MM/dd), handed back through DepositStatementActivity.filterData.
 */
public class DepositStatementBottomSheetDialogFragment extends BottomSheetDialogFragment {
    String type;
    /**
     * Starts empty, so a sheet built without a list shows an empty spinner instead of failing.
     */
    ArrayList<DepositAccountListModel.Data> accountList = new ArrayList<>();

    /**
     * Needed by the framework to re-create the fragment; such an instance has no type and an empty
     * account list.
     */
    public DepositStatementBottomSheetDialogFragment() {
    }

    public DepositStatementBottomSheetDialogFragment(String type) {
        this.type = type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system re-created this sheet with its screen, and its accounts are gone: it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    public static DepositStatementBottomSheetDialogFragment newInstance(String type, ArrayList<DepositAccountListModel.Data> accountList) {
        DepositStatementBottomSheetDialogFragment fragment = new DepositStatementBottomSheetDialogFragment(type);
        // A null list keeps the empty default.
        if (accountList != null) {
            fragment.accountList = accountList;
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.deposit_statement_filter_sheet, container, false);
        Spinner spAccount = view.findViewById(R.id.sp_dStatement_account);
        EditText etFrom = view.findViewById(R.id.et_dStatement_fromDate);
        EditText etTo = view.findViewById(R.id.et_dStatement_toDate);
        Button submit = view.findViewById(R.id.btn_dStatement_submit);

        ArrayList<String> numbers = new ArrayList<>();
        // Spinner positions follow the accountList order; only the numbers are shown and handed
        // on.
        for (DepositAccountListModel.Data data : accountList) {
            numbers.add(data.getAccountNumber());
        }
        spAccount.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.spinner_item_header, numbers));

        submit.setOnClickListener(v -> {
            String from = UnicodeUtils.toEnglish(etFrom.getText().toString().trim());
            String to = UnicodeUtils.toEnglish(etTo.getText().toString().trim());
            // getSelectedItem is null while the spinner has no items, so an empty account list
            // always ends here.
            if (from.isEmpty() || to.isEmpty() || spAccount.getSelectedItem() == null) {
                new CustomToastNew(getActivity()).showErrorToast("Please fill all fields");
            } else {
                ((DepositStatementActivity) requireActivity()).filterData(from, to, spAccount.getSelectedItem().toString());
            }
        });
        return view;
    }
}
