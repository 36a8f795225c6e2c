/*
 * Fills CallListAdapter.MyViewHolder's callCount and phoneNum fields with their views by id and
 * type, throwing if either is missing. unbind nulls both fields, and a second unbind throws
 * IllegalStateException.
 */
package com.mitavel.mdabali.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class CallListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CallListAdapter.MyViewHolder target;

  public CallListAdapter$MyViewHolder_ViewBinding(CallListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.callCount = Utils.findRequiredViewAsType(source, R.id.call_count, "field 'callCount'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CallListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail the check above.
    this.target = null;

    target.callCount = null;
    target.phoneNum = null;
  }
}
