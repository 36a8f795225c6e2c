/*
 * Binds the three annotated fields of AboutCooperativeActivity: each one is looked up by id under
 * the given root view, and findRequiredViewAsType fails if that view is missing or of another
 * type. unbind nulls the same fields and clears its target, so a second call throws
 * IllegalStateException.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

public class AboutCooperativeActivity_ViewBinding implements Unbinder {
  private AboutCooperativeActivity target;

  @UiThread
  public AboutCooperativeActivity_ViewBinding(AboutCooperativeActivity target) {
    // Without a root view, it searches the activity window's decor view, which holds everything
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutCooperativeActivity_ViewBinding(AboutCooperativeActivity target, View source) {
    this.target = target;

    target.viewproductsBtn = Utils.findRequiredViewAsType(source, R.id.activity_about_cooperative_products, "field 'viewproductsBtn'", MaterialCardView.class);
    target.IVCall = Utils.findRequiredViewAsType(source, R.id.tv_aboutCooperative_call, "field 'IVCall'", ImageView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_aboutCooperative_mail, "field 'tvMail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutCooperativeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewproductsBtn = null;
    target.IVCall = null;
    target.tvMail = null;
  }
}
