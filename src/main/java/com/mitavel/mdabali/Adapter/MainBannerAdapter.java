/*
 * Shows banner items from a list of MainActivity.ImageUrl, one row per entry, each with an image
 * from a drawable resource id, a title and a description. ViewHolder looks up its three views once
 * per inflated row. onBindViewHolder then copies the entry at the row's position into them.
 */
package com.mitavel.mdabali.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.MainActivity;
import com.mitavel.mdabali.R;

import java.util.ArrayList;

public class MainBannerAdapter extends RecyclerView.Adapter<MainBannerAdapter.ViewHolder> {
    /**
     * The caller's list is kept by reference, so later changes to it only appear after the adapter
     * is notified.
     */
    private final ArrayList<MainActivity.ImageUrl> imageUrls;
    private final Context context;

    public MainBannerAdapter(Context context, ArrayList<MainActivity.ImageUrl> imageUrls) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main_banner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getImageResource goes straight to setImageResource, so it must be a resource id.
        holder.imageView.setImageResource(imageUrls.get(position).getImageResource());
        holder.imagedetail.setText(imageUrls.get(position).getImageDetail());
        holder.desc.setText(imageUrls.get(position).getDesc());
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView imagedetail;
        public TextView desc;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.bannerImageView);
            imagedetail = itemView.findViewById(R.id.ImageTitle);
            desc = itemView.findViewById(R.id.Detail);
        }
    }
}
