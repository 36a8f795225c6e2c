/*
 * Each banner page inflates item_banner and shows one ImageUrl's drawable in its bannerImageView.
 * The list is held by reference and is not copied, so the page count follows its current size. A
 * caller that changes the list afterwards must notify the adapter before the pager reads it again.
 */
package com.mitavel.mdabali.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.ReRegisterActivity;
import com.mitavel.mdabali.R;

import java.util.List;

/** The banner pages of ReRegisterActivity's image slider: one image each. */
public class ReRegisterBannerAdapter extends RecyclerView.Adapter<ReRegisterBannerAdapter.ViewHolder> {
    /**
     * Shared with the caller; entries are read from it at bind time.
     */
    private final List<ReRegisterActivity.ImageUrl> imageUrls;

    public ReRegisterBannerAdapter(Context context, List<ReRegisterActivity.ImageUrl> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getImageResource yields a drawable resource id, so the image comes from the app's own
        // resources and nothing is loaded from a URL.
        holder.imageView.setImageResource(imageUrls.get(position).getImageResource());
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.bannerImageView);
        }
    }
}
