/*
 * Feeds the image slider from an array of drawable resource ids: each page inflates the slider
 * item layout, wraps it in a holder whose image view ButterKnife binds, and sets that position's
 * drawable.
 */
package com.mitavel.mdabali.new_design.sms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

public class SmsSliderAdapter extends SliderViewAdapter<SmsSliderAdapter.SliderAdapterVH> {
Context context;
int [] images;

    public SmsSliderAdapter(Context context,int [] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflated with a null parent, so no parent supplies layout parameters for the item's root
        // view.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        viewHolder.ivSlider.setImageDrawable(context.getResources().getDrawable(images[position]));

    }

    @Override
    public int getCount() {
        // The slider always shows two pages, positions 0 and 1, so images must hold at least two
        // ids.
        return 2;
    }

    public class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        @BindView(R.id.iv_slider)
        ImageView ivSlider;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
