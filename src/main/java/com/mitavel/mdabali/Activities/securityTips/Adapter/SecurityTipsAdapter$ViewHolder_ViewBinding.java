/*
 * Binds a security-tips row holder's icon and message fields to views in the row, and clears them
 * on unbind. Both fields are set in the constructor; unbind works once only, since a second call
 * finds target null and throws.
 */
package com.mitavel.mdabali.Activities.securityTips.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class SecurityTipsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SecurityTipsAdapter.ViewHolder target;

  public SecurityTipsAdapter$ViewHolder_ViewBinding(SecurityTipsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the view is missing from the row
    // layout or has another type.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.security_tips_icon, "field 'mIcon'", ImageView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.security_tips_message, "field 'mMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    SecurityTipsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mMessage = null;
  }
}
