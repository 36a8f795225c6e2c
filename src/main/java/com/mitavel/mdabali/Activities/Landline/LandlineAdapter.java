/*
 * Lists saved landline top-ups in a RecyclerView and reports which one the user picks. The list is
 * given at construction or replaced through updateData. Each row shows a numbered beneficiary, an
 * amount after the currency string, and a fixed landline icon. Pressing a row's load button hands
 * that row's TopUpParameters to the listener, which is the LandlineBottomDialogFragment passed to
 * the constructor.
 */
package com.mitavel.mdabali.Activities.Landline;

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
import com.mitavel.mdabali.Pojo.TopUpParameters;
import com.mitavel.mdabali.R;

import java.util.ArrayList;

public class LandlineAdapter extends RecyclerView.Adapter <LandlineAdapter.ViewHolder>
{
    ArrayList<TopUpParameters> mtopupparameters;
    /**
     * Typed as the callback interface, though the constructor accepts only the bottom-sheet
     * fragment that implements it.
     */
    TransactionInterface listener;
    Activity context;

    public LandlineAdapter (Activity context, ArrayList <TopUpParameters> topupparameters, LandlineBottomDialogFragment listener)
    {
        this.mtopupparameters = topupparameters;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder (@NonNull ViewGroup parent, int viewType)
    {
        View v = LayoutInflater
                .from (parent.getContext ())
                .inflate (R.layout.item_top_up_list, parent, false);
        return new ViewHolder (v);
    }

    @Override
    public void onBindViewHolder (@NonNull final ViewHolder holder, int position)
    {
        final TopUpParameters topUpParameters = mtopupparameters.get (position);
        String name = topUpParameters.getBeneficaryNumber ();
        // Numbering starts from one: position 0 holding number 014412345 shows "1. 014412345".
        holder.name.setText ((position + 1) + ". " + name);
        holder.amount.setText (context.getResources ().getString (R.string.rs) + " " + topUpParameters.getAmount ());
        // The lambda captures this row's item, so a recycled holder gets a new listener on each
        // bind and never reports the entry it showed before.
        holder.btnLoad.setOnClickListener (view -> listener.itemClicked (topUpParameters));

        Glide.with (holder.itemView.getContext ())
                .load (R.drawable.ic_landline)
                .into (holder.mImageView);
    }

    @Override
    public int getItemCount ()
    {
        return mtopupparameters.size ();
    }

    public void updateData (ArrayList <TopUpParameters> topUpParameters)
    {
        mtopupparameters = topUpParameters;
        // Replaces the list reference rather than copying it, then redraws every row; an empty
        // list leaves zero rows.
        notifyDataSetChanged ();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.item_top_up_list_beneficary_number)
        TextView name;

        @BindView(R.id.item_top_up_list_amount)
        TextView amount;

        @BindView(R.id.recent_top_up_image)
        ImageView mImageView;

        @BindView(R.id.btn_load_topUp)
        MaterialButton btnLoad;

        public ViewHolder (View itemView)
        {
            super (itemView);
            ButterKnife.bind (this, itemView);
        }
    }

    /**
     * Implemented by whatever should react to a chosen row; it is called from the load button's
     * click listener on the UI thread.
     */
    public interface TransactionInterface
    {
        void itemClicked (TopUpParameters topUpParameters);
    }
}
