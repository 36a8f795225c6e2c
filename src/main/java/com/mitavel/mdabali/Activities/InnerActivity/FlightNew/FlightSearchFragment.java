/*
 * Collects a flight search and sends it, then opens DepartureListActivity with the reply.
 * onCreateView binds the views and sets the defaults: one way, departure today, return tomorrow
 * and one adult. It then starts loading the destination list in the background. Both the place
 * picker and code() read that list, so places can be chosen and turned into codes only after it
 * arrives. The request also depends on the fields way, adults and children. search() checks the
 * places, builds and encodes the JSON payload, and on a usable reply hands both the reply and a
 * FlightSearchInfo to the next screen.
 */
package com.mitavel.mdabali.Activities.InnerActivity.FlightNew;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.DepartureListActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.FlightSearchInfo;
import com.mitavel.mdabali.Pojo.Receive.FlightDestination;
import com.mitavel.mdabali.Pojo.Receive.FlightListReturn;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.Response;

/**
 * The flight search: one way or round trip, places from the destinations list, dates, passengers
 * and nationality; the flights found open the departure list.
 */
public class FlightSearchFragment extends Fragment {
    @BindView(R.id.activity_airlines_ticketing_main_depart_date_edit_text)
    EditText mDepartDateEditText;
    @BindView(R.id.activity_airlines_ticketing_main_return_date_edit_text)
    EditText mReturnDateEditText;
    @BindView(R.id.activity_airlines_ticketing_main_from_edit_text)
    EditText mFlightFromEditText;
    @BindView(R.id.activity_airlines_ticketing_main_to_edit_text)
    EditText mFlightToEditText;
    @BindView(R.id.activity_airlines_ticketing_main_seach_button)
    Button mSearchFlightButton;
    @BindView(R.id.adult_passengers)
    TextView mAdultTv;
    @BindView(R.id.child_passenger)
    TextView mChildTv;
    @BindView(R.id.locationInterchangeview)
    ImageView mlocationChangeView;
    @BindView(R.id.adult_increase_btn)
    ImageView mAdultIncreasebtn;
    @BindView(R.id.adult_decrease_btn)
    ImageView mAdultDecreasebtn;
    @BindView(R.id.child_increase_btn)
    ImageView mChildIncreasebtn;
    @BindView(R.id.child_decrease_btn)
    ImageView mChilddecreasebtn;
    @BindView(R.id.return_date_textview)
    TextView mReturnDateTextview;
    @BindView(R.id.appCompatSpinner)
    AppCompatSpinner mNationalitySpinner;
    @BindView(R.id.chipGroupDate)
    ChipGroup chipGroupCal;
    @BindView(R.id.ll_oneWay)
    LinearLayout llOneWay;
    @BindView(R.id.ll_round)
    LinearLayout llRound;
    @BindView(R.id.view_oneWay)
    View viewOneWay;
    @BindView(R.id.view_round)
    View viewRound;
    @BindView(R.id.tv_oneWay)
    TextView tvOneWay;
    @BindView(R.id.tv_round)
    TextView tvRound;

