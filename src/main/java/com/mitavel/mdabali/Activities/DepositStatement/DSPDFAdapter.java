/*
 * Binds deposit-statement entries to rows of a statement layout, filling balance, value date,
 * description and a deposit or withdrawal column. Amounts are formatted with grouping and two
 * decimals, and digits are converted with UnicodeUtils.toNepali when the stored language
 * preference is "ne". The list is supplied only through setListData, which replaces it and
 * refreshes every row.
 */
package com.mitavel.mdabali.Activities.DepositStatement;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.DepositStatement.Model.Statement;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.UnicodeUtils;

import java.text.DecimalFormat;
import java.util.List;

public class DSPDFAdapter extends RecyclerView.Adapter<DSPDFAdapter.MyViewHolder> {
    List<Statement> statementList;
    Context context;
    LayoutInflater inflater;
    /**
     * Read once when the adapter is constructed, so a language change afterwards is not picked up
     * by this adapter.
     */
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
    String language;
    long amount1;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.deposit_statement_pdf_single_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        Statement currentStatement = statementList.get(position);
        Log.d("dstatement_data", new Gson().toJson(currentStatement));

        // Any preference other than "ne", in any letter case, falls back to English digits.
        if (selectedLanguage.equalsIgnoreCase("ne")) {
            language = "NP";
        } else {
            language = "EN";
        }
        if (language.equals("NP")) {


            // Math.abs drops the sign, so a balance of "-1234.5" shows as 1,234.50; direction is
            // carried only by the deposit or withdrawal column.
            holder.mBalance.setText(UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(currentStatement.getBalance())))));
            if (currentStatement.getValueDate() != null) {
                // Keeps the text before the first "T", the date part of a date-time string; a
                // string without "T" is shown whole.
                String[] valueDateList = currentStatement.getValueDate().split("T");
                holder.mValueDate.setText(UnicodeUtils.toNepali(valueDateList[0]));
            }
            // Only "CR" counts as a deposit; any other value goes to the withdrawal column, and
            // the unused column is cleared so a recycled row shows no old amount.
            if (currentStatement.getDrCr().equals("CR")) {
                holder.mDeposit.setText(UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(currentStatement.getAmount()))))));
                holder.mWithdrawal.setText("");
            } else {
                holder.mWithdrawal.setText(UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(currentStatement.getAmount()))))));
                holder.mDeposit.setText("");
            }
        } else {
            holder.mBalance.setText(formatDecimal(Math.abs(Double.parseDouble(currentStatement.getBalance()))));
            if (currentStatement.getValueDate() != null) {
                String valueDateList[] = currentStatement.getValueDate().split("T");
                holder.mValueDate.setText(valueDateList[0]);
            }
            if (currentStatement.getDrCr().equals("CR")) {
                holder.mDeposit.setText(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(currentStatement.getAmount())))));
                holder.mWithdrawal.setText("");
            } else {
                holder.mWithdrawal.setText(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(currentStatement.getAmount())))));
                holder.mDeposit.setText("");
            }
        }

        holder.mDesc.setText(currentStatement.getDesc());

    }

    @Override
    public int getItemCount() {
        return statementList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        //the text views reside in the deposit_statement_pdf_single_item.xml file
        TextView mBalance, mValueDate, mDesc, mWithdrawal, mDeposit;

        public MyViewHolder(View itemView) {
            super(itemView);
            //get the references from the layout file
            mBalance = (TextView) itemView.findViewById(R.id.list_dstatement_balance);
            mValueDate = (TextView) itemView.findViewById(R.id.list_dstatement_valueDate);
            mDesc = (TextView) itemView.findViewById(R.id.list_dstatement_desc_text);
            mWithdrawal = (TextView) itemView.findViewById(R.id.list_dstatement_withdrawal);
            mDeposit = (TextView) itemView.findViewById(R.id.list_dstatement_deposit);
        }
    }

    /**
     * Always gives two decimal places with grouping separators, for example 1234.5 becomes
     * "1,234.50"; values are rounded by DecimalFormat's default half-even mode.
     */
    public String formatDecimal(double amount) {
        DecimalFormat df = new DecimalFormat("#,##,##,##,##,##0.00");
        return df.format(amount);
    }

    public void setListData(List<Statement> statementList1) {
        this.statementList = statementList1;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The adapter position serves as the item id, so ids move when the list is replaced.
        return position;
    }

}
