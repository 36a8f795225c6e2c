/*
 * A bottom sheet that shows a block of text under a heading chosen by a type code, with one button
 * that closes it.
 */
package com.mitavel.mdabali;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The text and type code come only through the three-argument constructor. The fields are read in
 * onCreateView, so the sheet must be built that way before it is shown.
 */
public class MiniStatementDialog extends BottomSheetDialogFragment{
    @BindView(R.id.mini_statement_dialog_heading_tv) TextView mHeadingTv;
    @BindView(R.id.mini_statement_dialog_data_tv) TextView mDataTv;
    @BindView(R.id.mini_statement_dialog_okay_btn) Button mOkayBtn;

    String text;
    String bankingType;
    Context context;

    /**
     * The no-argument constructor leaves every field null.
     */
    public MiniStatementDialog() {
    }

    public MiniStatementDialog(Context context,String text,String bankingType){
        this.context = context;
        this.text = text;
        this.bankingType = bankingType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system re-created this sheet with its screen, and what it showed is gone: it
        // closes.
        if (savedInstanceState != null) {
            dismiss();
        }
        // setStyle is called here, before the dialog is created, so that the BottomSheet theme
        // applies to it.
        setStyle(STYLE_NORMAL, R.style.BottomSheet);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mini_statement_dialog,container);
        // The ButterKnife.bind call fills the three @BindView fields. It must run before any of
        // them is touched below.
        ButterKnife.bind(this,view);
        mDataTv.setText(text);

        // The type code "mst" and the type code "bal" each set their own heading. Any other code
        // leaves the heading as it was inflated.
        if (bankingType.equals("mst")){
            mHeadingTv.setText(getString(R.string.mini_statement));
        }else if (bankingType.equals("bal")){
            mHeadingTv.setText(getString(R.string.balance_inquiry));
        }

        mOkayBtn.setOnClickListener(v -> dismiss());

        return view;
    }
}
