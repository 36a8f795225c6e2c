package com.mitavel.mdabali.Activities.AgentModule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.databinding.FragmentSettlementHistoryFilterBinding;

/**
 * The filter sheet of the settlement history: a date range (yyyy-mm-dd, either end may stay
 * empty) and a status; Apply hands them to the history screen, which asks the bank again.
 */
public class SettlementHistoryFilterFragment extends BottomSheetDialogFragment {

    /** The screen that shows the filtered requests; status 0 is all, else its place in settlement_statuses. */
    public interface FilterCallback {
        void applyFilter(String fromDate, String toDate, int statusPosition);
    }

    /** Opens the sheet with the filter now applied. */
    public static SettlementHistoryFilterFragment newInstance(String fromDate, String toDate, int statusPosition) {
        Bundle args = new Bundle();
        args.putString("from_date", fromDate);
        args.putString("to_date", toDate);
        args.putInt("status_position", statusPosition);
        SettlementHistoryFilterFragment fragment = new SettlementHistoryFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentSettlementHistoryFilterBinding binding = FragmentSettlementHistoryFilterBinding.inflate(inflater, container, false);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        binding.fromDateEdt.setText(args.getString("from_date", ""));
        binding.toDateEdt.setText(args.getString("to_date", ""));
        binding.statusSpinner.setSelection(args.getInt("status_position", 0));
        binding.applyBtn.setOnClickListener(v -> {
            String from = binding.fromDateEdt.getText().toString().trim();
            String to = binding.toDateEdt.getText().toString().trim();
            if (!from.matches("(\\d{4}-\\d{2}-\\d{2})?") || !to.matches("(\\d{4}-\\d{2}-\\d{2})?")) {
                new CustomToastNew(getActivity()).showErrorToast("Please enter dates as yyyy-mm-dd");
                return;
            }
            ((FilterCallback) requireActivity()).applyFilter(from, to, binding.statusSpinner.getSelectedItemPosition());
            dismiss();
        });
        return binding.getRoot();
    }
}
