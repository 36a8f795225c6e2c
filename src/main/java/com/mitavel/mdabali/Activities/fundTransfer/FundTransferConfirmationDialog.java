/*
 * Bottom sheet that shows transfer details passed into its constructor: account number, name,
 * amount, description and an optional mobile number. It also writes out a whole-number amount in
 * words. Cancel only closes the sheet. Confirm calls confirm() on the context, cast to
 * OkayBtnInterface, and then closes.
 */
package com.mitavel.mdabali.Activities.fundTransfer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.EnglishNumberToWords;

public class FundTransferConfirmationDialog extends BottomSheetDialogFragment {
    /**
     * Set only by the six-argument constructor. The empty constructor leaves all of them null.
     */
    String ac_name, ac_no, description, amount, mobile_num;

    /**
     * This must implement OkayBtnInterface, because the confirm button casts it and a context that
     * does not implement it throws ClassCastException.
     */
    Context context;

    public FundTransferConfirmationDialog() {
    }

    public FundTransferConfirmationDialog(Context context, String ac_no, String ac_name, String amount, String description, String mobile_num) {
        this.context = context;
        this.ac_no = ac_no;
        this.ac_name = ac_name;
        this.description = description;
        this.amount = amount;
        this.mobile_num = mobile_num;
    }

    @BindView(R.id.btn_cancel)
    Button mCancelBtn;
    @BindView(R.id.btn_confirm)
    Button mOkayBtn;
    @BindView(R.id.ft_confirmation_ac_name)
    TextView mAcName;
    @BindView(R.id.ft_confirmation_ac_no)
    TextView mAcNo;
    @BindView(R.id.ft_confirmation_desc)
    TextView mDesc;
    @BindView(R.id.ft_confirmation_amount)
    TextView mAmount;
    @BindView(R.id.ft_confirmation_amount_in_words)
    TextView mAmountInWords;
    @BindView(R.id.ft_confirmation_mobile_num)
    TextView mMobileNum;
    @BindView(R.id.mobile_num_tv)
    TextView mMobileNumTv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system re-created this sheet with its screen, whose transfer details are gone: it
        // closes, and the user submits again.
        if (savedInstanceState != null) {
            dismiss();
        }
        // The style must be set before the dialog is built so the BottomSheet theme applies.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheet);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fund_transfer_confirmation_dialog, container);
        ButterKnife.bind(this, view);
        mAmount.setText(amount);
        // Words are shown only for amounts without a ".": "1500" shows convert(1500) followed by "
        // rupees", while "1500.50" leaves that view as laid out. The amount must then be plain
        // digits, because parseLong throws on anything else.
        if(!amount.contains(".")){
            mAmountInWords.setText(EnglishNumberToWords.convert(Long.parseLong(amount))+" rupees");
        }
        mDesc.setText(description);
        mAcNo.setText(ac_no);
        mAcName.setText(ac_name);
        mCancelBtn.setOnClickListener(view1 -> {
            dismiss();
        });
        // The mobile rows become visible only when a number was passed. Otherwise they stay as the
        // layout defines them.
        if(mobile_num!=null){
            mMobileNum.setVisibility(View.VISIBLE);
            mMobileNumTv.setVisibility(View.VISIBLE);
            mMobileNum.setText(mobile_num);
        }
        // confirm() runs before dismiss, so the host acts on the details while the sheet is still
        // attached.
        mOkayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((OkayBtnInterface) context).confirm();
                dismiss();
            }
        });
        return view;
    }

    /**
     * Implemented by the context that opens the sheet. It receives the user's confirmation.
     */
    public interface OkayBtnInterface {
        void confirm();
    }
}
