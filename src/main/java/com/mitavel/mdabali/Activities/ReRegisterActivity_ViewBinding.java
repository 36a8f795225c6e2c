/*
 * Binds two views of a ReRegisterActivity into its tab indicator and image slider fields, and
 * clears them again. The one-argument constructor looks them up under the activity's window decor
 * view. unbind drops the target reference first and then nulls both fields, so it may run only
 * once per binding.
 */
package com.mitavel.mdabali.Activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.mitavel.mdabali.R;

public class ReRegisterActivity_ViewBinding implements Unbinder {
  private ReRegisterActivity target;

  @UiThread
  public ReRegisterActivity_ViewBinding(ReRegisterActivity target) {
    // Delegates with the decor view as the search root, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReRegisterActivity_ViewBinding(ReRegisterActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing under source or the view is of
    // another type.
    target.tabIndicatorReregister = Utils.findRequiredViewAsType(source, R.id.tabIndicatorReregister, "field 'tabIndicatorReregister'", TabLayout.class);
    target.viewPagerImageSliderRegister = Utils.findRequiredViewAsType(source, R.id.viewPagerImageSliderReregister, "field 'viewPagerImageSliderRegister'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabIndicatorReregister = null;
    target.viewPagerImageSliderRegister = null;
  }
}
