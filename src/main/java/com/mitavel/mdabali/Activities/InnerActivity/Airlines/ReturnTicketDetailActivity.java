/*
 * Shows the details of one chosen return flight, taken from Intent extras in onCreate. It shows
 * the airline logo and name, the route reversed from the search, take-off and landing times in
 * 12-hour form, the flight number and class, each fare part and whether the fare is refundable.
 * The outbound leg is not displayed; it is only carried along. When Book is pressed, the search
 * info, both legs and the booking, gateway and log ids go to AirlinesPassengerDetailActivity.
 * formatDecimal turns every money value into a grouped string with two decimals.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Pojo.FlightSearchInfo;
import com.mitavel.mdabali.Pojo.Receive.FlightListReturn;
import com.mitavel.mdabali.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ReturnTicketDetailActivity extends BaseActivity {

    TextView mAirlinesNameTextView;
    TextView mFromTextView;
    TextView mToTextView;
    TextView mTakeOffTimeTextView;
    TextView mLandTimeTextView;
    TextView mFlightNumberTextView;
    TextView mFlightClassTextView;
    TextView mFareTextView;
    TextView mChildFareTextView;
    TextView mServiceChargeTextView;
    TextView mTaxTextView;
    TextView mTotalTextView;
    TextView mRefundableTextView;
    Button mBookFlightButton;
    FlightSearchInfo flightSearchInfo;
    FlightListReturn.Data.Inbound individualReturnFlightList;
    FlightListReturn.Data.Outbound individualDepartFlightList;
    LinearLayout ivBack;
    String booking_id, log_id, gateway_id;
    ImageView imageViewIcon;
    TextView tvArrivalTime, tvDepartureTime, tvFlightNo, tvFlightClass, tvTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_return_ticket_detail_natural);

        // The search info and the three ids are read before any view is touched, and they are sent
        // on unchanged when Book is pressed.
        flightSearchInfo = (FlightSearchInfo) getIntent().getSerializableExtra("flightSearchInfo");
        booking_id = getIntent().getStringExtra("booking_id");
        gateway_id = getIntent().getStringExtra("gateway_id");
        log_id = getIntent().getStringExtra("log_id");

        mAirlinesNameTextView = findViewById(R.id.activtiy_ticket_detail_airlines_text_view);
        mFromTextView = findViewById(R.id.activtiy_ticket_detail_from_text_view);
        mToTextView = findViewById(R.id.activtiy_ticket_detail_to_text_view);
        mTakeOffTimeTextView = findViewById(R.id.activtiy_ticket_detail_depart_time_text_view);
        mLandTimeTextView = findViewById(R.id.activtiy_ticket_detail_land_text_view);
        mFlightNumberTextView = findViewById(R.id.activtiy_ticket_detail_flight_no_text_view);
        mFlightClassTextView = findViewById(R.id.activtiy_ticket_detail_flight_class_text_view);
        mFareTextView = findViewById(R.id.activtiy_ticket_detail_fare_text_view);
        mChildFareTextView = findViewById(R.id.activtiy_ticket_detail_child_fare_text_view);
        mServiceChargeTextView = findViewById(R.id.activtiy_ticket_service_charge_fare_text_view);
        mTaxTextView = findViewById(R.id.activtiy_ticket_detail_tax_text_view);
        mTotalTextView = findViewById(R.id.activtiy_ticket_detail_total_text_view);
        mRefundableTextView = findViewById(R.id.activtiy_ticket_refundable_text_view);
        mBookFlightButton = findViewById(R.id.activtiy_ticket_detail_book_flight_button);

        tvDepartureTime = findViewById(R.id.tv_departureTime_return);
        tvArrivalTime = findViewById(R.id.tv_arrivalTime_return);
        tvFlightNo = findViewById(R.id.tv_flightNo_return);
        tvFlightClass = findViewById(R.id.tv_flightClass_return);
        tvTotal = findViewById(R.id.tv_Total);
        imageViewIcon = findViewById(R.id.img_airline_icon);
        ivBack = findViewById(R.id.iv_back_flightBooking);
        ivBack.setOnClickListener(v -> onBackPressed());

        // These keys differ from the "ticketDetailReturn"/"ticketDetailDepart" keys that
        // ReturnListActivity sends. A null return flight fails at the Glide call below.
        individualDepartFlightList = (FlightListReturn.Data.Outbound)
                getIntent().getSerializableExtra("individualDepartFlightList");
        individualReturnFlightList = (FlightListReturn.Data.Inbound)
                getIntent().getSerializableExtra("individualReturnFlightList");


        // Glide loads the logo URL into the icon asynchronously and ties the request to this
        // activity's lifecycle.
        Glide.with(this).load(individualReturnFlightList.getAirline_logo())
                .into(imageViewIcon);

        // The listener reads the fields only when clicked, so it sees the values that onCreate has
        // already assigned.
        mBookFlightButton.setOnClickListener(view -> {
            Intent intent = new Intent(ReturnTicketDetailActivity.this, AirlinesPassengerDetailActivity.class);
            intent.putExtra("flightSearchInfo", flightSearchInfo);
            intent.putExtra("individualDepartFlightList", individualDepartFlightList);
            intent.putExtra("individualReturnFlightList", individualReturnFlightList);
            intent.putExtra("booking_id", booking_id);
            intent.putExtra("gateway_id", gateway_id);
            intent.putExtra("log_id", log_id);
            startActivity(intent);
        });
        mAirlinesNameTextView.setText(individualReturnFlightList.getAirline_name());
        // From and To are swapped because the return leg starts at the search's destination.
        mFromTextView.setText(flightSearchInfo.getTo());
        mToTextView.setText(flightSearchInfo.getFrom());

        //formatting to 12 hour and am-pm
        try {
            // The stored 24-hour time is parsed and then reformatted; for example "14:05" becomes
            // "02:05 PM", with the AM/PM text taken from the default locale. If parsing fails, the
            // stack trace is printed and the view keeps its layout text.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date date = sdf.parse(individualReturnFlightList.getDeparture_time());
            sdf = new SimpleDateFormat("hh:mm a");
            mTakeOffTimeTextView.setText(sdf.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //formatting to 12 hour and am-pm
        try {
            // Same conversion for the arrival time, so a bad arrival time does not stop the
            // take-off time from showing.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date date = sdf.parse(individualReturnFlightList.getArrival_time());
            sdf = new SimpleDateFormat("hh:mm a");
            mLandTimeTextView.setText(sdf.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        mFlightNumberTextView.setText(individualReturnFlightList.getFlight_no());
        mFlightClassTextView.setText(individualReturnFlightList.getFlight_class_code());

        // Each fare is a string parsed with Double.parseDouble, which throws on null or
        // non-numeric text. Math.abs drops any minus sign, so "-1500" shows as 1,500.00 after the
        // R.string.rs prefix.
        mFareTextView.setText(getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(individualReturnFlightList.getAdult_fare()))));
        mChildFareTextView.setText(getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(individualReturnFlightList.getChild_fare()))));
        // The fuel surcharge value is what fills the service-charge view.
        mServiceChargeTextView.setText(getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(individualReturnFlightList.getFuel_surcharge()))));
        mTaxTextView.setText(getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(individualReturnFlightList.getTax()))));
        mTotalTextView.setText(getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(individualReturnFlightList.getFare_total()))));
        if (individualReturnFlightList.isRefundable()) {
            mRefundableTextView.setText("Refundable");
        } else {
            mRefundableTextView.setText("Non-refundable");
        }

        // The compact summary views show the raw time strings, without the 12-hour conversion used
        // above.
        tvDepartureTime.setText(individualReturnFlightList.getDeparture_time());
        tvArrivalTime.setText(individualReturnFlightList.getArrival_time());
        tvFlightNo.setText(individualReturnFlightList.getFlight_no() + " Flight");
        tvFlightClass.setText(individualReturnFlightList.getFlight_class_code() + " Class");
        // Shows the same total as mTotalTextView, formatted the same way.
        tvTotal.setText(getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(individualReturnFlightList.getFare_total()))));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * DecimalFormat uses only the interval between the last grouping separator and the decimal
     * point, so this pattern groups by threes. For example, 1234567.5 gives "1,234,567.50", and
     * the output always has exactly two decimal places with half-even rounding. Separators come
     * from the default locale.
     */
    public String formatDecimal(double value) {
        DecimalFormat df = new DecimalFormat("#,##,##,##,##,##0.00");
        return df.format(value);
    }
}
