/*
 * Lets the user search domestic flights, then opens the flight list for the results. At creation
 * the screen loads the destination list from the server. That list feeds a searchable dialog which
 * fills the from or to field, depending on checkEditText. Date chips and pickers, passenger
 * counters capped at five and a nationality list fill the rest of the form. On search, the chosen
 * names are mapped to codes through destinationList and packed into a JSON request. The request is
 * encoded through AppFunction and sent, and a non-empty outbound result is passed to
 * DepartureListActivity together with a FlightSearchInfo.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.DepartureListActivity;
import com.mitavel.mdabali.Adapter.DestinationAdapter;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentGifDialog;
import com.mitavel.mdabali.Pojo.FlightSearchInfo;
import com.mitavel.mdabali.Pojo.Receive.FlightDestination;
import com.mitavel.mdabali.Pojo.Receive.FlightListReturn;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * Form state lives in the fields below and is read back from the views only when the search button
 * is pressed.
 */
public class AirLinesTicketingActivity extends BaseActivity {

    Toolbar toolbar;
    /**
     * Bound by ButterKnife in onCreate before viewDecleration runs, so it is ready when
     * viewDecleration attaches the back listener.
     */
    @BindView(R.id.linearLayout3)
    LinearLayout ivBack;
    /**
     * Tab row and underline for round trip. Pressing it shows the return date field, and that
     * field's visibility later decides trip_type.
     */
    @BindView(R.id.ll_round)
    LinearLayout llRound;
    @BindView(R.id.view_round)
    View viewRound;
    /**
     * Tab row and underline for one-way. Pressing it hides the return date field.
     */
    @BindView(R.id.ll_oneWay)
    LinearLayout llOneWay;
    @BindView(R.id.view_oneWay)
    View viewOneWay;
    /**
     * The views from here down are looked up in viewDecleration, so they are null until that
     * method runs at the end of onCreate.
     */
    EditText mFlightFromEditText;
    EditText mFlightToEditText;
    EditText mDepartDateEditText;
    EditText mReturnDateEditText;
    EditText mNationalityEditText;
    TextView mAdsultEditText;
    TextView mChildEditText;
    Button mSearchFlightButton;
    TextView mReturnDateTextview;

    /**
     * Return date picker, rebuilt on every tap of the return field so that its minimum follows the
     * current departure date.
     */
    DatePickerDialog mDatePicker;

    /**
     * Full destination list from the server. It is null until getAllDestinations succeeds, and the
     * search step scans it to turn city names into codes.
     */
    List<FlightDestination.flightlist> destinationList;

    /**
     * Chip group offering Today and another choice that sets tomorrow as the departure date.
     */
    ChipGroup chipGroupCal;

    Chip date_today;

    ImageView mAdultIncreasebtn, mAdultDecreasebtn, mChildIncreasebtn, mChilddecreasebtn, mlocationChangeView;


    /**
     * Filtered copies built by showLocationAlertDialog, each leaving out the city already typed in
     * the opposite field.
     */
    List<FlightDestination.flightlist> fromdestinationList = new ArrayList<>();
    List<FlightDestination.flightlist> todestinationList = new ArrayList<>();

    /**
     * Airport codes found by name in destinationList when search is pressed and sent as from and
     * to. If no name matches, a code keeps its previous value.
     */
    String fromDestination;
    String toDestination;

    /**
     * One-way is "1" and round trip is "2". The tab listeners set it, and it is forwarded in
     * FlightSearchInfo.
     */
    String wayValue = "1";


