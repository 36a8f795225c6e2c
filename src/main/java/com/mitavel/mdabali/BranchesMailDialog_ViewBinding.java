package com.mitavel.mdabali;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Links BranchesMailDialog's name, email and button fields to their views by id, and each must
 * exist with the stated type. unbind sets those three fields and its own target to null, so a
 * second call finds no target and throws IllegalStateException.
 */
public class BranchesMailDialog_ViewBinding implements Unbinder {
  private BranchesMailDialog target;

  public BranchesMailDialog_ViewBinding(BranchesMailDialog target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.branch_name, "field 'mName'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.branch_email, "field 'mEmail'", TextView.class);
    target.mMailBtn = Utils.findRequiredViewAsType(source, R.id.mail_btn, "field 'mMailBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    BranchesMailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mEmail = null;
    target.mMailBtn = null;
  }
}
