/*
 * Connects LoginActivity's image slider and tab indicator fields to views in its layout, and sets
 * them back to null on unbind. The one-argument constructor searches the window's decor view.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.viewPagerImageSlider = Utils.findRequiredViewAsType(source, R.id.viewPagerImageSlider, "field 'viewPagerImageSlider'", ViewPager2.class);
    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tabIndicatorLogin, "field 'tabIndicator'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerImageSlider = null;
    target.tabIndicator = null;
  }
}
