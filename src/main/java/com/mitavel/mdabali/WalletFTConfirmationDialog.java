/*
 * A bottom sheet that shows the details of a wallet transfer: wallet type, wallet id, amount and
 * source account number. It has a cancel button that closes it.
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
 * The four strings come only through the five-argument constructor and are copied into the views
 * in onCreateView. The Context is stored but not read in this file.
 */
public class WalletFTConfirmationDialog extends BottomSheetDialogFragment {
    @BindView(R.id.wallet_ft_confirmation_wallet_type) TextView mWalletType;
    @BindView(R.id.wallet_ft_confirmation_wallet_id) TextView mWalletId;
    @BindView(R.id.wallet_ft_confirmation_amount) TextView mAmount;
    @BindView(R.id.wallet_ft_confirmation_source_ac_no) TextView mSourceAcNo;
    @BindView(R.id.btn_cancel) Button mCancelBtn;
    Context context;
    String wallet_type,wallet_id,amount,source_ac_no;

    /**
     * The no-argument constructor leaves every field null.
     */
    public WalletFTConfirmationDialog() {
    }

    public WalletFTConfirmationDialog(Context context,String wallet_type,String wallet_id,String amount,String source_ac_no) {
        this.context = context;
        this.wallet_type = wallet_type;
        this.wallet_id = wallet_id;
        this.amount = amount;
        this.source_ac_no = source_ac_no;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system re-created this sheet with its screen, and what it showed is gone: it
        // closes.
        if (savedInstanceState != null) {
            dismiss();
        }
        // setStyle runs before the dialog is created, so that the BottomSheet theme applies.
        setStyle(STYLE_NORMAL, R.style.BottomSheet);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wallet_ft_confirmation_dialog,container);
        // The ButterKnife.bind call must run before the bound fields are used. Each setText then
        // shows the matching constructor value unchanged.
        ButterKnife.bind(this,view);
        mAmount.setText(amount);
        mWalletId.setText(wallet_id);
        mWalletType.setText(wallet_type);
        mSourceAcNo.setText(source_ac_no);
        // Cancel only closes the sheet. No result is reported to the caller.
        mCancelBtn.setOnClickListener(view1 -> dismiss());
        return view;
    }

    /**
     * A single-method callback, confirm(). No code in this class calls it.
     */
    public interface OkayBtnInterface{
        void confirm();
    }
}
