/*
 * Each row shows an inbound leg's airline, its times, its flight number with class code and its
 * total fare, and a tap hands that leg to the host's FlightItemClickedInterface. The list may
 * start null and can later be replaced through updateData, which redraws every row.
 */
package com.mitavel.mdabali.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Pojo.Receive.FlightListReturn;
import com.mitavel.mdabali.R;

import java.util.ArrayList;

/**
 * Lists the inbound flights of a return search. Tapping a row hands that flight to the listener.
 */
public class ReturnFlightListAdapterNew extends RecyclerView.Adapter<ReturnFlightListAdapterNew.ViewHolder> {
    private final FlightItemClickedInterface listener;
    /**
     * Not final, because updateData swaps it; a null list counts as zero rows.
     */
    private ArrayList<FlightListReturn.Data.Inbound> flights;

    public ReturnFlightListAdapterNew(FlightItemClickedInterface listener, ArrayList<FlightListReturn.Data.Inbound> flights) {
        this.listener = listener;
        this.flights = flights;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.return_flight_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FlightListReturn.Data.Inbound flight = flights.get(position);
        holder.airline.setText(flight.getAirline_name());
        // Departure and arrival are joined by a dash: 06:30 and 07:15 give "06:30 - 07:15".
        holder.time.setText(flight.getDeparture_time() + " - " + flight.getArrival_time());
        holder.flightNo.setText(flight.getFlight_no() + " " + flight.getFlight_class_code());
        // The currency label comes from the rs string resource, so a fare total of 4500 reads
        // "<rs> 4500".
        holder.fare.setText(holder.itemView.getContext().getString(R.string.rs) + " " + flight.getFare_total());
        // The lambda captures this bind's flight, so a recycled view gets a fresh listener and a
        // tap always reports the flight now shown.
        holder.itemView.setOnClickListener(v -> listener.click(flight));
    }

    @Override
    public int getItemCount() {
        return flights == null ? 0 : flights.size();
    }

    public void updateData(ArrayList<FlightListReturn.Data.Inbound> flights) {
        this.flights = flights;
        // No change ranges are known, so every row is rebound.
        notifyDataSetChanged();
    }

    public interface FlightItemClickedInterface {
        void click(FlightListReturn.Data.Inbound flight);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView airline, time, flightNo, fare;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            airline = itemView.findViewById(R.id.return_flight_airline);
            time = itemView.findViewById(R.id.return_flight_time);
            flightNo = itemView.findViewById(R.id.return_flight_no);
            fare = itemView.findViewById(R.id.return_flight_fare);
        }
    }
}
