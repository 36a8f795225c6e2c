/*
 * Shows a list of NetMax merchants in a RecyclerView, one row per item of the list passed in. Each
 * row loads the merchant image with Glide and shows the merchant name, and tapping a row opens
 * NetMaxActivity with that row's merchant item attached to the intent. The list is held by
 * reference, so its size and order decide what the rows show.
 */
package com.mitavel.mdabali.Activities.Internet.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mitavel.mdabali.Activities.Internet.NetMaxActivity;
import com.mitavel.mdabali.Activities.Internet.NetMaxMerchantListResponse.NetMaxMerchantListDataItem;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.ServerSetting;

import java.util.List;

public class NetmaxAdapter extends RecyclerView.Adapter<NetmaxAdapter.ViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder; any change to this list must be followed
     * by a notify call on the adapter before the rows reflect it.
     */
    List<NetMaxMerchantListDataItem> dataItems;
    Activity activity;

    public NetmaxAdapter(List<NetMaxMerchantListDataItem> dataItems, Activity activity) {
        this.dataItems = dataItems;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.netmax_single_layout, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final NetMaxMerchantListDataItem item =  dataItems.get(position);
        // The item's image path is appended to a fixed host and port and passed through
        // ServerSetting.apply; Glide first shows a half-size thumbnail and keeps both the original
        // and the resized image in its disk cache.
        Glide.with(activity).load(ServerSetting.apply("http://203.0.113.10:8081/" + item.getImage())).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.ivNetmax);
        viewHolder.mName.setText(item.getMerchantname());
        viewHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, NetMaxActivity.class);
            // The whole merchant item travels in the intent under the key NetMaxMerchantData, so
            // the opened screen must read it back with that same key.
            intent.putExtra("NetMaxMerchantData", item);
            activity.startActivity(intent);
        });

    }


    @Override
    public int getItemCount() {
        return dataItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView mName;
        ImageView mImage;
        ImageView ivNetmax;

        public ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.netmax_single_layout_name);
            mImage = itemView.findViewById(R.id.netmax_single_layout_image);
            ivNetmax= itemView.findViewById(R.id.ivNetmax);
        }
    }
}
