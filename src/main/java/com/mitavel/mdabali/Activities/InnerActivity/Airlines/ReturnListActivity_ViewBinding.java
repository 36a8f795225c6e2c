/*
 * Looks up the sort spinner by id and assigns it to ReturnListActivity.mSortSpinner. unbind()
 * clears it again. The one-argument constructor searches the activity's window decor view, so it
 * needs the content view to be set first.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class ReturnListActivity_ViewBinding implements Unbinder {
  private ReturnListActivity target;

  public ReturnListActivity_ViewBinding(ReturnListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReturnListActivity_ViewBinding(ReturnListActivity target, View source) {
    this.target = target;

    target.mSortSpinner = Utils.findRequiredViewAsType(source, R.id.sort_spinner, "field 'mSortSpinner'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    ReturnListActivity target = this.target;
    // A second unbind() finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSortSpinner = null;
  }
}
