/*
 * The passenger count is adults plus children from the FlightSearchInfo extra. savePassengerDetail
 * records a passenger and increaseFragment then decides from the saved count whether to show the
 * next page or the finished state, so the save must come first. book gathers the route, flights
 * and booking id from the intent into an encoded body. It posts that body with all passengers as
 * JSON, and on success shows the server message and closes the screen.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras.AirlinesPassengerPojo;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras.FlightReceipantPojo;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras.MainFragment;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras.PassengerListAdapter;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras.QuestionPojo;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.FlightSearchInfo;
import com.mitavel.mdabali.Pojo.Receive.FlightListReturn;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;

/**
 * Takes the details of each passenger of the chosen flights, one MainFragment page a passenger,
 * lists them, then sends the booking.
 */
public class AirlinesPassengerDetailActivity extends BaseActivity {
    /**
     * Full passenger records in the order they were entered. Their count drives paging, and the
     * whole list is serialized for the booking call.
     */
    private final List<QuestionPojo> passengers = new ArrayList<>();
    /**
     * Name-and-type summaries for the list adapter. Each save adds one entry here alongside its
     * record in passengers.
     */
    private final List<AirlinesPassengerPojo.passengerList> shown = new ArrayList<>();
    private FlightSearchInfo flightSearchInfo;
    /**
     * Number of passenger pages to collect.
     */
    private int total;
    private RecyclerView passengerList;
    private Button bookBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airlines_passenger_detail);
        flightSearchInfo = (FlightSearchInfo) getIntent().getSerializableExtra("flightSearchInfo");
        // Both counts are strings. For example, adult "2" and child "1" give 3, and a non-numeric
        // value makes parseInt throw during onCreate.
        total = Integer.parseInt(flightSearchInfo.getAdult()) + Integer.parseInt(flightSearchInfo.getChild());
        passengerList = findViewById(R.id.passenger_detail_list);
        passengerList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the shown list itself, so appending to it and notifying updates the
        // view.
        passengerList.setAdapter(new PassengerListAdapter(this, shown));
        bookBtn = findViewById(R.id.passenger_detail_book_btn);
        bookBtn.setOnClickListener(v -> book());
        // With nothing saved yet this shows "Passenger 1 of total". A total of zero goes straight
        // to the finished state with the Book button.
        increaseFragment();
    }

    /**
     * Adds to both lists together and refreshes the whole list. It does not advance the page;
     * increaseFragment does that.
     */
    public void savePassengerDetail(QuestionPojo passenger) {
        passengers.add(passenger);
        shown.add(new AirlinesPassengerPojo.passengerList(passenger.getFirstName(), passenger.getLastName(), passenger.getType()));
        passengerList.getAdapter().notifyDataSetChanged();
    }

    /** Shows the next passenger's page, or, when every passenger is in, the list and the booking button. */
    public void increaseFragment() {
        // Using >= keeps the finished state even if more than total passengers were saved. For
        // example, with total 3, after two saves the title reads "Passenger 3 of 3"; after the
        // third, done is true.
        boolean done = passengers.size() >= total;
        ((TextView) findViewById(R.id.passenger_detail_title)).setText(done
                ? "Passengers" : "Passenger " + (passengers.size() + 1) + " of " + total);
        findViewById(R.id.passenger_detail_container).setVisibility(done ? View.GONE : View.VISIBLE);
        bookBtn.setVisibility(done ? View.VISIBLE : View.GONE);
        if (!done) {
            MainFragment page = new MainFragment();
            Bundle args = new Bundle();
            // The position is 1-based and passed to the page as a string argument.
            args.putString("position", String.valueOf(passengers.size() + 1));
            page.setArguments(args);
            // replace drops the previous page, so only one passenger page exists at a time.
            getSupportFragmentManager().beginTransaction().replace(R.id.passenger_detail_container, page).commit();
        }
    }

    private void book() {
        // Flights arrive as serializable extras. When no return flight was passed, back is null
        // and the return keys are left out.
        FlightListReturn.Data.Outbound depart = (FlightListReturn.Data.Outbound) getIntent().getSerializableExtra("individualDepartFlightList");
        FlightListReturn.Data.Inbound back = (FlightListReturn.Data.Inbound) getIntent().getSerializableExtra("individualReturnFlightList");
        JSONObject request = new JSONObject();
        try {
            request.put("cooperativeID", getString(R.string.COOPERATIVE_ID));
            request.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            request.put("from", flightSearchInfo.getFrom());
            request.put("to", flightSearchInfo.getTo());
            request.put("flight_no", depart.getFlight_no());
            // Only the departure date is sent; no return date is added even when a return flight
            // is present.
            request.put("flight_date", flightSearchInfo.getDepartDate());
            request.put("fare_total", depart.getFare_total());
            if (back != null) {
                request.put("return_flight_no", back.getFlight_no());
                request.put("return_fare_total", back.getFare_total());
            }
            // If the intent has no booking_id, putting null removes the key in org.json, so none
            // is sent.
            request.put("booking_id", getIntent().getStringExtra("booking_id"));
        } catch (JSONException e) {
            // The exception is only printed, and the request is sent with whatever was put before
            // it.
            e.printStackTrace();
        }
        TransparentProgressDialog progress = new TransparentProgressDialog(this);
        progress.show();
        // Sends two parts: the JWT body, base64-encoded three times, and the passengers list as
        // plain Gson JSON without that encoding.
        RestClient.getClient().sendFlightPassengerDetail("https://mobilebanking.example/mobilebanking/api/v2/sendFlightPassengerDetail",
                AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(request), 3), new Gson().toJson(passengers))
                .enqueue(new Callback<FlightReceipantPojo>() {
                    @Override
                    public void onResponse(Response<FlightReceipantPojo> response) {
                        progress.dismiss();
                        // Success shows the server message and closes the screen. Any other status
                        // shows the server message, and a missing body shows a network error.
                        if (response.body() != null && "success".equals(response.body().getStatus())) {
                            new CustomToastNew(AirlinesPassengerDetailActivity.this).showSuccessToast(response.body().getMessage());
                            finish();
                        } else {
                            new CustomToastNew(AirlinesPassengerDetailActivity.this).showErrorToast(
                                    response.body() == null ? "Server/Network Issue" : response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        progress.dismiss();
                        new CustomToastNew(AirlinesPassengerDetailActivity.this).showErrorToast("Server/Network Issue");
                    }
                });
    }
}
