/*
 * Shows one row per DataItem in a RecyclerView, each inflated from school_single_layout. The row
 * count is the list's size, and binding row n reads item n for its image, merchant name and
 * address. The list is stored as given, so changes to it appear only after the adapter is
 * notified.
 */
package com.mitavel.mdabali.Activities.SchoolPayment.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mitavel.mdabali.Activities.SchoolPayment.Model.DataItem;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.ServerSetting;

import java.util.List;

/** One tile per school: its logo, name and address. */
public class SchoolPaymentAdapter extends RecyclerView.Adapter<SchoolPaymentAdapter.ViewHolder> {
    List<DataItem> dataItems;
    Activity activity;

    /**
     * Both arguments are kept as given: the activity scopes each Glide load, and dataItems must be
     * non-null because getItemCount reads its size.
     */
    public SchoolPaymentAdapter(List<DataItem> dataItems, Activity activity) {
        this.dataItems = dataItems;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.school_single_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        DataItem item = dataItems.get(position);
        // The image path is appended to a fixed server prefix and the result goes through
        // ServerSetting.apply before Glide loads it. For an image of logos/a.png, the string
        // passed in is the prefix followed by logos/a.png.
        Glide.with(activity).load(ServerSetting.apply("http://203.0.113.10:8081/" + item.getImage())).into(viewHolder.mImage);
        viewHolder.mName.setText(item.getMerchantname());
        viewHolder.mAddress.setText(item.getAddress());
    }

    @Override
    public int getItemCount() {
        return dataItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName, mAddress;
        ImageView mImage;

        public ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.school_single_layout_name);
            mAddress = itemView.findViewById(R.id.school_single_layout_address);
            mImage = itemView.findViewById(R.id.school_single_layout_image);
        }
    }
}
