/*
 * Shows a list of remittance history records grouped by payment date, with the newest date first.
 * The constructor sorts the given list in place, and onBindViewHolder relies on equal dates being
 * adjacent: the first row of each date gets a date header and the last row of it gets a date
 * total. Tapping a row packs its fields into BaseSlipModel label/value pairs, serialises them to
 * JSON and opens BaseSlipActivity as a send or receive receipt, chosen by the request type. The
 * copy icon puts the row's reference id on the clipboard.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.RemittanceHistoryResponse.RemitHistoryDataItem;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.Slip.BaseSlipActivity;
import com.mitavel.mdabali.Utils.Slip.Model.BaseSlipModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RemitHistoryAdapter extends RecyclerView.Adapter<RemitHistoryAdapter.GeneralViewHolder> {
    /**
     * Held by reference, not copied, so the constructor's sort reorders the caller's list; every
     * position used in binding indexes this sorted order.
     */
    List<RemitHistoryDataItem> arrayList;
    private Context mContext;
    /**
     * Scratch value for a date total; onBindViewHolder resets it to zero before summing, so
     * nothing carries over from one bind to the next.
     */
    double totalTransaction;

    public RemitHistoryAdapter(Context context, List<RemitHistoryDataItem> transactionList) {
        this.arrayList = transactionList;
        this.mContext = context;
        // Sorting before any bind is what makes rows of one date contiguous; the header and total
        // checks below only compare neighbouring rows and would split a date into several groups
        // on an unsorted list.
        Collections.sort(arrayList, new OutcomeDescComparator());
        totalTransaction = 0;
    }

    @Override
    public RemitHistoryAdapter.GeneralViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.remit_history_single_item, parent, false);
        return new GeneralViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GeneralViewHolder holder, int i) {
        RemitHistoryDataItem dataItem = arrayList.get(i);

        holder.mAcNo.setText(mContext.getString(R.string.source_account_number) + " " + dataItem.getCBSCUSTOMERAC());
        // AMOUNT must parse as a number or parseDouble throws NumberFormatException; the sign is
        // dropped for display and the request type is appended, so an amount of -250 with DR shows
        // as 250.00 DR after the currency label.
        holder.mAmount.setText(mContext.getString(R.string.rs) + " " +
                formatDecimal(Math.abs(Double.parseDouble(dataItem.getAMOUNT()))) + " " + dataItem.getREQUESTTYPE());
        // Colour depends only on the request type: CR in any case is green, and every other value,
        // DR included, is red.
        if (dataItem.getREQUESTTYPE().equalsIgnoreCase("CR")) {
            holder.mAmount.setTextColor(mContext.getResources().getColor(R.color.new_green));
        } else {
            holder.mAmount.setTextColor(mContext.getResources().getColor(R.color.red_new));
        }
        holder.mBankName.setText(dataItem.getBANKNAME());

        holder.referenceNo.setText(dataItem.getREFERENCEID());
        holder.receiverName.setText(mContext.getString(R.string.receiver) + ": " + dataItem.getBENEFICIARYNAME());
        holder.receiverContact.setText(mContext.getString(R.string.contact_no) + ": " + dataItem.getBENEFICIARYCONTACT());

        // The listener captures this row's dataItem, so the copied text is the reference id of the
        // row bound at this position.
        holder.copyIcon.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", dataItem.getREFERENCEID());
            clipboard.setPrimaryClip(clip);
            new CustomToastNew(mContext).showSuccessToast("Reference No. copied to clipboard");
        });

        // The first row always opens a date group, so it always gets the header; the check below
        // covers later rows whose date differs from the row above.
        if (i == 0) {
            holder.mDateText.setVisibility(View.VISIBLE);
            holder.mDateText.setText(dataItem.getPAYMENTDATE());
        }

        if (i != 0 && !dataItem.getPAYMENTDATE().equals(arrayList.get(i - 1).getPAYMENTDATE())) {
            holder.mDateText.setVisibility(View.VISIBLE);
            holder.mDateText.setText(dataItem.getPAYMENTDATE());
        }

        // Running total for the current date, summed from the first row of the date up to this
        // row, so it does not depend on the order in which rows are bound.
        totalTransaction = 0;
        // Adds signed amounts as parsed, not the absolute values shown on each row; for dates [D1,
        // D1, D2] with amounts 500 and -200 on D1, binding row 1 sums rows 1 and 0 to 300.00.
        for (int j = i; j >= 0 && arrayList.get(j).getPAYMENTDATE().equals(dataItem.getPAYMENTDATE()); j--) {
            totalTransaction = totalTransaction + Double.parseDouble(arrayList.get(j).getAMOUNT());
        }
        // The total shows only where a date group ends: either the next row has another date, or
        // this is the last row and there is no next row to compare.
        if (i + 1 < getItemCount()) {
            if (!dataItem.getPAYMENTDATE().equals(arrayList.get(i + 1).getPAYMENTDATE())) {
                holder.amountLL.setVisibility(View.VISIBLE);
                // On the row that carries the total, mView is made invisible but keeps its space
                // in the layout.
                holder.mView.setVisibility(View.INVISIBLE);
                holder.totalAmount.setText(mContext.getResources().getString(R.string.rs) + " " + String.format("%.2f", totalTransaction));
                totalTransaction = 0;
            } else {
                holder.amountLL.setVisibility(View.GONE);
            }
        } else {
            holder.amountLL.setVisibility(View.VISIBLE);
            holder.mView.setVisibility(View.INVISIBLE);
            holder.totalAmount.setText("Rs.  " + String.format("%.2f", totalTransaction));
            totalTransaction = 0;
        }

        // Slip rows are built at tap time from this row's item; the service charge row is added
        // only for DR, so EXTRAAMOUNT is parsed only in that case.
        holder.itemView.setOnClickListener(v -> {
            ArrayList<BaseSlipModel> baseSlipModelList = new ArrayList<>();
            baseSlipModelList.add(new BaseSlipModel(mContext.getString(R.string.reference_no), String.valueOf(dataItem.getREFERENCEID())));
            baseSlipModelList.add(new BaseSlipModel(mContext.getString(R.string.transaction_amount_rs), formatDecimal(Math.abs(Double.parseDouble(dataItem.getAMOUNT())))));
            if (dataItem.getREQUESTTYPE().equalsIgnoreCase("DR")) {
                baseSlipModelList.add(new BaseSlipModel(mContext.getString(R.string.service_charge_rs), formatDecimal(Math.abs(Double.parseDouble(dataItem.getEXTRAAMOUNT())))));
            }
            baseSlipModelList.add(new BaseSlipModel(mContext.getString(R.string.source_account_number), dataItem.getCBSCUSTOMERAC()));
            baseSlipModelList.add(new BaseSlipModel(mContext.getString(R.string.receiver), dataItem.getBENEFICIARYNAME()));
            baseSlipModelList.add(new BaseSlipModel(mContext.getString(R.string.receiver_mobile_number), dataItem.getBENEFICIARYCONTACT()));
            baseSlipModelList.add(new BaseSlipModel(mContext.getString(R.string.remarks), dataItem.getREMARKS()));

            if (dataItem.getREQUESTTYPE().equalsIgnoreCase("DR")) {
                // NEW_TASK lets the start succeed even when mContext is not an Activity, and
                // CLEAR_TOP brings an existing BaseSlipActivity in the task forward instead of
                // stacking another; only the slip title differs between the DR and other branches.
                mContext.startActivity(new Intent(mContext, BaseSlipActivity.class)
                        .putExtra("toolbar_title", mContext.getString(R.string.remittance))
                        .putExtra("slip_title_text", mContext.getString(R.string.remittance_send_money_receipt))
                        .putExtra("array_list", new Gson().toJson(baseSlipModelList))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            } else {
                mContext.startActivity(new Intent(mContext, BaseSlipActivity.class)
                        .putExtra("toolbar_title", mContext.getString(R.string.remittance))
                        .putExtra("slip_title_text", mContext.getString(R.string.remittance_receive_money_receipt))
                        .putExtra("array_list", new Gson().toJson(baseSlipModelList))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int id) {
        // The position itself serves as the id, so an id matches the same record only while the
        // list order stays unchanged.
        return id;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView hands a holder back only to the
        // same position and visibility set earlier for that row still applies; holders are never
        // shared between rows.
        return position;
    }

    /**
     * Finds the row's views once when the holder is created, so binding does not search the layout
     * again.
     */
    class GeneralViewHolder extends RecyclerView.ViewHolder {
        TextView mRemarks, mAcNo, mAmount;
        View mView;
        TextView mBankName, mDateText, totalAmount;
        RelativeLayout amountLL;
        TextView receiverName, receiverContact, serviceCharge, referenceNo;
        ImageView copyIcon;

        public GeneralViewHolder(View view) {
            super(view);
            mRemarks = (TextView) view.findViewById(R.id.tv_remarks);
            mAcNo = (TextView) view.findViewById(R.id.tv_source_ac_no);
            mAmount = (TextView) view.findViewById(R.id.tv_amount);
            mView = view.findViewById(R.id.view_rv);
            mBankName = (TextView) view.findViewById(R.id.tv_bank_name);
            mDateText = (TextView) view.findViewById(R.id.ibft_date_rvview_tv);
            totalAmount = (TextView) view.findViewById(R.id.totalAmount);
            amountLL = view.findViewById(R.id.amountLL);

            receiverName = view.findViewById(R.id.tv_receiver);
            receiverContact = view.findViewById(R.id.tv_receiver_contact);
            serviceCharge = view.findViewById(R.id.tv_service_charge);
            referenceNo = view.findViewById(R.id.reference_no);
            copyIcon = view.findViewById(R.id.copy_icon);
        }
    }

    /**
     * Orders by the PAYMENTDATE string descending by comparing right with left; as a plain string
     * comparison it matches calendar order only when the text order of the dates follows time,
     * such as year-first formats. Collections.sort is stable, so rows with equal dates keep their
     * incoming order.
     */
    public class OutcomeDescComparator implements Comparator<RemitHistoryDataItem> {
        @Override
        public int compare(RemitHistoryDataItem left, RemitHistoryDataItem right) {
            return right.getPAYMENTDATE().compareTo(left.getPAYMENTDATE());
        }
    }

    public String formatDecimal(double value) {
        // java.text.DecimalFormat uses only the last grouping interval of the pattern, here three
        // digits, so 1234567.5 becomes 1,234,567.50 in a comma and dot locale, always with two
        // decimals.
        return new DecimalFormat("#,##,##,##,##,##0.00").format(value);
    }
}
