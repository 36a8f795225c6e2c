/*
 * Shows saved TV transactions as rows that hold a numbered beneficiary number, the amount, a load
 * button and an icon. onBindViewHolder fills each row and sends load-button taps to the
 * TransactionInterface listener. The icon code comes from matching the beneficiary number against
 * mobile-number patterns; DataUtil.getDrawableIcon turns that code into a resource, which Glide
 * loads. updateData replaces the list and redraws every row.
 */
package com.mitavel.mdabali.Activities.Tv;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.DataUtil;

import java.util.ArrayList;

public class TVTransactionAdapter extends RecyclerView.Adapter<TVTransactionAdapter.ViewHolder> {


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_top_up_list_beneficary_number)
        TextView name;
        @BindView(R.id.item_top_up_list_amount)
        TextView amount;
        @BindView(R.id.btn_load_topUp)
        MaterialButton btnLoad;
        @BindView(R.id.recent_top_up_image)
        ImageView mImageView;


        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
    /**
     * Each pattern matches exactly ten digits, a three-digit prefix followed by seven digits. For
     * example, 9851234567 matches only NTC_POSTPAID_PATTERN.
     */
    String NTC_PREPAID_PATTERN = "^(984|986)\\d{7}$";
    String NTC_POSTPAID_PATTERN = "^(985)\\d{7}$";
    String NCELL_PATTERN = "^(980|981|982)\\d{7}$";
    String CDMA_PATTERN = "^(974|975)\\d{7}$";
    String SMCELL_PATTERN = "^(961|962|988)\\d{7}$";
    ArrayList<TVParameter> tvParameters;
    Activity context;
    TransactionInterface listener;
    int count = 0;
    /**
     * The listener parameter is typed as the bottom sheet but stored as the interface, so only
     * itemClicked is ever called on it.
     */
    public TVTransactionAdapter(Activity context, ArrayList<TVParameter> tvParameters, TVBottomSheetDialogFragment listener) {
        this.tvParameters = tvParameters;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_up_list, parent, false);
        return new ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TVParameter tvParameter = tvParameters.get(position);
        // Row number follows the item's position so rebinding keeps it stable
        count = position + 1;
        holder.name.setText(count + ". " + tvParameter.getBeneficaryNumber());
        // The amount is prefixed with the rs string resource and a space.
        holder.amount.setText(context.getResources().getString(R.string.rs)+" " + tvParameter.getAmount());

        // The lambda captures this row's own tvParameter, so a tap reports the transaction shown
        // in that row.
        holder.btnLoad.setOnClickListener(view -> listener.itemClicked(tvParameter));
        String textServiceType = getServiceType(tvParameter.getBeneficaryNumber());
        Glide.with(holder.itemView.getContext())
                .load(DataUtil.getDrawableIcon(textServiceType))
                .into(holder.mImageView);
    }

    /**
     * The prefixes do not overlap, so at most one branch can match. For example, "9801234567"
     * gives "ncbt". A number that matches none, such as a shorter one or one with a country
     * prefix, returns the literal string "null".
     */
    private String getServiceType(String phoneNumber) {
        String serviceType = "null";
        if (phoneNumber.matches(NTC_POSTPAID_PATTERN)) {
            serviceType = "ntpp";
        } else if (phoneNumber.matches(NTC_PREPAID_PATTERN)) {
            serviceType = "ntbt";
        } else if (phoneNumber.matches(SMCELL_PATTERN)) {
            serviceType = "smcell";
        } else if (phoneNumber.matches(NCELL_PATTERN)) {
            serviceType = "ncbt";
        } else if(phoneNumber.matches(CDMA_PATTERN)){
            serviceType="cdma";
        }
        return serviceType;
    }

    @Override
    public int getItemCount() {
        return tvParameters.size();
    }

    /**
     * This stores the given list itself rather than a copy. notifyDataSetChanged then rebinds
     * every visible row.
     */
    public void updateData(ArrayList<TVParameter> tvParameterArrayList) {
        this.tvParameters = tvParameterArrayList;
        this.notifyDataSetChanged();
    }

    /**
     * TVBottomSheetDialogFragment implements this and forwards the chosen transaction to
     * TvPaymentActivity.
     */
    public interface TransactionInterface {
        void itemClicked(TVParameter cotlTransactionParams);

    }
}
