/*
 * Inflates one item layout per booking, using the adapter's own context, and fills five text views
 * from MyBookingsModel.Data. These show the route, the flight with its date, the fare, the booking
 * number with its booking date, and a return line. The return line is visible only when the
 * booking has a return flight number. It shows the outbound route reversed, with the return flight
 * and its fare.
 */
package com.mitavel.mdabali.Activities.Booking.flight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Pojo.Receive.MyBookingsModel;
import com.mitavel.mdabali.R;

import java.util.List;

/** The customer's flight bookings: route, flight, date, fare and booking number, and the return leg of a return trip. */
public class FlightBookingAdapter extends RecyclerView.Adapter<FlightBookingAdapter.ViewHolder> {
    private final Context context;
    private final List<MyBookingsModel.Data> list;

    public FlightBookingAdapter(Context context, List<MyBookingsModel.Data> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_flight_booking, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyBookingsModel.Data booking = list.get(position);
        // from "X" and to "Y" give "X - Y".
        holder.route.setText(booking.getFrom() + " - " + booking.getTo());
        holder.flight.setText(booking.getFlight_no() + ", " + booking.getFlight_date());
        // The rs string is the currency prefix, joined by a space, e.g. fare 4500 gives "<rs>
        // 4500".
        holder.fare.setText(context.getString(R.string.rs) + " " + booking.getFare_total());
        holder.booking.setText("Booking " + booking.getBooking_id() + " on " + booking.getBooked_on());
        // Visibility is set on every bind, because a recycled holder may come from a row with the
        // other case.
        holder.returnLeg.setVisibility(booking.getReturn_flight_no() == null ? View.GONE : View.VISIBLE);
        // Text is set even when the line is hidden; the route is reversed, e.g. from X to Y gives
        // "Return Y - X: <flight>, <rs> <fare>".
        holder.returnLeg.setText("Return " + booking.getTo() + " - " + booking.getFrom() + ": " + booking.getReturn_flight_no()
                + ", " + context.getString(R.string.rs) + " " + booking.getReturn_fare_total());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The five views are looked up once per holder, so binding needs no findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView route, flight, fare, booking, returnLeg;

        ViewHolder(View itemView) {
            super(itemView);
            route = itemView.findViewById(R.id.flight_booking_route);
            flight = itemView.findViewById(R.id.flight_booking_flight);
            fare = itemView.findViewById(R.id.flight_booking_fare);
            booking = itemView.findViewById(R.id.flight_booking_number);
            returnLeg = itemView.findViewById(R.id.flight_booking_return);
        }
    }
}
