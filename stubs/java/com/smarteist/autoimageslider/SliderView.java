/*
 * Stand-in for Auto Image Slider's SliderView (not served here). It shows the adapter's slides
 * one at a time, starting with the first; a tap moves to the next (no timed sliding).
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {
    private SliderViewAdapter<SliderViewAdapter.ViewHolder> adapter;
    private int position;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (adapter != null && adapter.getCount() > 0) show((position + 1) % adapter.getCount());
        });
    }

    @SuppressWarnings("unchecked")
    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = (SliderViewAdapter<SliderViewAdapter.ViewHolder>) adapter;
        if (adapter.getCount() > 0) show(0);
    }

    private void show(int position) {
        this.position = position;
        SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
        adapter.onBindViewHolder(holder, position);
        removeAllViews();
        addView(holder.itemView);
    }
}
