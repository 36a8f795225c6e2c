/*
 * Lists due bills with a checkbox each and keeps a running total of the payable amounts of the
 * ticked bills, reporting it through the NEAPassAmount callback. The constructor counts every bill
 * as ticked and reports the full sum once. After that, each checkbox change adds or subtracts that
 * bill's payable amount and reports the new total. uncheckedBills remembers the unticked bills so
 * that reused rows show the right tick.
 */
package com.mitavel.mdabali.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Pojo.Receive.NeaOnlineBill;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.NewFormatterUtils;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NEAOnlineBillAdapter extends RecyclerView.Adapter<NEAOnlineBillAdapter.ViewHolder> {

    NEAPassAmount neaPassAmount;
    Context context;
    List<NeaOnlineBill.bills.due_bills> neaBillsList;
    /**
     * Running total shared by the constructor and every checkbox listener, and changed only
     * through addAmount.
     */
    Float payingAmount = 0.00f;
    // Bills the user has unticked; every other bill counts towards payingAmount.
    Set<NeaOnlineBill.bills.due_bills> uncheckedBills = new HashSet<>();

    public NEAOnlineBillAdapter(Context context, List<NeaOnlineBill.bills.due_bills> neaBillsList, NEAPassAmount neaPassAmount) {
        this.context = context;
        this.neaBillsList = neaBillsList;
        this.neaPassAmount = neaPassAmount;
        // The total is reported during construction, so the callback has to be ready before the
        // adapter is created.
        passTotalAmount(neaBillsList);

    }

    private void passTotalAmount(List<NeaOnlineBill.bills.due_bills> neaBillsList) {
        for (int i = 0; i < neaBillsList.size(); i++) {
            // With payable amounts 100 and 250.50, the reported starting total is "350.5".
            payingAmount = addAmount(payingAmount, neaBillsList.get(i).getPayable_amount(), true);
        }
        neaPassAmount.passPayingAmount(String.valueOf(payingAmount));
    }

    /**
     * Adds or subtracts using BigDecimal values built from decimal strings, so 0.1 plus 0.2 gives
     * exactly 0.3 before the result is turned back into a Float. The amount is parsed with
     * Float.valueOf, which throws NumberFormatException for text that is not a number.
     */
    private Float addAmount(Float total, String amount, boolean add) {
        BigDecimal sum = new BigDecimal(String.valueOf(total));
        BigDecimal value = new BigDecimal(String.valueOf(Float.valueOf(amount)));
        return (add ? sum.add(value) : sum.subtract(value)).floatValue();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_natural_nea_bill_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final NeaOnlineBill.bills.due_bills item = neaBillsList.get(position);

        holder.mStatus.setText(item.getStatus());
        holder.mNoOfDays.setText(context.getResources().getString(R.string.no_of_days) + " : " + item.getDays());
        holder.mDueBillOf.setText(item.getDue_bill_of());

        // A non-numeric amount stops this block where it fails, so the amount views keep their
        // earlier text.
        try {
            holder.mBillAmount.setText(context.getResources().getString(R.string.rs) + " " + NewFormatterUtils.formatDecimal(Math.abs(Double.parseDouble(item.getBill_amount()))));
            holder.mPayableAmount.setText(context.getResources().getString(R.string.rs) + " " + NewFormatterUtils.formatDecimal(Math.abs(Double.parseDouble(item.getPayable_amount()))));
        }
        catch (NumberFormatException e){

        }
        holder.mBillDate.setText(item.getBill_date());

        // Adds or removes this bill's payable amount from the running total
        holder.mBillCheckbox.setOnCheckedChangeListener(null);
        // The old listener is detached first so that restoring a reused row's tick does not fire
        // it and change the total. The tick state depends on the bill objects' equals and
        // hashCode, through the uncheckedBills lookup.
        holder.mBillCheckbox.setChecked(!uncheckedBills.contains(item));
        holder.mBillCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // With a total of 350.5, unticking a bill of 100 reports "250.5", and ticking it again
            // reports "350.5".
            if (isChecked) {
                uncheckedBills.remove(item);
                payingAmount = addAmount(payingAmount, item.getPayable_amount(), true);
            } else {
                uncheckedBills.add(item);
                payingAmount = addAmount(payingAmount, item.getPayable_amount(), false);
            }
            neaPassAmount.passPayingAmount(String.valueOf(payingAmount));
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemCount() {
        return neaBillsList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mStatus;
        TextView mNoOfDays;
        TextView mDueBillOf;
        TextView mBillAmount, mPayableAmount;
        TextView mBillDate;
        CheckBox mBillCheckbox;


        public ViewHolder(View itemView) {
            super(itemView);

            mStatus = itemView.findViewById(R.id.list_nea_bill_layout_status_text_view);
            mNoOfDays = itemView.findViewById(R.id.no_of_days);
            mDueBillOf = itemView.findViewById(R.id.due_bill);
            mBillAmount = itemView.findViewById(R.id.bill_amount_tv);
            mPayableAmount = itemView.findViewById(R.id.payable_amount_tv);
            mBillDate = itemView.findViewById(R.id.list_nea_bill_layout_bill_date_text_view);
            mBillCheckbox = itemView.findViewById(R.id.list_nea_bill_checkox);
        }
    }

    /**
     * Implemented by the host to receive the total of ticked bills as text: once on construction
     * and again after each tick change.
     */
    public interface NEAPassAmount {
        void passPayingAmount(String amount);
    }
}
