/*
 * Shows the signed-in user's flight bookings in a list, but only after a PIN is entered, and lets
 * the user reload them for a chosen date range. onCreate binds the views, reads a SIM value into
 * imei and opens the PIN dialog. That dialog's onPinEntered callback calls getBookingList with
 * empty dates, while the fetch-flight menu item opens a dialog that collects from date, to date
 * and PIN before calling getBookingList with them. getBookingList builds a JSON request, encodes
 * it through AppFunction, sends it through RestClient and, on a "success" status, replaces the
 * shared list and puts a new FlightBookingAdapter on the recycler view. Other outcomes show a
 * snackbar or a toast, and every callback path dismisses the progress dialog that the request
 * opened.
 */
package com.mitavel.mdabali.Activities.Booking.flight;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.MyBookingsModel;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Implements PinDialogCallback so that the PinOnlyFragment opened in onCreate hands the entered
 * PIN back to onPinEntered.
 */
public class FlightBookingActivity extends BaseActivity implements PinOnlyFragment.PinDialogCallback {
    @BindView(R.id.activity_my_bookings_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.iv_back_flightBooking)
    AppCompatImageView ivBack;
    /**
     * Shown when getBookingList starts a request and dismissed on each branch of that request's
     * callbacks.
     */
    TransparentProgressDialog transparentProgressDialog;
    /**
     * Backs the recycler view's adapter; onResponse empties it and then replaces it with the list
     * from the response.
     */
    List<MyBookingsModel.Data> list = new ArrayList<>();
    FlightBookingAdapter flightBookingAdapter;
    /**
     * Holds the value returned by getImsiSIM1 and is sent as the "IMEI" request field; it stays
     * null if that lookup throws.
     */
    String imei;
    /**
     * Shared by both date fields in fetchFlights; each tap on a date field replaces it with a new
     * picker.
     */
    DatePickerDialog mDatePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_booking);
        ButterKnife.bind(this);

        transparentProgressDialog = new TransparentProgressDialog(this);
        ivBack.setOnClickListener(v -> onBackPressed());
        // The lookup is wrapped so that a failure only logs and the screen still opens.
        try {
            imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        } catch (Exception e) {
            e.printStackTrace();

        }

        // Nothing is loaded until the user enters a PIN in this dialog.
        showPinDialog();


    }

    private void showPinDialog() {
        PinOnlyFragment pinDialog = new PinOnlyFragment(this);
        pinDialog.show(getSupportFragmentManager(), "flight_booking");
    }

    /**
     * Builds a PIN-only dialog; a PIN passes once it is non-empty and at least 5 characters long,
     * and it then loads bookings with empty dates.
     */
    private void displayBookingFilterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.dialog_my_bookings_filter, null);
        builder.setView(mView);
        LinearLayout bookingLayout = mView.findViewById(R.id.bookingLayout);
        final AppCompatEditText pinET = mView.findViewById(R.id.dialog_my_bookings_filter_pin);
        final TextInputLayout pinTIP = mView.findViewById(R.id.pin_TIP);
        Button done = (Button) mView.findViewById(R.id.dialog_my_bookings_filter_done_btn);
        AppCompatImageView cancelIC = mView.findViewById(R.id.dialog_my_booking_cancel);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // Not cancelable, so tapping outside or pressing back leaves it open; only the done button
        // or the cancel icon ends it.
        dialog.setCancelable(false);
        pinET.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Clears the error that the done button set as soon as the field holds text again.
                if (!pinET.getText().toString().isEmpty()) {
                    pinTIP.setError(null);
                    pinTIP.setErrorEnabled(false);
                }
            }
        });
        // Here the cancel icon calls onBackPressed, which finishes the whole activity rather than
        // only closing the dialog.
        cancelIC.setOnClickListener(v -> onBackPressed());
        done.setOnClickListener(v -> {
            // Checks run in order, empty first and then length; for example "123" gets the
            // "correct pin" error, while "12345" goes through.
            if (pinET.getText().toString().isEmpty()) {
                pinTIP.setError("Please enter pin");
                showError(pinTIP);
            } else if (pinET.length() < 5) {
                pinTIP.setError("Please enter correct pin");
                showError(pinTIP);
            } else {

                getBookingList("", "", pinET.getText().toString());
                dialog.dismiss();
            }

        });
    }

    /**
     * Builds the date-range dialog; its done button fetches bookings between the two picked dates
     * with the entered PIN.
     */
    private void fetchFlights() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.dialog_fetch_flight, null);
        builder.setView(mView);
        LinearLayout bookingLayout = mView.findViewById(R.id.bookingLayout);
        final AppCompatEditText fromDateET = mView.findViewById(R.id.dialog_fetch_flight_pin_fromDate);
        final AppCompatEditText toDateET = mView.findViewById(R.id.dialog_fetch_flight_toDate);

        final AppCompatEditText pinET = mView.findViewById(R.id.dialog_fetch_flight_pin);
        Button done = (Button) mView.findViewById(R.id.dialog_fetch_flight_Done);
        final TextInputLayout pinTIP = mView.findViewById(R.id.pin_TIP);
        final TextInputLayout fromDateTIP = mView.findViewById(R.id.fromdate_TIP);
        final TextInputLayout toDateTIP = mView.findViewById(R.id.todate_TIP);
        AppCompatImageView cancelIC = mView.findViewById(R.id.dialog_my_booking_cancel);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // Not cancelable, so only the done button or the cancel icon closes it.
        dialog.setCancelable(false);
        // The picker opens on today's date and writes its choice into the from-date field.
        fromDateET.setOnClickListener(v -> {
// calender class's instance and get current date , month and year from calender
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR); // current year
            int mMonth = c.get(Calendar.MONTH); // current month
            int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
// date picker dialog

            mDatePicker = new DatePickerDialog(FlightBookingActivity.this, (datePicker, year, monthOfYear, dayOfMonth) -> {
                // set day of month , month and year value in the edit text
                int month = monthOfYear + 1;
                // monthOfYear is zero-based, hence the +1; day and month are padded to two digits,
                // so day 5 with month index 2 gives month 3 and the text year-03-05.
                String date = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                if (month < 10) {

                    fromDateET.setText(year + "-0" + month + "-" + date);
                } else {
                    fromDateET.setText(year + "-" + month + "-" + date);
                }

            }, mYear, mMonth, mDay);
            mDatePicker.setTitle("Select from date");

            mDatePicker.show();
        });
        // Same yyyy-MM-dd formatting as the from-date picker, written into the to-date field.
        toDateET.setOnClickListener(v -> {
// calender class's instance and get current date , month and year from calender
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR); // current year
            int mMonth = c.get(Calendar.MONTH); // current month
            int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
// date picker dialog

            mDatePicker = new DatePickerDialog(FlightBookingActivity.this, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                    // set day of month , month and year value in the edit text
                    int month = monthOfYear + 1;
                    String date = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                    if (month < 10){

                        toDateET.setText(year + "-0" + month + "-" + date);}
                    else {
                        toDateET.setText(year + "-" + month + "-" + date);
                    }
                }
            }, mYear, mMonth, mDay);
            mDatePicker.setTitle("Select to date");

            mDatePicker.show();
        });
        // Runs once while the dialog is being built, before any date can have been picked.
        Log.d("snkaksankas", toDateET.getText().toString());
        fromDateET.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Removes the from-date error once a picked date fills the field.
                if (!fromDateET.getText().toString().isEmpty()) {
                    fromDateTIP.setError(null);
                    fromDateTIP.setErrorEnabled(false);
                }
            }
        });
        toDateET.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Removes the to-date error once a picked date fills the field.
                if (!toDateET.getText().toString().isEmpty()) {
                    toDateTIP.setError(null);
                    toDateTIP.setErrorEnabled(false);
                }
            }
        });
        pinET.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Removes the PIN error as soon as the field holds text.
                if (!pinET.getText().toString().isEmpty()) {
                    pinTIP.setError(null);
                    pinTIP.setErrorEnabled(false);
                }
            }
        });
        // Unlike the PIN-only dialog, cancel here only dismisses the dialog, so the current list
        // stays on screen.
        cancelIC.setOnClickListener(v -> dialog.dismiss());
        // Checks run in order from date, to date, empty PIN and PIN shorter than 5; only the first
        // failing field gets an error and a shake. The two dates are not compared with each other.
        done.setOnClickListener(v -> {
            if (fromDateET.getText().toString().isEmpty()) {
                fromDateTIP.setError("Please select from date");
                showError(fromDateTIP);
            } else if (toDateET.getText().toString().isEmpty()) {
                toDateTIP.setError("Please select to date");
                showError(toDateTIP);
            } else if (pinET.getText().toString().isEmpty()) {
                pinTIP.setError("Please enter pin");
                showError(pinTIP);
            } else if (pinET.length() < 5) {
                pinTIP.setError("Please enter correct pin");
                showError(pinTIP);
            } else {

                // Dates are passed as the yyyy-MM-dd text the pickers wrote.
                getBookingList(fromDateET.getText().toString(), toDateET.getText().toString(), pinET.getText().toString());
                dialog.dismiss();
            }

        });
    }

    /**
     * Sends one booking-list request; date_from and date_to are empty strings when it is called
     * from a PIN-only flow.
     */
    private void getBookingList(String date_from, String date_to, String pin) {
        transparentProgressDialog.show();

        Log.d("url_flight", "https://api.example/mobilebanking/api/v2/fetchMyBookingsList");
        JSONObject object1 = new JSONObject();
        try {
            object1.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The mobile number comes from the stored user info, a JSON string parsed as
            // RegisterReturn.
            object1.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            object1.put("IMEI", imei);
            object1.put("pin", pin);
            object1.put("service", "flt");
            object1.put("date_from", date_from);
            object1.put("date_to", date_to);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The JSON is wrapped by encodeToJWT and then base64-encoded three times; only this string
        // goes to the server.
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(object1), 3);


        RestClient.getClient().fetchMyBookingsList("https://api.example/mobilebanking/api/v2/fetchMyBookingsList", encodedData).enqueue(new Callback<MyBookingsModel>() {
            @Override
            public void onResponse(Response<MyBookingsModel> response) {
                // The list is emptied on every response, before the status is checked.
                list.clear();
                Log.d("djfjkdfjkdfs", new Gson().toJson(list));
                try {

                    // A null body or status throws here, and the catch below shows the generic
                    // toast.
                    if (response.body().getStatus().equals("success")) {
                        Log.d("bookingResponse", new Gson().toJson(response));
                        Log.d("bookingResponse1", new Gson().toJson(response.body()));
                        if (response.body() != null) {
                            if (response.body().getStatus().equals("success")) {
                                transparentProgressDialog.dismiss();

                                // Null data becomes an empty list, so the adapter always gets a
                                // non-null list.
                                list = response.body().getData() != null ? response.body().getData() : new ArrayList<>();
                                Log.d("nkkjldckldsfsdfj", new Gson().toJson(list));
                                // Each success installs a new layout manager and a new adapter,
                                // replacing the previous ones.
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                flightBookingAdapter = new FlightBookingAdapter(FlightBookingActivity.this, list);
                                mRecyclerView.setAdapter(flightBookingAdapter);
                            } else {
                                transparentProgressDialog.dismiss();
                                Snackbar snackbar = Snackbar
                                        .make(linearLayout, "Internal Server Error. Please try again.", Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(Color.RED);
                                View sbView = snackbar.getView();
                                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(Color.YELLOW);
                                snackbar.show();
                            }
                        } else {
                            transparentProgressDialog.dismiss();
                            Snackbar snackbar = Snackbar
                                    .make(linearLayout, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(Color.RED);
                            View sbView = snackbar.getView();
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(Color.YELLOW);
                            snackbar.show();
                        }
                    } else {
                        // Non-success status: the server's message is shown in a snackbar with
                        // yellow text.
                        transparentProgressDialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(linearLayout, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(Color.RED);
                        View sbView = snackbar.getView();
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(Color.YELLOW);
                        snackbar.show();
                    }

                } catch (Exception e) {
                    // Any exception while handling the response dismisses the progress dialog and
                    // shows a generic error toast.
                    transparentProgressDialog.dismiss();
                    new CustomToastNew(FlightBookingActivity.this).showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Transport-level failure: the throwable's message is logged and shown in a
                // snackbar.
                Log.d("sdkjsdhdsh", String.valueOf(t.getLocalizedMessage()));
                transparentProgressDialog.dismiss();
                Snackbar snackbar = Snackbar
                        .make(linearLayout, t.getLocalizedMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(Color.RED);
                View sbView = snackbar.getView();
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.YELLOW);
                snackbar.show();
            }
        });


    }

    private void hideProgressDialog() {

    }

    /**
     * Finishes the activity directly rather than calling super.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fetch_flights, menu);
        return true;
    }

    /**
     * Home finishes the screen; the fetch-flight item opens the date-range dialog and then falls
     * through to the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (i == R.id.fetchFlight) {
            fetchFlights();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a spinner-style picker, limited to today at the latest, and writes the choice as
     * yyyy-MM-dd using a two-digit DecimalFormat; for example month index 0 becomes "01".
     */
    private void showCalender(final AppCompatEditText dateEditText) {
        final Calendar cldr = Calendar.getInstance(Locale.ENGLISH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(FlightBookingActivity.this, (view, year, month, dayOfMonth) -> {
            final GregorianCalendar calendar = new GregorianCalendar();
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.set(Calendar.MONTH, view.getMonth());
            calendar.set(Calendar.DATE, view.getDayOfMonth());
            calendar.set(Calendar.YEAR, view.getYear());

            DecimalFormat formatter = new DecimalFormat("00");
            dateEditText.setText(String.format("%s-%S-%s", calendar.get(Calendar.YEAR), (formatter.format(calendar.get(Calendar.MONTH) + 1)), formatter.format(calendar.get(Calendar.DATE))));

        }, cldr.get(Calendar.YEAR), cldr.get(Calendar.MONTH), cldr.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setTitle("Select Date:");
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        // Setting the maximum date to now stops future dates from being chosen.
        datePickerDialog.getDatePicker().setMaxDate(cldr.getTimeInMillis());


        datePickerDialog.show();
    }

    /**
     * Only plays the shake animation; callers set the error text first.
     */
    public void showError(TextInputLayout et) {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        et.startAnimation(shake);
    }

    /**
     * PinOnlyFragment callback: an empty PIN shows a toast, while any non-empty PIN, with no
     * length check here, loads bookings without a date range.
     */
    @Override
    public void onPinEntered(String pin) {
        if (pin.length() < 1) {
            CustomToastNew ctoast = new CustomToastNew(FlightBookingActivity.this);
            ctoast.showErrorToast("Please fill all fields");
        } else{
            getBookingList("", "", pin);

        }
    }
}
