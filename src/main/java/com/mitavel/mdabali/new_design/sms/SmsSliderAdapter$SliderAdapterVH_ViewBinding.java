/*
 * Finds the slider item's image view in the row's view and stores it on the holder; unbind clears
 * that reference and may run only once, because the target is cleared first and a second call
 * throws IllegalStateException.
 */
package com.mitavel.mdabali.new_design.sms;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class SmsSliderAdapter$SliderAdapterVH_ViewBinding implements Unbinder {
  private SmsSliderAdapter.SliderAdapterVH target;

  public SmsSliderAdapter$SliderAdapterVH_ViewBinding(SmsSliderAdapter.SliderAdapterVH target,
      View source) {
    this.target = target;

    target.ivSlider = Utils.findRequiredViewAsType(source, R.id.iv_slider, "field 'ivSlider'", ImageView.class);
  }

  @Override
  public void unbind() {
    SmsSliderAdapter.SliderAdapterVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSlider = null;
  }
}
