/*
 * Shows the schedule and fare breakdown of one chosen outbound flight, all read from the launching
 * Intent, and sends the user on to the next booking step. onCreate reads the search info, the
 * booking, gateway and log ids and the outbound flight from extras, binds the views, then picks
 * where the button leads by trip type. When ways is "2" it also reads the inbound flight and opens
 * ReturnTicketDetailActivity; otherwise it opens AirlinesPassengerDetailActivity. Both paths pass
 * the same ids and search info along. Fare strings are parsed, made non-negative and shown with
 * grouping and two decimals.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Pojo.FlightSearchInfo;
import com.mitavel.mdabali.Pojo.Receive.FlightListReturn;
import com.mitavel.mdabali.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TicketDetailActivity extends BaseActivity {
    FlightSearchInfo flightSearchInfo;
    /**
     * Source of every detail and the logo on this screen, even on round trips.
     */
    FlightListReturn.Data.Outbound individualDepartFlightList;
    /**
     * Assigned only on the round-trip path; stays null for one-way trips.
     */
    FlightListReturn.Data.Inbound individualReturnFlightList;
    Button mBookFlightButton;
    /**
     * Read once in onCreate and passed unchanged to whichever screen the button opens;
     * getStringExtra gives null for a missing extra.
     */
    String booking_id, gateway_id, log_id;
    TextView mAirlinesNameTextView, mFromTextView, mToTextView, mTakeOffTimeTextView, mLandTimeTextView, mFlightNumberTextView, mFlightClassTextView, mFareTextView, mChildFareTextView, mServiceChargeTextView, mTaxTextView, mTotalTextView, mRefundableTextView, tvDepartureTime, tvArrivalTime, tvFlightNo, tvFlightClass, tvTotal;
    LinearLayout mBackBtn;
    ImageView imageViewIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_ticket_detail_natural);
        // The caller must supply this extra, since getWays, getFrom and getTo are later called on
        // it directly.
        flightSearchInfo = (FlightSearchInfo) getIntent().getSerializableExtra("flightSearchInfo");
        Log.d("kanknnsa", new Gson().toJson(flightSearchInfo));
        booking_id = getIntent().getStringExtra("booking_id");
        gateway_id = getIntent().getStringExtra("gateway_id");
        log_id = getIntent().getStringExtra("log_id");
        tvDepartureTime = findViewById(R.id.tv_departureTime);
        tvArrivalTime = findViewById(R.id.tv_arrivalTime);
        tvFlightNo = findViewById(R.id.tv_flightNo);
        tvFlightClass = findViewById(R.id.tv_flightClass);
        tvTotal = findViewById(R.id.tv_Total);
        mBackBtn=findViewById(R.id.back_btn);
        mBackBtn.setOnClickListener(view -> {
            onBackPressed();
        });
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
        imageViewIcon = findViewById(R.id.img_airline_icon);

        // Must be read before the Glide call and the text setters below, all of which dereference
        // it; the caller supplies it under the key "ticketDetailDepart".
        individualDepartFlightList = (FlightListReturn.Data.Outbound) getIntent().getSerializableExtra("ticketDetailDepart");

        Log.d("sdfuisf", new Gson().toJson(flightSearchInfo.getWays()));

        Log.d("lksakjjkjs",new Gson().toJson(individualDepartFlightList));
        Glide.with(this).load(individualDepartFlightList.getAirline_logo()).into(imageViewIcon);
        
        // Only the string "2" selects the round-trip path; any other value, such as "1", takes the
        // one-way branch.
        if (flightSearchInfo.getWays().equals("2")) {
            // Read under "ticketDetailReturn" but forwarded under a different key,
            // "individualReturnFlightList".
            individualReturnFlightList = (FlightListReturn.Data.Inbound) getIntent().getSerializableExtra("ticketDetailReturn");
            Glide.with(this).load(individualDepartFlightList.getAirline_logo()).into(imageViewIcon);
            mBookFlightButton.setText("View Return Flight");
            // The next screen gets both legs plus the three ids, under keys that differ from the
            // ones this screen read.
            mBookFlightButton.setOnClickListener(view -> {
                Intent intent = new Intent(this, ReturnTicketDetailActivity.class);
                intent.putExtra("flightSearchInfo", flightSearchInfo);
                intent.putExtra("individualDepartFlightList", individualDepartFlightList);
                intent.putExtra("individualReturnFlightList", individualReturnFlightList);
                intent.putExtra("booking_id", booking_id);
                intent.putExtra("gateway_id", gateway_id);
                intent.putExtra("log_id", log_id);
                startActivity(intent);
            });
        } else {
            // One-way trips skip the return screen and pass only the outbound leg to passenger
            // details.
            mBookFlightButton.setOnClickListener(view -> {
                Intent intent = new Intent(this, AirlinesPassengerDetailActivity.class);
                intent.putExtra("flightSearchInfo", flightSearchInfo);
                intent.putExtra("individualDepartFlightList", individualDepartFlightList);
                intent.putExtra("booking_id", booking_id);
                intent.putExtra("gateway_id", gateway_id);
                intent.putExtra("log_id", log_id);
                startActivity(intent);
            });
        }
        mAirlinesNameTextView.setText(individualDepartFlightList.getAirline_name());
        mFromTextView.setText(flightSearchInfo.getFrom());
        mToTextView.setText(flightSearchInfo.getTo());

        // Convert 24-hour times to 12-hour display
        try {
            // Converts the 24-hour "HH:mm" string to 12-hour form, e.g. "14:05" becomes "02:05 PM"
            // (AM/PM text follows the default locale). On ParseException the stack trace is
            // printed and the view keeps its layout text.
            Date time1 = new SimpleDateFormat("HH:mm").parse(individualDepartFlightList
                    .getDeparture_time());
            mTakeOffTimeTextView.setText(new SimpleDateFormat("hh:mm a").format(time1));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            Date time1 = new SimpleDateFormat("HH:mm").parse(individualDepartFlightList.getArrival_time());
            mLandTimeTextView.setText(new SimpleDateFormat("hh:mm a").format(time1));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        mFlightNumberTextView.setText(individualDepartFlightList.getFlight_no());
        mFlightClassTextView.setText(individualDepartFlightList.getFlight_class_code());
        // Each amount is a numeric string read with Double.parseDouble, so a non-numeric value
        // throws and ends onCreate. Math.abs drops any sign, e.g. "-1500" shows as the rs prefix,
        // a space (the char ' ' appended to the String), then "1,500.00".
        mFareTextView.setText(getResources().getString(R.string.rs) + ' ' + formatDecimal(Math.abs(Double.parseDouble(individualDepartFlightList.getAdult_fare()))));
        mChildFareTextView.setText(getResources().getString(R.string.rs) + ' ' + formatDecimal(Math.abs(Double.parseDouble(individualDepartFlightList.getChild_fare()))));
        // The service-charge row displays the fuel surcharge value.
        mServiceChargeTextView.setText(getResources().getString(R.string.rs) + ' ' + formatDecimal(Math.abs(Double.parseDouble(individualDepartFlightList.getFuel_surcharge()))));
        mTaxTextView.setText(getResources().getString(R.string.rs) + ' ' + formatDecimal(Math.abs(Double.parseDouble(individualDepartFlightList.getTax()))));
        mTotalTextView.setText(getResources().getString(R.string.rs) + ' ' + formatDecimal(Math.abs(Double.parseDouble(individualDepartFlightList.getFare_total()))));

        // Only this boolean decides the label; there is no unknown state.
        if (individualDepartFlightList.isRefundable()) {
            mRefundableTextView.setText("Refundable");
        } else {
            mRefundableTextView.setText("Non-refundable");
        }

        // This summary block shows the raw 24-hour strings without conversion, e.g. "14:05".
        tvDepartureTime.setText(individualDepartFlightList.getDeparture_time());
        tvArrivalTime.setText(individualDepartFlightList.getArrival_time());
        tvFlightNo.setText(individualDepartFlightList.getFlight_no() + " Flight");
        tvFlightClass.setText(individualDepartFlightList.getFlight_class_code() + " Class");
        // Same total as mTotalTextView, repeated in the summary block.
        tvTotal.setText(getResources().getString(R.string.rs) + ' ' + formatDecimal(Math.abs(Double.parseDouble(individualDepartFlightList.getFare_total()))));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Makes the toolbar home arrow act like the back button; other items fall through to the
        // superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Formats an amount with thousands separators and exactly two decimals, e.g. 1234567.5 gives
     * "1,234,567.50". A new formatter is built per call, so nothing is shared between calls.
     */
    public String formatDecimal(double amount) {
        // DecimalFormat uses only the last grouping interval in a pattern, here the three digits
        // of "##0", so the extra commas still group by threes. Separator symbols follow the
        // default locale, and rounding is HALF_EVEN, so 2.125 becomes "2.12".
        DecimalFormat objFormatter = new DecimalFormat ("#,##,##,##,##,##0.00");
        return objFormatter.format (amount);
    }
}
