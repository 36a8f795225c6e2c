/*
 * Fills RegisterActivity's two carousel fields by looking up their ids under a root view, and
 * nulls them again on unbind.
 */
package com.mitavel.mdabali.Activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mitavel.mdabali.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or has the wrong type; the quoted text names the field in that
    // error.
    target.viewPagerImageSlider = Utils.findRequiredViewAsType(source, R.id.viewPagerImageSlider, "field 'viewPagerImageSlider'", ViewPager2.class);
    target.tabIndicatorRegister = Utils.findRequiredViewAsType(source, R.id.tabIndicatorRegister, "field 'tabIndicatorRegister'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerImageSlider = null;
    target.tabIndicatorRegister = null;
  }
}
