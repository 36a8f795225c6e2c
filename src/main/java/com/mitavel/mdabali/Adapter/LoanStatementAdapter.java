/*
 * Displays loan statement entries as numbered, striped rows with separate debit and credit
 * columns, and a per-row toggle that shows or hides the description. onCreateViewHolder inflates a
 * row whose views MyViewHolder binds, and onBindViewHolder fills it from the StatementModel at
 * that position. It picks Nepali or English output from the language preference read when the
 * adapter is built. makeTextGreen and makeDeactivated switch a row between an expanded,
 * highlighted look and a collapsed, grey, striped look, and only the first row starts expanded.
 */
package com.mitavel.mdabali.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Loan.LoanStatement.Model.StatementModel;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.UnicodeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class LoanStatementAdapter extends RecyclerView.Adapter<LoanStatementAdapter.MyViewHolder> {
    Activity activity;
    /**
     * Read once when the adapter is created, so a later language change only shows in a new
     * adapter.
     */
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
    ArrayList<StatementModel> loanStatementResponseDataArrayList;
    String language;

    public LoanStatementAdapter(ArrayList<StatementModel> loanStatementResponseDataArrayList, Activity activity) {
        this.loanStatementResponseDataArrayList = loanStatementResponseDataArrayList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_loan_statement_v3, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        StatementModel statementResponseData = loanStatementResponseDataArrayList.get(position);
        Log.d("loanStatementResponse", new Gson().toJson(statementResponseData));



        // Any preference other than "ne", compared ignoring case, gives English output.
        if (selectedLanguage.equalsIgnoreCase("ne")) {
            language = "NP";
        } else {
            language = "EN";
        }

        if (language.equals("NP")) {
            if (statementResponseData.getValueDate() != null) {
                // Only the text before the first "T" is shown, which drops any time part; a value
                // without "T" is shown whole. In Nepali mode that text is also passed through
                // UnicodeUtils.toNepali.
                holder.tvDate.setText(UnicodeUtils.toNepali((statementResponseData.getValueDate().split("T"))[0]));
            }

            // Only "DR" puts the amount in the debit column; every other code goes to credit. The
            // amount is turned into text, parsed as a double and made positive, so -2500 shows as
            // 2,500.00. The other column is blanked because rows are reused and could still hold a
            // previous entry's amount.
            if (statementResponseData.getDrCr().equals("DR")) {
                holder.tvDrAmt.setText(UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(statementResponseData.getAmount()))))));
                holder.tvCrAmt.setText("");
            } else {
                holder.tvCrAmt.setText(UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(statementResponseData.getAmount()))))));
                holder.tvDrAmt.setText("");
            }
        } else {
            if (statementResponseData.getValueDate() != null) {
                String[] dateT = statementResponseData.getValueDate().split("T");
                holder.tvDate.setText(dateT[0]);
            }


            if (statementResponseData.getDrCr().equals("DR")) {
                holder.tvDrAmt.setText(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(statementResponseData.getAmount())))));
                holder.tvCrAmt.setText("");
            } else {
                holder.tvCrAmt.setText(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(statementResponseData.getAmount())))));
                holder.tvDrAmt.setText("");
            }


        }

        holder.tvTrType.setText(statementResponseData.getTranType());
        holder.tvDescription.setText(statementResponseData.getDesc());

        // The serial number is 1-based: position 0 shows 1.
        holder.tvSN.setText(String.valueOf(position + 1));


        // Odd positions get white and even positions light grey; position 0 has this replaced at
        // once by makeTextGreen.
        if (position % 2 == 1) holder.llLoanSt.setBackgroundColor(Color.parseColor("#FFFFFF"));
        else
            holder.llLoanSt.setBackgroundColor(Color.parseColor("#F1F1F1"));


        // Every bind resets the row to one of the two states, because a reused row may have been
        // toggled by the user while it showed another entry.
        if (position == 0) {
            makeTextGreen(holder);
        } else {
            makeDeactivated(holder);
        }


        // Toggles the row between expanded and collapsed
        holder.showDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The description's visibility is the only record of whether the row is expanded:
                // GONE means collapsed, so a click expands it, and the other way round.
                if (holder.tvDescription.getVisibility() == View.GONE) {
                    makeTextGreen(holder);
                } else {
                    makeDeactivated(holder);
                }
            }
        });

    }

    /**
     * Collapses the row: it hides the description, greys the texts and the icon, and restores the
     * stripe colour that makeTextGreen replaced with green.
     */
    private void makeDeactivated(MyViewHolder holder) {
        holder.tvDescription.setVisibility(View.GONE);
        holder.tvDate.setTextColor(holder.tvDate.getContext().getResources().getColor(R.color.textLightGrey));
        holder.tvTrType.setTextColor(holder.tvTrType.getContext().getResources().getColor(R.color.textLightGrey));
        holder.tvDrAmt.setTextColor(holder.tvDrAmt.getContext().getResources().getColor(R.color.textLightGrey));
        holder.tvCrAmt.setTextColor(holder.tvCrAmt.getContext().getResources().getColor(R.color.textLightGrey));
        holder.tvSN.setTextColor(holder.tvSN.getContext().getResources().getColor(R.color.textLightGrey));

        // Uses the holder's current adapter position, because this also runs from the click
        // listener long after binding.
        if (holder.getAdapterPosition() % 2 == 1) holder.llLoanSt.setBackgroundColor(Color.parseColor("#FFFFFF"));
        else
            holder.llLoanSt.setBackgroundColor(Color.parseColor("#F1F1F1"));

        holder.showDetail.setImageResource(R.drawable.ic_view_more);
        holder.showDetail.setColorFilter(ContextCompat.getColor(holder.showDetail.getContext(), R.color.textLightGrey), android.graphics.PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Expands the row: it shows the description, colours the texts and the icon with mainColor,
     * gives the row a light green background and puts a white circle behind the arrow.
     */
    private void makeTextGreen(MyViewHolder holder) {
        holder.tvDescription.setVisibility(View.VISIBLE);
        holder.tvDate.setTextColor(holder.tvDate.getContext().getResources().getColor(R.color.mainColor));
        holder.tvTrType.setTextColor(holder.tvTrType.getContext().getResources().getColor(R.color.mainColor));
        holder.tvDrAmt.setTextColor(holder.tvDrAmt.getContext().getResources().getColor(R.color.mainColor));
        holder.tvCrAmt.setTextColor(holder.tvCrAmt.getContext().getResources().getColor(R.color.mainColor));
        holder.tvSN.setTextColor(holder.tvSN.getContext().getResources().getColor(R.color.mainColor));
        holder.llLoanSt.setBackgroundColor(holder.llLoanSt.getContext().getResources().getColor(R.color.lightGreen));

        holder.showDetail.setImageResource(R.drawable.downarrow);
        holder.showDetail.setColorFilter(ContextCompat.getColor(holder.showDetail.getContext(), R.color.mainColor), android.graphics.PorterDuff.Mode.MULTIPLY);
        holder.showDetail.setBackgroundResource(R.drawable.circle_white);
    }

    @Override
    public int getItemCount() {
        return loanStatementResponseDataArrayList.size();
    }

    /**
     * A new DecimalFormat is built on every call. In java.text.DecimalFormat only the last
     * grouping interval counts, so digits are grouped in threes and two decimals are always
     * printed. For example, 1234567.5 gives 1,234,567.50, and halves round to even, so 0.125 gives
     * 0.12.
     */
    public String formatDecimal(double number) {

        DecimalFormat precision = new DecimalFormat("#,##,##,##,##,##0.00");

        return precision.format(number);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_loanStatement_Date)
        TextView tvDate;
        @BindView(R.id.tv_loanStatement_TrType)
        TextView tvTrType;
        @BindView(R.id.tv_loanStatement_DrAmt)
        TextView tvDrAmt;
        @BindView(R.id.tv_loanStatement_CrAmt)
        TextView tvCrAmt;
        @BindView(R.id.tv_loanStatement_Desc)
        TextView tvDescription;
        @BindView(R.id.loanStatementSN)
        TextView tvSN;
        @BindView(R.id.ll_loanStatement)
        LinearLayout llLoanSt;
        @BindView(R.id.showDetail)
        ImageView showDetail;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through LoanStatementAdapter$MyViewHolder_ViewBinding,
            // which is why those fields cannot be private.
            ButterKnife.bind(this, itemView);

        }
    }
}
