/*
 * Reads the flight list and the search from the intent, shows the route and result count, and
 * lists each outbound flight. The list uses an anonymous adapter over the departures list and
 * reuses the return-flight row layout. Tapping a row calls pick, which chooses the next screen
 * from the search's ways value and forwards the search under the key flightSearchInfo.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Pojo.FlightSearchInfo;
import com.mitavel.mdabali.Pojo.Receive.FlightListReturn;
import com.mitavel.mdabali.R;

import java.util.List;

/**
 * The departures of a flight search ("depFlightList", with the search as "searchData"). A picked
 * departure goes on to the return flights of a round trip, or to its ticket detail.
 */
public class DepartureListActivity extends BaseActivity {
    private FlightListReturn flightListReturn;
    private FlightSearchInfo flightSearchInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_departure_list);
        // Both extras must be present, since the lines below read them straight away.
        flightListReturn = (FlightListReturn) getIntent().getSerializableExtra("depFlightList");
        flightSearchInfo = (FlightSearchInfo) getIntent().getSerializableExtra("searchData");
        // The adapter below captures this same list, so the result count and the rows always
        // agree.
        List<FlightListReturn.Data.Outbound> departures = flightListReturn.getData().getOutbound();
        ((TextView) findViewById(R.id.departure_list_route)).setText(flightSearchInfo.getFrom() + " - " + flightSearchInfo.getTo());
        ((TextView) findViewById(R.id.departure_list_results)).setText(departures.size() + " results found");
        findViewById(R.id.departure_list_back).setOnClickListener(v -> onBackPressed());
        RecyclerView list = findViewById(R.id.departure_list_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The ViewHolder has no fields, so each bind looks up the row's views by id again.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.return_flight_list_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                FlightListReturn.Data.Outbound flight = departures.get(position);
                View row = holder.itemView;
                ((TextView) row.findViewById(R.id.return_flight_airline)).setText(flight.getAirline_name());
                ((TextView) row.findViewById(R.id.return_flight_time)).setText(flight.getDeparture_time() + " - " + flight.getArrival_time());
                ((TextView) row.findViewById(R.id.return_flight_no)).setText(flight.getFlight_no() + " " + flight.getFlight_class_code());
                ((TextView) row.findViewById(R.id.return_flight_fare)).setText(getString(R.string.rs) + " " + flight.getFare_total());
                // The listener is set on every bind, so a recycled row picks the flight now bound
                // to it.
                row.setOnClickListener(v -> pick(flight));
            }

            @Override
            public int getItemCount() {
                return departures.size();
            }
        });
    }

    private void pick(FlightListReturn.Data.Outbound flight) {
        Intent intent;
        // A ways value of "2" takes the round-trip path. Any other value, null included, goes
        // straight to the ticket detail.
        if ("2".equals(flightSearchInfo.getWays())) {
            intent = new Intent(this, ReturnListActivity.class);
            // The return screen gets the whole flight list, not only the departures, plus the
            // chosen departure under ticketDetail.
            intent.putExtra("depFlightList", flightListReturn);
            intent.putExtra("ticketDetail", flight);
        } else {
            intent = new Intent(this, TicketDetailActivity.class);
            intent.putExtra("ticketDetailDepart", flight);
        }
        // The search arrives as searchData but leaves as flightSearchInfo, whichever screen comes
        // next.
        intent.putExtra("flightSearchInfo", flightSearchInfo);
        startActivity(intent);
    }
}
