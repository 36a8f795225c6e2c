/*
 * Shows a bottom sheet where the user picks a from/to date range and a service, then hands them to
 * the opening screen through callBackTransactionHistory.passDates. onCreateView reads the stored
 * calendar type (AD by default) and the UI language, converts today to a BS date, and starts the
 * service-list request that later fills the spinner. onViewCreated then prefills the fields and
 * wires the pickers and buttons, relying on the values onCreateView already set. AD fields are
 * filled by the platform date picker as yyyy-MM-dd and BS fields by a spinner dialog as
 * year/month/day. Submit reads the fields back, converting Nepali digits when the language is
 * Nepali.
 */
package com.mitavel.mdabali.Activities.TransactionHistory;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.Cashback.Model.ServiceListResponse;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.Utils.UnicodeUtils;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * Submit calls mCallBack directly, so it must be set through setmCallBack or come from a parent
 * fragment implementing the interface before the user submits.
 */
public class TransactionHistoryFilterFragment extends BottomSheetDialogFragment {

    @BindView(R.id.iv_tranHistory_cancel)
    ImageView ivCancel;
    @BindView(R.id.et_tranHistory_fromDate)
    AppCompatEditText etFromDate;
    @BindView(R.id.et_tranHistory_toDate)
    AppCompatEditText etToDate;
    @BindView(R.id.btn_tranHistory_clear)
    Button btnClear;
    @BindView(R.id.btn_tranHistory_submit)
    Button btnSubmit;
    @BindView(R.id.sp_serviceProvider)
    Spinner spServiceProvider;

    /**
     * Today's date in BS as year, converted month and two-digit day joined by slashes, built by
     * dateConversion; it is used to prefill both fields when the calendar type is not AD.
     */
    String defaultDate;
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();

    NepaliDateConverterUtils dateConverter;

    /**
     * Today's BS year, month and day as digit strings; the Nepali picker uses them for its initial
     * spinner positions.
     */
    String mYear;
    String mMonth;
    String mDay;

    /**
     * Picker selections kept by the spinner listeners and joined into nepaliDate when the picker's
     * submit button is pressed.
     */
    String year;
    String month;
    String day;

    /**
     * Set to "NP" when the app language is "ne", otherwise "EN"; it decides digit conversion in
     * the picker and on submit.
     */
    String lang;
    /**
     * Calendar type read from the "Date_type" preferences; "AD" or empty selects the platform
     * picker, any other value the BS picker.
     */
    String name;

    SharedPreferences prefs;
    public static final String MY_PREFS_NAME = "Date_type";
    String type = "";
    String fromDate;
    String toDate;
    String dateType;
    /**
     * The sheet's dialog, kept from onCreateDialog so the cancel icon and submit can dismiss it.
     */
    Dialog transactionhistoryfilterfragment;
    String imei;
    TelephonyInfo telephonyInfo;
    /**
     * Replaced by the server's list on success; spinner positions index straight into it.
     */
    ArrayList<ServiceListResponse.Data> serviceList = new ArrayList<>();
    /**
     * Action code of the selected service, passed as the last argument of passDates.
     */
    String action_key;
    TransparentProgressDialog progressDialog;
    String bankList;
    String bankAc;
    String nepaliDate;

    /**
     * Receives the chosen range, the calendar type "AD" or "BS" and the selected service's action
     * code.
     */
    public interface callBackTransactionHistory {
        void passDates(String fromDate, String toDate, String dateType, String actionKey);
    }

    callBackTransactionHistory mCallBack;

    public TransactionHistoryFilterFragment() {
    }

    public TransactionHistoryFilterFragment(String type) {
        this.type = type;
    }

    public void setmCallBack(callBackTransactionHistory mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A sheet the system re-created gets its callback back from the history screen that
        // shows it.
        if (mCallBack == null && getParentFragment() instanceof callBackTransactionHistory) {
            mCallBack = (callBackTransactionHistory) getParentFragment();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        transactionhistoryfilterfragment = super.onCreateDialog(savedInstanceState);
        return transactionhistoryfilterfragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_filter_transaction_history, container, false);
        ButterKnife.bind(this, view);
        progressDialog = new TransparentProgressDialog(getActivity());
        // Arguments, when present, override the type given to the constructor.
        if (getArguments() != null) {
            type = getArguments().getString("Transaction_History");
        }

        prefs = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults to "AD" when nothing has been stored yet.
        name = prefs.getString("date_type", "AD");
        Log.d("date_type==>", name);
        lang = selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN";
        dateConverter = new NepaliDateConverterUtils();
        telephonyInfo = TelephonyInfo.getInstance(getActivity());
        // The SIM1 value from TelephonyInfo is what the service-list request sends as "IMEI".
        imei = telephonyInfo.getImsiSIM1();
        fetchServiceList();

        // Today is formatted only to split it into numeric year, month (1-12) and day for
        // dateConversion, which fills defaultDate and mYear/mMonth/mDay before onViewCreated needs
        // them.
        String strDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        String[] dates = strDate.split("-");
        int years = Integer.parseInt(dates[0]);
        int month = Integer.parseInt(dates[1]);
        int day = Integer.parseInt(dates[2]);
        dateConversion(years, month, day);
        return view;
    }

