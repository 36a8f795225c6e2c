/*
 * Feeds an image slider from a list of drawable resource ids: the count is the list size, and each
 * position shows the id at that index in the item's image view.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.slider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mitavel.mdabali.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

/** The advertisement banners of an image slider: one drawable each. */
public class AdvertisementSliderAdapter extends SliderViewAdapter<AdvertisementSliderAdapter.ViewHolder> {
    /**
     * The list is kept as given, not copied, so changes to it show on the next bind; an empty list
     * gives no banners.
     */
    private final List<Integer> images;

    public AdvertisementSliderAdapter(Context context, List<Integer> images) {
        this.images = images;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with no parent, so the item layout's own root layout parameters are not
        // applied.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.image.setImageResource(images.get(position));
    }

    @Override
    public int getCount() {
        return images.size();
    }

    static class ViewHolder extends SliderViewAdapter.ViewHolder {
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_slider);
        }
    }
}
