/*
 * Binds the back control and the forex card of a ForexActivity to its fields and clears them on
 * unbind. The target is held until unbind runs.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

public class ForexActivity_ViewBinding implements Unbinder {
  private ForexActivity target;

  @UiThread
  public ForexActivity_ViewBinding(ForexActivity target) {
    // With no source view given, the search uses the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForexActivity_ViewBinding(ForexActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.IVback, "field 'ivBack'", LinearLayout.class);
    target.mvForexData = Utils.findRequiredViewAsType(source, R.id.mvForexData, "field 'mvForexData'", MaterialCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForexActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mvForexData = null;
  }
}
