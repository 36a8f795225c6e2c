package com.mitavel.mdabali;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Links BranchesCallDialog's two view fields to views in the inflated layout by id, and each view
 * must exist with the given type. unbind sets those fields and its own target to null, so a second
 * call throws IllegalStateException.
 */
public class BranchesCallDialog_ViewBinding implements Unbinder {
  private BranchesCallDialog target;

  public BranchesCallDialog_ViewBinding(BranchesCallDialog target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.branch_name, "field 'mName'", TextView.class);
    target.mCallRv = Utils.findRequiredViewAsType(source, R.id.call_rv, "field 'mCallRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BranchesCallDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mCallRv = null;
  }
}
