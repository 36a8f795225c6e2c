/*
 * Lists the return flights from a round-trip search result and lets the user sort them by
 * departure time or price. When one is tapped, that return flight and the outbound flight picked
 * earlier go to TicketDetailActivity. onCreate reads everything from Intent extras, fills the
 * header views and hands the inbound list to ReturnFlightListAdapterNew. The spinner listener
 * sorts that list in place and passes it back through updateData. click() is the adapter's item
 * callback, and it forwards the booking, gateway and log ids unchanged.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras.PriceComparatorReturn;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras.TimeComparatorReturn;
import com.mitavel.mdabali.Adapter.ReturnFlightListAdapterNew;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Pojo.FlightSearchInfo;
import com.mitavel.mdabali.Pojo.Receive.FlightListReturn;
import com.mitavel.mdabali.R;

import java.util.ArrayList;
import java.util.Collections;

public class ReturnListActivity extends BaseActivity implements ReturnFlightListAdapterNew.FlightItemClickedInterface {
    /**
     * Filled in click() with the tapped return flight just before it is put into the next Intent.
     */
    FlightListReturn.Data.Inbound individualDepartFlightListReturn;
    /**
     * Outbound leg chosen on the previous screen, read from the "ticketDetail" extra and sent on
     * as "ticketDetailDepart".
     */
    FlightListReturn.Data.Outbound individualDepartFlightListDepart;
    FlightListReturn flightListReturn;
    /**
     * Bound by ButterKnife.bind in onCreate, while every other view here is looked up with
     * findViewById.
     */
    @BindView(R.id.sort_spinner)
    AppCompatSpinner mSortSpinner;
    RecyclerView mReturnListView;
    ReturnFlightListAdapterNew returnFlightListAdapterNew;
    LinearLayout ivBack;
    TextView tvResults, tvDeparture, tvDestination, txt_cal, txt_totalPeople;
    /**
     * The list from getInbound() that the adapter displays, and the list the sort listener
     * reorders with Collections.sort before calling updateData.
     */
    ArrayList<FlightListReturn.Data.Inbound> inboundData;
    FlightSearchInfo flightSearchInfo;
    String booking_id, gateway_id, log_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_list_natural);
        // Must run after setContentView, because the binding looks up sort_spinner in the window's
        // decor view.
        ButterKnife.bind(this);

        ivBack = findViewById(R.id.iv_back_flightBooking);
        tvDeparture = findViewById(R.id.txt_departureplace);
        tvDestination = findViewById(R.id.txt_destinationplace);
        txt_cal = findViewById(R.id.txt_cal);
        txt_totalPeople = findViewById(R.id.txt_totalPeople);
        tvResults = findViewById(R.id.tvResults);
        mReturnListView = findViewById(R.id.activity_return_flight_list_view);

        // These extra keys must match what the launching screen put in; a missing flightSearchInfo
        // fails at the first getFrom() call below.
        flightSearchInfo = (FlightSearchInfo) getIntent().getSerializableExtra("flightSearchInfo");
        booking_id = getIntent().getStringExtra("booking_id");
        gateway_id = getIntent().getStringExtra("gateway_id");
        log_id = getIntent().getStringExtra("log_id");

        ivBack.setOnClickListener(v -> onBackPressed());

        flightListReturn = (FlightListReturn) getIntent().getSerializableExtra("depFlightList");
        individualDepartFlightListDepart = (FlightListReturn.Data.Outbound) getIntent().getSerializableExtra("ticketDetail");

        tvDeparture.setText(flightSearchInfo.getFrom());
        tvDestination.setText(flightSearchInfo.getTo());
        txt_cal.setText(flightSearchInfo.getReturnDate());
        // Adult and child counts arrive as strings; for example "2" and "1" show 3.
        // Integer.parseInt throws on null or non-numeric text.
        int numbers = Integer.parseInt(flightSearchInfo.getAdult()) + Integer.parseInt(flightSearchInfo.getChild());
        txt_totalPeople.setText(String.valueOf(numbers));
        // The count shown covers inbound flights only, so 12 inbound entries display "12 results
        // found".
        int totalResults = flightListReturn.getData().getInbound().size();
        Log.d("totalResults", String.valueOf(totalResults));
        tvResults.setText(totalResults + " results found");

        inboundData = flightListReturn.getData().getInbound();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mReturnListView.setLayoutManager(linearLayoutManager);
        returnFlightListAdapterNew = new ReturnFlightListAdapterNew(this, inboundData);
        mReturnListView.setAdapter(returnFlightListAdapterNew);

        ArrayList<String> sortList = new ArrayList<>();
        sortList.add("Departure Time");
        sortList.add("Lowest Price");
        sortList.add("Highest Price");

        // Each pass builds a fresh adapter over sortList and selects position 0, so the spinner
        // ends on "Departure Time". The listener is attached only after this loop.
        for (int i = 0; i < sortList.size(); i++) {
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_layout, sortList);
            arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            mSortSpinner.setAdapter(arrayAdapter);
            mSortSpinner.setSelected(true);
            mSortSpinner.setSelection(0);
        }

        mSortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The position i indexes sortList: 0 sorts by time, 1 by ascending price, and any
            // other position gives the descending-price branch.
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    Collections.sort(inboundData, new TimeComparatorReturn());
                } else if (i == 1) {
                    Collections.sort(inboundData, new PriceComparatorReturn());
                } else {
                    // Descending order comes from sorting ascending and then reversing the list.
                    // Collections.sort is stable, so flights with equal prices end up in the
                    // reverse of their original relative order.
                    Collections.sort(inboundData, new PriceComparatorReturn());
                    Collections.reverse(inboundData);
                }
                // The list was reordered in place, so the adapter is told to rebind so the rows
                // show the new order.
                returnFlightListAdapterNew.updateData(inboundData);
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home/up button behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void click(FlightListReturn.Data.Inbound individualDepartFlightListReturn) {
        this.individualDepartFlightListReturn = individualDepartFlightListReturn;
        Intent intent = new Intent(ReturnListActivity.this, TicketDetailActivity.class);
        intent.putExtra("ticketDetailReturn", this.individualDepartFlightListReturn);
        intent.putExtra("ticketDetailDepart", individualDepartFlightListDepart);
        intent.putExtra("flightSearchInfo", flightSearchInfo);
        intent.putExtra("log_id", log_id);
        intent.putExtra("booking_id", booking_id);
        intent.putExtra("gateway_id", gateway_id);
        startActivity(intent);
    }
}
