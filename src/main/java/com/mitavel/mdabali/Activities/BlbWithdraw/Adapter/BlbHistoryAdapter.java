/*
 * Shows a list of history entries in a RecyclerView, one row per Detail item. The adapter holds
 * the list, and updateData swaps that list and then redraws every row. Each row's ViewHolder binds
 * its two TextViews with ButterKnife and fills them in setData. setData shows the absolute amount
 * after the rs string resource, and shows the transaction date as year/month/day followed by the
 * raw time string. Because the item view type equals the position, a holder is only reused for the
 * same position.
 */
package com.mitavel.mdabali.Activities.BlbWithdraw.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.BlbWithdraw.Model.BlbHistoryModel;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BlbHistoryAdapter extends RecyclerView.Adapter<BlbHistoryAdapter.ViewHolder> {

    /**
     * May be null, and getItemCount then reports zero rows.
     */
    List<BlbHistoryModel.Data.Detail> dataArrayList;
    /**
     * Replaced on every row bind by parsing the stored user-info JSON.
     */
    RegisterReturn registerReturn;
    private Activity context;

    public BlbHistoryAdapter(Activity context, List<BlbHistoryModel.Data.Detail> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blb_history_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.setData(dataArrayList.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (dataArrayList != null) {
            return dataArrayList.size();
        } else {
            return 0;
        }
    }

    /**
     * Update data.
     *
     * @param data the data
     */
    public void updateData(List<BlbHistoryModel.Data.Detail> data) {
        dataArrayList = data;
        notifyDataSetChanged();
    }

    public String formatDecimal(double dd) {
        // The last group in the pattern has three digits, so digits are grouped in threes and two
        // decimals are always shown: 1234567.5 becomes 1,234,567.50.
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(dd);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.date)
        TextView mDate;

        @BindView(R.id.amount)
        TextView mAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(BlbHistoryModel.Data.Detail data, int position) {
            Gson gson = new Gson();
            GlobalState globalState = GlobalState.singleton;
            registerReturn = gson.fromJson(globalState.getPREFS_VALID_USER_INFO(), RegisterReturn.class);

            // A non-numeric amount throws NumberFormatException here, and a negative amount such
            // as -1500 shows as 1,500.00 after the space.
            mAmount.setText(context.getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(data.getAmount()))));

            SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            SimpleDateFormat outFormat = new SimpleDateFormat("yyyy/MM/dd");
            Date date = null;
            try {
                // parse reads from the start of the string, so any text after the seconds is
                // ignored.
                date = inFormat.parse(data.getTranDate());
                String date2 = outFormat.format(date);
                mDate.setText(date2 + " " + data.getTranTime());
            } catch (ParseException e) {
                e.printStackTrace();
                // Falls back to the raw date string, without the time.
                mDate.setText(data.getTranDate());
            }

        }

    }

    @Override
    public long getItemId(int position) {
        // Ids follow the position, not the item's content.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
