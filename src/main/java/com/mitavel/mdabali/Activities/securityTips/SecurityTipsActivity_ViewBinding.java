/*
 * Binds the activity's back button and tips list to views found by id, and clears both on unbind.
 * The one-argument constructor searches the window's decor view, so setContentView must already
 * have run; the two-argument one takes any root view. unbind works only once, since a second call
 * finds target null and throws.
 */
package com.mitavel.mdabali.Activities.securityTips;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class SecurityTipsActivity_ViewBinding implements Unbinder {
  private SecurityTipsActivity target;

  public SecurityTipsActivity_ViewBinding(SecurityTipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecurityTipsActivity_ViewBinding(SecurityTipsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.security_tips_back_btn, "field 'mBackBtn'", LinearLayout.class);
    target.mSecurityTipsRv = Utils.findRequiredViewAsType(source, R.id.security_tips_rv, "field 'mSecurityTipsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SecurityTipsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mSecurityTipsRv = null;
  }
}
