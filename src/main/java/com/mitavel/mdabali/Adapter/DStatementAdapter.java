/*
 * Renders a deposit account statement as rows of value date, deposit or withdrawal amount, balance
 * and description. Amounts get two decimals, and when the saved language is "ne" their digits are
 * converted with UnicodeUtils.toNepali. Data arrives through setListData, which must run before
 * the list is shown, because the no-argument constructor leaves statementList null. Each row is
 * either expanded (description visible, main-colour text, light green background, down arrow) or
 * collapsed (description gone, grey text, striped background). The first row starts expanded and
 * tapping showDetail switches a row between the two looks through makeTextGreen and
 * makeDeactivated.
 */
package com.mitavel.mdabali.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.DepositStatement.Model.Statement;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.UnicodeUtils;

import java.text.DecimalFormat;
import java.util.List;

public class DStatementAdapter extends RecyclerView.Adapter<DStatementAdapter.MyViewHolder> {
    List<Statement> statementList;
    Context context;
    LayoutInflater inflater;
    long amount1;
    /**
     * Read once from GlobalState when the adapter is created, so a later language change only
     * shows in a new adapter. It must be non-null because onBindViewHolder calls equalsIgnoreCase
     * on it.
     */
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
    String language;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_dstatement_v3, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        Statement statement = statementList.get(position);
        Log.d("dstatement_data", new Gson().toJson(statement));

        // "ne" in any letter case selects "NP"; every other value selects "EN".
        if (selectedLanguage.equalsIgnoreCase("ne")) {
            language = "NP";
        } else {
            language = "EN";
        }

