/*
 * Links FlightBookingActivity's three view fields to views found by id under a source view, and
 * nulls them again on unbind.
 */
package com.mitavel.mdabali.Activities.Booking.flight;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class FlightBookingActivity_ViewBinding implements Unbinder {
  private FlightBookingActivity target;

  public FlightBookingActivity_ViewBinding(FlightBookingActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  public FlightBookingActivity_ViewBinding(FlightBookingActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_my_bookings_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_flightBooking, "field 'ivBack'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    FlightBookingActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.linearLayout = null;
    target.ivBack = null;
  }
}