    private void fetchServiceList() {
        progressDialog.show();
        JSONObject object = new JSONObject();
        try {
            object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            object.put("IMEI", imei);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // request body is a JWT, base64-encoded three times
        String json = AppFunction.encodeToJWT(object);
        String stringEncode = AppFunction.base64EncodeNtimes(json, 3);
        Log.d("servicelisten==>", stringEncode);
        // The decode round trip only feeds the log line below; the request itself sends
        // stringEncode.
        String jwtJson = AppFunction.base64DecodeNtimes(stringEncode, 3);
        String jwtJSOn = AppFunction.decodeToJWT(jwtJson);
        Log.d("servicelistde==>", jwtJSOn);
        Call<ServiceListResponse> call = RestClient.getClient().getServiceList("https://coop.example/mobilebanking/v2/api/ay123opZmV0Y2hBY3Rpb25Db2Rlcw==", stringEncode);
        call.enqueue(new Callback<ServiceListResponse>() {
            @Override
            public void onResponse(Response<ServiceListResponse> response) {
                Log.d("response", new Gson().toJson(response));
                progressDialog.dismiss();
                // The reply can arrive after the sheet is detached; with no activity there is
                // nothing to toast on or fill.
                if (getActivity() == null) {
                    return;
                }
                if (response.body() == null) {
                    CustomToastNew customToastNew = new CustomToastNew(getActivity());
                    customToastNew.showErrorToast("Server/Network Issue");
                } else if (response.body().getStatus().equals("success")) {
                    serviceList = response.body().getData();
                    Log.d("service_list", new Gson().toJson(serviceList));
                    setServiceProviderSpinner(serviceList);
                } else {
                    CustomToastNew customToastNew = new CustomToastNew(getActivity());
                    customToastNew.showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                CustomToastNew customToastNew = new CustomToastNew(getActivity());
                customToastNew.showErrorToast("Server/Network Issue");
            }
        });
    }

    private void setServiceProviderSpinner(ArrayList<ServiceListResponse.Data> serviceList) {
        List<String> serviceProviderList = new ArrayList<>();
        for (ServiceListResponse.Data data : serviceList) {
            serviceProviderList.add(data.getDescription());
        }
        // Labels are added in serviceList order, so a spinner position maps to the same index in
        // the list.
        ArrayAdapter<String> serviceProvider = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_header, serviceProviderList);
        serviceProvider.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spServiceProvider.setAdapter(serviceProvider);
        spServiceProvider.setSelected(true);
        spServiceProvider.setSelection(0);
        spServiceProvider.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                action_key = serviceList.get(position).getActionCode();
                Log.d("action_key", action_key);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    private void dateConversion(int year, int month, int day) {
        Model model;
        try {
            model = dateConverter.getNepaliDate(year, month, day);
            // Example: a converted date of year 2080, month 4, day 5 becomes "2080/" plus
            // getNepaliMonth("4") plus "/05".
            defaultDate = model.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(model.getMonth())) + "/" + String.format(Locale.US, "%02d", model.getDay());
            mYear = String.valueOf(model.getYear());
            mMonth = String.valueOf(model.getMonth());
            mDay = String.valueOf(model.getDay());
            Log.d("defaultDate", defaultDate);
        } catch (IllegalArgumentException e) {
            Toast.makeText(getActivity(), "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * "from_date" sends the picked date to the from field; any other value sends it to the to
     * field.
     */
    private void displayNepaliDatePicker(String from_date) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.dialog_nepali_date_spinner, null);
        alertDialog.setView(view);
        alertDialog.setCancelable(false);
        Button btnDatePicker = view.findViewById(R.id.btn_nepaliDatePicker_submit);
        Spinner spYear = view.findViewById(R.id.sp_year);
        Spinner spMonth = view.findViewById(R.id.sp_months);
        Spinner spDay = view.findViewById(R.id.sp_day);
        ImageView imgCross = view.findViewById(R.id.img_cross);
        final AlertDialog dialog = alertDialog.create();

        Log.d("mYear", mYear);
        Log.d("mMonth", mMonth);
        Log.d("mDay", mDay);
        // the year spinner starts at 2050 BS
        if (lang.equals("NP")) {
            // Example: mYear "2080" gives index 2080 - 2050 = 30.
            spYear.setSelection(Integer.parseInt(UnicodeUtils.toNepali(String.valueOf(Integer.parseInt(mYear) - 2050))));
            spMonth.setSelection(Integer.parseInt(UnicodeUtils.toNepali(String.valueOf(Integer.parseInt(mMonth)))));
            // Days are listed from 1, so day 5 is index 4.
            spDay.setSelection(Integer.parseInt(mDay) - 1);
        } else {
            spYear.setSelection(Integer.parseInt(mYear) - 2050);
            spMonth.setSelection(Integer.parseInt(mMonth));
            spDay.setSelection(Integer.parseInt(mDay) - 1);
        }

        spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The year is kept as the selected item's text, in whatever digits the spinner
                // shows.
                year = spYear.getSelectedItem().toString().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                spYear.setPrompt(mYear);
            }
        });

