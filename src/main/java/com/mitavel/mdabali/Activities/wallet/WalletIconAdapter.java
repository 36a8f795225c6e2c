/*
 * A RecyclerView adapter that shows one logo per wallet service from a list of WalletListResponse
 * items. Each holder loads the logo with Glide and, on tap, opens WalletActivity with that item's
 * service option name, provider id and logo as the wallet_type, service_provider and logo extras.
 * WalletActivity reads these extras in onCreate.
 */
package com.mitavel.mdabali.Activities.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mitavel.mdabali.Activities.wallet.WalletListResponse.WalletListResponse;
import com.mitavel.mdabali.R;

import java.util.List;

public class WalletIconAdapter extends RecyclerView.Adapter<WalletIconAdapter.ViewHolder> {

    private Activity context;
    /**
     * The list is held by reference and not copied, so any change to it shows up only after the
     * caller notifies the adapter.
     */
    List<WalletListResponse.DataItem> dataArrayList;

    public WalletIconAdapter(Activity context, List<WalletListResponse.DataItem> dataList) {
        this.context = context;
        this.dataArrayList = dataList;
    }


    @NonNull
    @Override
    public WalletIconAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_icon_single_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WalletIconAdapter.ViewHolder holder, int position) {
        holder.setData(dataArrayList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be built before data arrives.
        if (dataArrayList != null)
            return dataArrayList.size();
        else
            return 0;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.wallet_icon)
        ImageView mImage;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills mImage from the item view here, and setData relies on it being
            // set.
            ButterKnife.bind(this, itemView);

        }

        public void setData(WalletListResponse.DataItem dataItem, int position) {
            // Disk caching is turned off, so each bind fetches the logo again, the same way
            // WalletActivity loads its header image.
            Glide.with(context)
                    .load(dataItem.getLOGO())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(mImage);

            // The listener is replaced on every bind, so a recycled view always opens the item it
            // is currently showing.
            itemView.setOnClickListener(v -> context.startActivity(new Intent(context, WalletActivity.class)
                            .putExtra("wallet_type", dataItem.getSERVICEOPTIONNAME())
                            .putExtra("service_provider", dataItem.getSERVICEPROVIDERID())
                            .putExtra("logo", dataItem.getLOGO())

            ));

        }
    }
}
