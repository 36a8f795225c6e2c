/*
 * Feeds a RecyclerView one banner page per entry of the given list, each shown as a local image
 * resource.
 */
package com.mitavel.mdabali.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.LoginActivity;
import com.mitavel.mdabali.R;

import java.util.List;

/** The banner pages of LoginActivity's image slider: one image each. */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ViewHolder> {
    private final List<LoginActivity.ImageUrl> imageUrls;

    public BannerAdapter(Context context, List<LoginActivity.ImageUrl> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the layout's size attributes apply.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getImageResource supplies a resource id, so the image comes from the app's resources,
        // not from a download.
        holder.imageView.setImageResource(imageUrls.get(position).getImageResource());
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so the caller's later changes appear only after a notify
        // call.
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