    /**
     * Choices for the nationality dialog. At search time "Nepali" is sent as NP and any other text
     * as IN.
     */
    String[] nationality = new String[]{
            "Nepali",
            "Indian"

    };
    /**
     * Adult and child counts, each kept between 0 and 5 by the plus and minus buttons. Their sum
     * is checked against 5 only at search time.
     */
    int counter = 0;
    int counterChild = 0;
    GifImageView mGifImageview;
    /**
     * One dialog serves both the from and to fields. checkEditText tells the adapter callback
     * which field to fill.
     */
    MaterialDialog destinationMaterialDialog;
    DestinationAdapter destinationAdapter;
    RecyclerView mRecyclerView;
    EditText destinationSearch;
    /**
     * Departure date as milliseconds at local midnight, used as the return picker's minimum date.
     */
    long startDate;
    /**
     * 0 means the destination dialog was opened for the from field, and 1 means it was opened for
     * the to field.
     */
    int checkEditText = 0;
    RadioButton radioButton1;
    RadioButton radioButton2;
    FlightDestination.flightlist flightlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airlines_ticketing_natural);
        ButterKnife.bind(this);

        destinationMaterialDialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.select_departure))
                .customView(R.layout.new_list_destination, true)
                .build();


        // This is the dialog instance the screen keeps. Its custom view holds the search box and
        // the list that setDestination fills later.
        destinationMaterialDialog = new MaterialDialog.Builder(this)
                .title("Destination Name")
                .customView(R.layout.new_list_destination, true).build();
        View dialogView = destinationMaterialDialog.getCustomView();

        // The list and search box come from the dialog's custom view rather than the activity
        // layout, so they are looked up on dialogView.
        mRecyclerView = dialogView.findViewById(R.id.item_searchable_recyclerview);
        destinationSearch = dialogView.findViewById(R.id.item_searchable_edittext);
        destinationSearch.setInputType(InputType.TYPE_CLASS_TEXT);


        // Filters the destination list on every keystroke. The adapter is null until destinations
        // have loaded, so typing before then has no effect.
        destinationSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }


            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (destinationAdapter != null) {
                    destinationAdapter.getFilter().filter(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });

        // Clearing the text on dismiss sends an empty query through the watcher. The next opening
        // of the dialog then starts from an unfiltered list.
        destinationMaterialDialog.setOnDismissListener(dialog -> {
            destinationSearch.setText("");
        });


        // The destination request is asynchronous, so its callback runs after viewDecleration
        // below has set up the views.
        if (new ConnectionDetector(this).isConnected()) {
            getAllDestinations();
        } else {
            new CustomToastNew(AirLinesTicketingActivity.this).showNetworkToast("Sorry, No Internet Connection");
        }

        viewDecleration();
    }

    public void viewDecleration() {

        mFlightFromEditText = findViewById(R.id.activity_airlines_ticketing_main_from_edit_text);
        mFlightToEditText = findViewById(R.id.activity_airlines_ticketing_main_to_edit_text);
        mDepartDateEditText = findViewById(R.id.activity_airlines_ticketing_main_depart_date_edit_text);
        mReturnDateEditText = findViewById(R.id.activity_airlines_ticketing_main_return_date_edit_text);
        mNationalityEditText = findViewById(R.id.activity_airlines_ticketing_main_nationality_edit_text);
        chipGroupCal = findViewById(R.id.chipGroupDate);
        date_today = findViewById(R.id.chip_date_today);
        mAdsultEditText = findViewById(R.id.adult_passengers);
        mChildEditText = findViewById(R.id.child_passenger);
        mAdultIncreasebtn = findViewById(R.id.adult_increase_btn);
        mAdultDecreasebtn = findViewById(R.id.adult_decrease_btn);
        mChildIncreasebtn = findViewById(R.id.child_increase_btn);
        mChilddecreasebtn = findViewById(R.id.child_decrease_btn);
        mlocationChangeView = findViewById(R.id.locationInterchangeview);
        mReturnDateTextview = findViewById(R.id.return_date_textview);


        ivBack.setOnClickListener(view -> onBackPressed());

        // Swaps only the displayed names. The codes are looked up again from the names when search
        // is pressed.
        mlocationChangeView.setOnClickListener(view -> alterlocation(mFlightFromEditText.getText().toString(), mFlightToEditText.getText().toString()));


        // Raises the adult count up to 5. For example, at 5 a further tap changes nothing.
        mAdultIncreasebtn.setOnClickListener(view -> {
            if (counter < 5) {
                counter++;
                mAdsultEditText.setText(Integer.toString(counter));
            }
        });

        // Lowers the adult count, stopping at 0.
        mAdultDecreasebtn.setOnClickListener(view -> {
            if (counter > 0) {
                counter--;
                mAdsultEditText.setText(Integer.toString(counter));
            }
        });

        // Same rule for children. Each counter may reach 5 on its own, but the total is limited at
        // search time.
        mChildIncreasebtn.setOnClickListener(view -> {
            if (counterChild < 5) {
                counterChild++;
                mChildEditText.setText(Integer.toString(counterChild));
            }

        });

        mChilddecreasebtn.setOnClickListener(view -> {
            if (counterChild > 0) {
                counterChild--;
                mChildEditText.setText(Integer.toString(counterChild));
            }

        });

        // The departure date defaults to today in yyyy-MM-dd, and the Today chip is checked to
        // match.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        mDepartDateEditText.setText(date);
        date_today.setChecked(true);

        // Chips are told apart by their label. Any checked chip whose text is not "Today" sets
        // tomorrow. The id is null-checked because unchecking every chip sends no chip.
        chipGroupCal.setOnCheckedChangeListener((chipGroup, i) -> {
            Chip chip = chipGroup.findViewById(i);
            if (chip != null) {
                if (chip.getText().toString().equals("Today")) {

                    String date1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                    mDepartDateEditText.setText(date1);

                } else {


                    // Adding one day through Calendar carries over month and year ends, so the
                    // last day of a month becomes the first of the next.
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.DATE, 1);
                    Date tomorrow = cal.getTime();
                    String date1 = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow);
                    Log.d("fsfsfa", date1);

                    mDepartDateEditText.setText(date1);

                }
            }

        });


        mSearchFlightButton = findViewById(R.id.activity_airlines_ticketing_main_seach_button);

        // Hiding the return field is what makes the search send trip_type O and skip the return
        // date check.
        llOneWay.setOnClickListener(view -> {
            wayValue = "1";
            viewOneWay.setVisibility(View.VISIBLE);
            viewRound.setVisibility(View.GONE);
            mReturnDateEditText.setVisibility(View.GONE);
            mReturnDateTextview.setVisibility(View.GONE);
        });


        // Showing the return field makes it required at search time and switches trip_type to R.
        llRound.setOnClickListener(view -> {
            wayValue = "2";
            viewOneWay.setVisibility(View.GONE);
            viewRound.setVisibility(View.VISIBLE);
            mReturnDateEditText.setVisibility(View.VISIBLE);
            mReturnDateTextview.setVisibility(View.VISIBLE);
        });

        // The picker opens on today's date. The chosen date is written back in the same yyyy-MM-dd
        // form that the chips use.
        mDepartDateEditText.setOnClickListener(view -> {
            Calendar c = Calendar.getInstance();

            // on below line we are getting
            // our day, month and year.
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // on below line we are creating a variable for date picker dialog.
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    // on below line we are passing context.
                    AirLinesTicketingActivity.this,
                    (view1, year1, monthOfYear, dayOfMonth) -> {
                        // on below line we are setting date to our text view.

                        monthOfYear = monthOfYear + 1;
                        // DatePicker months count from 0, so the month is raised by one first.
                        // Month and day are then zero-padded: month index 2 and day 7 give -03-07.
                        if (monthOfYear < 10) {
                            mDepartDateEditText.setText(year1 + "-0" + monthOfYear + "-" + (dayOfMonth < 10 ? "0" : "") + dayOfMonth);
                        } else {
                            mDepartDateEditText.setText(year1 + "-" + monthOfYear + "-" + (dayOfMonth < 10 ? "0" : "") + dayOfMonth);
                        }
                        try {
                            String dateout = mDepartDateEditText.getText().toString();
                            // Parses the chosen date back to milliseconds at local midnight. The
                            // return picker uses this value as its minimum. The return picker
                            // also re-reads the departure field, which the Today/Tomorrow chips
                            // set.
                            Date d = new SimpleDateFormat("yyyy-MM-dd").parse(dateout);
                            startDate = d.getTime();
                            Log.d("hmbssbsd", String.valueOf(startDate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    },
                    // on below line we are passing year, month
                    // and day for the selected date in our date picker.
                    year, month, day);
            // the departure date cannot lie in the past
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            datePickerDialog.setTitle(getResources().getString(R.string.select_departure_date));
            datePickerDialog.show();
        });


        // Opens on today, but dates before the departure date cannot be chosen.
        mReturnDateEditText.setOnClickListener(view -> {

            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            mDatePicker = new DatePickerDialog(AirLinesTicketingActivity.this,
                    (datePicker, year1, month1, dayofMonth) -> {
                        month1 = month1 + 1;
                        if (month1 < 10) {
                            mReturnDateEditText.setText(year1 + "-0" + month1 + "-" + (dayofMonth < 10 ? "0" : "") + dayofMonth);
                        } else
                            mReturnDateEditText.setText(year1 + "-" + month1 + "-" + (dayofMonth < 10 ? "0" : "") + dayofMonth);
                    }, year, month, day);

            // the return date cannot lie before the chosen departure date
            try {
                // The departure field is re-read on every tap, so a date set by a chip also
                // counts. If parsing fails, startDate keeps its last value, which is 0 before any
                // parse.
                startDate = new SimpleDateFormat("yyyy-MM-dd").parse(mDepartDateEditText.getText().toString()).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            mDatePicker.getDatePicker().setMinDate(startDate);
            mDatePicker.setTitle("Select Return date");
            mDatePicker.show();
        });

        // Setting 0 before showing the dialog makes the adapter callback in setDestination write
        // into the from field.
        mFlightFromEditText.setOnClickListener(view -> {
            checkEditText = 0;

            destinationMaterialDialog.setTitle(getResources().getString(R.string.select_departure));
            destinationMaterialDialog.show();


        });


        // Setting 1 makes the adapter callback write into the to field.
        mFlightToEditText.setOnClickListener(view -> {
            checkEditText = 1;
            destinationMaterialDialog.setTitle(getResources().getString(R.string.select_destination));
            destinationMaterialDialog.show();

        });


        mNationalityEditText.setOnClickListener(view -> showNationalityAlertDialog());


        // Connectivity is checked first. With no connection, only the network toast is shown and
        // nothing is validated.
        mSearchFlightButton.setOnClickListener(view -> {

            if (new ConnectionDetector(this).isConnected()) {
                // Turns the chosen city names into codes. This needs destinationList to be loaded
                // already, which is the case whenever names were picked from the dialog.
                if (isValidDestination(mFlightFromEditText.getText().toString())) {
                    getSymbolValueofFromDestination(mFlightFromEditText.getText().toString());
                }

                if (isValidDestination(mFlightToEditText.getText().toString())) {
                    getSymbolValueofToDestination(mFlightToEditText.getText().toString());
                }

                // The return date is required only while its field is visible. Every other field
                // must be non-empty.
                if (mFlightFromEditText.getText().length() < 1 ||
                        mFlightToEditText.getText().length() < 1 ||
                        mDepartDateEditText.getText().length() < 1 ||
                        (mReturnDateEditText.getVisibility() == View.VISIBLE && mReturnDateEditText.getText().length() < 1) ||
                        mNationalityEditText.getText().length() < 1 ||
                        mAdsultEditText.getText().length() < 1 ||
                        mChildEditText.getText().length() < 1) {
                    new CustomToastNew(AirLinesTicketingActivity.this).showErrorToast("Please fill all fields");

                } else {
                    // Limits the total number of passengers. For example, 3 adults and 3 children
                    // add up to 6 and are rejected, while 3 and 2 pass.
                    if (Integer.parseInt(mAdsultEditText.getText().toString()) + Integer.parseInt(mChildEditText.getText().toString()) > 5) {
                        new CustomToastNew(AirLinesTicketingActivity.this).showErrorToast("Maximum Passenger Number can only be 5");
                    } else if (mFlightFromEditText.getText().toString().equals(mFlightToEditText.getText().toString())) {
                        new CustomToastNew(AirLinesTicketingActivity.this).showErrorToast("Departure and Destination location cannot be same");
                    } else {

                        RestClient.RetroApiInterface apiService = RestClient.getClient();


                        JSONObject params = new JSONObject();
                        try {
                            // The cooperative id comes from string resources, and the mobile
                            // number comes from the stored user record, parsed as JSON into
                            // RegisterReturn.
                            params.put("cooperativeID", AirLinesTicketingActivity.this.getResources().getString(R.string.COOPERATIVE_ID));
                            params.put("req_mobile", new Gson().fromJson(GlobalState.singleton.
                                    getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
                            // The flight type is fixed to D and infants to "0", so this form
                            // cannot request other values.
                            params.put("flight_type", "D");
                            params.put("flight_date", mDepartDateEditText.getText().toString());
                            Log.d("ASDfasf0", mReturnDateEditText.getVisibility() + "==" + View.VISIBLE);
                            // The trip type follows the return field's visibility rather than
                            // wayValue. The tab listeners always change the two together.
                            if (mReturnDateEditText.getVisibility() == View.VISIBLE) {
                                params.put("trip_type", "R");
                                params.put("return_date", mReturnDateEditText.getText().toString());
                            } else {
                                params.put("trip_type", "O");
                            }
                            if (mNationalityEditText.getText().toString().equals("Nepali")) {
                                params.put("nationality", "NP");
                            } else {
                                params.put("nationality", "IN");
                            }
                            params.put("adult", mAdsultEditText.getText().toString());
                            params.put("children", mChildEditText.getText().toString());
                            params.put("infants", "0");
                            params.put("from", fromDestination);
                            params.put("to", toDestination);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The request is sent as a JWT built from params and then Base64-encoded
                        // three times. The decode on the next lines is for the log only and
                        // changes nothing that is sent.
                        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(params), 3);
                        Log.d("encodedData ->>", encodedData);
                        String decode = AppFunction.base64DecodeNtimes(encodedData, 3);
                        Log.d("decodedData ->>", AppFunction.decodeToJWT(decode));
                        // The search endpoint is passed as a full URL to the Retrofit call. A
                        // progress dialog covers the screen until either callback dismisses it.
                        Call<FlightListReturn> call = apiService.searchDomesticFlights("https://mobilebanking.example/mobilebanking/api/v2/searchFlight", encodedData);
                        TransparentGifDialog transparentGifDialog = new TransparentGifDialog(this);
                        transparentGifDialog.show();
                        // The outcome is checked in layers: a null body, then the top-level status
                        // string, then the data status flag, then an empty outbound list. Each of
                        // these ends in a toast, and only a non-empty outbound list opens the next
                        // screen.
                        call.enqueue(new Callback<FlightListReturn>() {
                            @Override
                            public void onResponse(Response<FlightListReturn> response) {
                                Log.d("response", new Gson().toJson(response.body()));
                                transparentGifDialog.dismiss();
                                if (response.body() == null) {
                                    new CustomToastNew(AirLinesTicketingActivity.this).showErrorToast("Server/Network Issue");
                                    return;
                                }
                                if (response.body().getStatus().equals("success")) {
                                    if (response.body().getData().getStatus()) {
                                        Log.d("searchDomesticFlights", new Gson().toJson(response.body()));
                                        if (response.body().getData().getOutbound().isEmpty()) {
                                            new CustomToastNew(AirLinesTicketingActivity.this).showErrorToast("No flights available.");

                                        } else {

                                            // The whole response and the form values go to the
                                            // next screen as extras. Display names and codes are
                                            // both included, and the return date text is passed
                                            // even for one-way searches.
                                            Intent flights = new Intent(AirLinesTicketingActivity.this, DepartureListActivity.class);
                                            flights.putExtra("depFlightList", response.body());
                                            flights.putExtra("searchData", new FlightSearchInfo(mFlightFromEditText.getText().toString(),
                                                    mFlightToEditText.getText().toString(),
                                                    mDepartDateEditText.getText().toString(),
                                                    mReturnDateEditText.getText().toString(),
                                                    mNationalityEditText.getText().toString(),
                                                    wayValue,
                                                    mChildEditText.getText().toString(),
                                                    mAdsultEditText.getText().toString(),
                                                    fromDestination,
                                                    toDestination));
                                            startActivity(flights);


                                        }

                                    } else {
                                        new CustomToastNew(AirLinesTicketingActivity.this).showErrorToast("No flight available");
                                    }
                                } else {
                                    // When the status is not "success", the server's own message
                                    // is shown as the info toast.
                                    new CustomToastNew(AirLinesTicketingActivity.this).showInfoToast(response.body().getMessage());
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                transparentGifDialog.dismiss();
                                Log.e("sent---flight", String.valueOf(t.getMessage()));
                                new CustomToastNew(AirLinesTicketingActivity.this).showInfoToast(t.getLocalizedMessage());
                            }
                        });
                    }


                }
            } else {
                new CustomToastNew(AirLinesTicketingActivity.this).showNetworkToast("Sorry, No Internet Connection");
            }
        });

    }

    /**
     * A linear scan with no early exit, so if two entries share a name, the last one's code wins.
     * If nothing matches, toDestination is left unchanged.
     */
    private void getSymbolValueofToDestination(String toDestination) {

        for (FlightDestination.flightlist destination : destinationList) {
            if (toDestination.equals(destination.getName())) {
                this.toDestination = destination.getCode();
            }
        }

    }

    /**
     * Same scan for the departure city, writing fromDestination.
     */
    private void getSymbolValueofFromDestination(String fromDestination) {

        for (FlightDestination.flightlist destination : destinationList) {
            if (fromDestination.equals(destination.getName())) {
                this.fromDestination = destination.getCode();
            }
        }

    }


    /**
     * Only checks for empty text. It shows an info toast and returns false, so the code lookup is
     * skipped and the field check that follows reports the empty field.
     */
    private boolean isValidDestination(String fromDestination) {

        if (fromDestination.isEmpty()) {
            new CustomToastNew(AirLinesTicketingActivity.this).showInfoToast("destination");
            return false;
        }
        return true;
    }

    /**
     * Called with the current from and to texts, and writes them back in reverse.
     */
    private void alterlocation(String s, String t) {
        mFlightFromEditText.setText(t);
        mFlightToEditText.setText(s);

    }


    /**
     * Encodes the UTF-8 bytes with Base64.DEFAULT, which wraps long output into lines and ends
     * with a newline. It returns null only if UTF-8 encoding throws.
     */
    public static String base64Encode(String data) {
        String base64encoded = null;
        try {
            base64encoded = Base64.encodeToString(data.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return base64encoded;
    }


    /**
     * Fetches destinations asynchronously behind a progress dialog. A null body, null data or a
     * transport failure leaves the screen through onBackPressed, so the form is never usable
     * without a list.
     */
    public void getAllDestinations() {
        TransparentGifDialog flightprogress = new TransparentGifDialog(this);
        flightprogress.show();
        RestClient.RetroApiInterface apiService = RestClient.getClient();
        Call<FlightDestination> call = apiService.getFlightDestination("https://mobilebanking.example/mobilebanking/api/v2/getFlightDesinations");
        call.enqueue(new Callback<FlightDestination>() {
            @Override
            public void onResponse(Response<FlightDestination> response) {
                flightprogress.dismiss();

                if (response.body() == null) {
                    new CustomToastNew(AirLinesTicketingActivity.this).showErrorToast("Server/Network Issue");
                    onBackPressed();
                } else {
                    Log.d("getFlightDestination", new Gson().toJson(response.body()));
                    // The list is stored before the null check so that later lookups and
                    // showLocationAlertDialog see the same reference that setDestination receives.
                    destinationList = response.body().getData();
                    if (destinationList == null) {
                        new CustomToastNew(AirLinesTicketingActivity.this).showErrorToast("Server/Network Issue");
                        onBackPressed();
                    } else {
                        setDestination(destinationList);
                        new CustomToastNew(AirLinesTicketingActivity.this).showSuccessToast("Destination Loaded");

                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                flightprogress.dismiss();
                new CustomToastNew(AirLinesTicketingActivity.this).showInfoToast(t.getMessage());
                onBackPressed();
            }
        });
    }

    /**
     * Builds the name list in server order and attaches a new adapter to the dialog's
     * RecyclerView. Any exception thrown here is only logged, and the list then stays without an
     * adapter.
     */
    private void setDestination(List<FlightDestination.flightlist> data) {
        List<String> destArrayName = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();
        try {
            for (int i = 0; i < data.size(); i++) {
                map.put(data.get(i).getName(), data.get(i).getCode());
                destArrayName.add(i, data.get(i).getName());

            }
            Log.e("Asdasd", new Gson().toJson(destArrayName));
            destinationAdapter = new DestinationAdapter(AirLinesTicketingActivity.this,
                    destArrayName, (countryName, position) -> {
                Log.d("fafaf", String.valueOf(position));
                Log.d("fafaf", countryName);
                // After a from city is picked, the to field is auto-filled. Kathmandu as the
                // origin gives Pokhara, and any other origin gives Kathmandu, which the user can
                // still change.
                if (checkEditText == 0) {
                    mFlightFromEditText.setText(countryName);
                    destinationMaterialDialog.dismiss();

                    if (checkEditText >= 0) {
                        if (mFlightFromEditText.getText().toString().equals("Kathmandu")) {
                            mFlightToEditText.setText("Pokhara");
                        } else {
                            mFlightToEditText.setText("Kathmandu");

                        }
                    }
                }

                // A pick made while the dialog was opened for the to field only fills that field
                // and closes the dialog.
                if (checkEditText == 1) {
                    mFlightToEditText.setText(countryName);
                    destinationMaterialDialog.dismiss();
                }
            });


            // The layout manager must be set alongside the adapter, or the RecyclerView lays out
            // no rows.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(AirLinesTicketingActivity.this));
            mRecyclerView.setAdapter(destinationAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Value 1 rebuilds the from-list and value 2 the to-list. Each list is cleared and then
     * refilled with every destination whose name differs from the opposite field's text. If
     * destinations are not loaded yet, it requests them instead.
     */
    public void showLocationAlertDialog(int fromTo) {
        if (destinationList != null) {

            if (fromTo == 1) {
                fromdestinationList.clear();

                if (fromdestinationList == null && todestinationList == null) {
                    fromdestinationList = destinationList;
                } else if (todestinationList != null) {
                    for (int i = 0; i < destinationList.size(); i++) {
                        if (!destinationList.get(i).getName().equals(mFlightToEditText.getText().toString())) {
                            fromdestinationList.add(destinationList.get(i));
                        }
                    }
                }


            } else if (fromTo == 2) {
                todestinationList.clear();

                if (todestinationList == null && fromdestinationList == null) {
                    todestinationList = destinationList;
                } else if (fromdestinationList != null) {
                    for (int i = 0; i < destinationList.size(); i++) {
                        if (!destinationList.get(i).getName().equals(mFlightFromEditText.getText().toString())) {
                            todestinationList.add(destinationList.get(i));
                        }
                    }
                }
            }

        } else {
            getAllDestinations();
        }


    }


    /**
     * Builds and shows an AlertDialog that carries only the title Select.
     */
    private void showDialogBoxDestinationFlight(int isfrom, List<FlightDestination.flightlist> list, DestinationAdapter destinationAdapter) {
        AlertDialog.Builder dialogView = new AlertDialog.Builder(this);

        dialogView.setTitle("Select");


        dialogView.create().show();

    }

    /**
     * Lists the nationality array. The tapped index selects the text that is written into the
     * nationality field.
     */
    public void showNationalityAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.select_nationality));
        builder.setItems(nationality, (dialog, which) -> mNationalityEditText.setText(nationality[which]));
        builder.create().show();
    }

    /**
     * The toolbar home button acts like the back button. Other menu items go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }

}
