package com.mitavel.mdabali.Activities.ETeller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The e-Teller codes sheet of the scanner, in its plain form: its title. */
public class ETellerBottomSheet extends BottomSheetDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = new TextView(getContext());
        title.setText("e-Teller Codes");
        title.setPadding(48, 48, 48, 48);
        return title;
    }
}