    /**
     * Filled by addAll in the destinations callback; it stays empty until that reply arrives.
     */
    private final List<FlightDestination.flightlist> destinations = new ArrayList<>();
    /**
     * "1" means one way and "2" means round trip; apart from this default, only setWay writes it.
     */
    private String way = "1";
    /**
     * Defaults to one adult and no children; count(0, 0) in onCreateView puts these values on
     * screen.
     */
    private int adults = 1;
    private int children = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flight_search, container, false);
        ButterKnife.bind(this, view);
        // Only these two labels are offered; search() maps "Nepali" to NP and any other label to
        // IN.
        mNationalitySpinner.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.spinner_item_layout,
                new String[]{"Nepali", "Indian"}));
        llOneWay.setOnClickListener(v -> setWay("1"));
        llRound.setOnClickListener(v -> setWay("2"));
        // Applies the default so that the round-trip fields start hidden.
        setWay("1");
        mDepartDateEditText.setText(date(0));
        // The chip with id chip_flight_today sets today and any other chip sets tomorrow. When the
        // checked chip is cleared, the id matches no view, chip is null and the date is kept.
        chipGroupCal.setOnCheckedChangeListener((group, id) -> {
            Chip chip = group.findViewById(id);
            if (chip != null) {
                mDepartDateEditText.setText(date(chip.getId() == R.id.chip_flight_today ? 0 : 1));
            }
        });
        // The return date defaults to one day ahead. It is filled even for one-way trips, because
        // the field is only hidden.
        mReturnDateEditText.setText(date(1));
        mFlightFromEditText.setOnClickListener(v -> pickPlace(mFlightFromEditText));
        mFlightToEditText.setOnClickListener(v -> pickPlace(mFlightToEditText));
        mlocationChangeView.setOnClickListener(v -> {
            CharSequence from = mFlightFromEditText.getText();
            mFlightFromEditText.setText(mFlightToEditText.getText());
            mFlightToEditText.setText(from);
        });
        // Each button passes a change to count(). A change that would break a limit is dropped,
        // but the labels are redrawn anyway.
        mAdultIncreasebtn.setOnClickListener(v -> count(1, 0));
        mAdultDecreasebtn.setOnClickListener(v -> count(-1, 0));
        mChildIncreasebtn.setOnClickListener(v -> count(0, 1));
        mChilddecreasebtn.setOnClickListener(v -> count(0, -1));
        count(0, 0);
        mSearchFlightButton.setOnClickListener(v -> search());
        // Destinations load once per view creation, with no progress dialog. Until they arrive the
        // picker has no names to offer, so the place fields stay empty and search() stops at its
        // first check.
        RestClient.getClient().getFlightDestination("https://mobilebanking.example/mobilebanking/api/v2/getFlightDesinations")
                .enqueue(new Callback<FlightDestination>() {
                    @Override
                    public void onResponse(Response<FlightDestination> response) {
                        // A null body or null data leaves the list unchanged and shows the user
                        // nothing.
                        if (response.body() != null && response.body().getData() != null) {
                            destinations.addAll(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                    }
                });
        return view;
    }

    private void setWay(String way) {
        this.way = way;
        // Any value other than "2" counts as one way.
        boolean round = way.equals("2");
        viewOneWay.setVisibility(round ? View.INVISIBLE : View.VISIBLE);
        viewRound.setVisibility(round ? View.VISIBLE : View.INVISIBLE);
        // GONE rather than INVISIBLE, so the return row takes no space in one-way mode. The two
        // underline views only switch visibility and keep their space.
        mReturnDateEditText.setVisibility(round ? View.VISIBLE : View.GONE);
        mReturnDateTextview.setVisibility(round ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds daysAhead to today's date on the device clock and formats the result as yyyy-MM-dd.
     * Locale.US keeps the output independent of the device locale.
     */
    private static String date(int daysAhead) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, daysAhead);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    /** Passengers stay between 1 and 5 adults and 0 to 5 children, at most 5 in all. */
    private void count(int adult, int child) {
        // The whole change is checked before it is applied. For example, with 3 adults and 2
        // children, count(1, 0) gives 3+1+2 = 6, which is over 5, so nothing changes. With 0
        // children, count(0, -1) is refused because -1 < 0.
        if (adults + adult >= 1 && children + child >= 0 && adults + adult + children + child <= 5) {
            adults += adult;
            children += child;
        }
        // The labels are written even when the change was refused, so they always show the stored
        // counts.
        mAdultTv.setText(String.valueOf(adults));
        mChildTv.setText(String.valueOf(children));
    }

    private void pickPlace(EditText field) {
        // Names are copied from destinations at tap time, so the dialog shows whatever has loaded
        // so far; before the reply arrives it opens with no items.
        String[] names = new String[destinations.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = destinations.get(i).getName();
        }
        // The picked row's index selects from the same names array, so the field gets exactly the
        // name that was shown.
        new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.select_destination))
                .setItems(names, (dialog, which) -> field.setText(names[which])).show();
    }

    /**
     * Searches in order for the first destination whose name matches exactly. It returns an empty
     * string when no name matches, for example for text that is not in the list.
     */
    private String code(String name) {
        for (FlightDestination.flightlist d : destinations) {
            if (d.getName().equals(name)) {
                return d.getCode();
            }
        }
        return "";
    }

    private void search() {
        String from = mFlightFromEditText.getText().toString();
        String to = mFlightToEditText.getText().toString();
        // Checks run in order: both places must be set, then they must differ. Either failure
        // shows a toast and sends nothing.
        if (from.isEmpty() || to.isEmpty()) {
            new CustomToastNew(getActivity()).showErrorToast(getString(R.string.select_destination));
            return;
        }
        if (from.equals(to)) {
            new CustomToastNew(getActivity()).showErrorToast("Departure and Destination location cannot be same");
            return;
        }
        String nationality = mNationalitySpinner.getSelectedItem().toString();
        JSONObject params = new JSONObject();
        try {
            params.put("cooperativeID", getString(R.string.COOPERATIVE_ID));
            // The mobile number comes from the stored user info JSON, parsed with Gson on each
            // search.
            params.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            params.put("flight_type", "D");
            params.put("flight_date", mDepartDateEditText.getText().toString());
            // Trip type is "R" for a round trip and "O" for one way, and return_date is added only
            // for round trips.
            params.put("trip_type", way.equals("2") ? "R" : "O");
            if (way.equals("2")) {
                params.put("return_date", mReturnDateEditText.getText().toString());
            }
            params.put("nationality", nationality.equals("Nepali") ? "NP" : "IN");
            params.put("adult", String.valueOf(adults));
            params.put("children", String.valueOf(children));
            // Infants are always sent as zero, because this screen has no infant counter.
            params.put("infants", "0");
            // Places are sent as codes looked up by name, so an unmatched name is sent as an empty
            // string.
            params.put("from", code(from));
            params.put("to", code(to));
        } catch (JSONException e) {
            // A JSONException is only printed; the request is still sent with the keys put so far.
            e.printStackTrace();
        }
        TransparentProgressDialog progress = new TransparentProgressDialog(getActivity());
        progress.show();
        // The payload goes through encodeToJWT and then base64EncodeNtimes with a count of 3
        // before it is posted.
        RestClient.getClient().searchDomesticFlights("https://mobilebanking.example/mobilebanking/api/v2/searchFlight",
                AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(params), 3)).enqueue(new Callback<FlightListReturn>() {
            @Override
            public void onResponse(Response<FlightListReturn> response) {
                progress.dismiss();
                FlightListReturn body = response.body();
                // A missing body, or any status other than "success", shows an info toast. The
                // toast shows the server message, or a network text when there is no body.
                if (body == null || !"success".equals(body.getStatus())) {
                    new CustomToastNew(getActivity()).showInfoToast(body == null ? "Server/Network Issue" : body.getMessage());
                } else if (!body.getData().getStatus() || body.getData().getOutbound().isEmpty()) {
                    // A success reply can still carry no flights: a false data status or an empty
                    // outbound list ends here.
                    new CustomToastNew(getActivity()).showErrorToast("No flights available.");
                } else {
                    Intent flights = new Intent(getActivity(), DepartureListActivity.class);
                    flights.putExtra("depFlightList", body);
                    // The next screen gets the whole reply plus the search as entered. The return
                    // date text is passed even for one-way trips, and both codes are looked up
                    // again.
                    flights.putExtra("searchData", new FlightSearchInfo(from, to, mDepartDateEditText.getText().toString(),
                            mReturnDateEditText.getText().toString(), nationality, way, String.valueOf(children),
                            String.valueOf(adults), code(from), code(to)));
                    startActivity(flights);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progress.dismiss();
                new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
            }
        });
    }
}
