/*
 * Binds a passenger row holder's three TextViews to the sn, passenger_name and passenger_type
 * views inside the row, and clears them on unbind. Each lookup is required, so a row layout
 * missing any of these ids fails when the holder is built.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class PassengerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PassengerListAdapter.ViewHolder target;

  public PassengerListAdapter$ViewHolder_ViewBinding(PassengerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mSn = Utils.findRequiredViewAsType(source, R.id.sn, "field 'mSn'", TextView.class);
    target.mPassengerName = Utils.findRequiredViewAsType(source, R.id.passenger_name, "field 'mPassengerName'", TextView.class);
    target.mPassengerType = Utils.findRequiredViewAsType(source, R.id.passenger_type, "field 'mPassengerType'", TextView.class);
  }

  @Override
  public void unbind() {
    PassengerListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSn = null;
    target.mPassengerName = null;
    target.mPassengerType = null;
  }
}