        if (language.equals("NP")) {

            // The balance string is parsed and shown as an absolute value, so "-1500" displays as
            // "1,500.00". A non-numeric balance makes parseDouble throw NumberFormatException.
            holder.mBalance.setText(UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(statement.getBalance())))));
            if (statement.getValueDate() != null) {
                String s = statement.getValueDate();
                // Keeps only the text before the first "T", which drops a time part; a value with
                // no "T" is shown whole.
                String[] split = s.split("T");
                String date = split[0];
                holder.mValueDate.setText(UnicodeUtils.toNepali(date));
            }
            // Only exactly "CR" (case-sensitive) puts the amount in the deposit column; any other
            // code puts it under withdrawal. The other column is blanked so a recycled row does
            // not keep an old amount.
            if (statement.getDrCr().equals("CR")) {
                // String.valueOf followed by parseDouble turns whatever type getAmount returns
                // into a double, and abs drops the sign before formatting.
                holder.mDeposit.setText(UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(statement.getAmount()))))));
                holder.mWithdrawal.setText("");
            } else {
                holder.mWithdrawal.setText(UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(statement.getAmount()))))));
                holder.mDeposit.setText("");
            }
        } else {
            holder.mBalance.setText((formatDecimal(Math.abs(Double.parseDouble(statement.getBalance())))));
            if (statement.getValueDate() != null) {
                String s = statement.getValueDate();
                String[] split = s.split("T");
                String date = split[0];
                holder.mValueDate.setText(date);
            }
            if (statement.getDrCr().equals("CR")) {
                holder.mDeposit.setText(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(statement.getAmount())))));
                holder.mWithdrawal.setText("");
            } else {
                holder.mWithdrawal.setText(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(statement.getAmount())))));
                holder.mDeposit.setText("");
            }
        }
        holder.mDesc.setText(statement.getDesc());

        // Odd positions get white and even positions light grey, giving striped rows;
        // makeDeactivated repeats the same rule.
        if (position % 2 == 1) {
            holder.llDepositStatement.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.llDepositStatement.setBackgroundColor(Color.parseColor("#F1F1F1"));

        }

        // Every bind resets the row: position 0 expanded, all others collapsed. A row toggled by
        // the user goes back to this default when it is rebound after scrolling.
        if (position == 0) {

            makeTextGreen(holder);
        } else {
            makeDeactivated(holder);
        }

        // The current state is read from mDesc's visibility: if it is gone the row is collapsed
        // and a tap expands it, otherwise a tap collapses it.
        holder.showDetail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (holder.mDesc.getVisibility() == View.GONE) {
                    makeTextGreen(holder);
                } else {
                    makeDeactivated(holder);
                }
            }
        });

    }

    /**
     * Collapsed look: hides the description, greys the four amount and date texts and the arrow,
     * and restores the stripe colour.
     */
    private void makeDeactivated(MyViewHolder holder) {
        holder.mDesc.setVisibility(View.GONE);
        holder.mValueDate.setTextColor(holder.mValueDate.getContext().getResources().getColor(R.color.textLightGrey));
        holder.mWithdrawal.setTextColor(holder.mWithdrawal.getContext().getResources().getColor(R.color.textLightGrey));
        holder.mDeposit.setTextColor(holder.mDeposit.getContext().getResources().getColor(R.color.textLightGrey));
        holder.mBalance.setTextColor(holder.mBalance.getContext().getResources().getColor(R.color.textLightGrey));

        // Uses getAdapterPosition because this also runs from a tap, when the position passed to
        // onBindViewHolder may no longer match the row.
        if (holder.getAdapterPosition() % 2 == 1) {
            holder.llDepositStatement.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.llDepositStatement.setBackgroundColor(Color.parseColor("#F1F1F1"));
        }
        holder.showDetail.setImageResource(R.drawable.ic_view_more);
        holder.showDetail.setColorFilter(ContextCompat.getColor(holder.showDetail.getContext(), R.color.textLightGrey), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Expanded look: shows the description and switches texts and arrow to the main colour on a
     * light green background, with a white circle behind the arrow.
     */
    private void makeTextGreen(MyViewHolder holder) {
        holder.mDesc.setVisibility(View.VISIBLE);
        holder.mValueDate.setTextColor(holder.mValueDate.getContext().getResources().getColor(R.color.mainColor));
        holder.mWithdrawal.setTextColor(holder.mWithdrawal.getContext().getResources().getColor(R.color.mainColor));
        holder.mDeposit.setTextColor(holder.mDeposit.getContext().getResources().getColor(R.color.mainColor));
        holder.mBalance.setTextColor(holder.mBalance.getContext().getResources().getColor(R.color.mainColor));

        holder.llDepositStatement.setBackgroundColor(holder.llDepositStatement.getContext().getResources().getColor(R.color.lightGreen));
        holder.showDetail.setImageResource(R.drawable.downarrow);
        holder.showDetail.setColorFilter(ContextCompat.getColor(holder.showDetail.getContext(), R.color.mainColor), PorterDuff.Mode.MULTIPLY);
        holder.showDetail.setBackgroundResource(R.drawable.circle_white);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id belongs to a slot in the list rather than to a
        // particular statement.
        return position;
    }

    @Override
    public int getItemCount() {
        // Needs setListData to have been called, since statementList starts out null.
        return statementList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView mBalance, mValueDate, mDesc, mWithdrawal, mDeposit, mAmount, mType;
        LinearLayout dStatementColor, llDepositStatement;
        ImageView showDetail;

        public MyViewHolder(View view) {

            super(view);

            mBalance = view.findViewById(R.id.list_dstatement_balance);
            mValueDate = view.findViewById(R.id.list_dstatement_valueDate);
            mDesc = view.findViewById(R.id.list_dstatement_desc_text);
            mWithdrawal = view.findViewById(R.id.list_dstatement_withdrawal);
            mDeposit = view.findViewById(R.id.list_dstatement_deposit);
            mAmount = view.findViewById(R.id.list_dstatement_amount);
            mType = view.findViewById(R.id.list_dstatement_type);
            dStatementColor = view.findViewById(R.id.list_dstatement_new_color);
            llDepositStatement = view.findViewById(R.id.ll_depositStatement);
            showDetail = view.findViewById(R.id.showDetail);


        }

    }


    /**
     * Leaves statementList null; call setListData before the RecyclerView asks for getItemCount,
     * or size() throws NullPointerException.
     */
    public DStatementAdapter() {

    }

    /**
     * Stores the list by reference and calls notifyDataSetChanged to redraw every row.
     */
    public void setListData(List<Statement> list) {
        this.statementList = list;
        notifyDataSetChanged();
    }

    /**
     * Builds a new DecimalFormat on each call and always gives two decimals; for example 1500
     * gives "1,500.00" and 0 gives "0.00".
     */
    public String formatDecimal(double amount) {
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(amount);
    }
}
