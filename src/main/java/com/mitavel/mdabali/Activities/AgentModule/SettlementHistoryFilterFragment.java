package com.mitavel.mdabali.Activities.AgentModule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.databinding.FragmentSettlementHistoryFilterBinding;

/**
 * The filter sheet of the settlement history, in its plain form.
 */
public class SettlementHistoryFilterFragment extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentSettlementHistoryFilterBinding binding = FragmentSettlementHistoryFilterBinding.inflate(inflater, container, false);
        binding.applyBtn.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