        spDay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                day = spDay.getSelectedItem().toString().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions are zero-based, so index 3 gives "04" and index 10 gives "11"; the
                // first nine months get a leading zero.
                if (i < 9) {
                    if (lang.equals("NP")) {
                        month = UnicodeUtils.toNepali("0" + (i + 1));
                    } else {
                        month = "0" + (i + 1);
                    }
                } else {
                    if (lang.equals("NP")) {
                        month = UnicodeUtils.toNepali(String.valueOf((i + 1)));
                    } else {
                        month = String.valueOf((i + 1));
                    }
                }
                Log.d("month", month);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnDatePicker.setOnClickListener(v -> {
            // Joined as year/month/day, e.g. "2080/04/05" in English digits.
            nepaliDate = year + "/" + month + "/" + day;
            if (nepaliDate.isEmpty()) {
                Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_SHORT).show();
            } else {
                dialog.dismiss();
                if (from_date.equals("from_date")) {
                    etFromDate.setText(nepaliDate);
                } else {
                    etToDate.setText(nepaliDate);
                }
            }
        });

        imgCross.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void showCalender(AppCompatEditText editText) {
        // The platform picker opens on today.
        final Calendar calendar = Calendar.getInstance(Locale.ENGLISH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> {
            GregorianCalendar gcal = new GregorianCalendar();
            gcal.setFirstDayOfWeek(Calendar.MONDAY);
            gcal.set(Calendar.MONTH, view.getMonth());
            gcal.set(Calendar.DAY_OF_MONTH, view.getDayOfMonth());
            gcal.set(Calendar.YEAR, view.getYear());
            DecimalFormat numberFormat = new DecimalFormat("00");
            // Calendar months are zero-based, so MONTH 0 is written as "01"; day and month are
            // zero-padded to two digits.
            editText.setText(String.format("%s-%S-%s", gcal.get(Calendar.YEAR), numberFormat.format(gcal.get(Calendar.MONTH) + 1), numberFormat.format(gcal.get(Calendar.DAY_OF_MONTH))));
        }, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        // Dates after today cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivCancel.setOnClickListener(v -> transactionhistoryfilterfragment.dismiss());

        btnClear.setOnClickListener(v -> {
            etFromDate.setText("");
            etToDate.setText("");
        });

        // AD default range is the last seven days: adding -7 to DAY_OF_WEEK moves the date back
        // seven days, across month boundaries too.
        Calendar fromCal = Calendar.getInstance();
        fromCal.add(Calendar.DAY_OF_WEEK, -7);
        Date earlierDate = fromCal.getTime();

        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        fromDate = s.format(earlierDate);
        // Empty or "AD" counts as AD, any other stored value as BS.
        dateType = name.isEmpty() || name.equals("AD") ? "AD" : "BS";
        if (name.equals("AD")) {
            etFromDate.setText(s.format(earlierDate));
            etToDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()));
        } else {
            // For BS both fields start on today's converted date.
            etFromDate.setText(defaultDate);
            etToDate.setText(defaultDate);
        }


        // Each field click resets dateType from the stored calendar type and opens the matching
        // picker.
        etFromDate.setOnClickListener(v -> {
            if (name.isEmpty()) {
                dateType = "AD";
                showCalender(etFromDate);
            } else if (name.equals("AD")) {
                dateType = "AD";
                showCalender(etFromDate);
            } else {
                dateType = "BS";
                displayNepaliDatePicker("from_date");
            }
        });

        etToDate.setOnClickListener(v -> {
            if (name.isEmpty()) {
                dateType = "AD";
                showCalender(etToDate);
            } else if (name.equals("AD")) {
                dateType = "AD";
                showCalender(etToDate);
            } else {
                dateType = "BS";
                displayNepaliDatePicker("to_date");

            }
        });


        // dateType starts from the stored preference and is set again by the two field click
        // handlers. action_key stays null until the service list loads.
        btnSubmit.setOnClickListener(v -> {
            if (etFromDate.getText().toString().isEmpty()
                    || etToDate.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_SHORT).show();
            } else {
                Log.d("lang", lang);
                // In Nepali mode the field text is turned back into English digits before being
                // passed on.
                if (lang.equals("NP")) {
                    fromDate = UnicodeUtils.toEnglish(etFromDate.getText().toString());
                    toDate = UnicodeUtils.toEnglish(etToDate.getText().toString());
                } else {
                    fromDate = etFromDate.getText().toString();
                    toDate = etToDate.getText().toString();
                }
                mCallBack.passDates(fromDate, toDate, dateType, action_key);
                // The sheet closes only after the callback has received the values.
                transactionhistoryfilterfragment.dismiss();
            }
        });
    }
}
