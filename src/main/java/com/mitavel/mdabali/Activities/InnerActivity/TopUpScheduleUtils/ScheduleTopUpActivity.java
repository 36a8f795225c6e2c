/*
 * Screen for scheduling a mobile top-up on a Nepali-calendar date and a clock time, optionally
 * repeating, then storing and arming it as a TopUpAlarm. Typing or picking a beneficiary number
 * runs it through operator patterns, which pick the service code and reload the amount chips.
 * Choosing a date sets selectedMills and the tag field, and the tag decides whether the time
 * picker only allows future times. On submit the fields are checked in a fixed order. In automatic
 * mode a PIN dialog runs first. scheduleAlarm then takes hour and minute from pickerTime and year,
 * month and day from pickerDate, saves the alarm through the view model and schedules it. Contacts
 * are read on a background thread into mPeopleList for the number field's suggestions.
 */
package com.mitavel.mdabali.Activities.InnerActivity.TopUpScheduleUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import com.google.gson.Gson;
import com.hornet.dateconverter.DateConverter;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.Amount.AmountAdapter;
import com.mitavel.mdabali.Activities.Amount.AmountModel;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.CreateAlarmViewModel;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.Utils.UnicodeUtils;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Acts as its own amount-chip callback, editor-action listener and PIN-dialog callback, so those
 * components report straight back into this activity's fields.
 */
public class ScheduleTopUpActivity extends BaseActivity implements TextView.OnEditorActionListener, AmountAdapter.AmountInterface, PinDialogFragment.PinDialogCallback {

    @BindView(R.id.rv_topUp_amount)
    RecyclerView rvAmount;
    @BindView(R.id.schedule_interval_spinner)
    AppCompatSpinner mIntervalSpinner;
    @BindView(R.id.iv_back_mobileTopup)
    LinearLayout ivTopUpBack;
    @BindView(R.id.et_Date)
    EditText mDate;
    @BindView(R.id.et_Time)
    EditText mTime;
    @BindView(R.id.llContent)
    LinearLayout llContents;
    @BindView(R.id.findContacts)
    ImageView getContacts;
    @BindView(R.id.serviceContent)
    LinearLayout serviceContent;
    @BindView(R.id.serviceImage)
    ImageView serviceImage;
    @BindView(R.id.serviceName)
    TextView serviceName;
    @BindView(R.id.serviceView)
    HorizontalScrollView serviceView;

    @BindView(R.id.automatic_mode_switch)
    Switch mAutomaticModeSwitch;


    /**
     * interval holds the spinner's text at submit time, for example "Weekly", and is passed as is
     * into the TopUpAlarm.
     */
    String amountService, imei, interval;
    DateConverter dc;
    NepaliDateConverterUtils dateConverter;
    TelephonyInfo telephonyInfo;
    EditText mAmount;
    /**
     * month holds the picked month as a two-digit string run through UnicodeUtils.toNepali, while
     * year and day hold the spinner items' text as shown.
     */
    String phone, year, month, day, nepaliDate, currentNepaliDate, topUpType, service_type;
    /**
     * Today's date in the Nepali calendar, filled by dateConversion; mYear, mMonth and mDay set
     * the date spinners' starting positions.
     */
    String defaultDate, mYear, mMonth, mDay;
    int mHour, mMinute;
    AutoCompleteTextView mBeneficaryNum;
    /**
     * Operator code chosen by the number patterns, such as "ntbt" for NTC prepaid, and the value
     * stored in the alarm.
     */
    String service_type_for_api;
    TransparentProgressDialog mProgressDialog;
    RegisterReturn registerReturn;
    ConnectionDetector connectionDetector;
    SimpleAdapter mAdapter;
    private CreateAlarmViewModel createAlarmViewModel;
    /**
     * One map per contact phone number, keyed "Name" and "Phone", matching the keys that
     * showPhoneNumber's SimpleAdapter reads.
     */
    ArrayList<Map<String, String>> mPeopleList;
    /**
     * Request code for every READ_CONTACTS request on this screen, and the code
     * onRequestPermissionsResult matches.
     */
    public static final int MY_PERMISSIONS_WRITE_PHONE_STATE = 18833;
    /**
     * Null until a date is submitted, then "a" when the picked date parses to the same millis as
     * today and "futureTime" otherwise; displayTimePickerDialog branches on it.
     */
    String tag;
    Button mSubmit;

    /**
     * pickerDate is the Gregorian date converted from the Nepali pick; pickerTime only supplies
     * hour and minute to scheduleAlarm.
     */
    Date pickerDate,pickerTime;

    /**
     * Both are midnight millis parsed with the same yyyy-MM-dd pattern. curMillis is set once in
     * onCreate and selectedMills on each date submit, and they stay zero if parsing fails.
     */
    long curMillis, selectedMills;

    boolean isnumbervalid = true;

    /**
     * Mirrors the switch; when true, submit goes through the PIN dialog and the alarm carries the
     * PIN.
     */
    boolean automatic_mode = false;

    /**
     * All prefix patterns need exactly ten digits, for example 9841234567 matches the NTC prepaid
     * one. CDMA_PATTERN_2 instead matches a zero followed by eight digits, nine characters in all.
     */
    String NTC_PREPAID_PATTERN = "^(984|986)\\d{7}$";
    String NTC_POSTPAID_PATTERN = "^(985)\\d{7}$";
    String NCELL_PATTERN = "^(980|981|982)\\d{7}$";
    String CDMA_PATTERN = "^(974|975)\\d{7}$";
    String CDMA_PATTERN_2 = "^(0)\\d{8}$";
    String SMCELL_PATTERN = "^(961|962|988)\\d{7}$";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_top_up);

        // Created before any contact loading starts, because both showPhoneNumber and the
        // background load use this same list instance.
        mPeopleList = new ArrayList<>();

        ButterKnife.bind(this);

        createAlarmViewModel = ViewModelProviders.of(this).get(CreateAlarmViewModel.class);

        // Must run before the permission branch below, since showPhoneNumber and the number
        // watcher use the views that declarations looks up.
        declarations();

        if (checkPermission()) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
                // Reads contacts on an AsyncTask worker; the rows reach the suggestions later
                // through runOnUiThread in getNumberFromPhone.
                new runBackgroundNumber().execute();
            }

            // Attaches the suggestion adapter right away, over a list that may still be empty
            // until the background load posts its rows.
            showPhoneNumber();
        }

        connectionDetector = new ConnectionDetector(this);


        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        if (ContextCompat.checkSelfPermission(ScheduleTopUpActivity.this,
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            // IMSI of the first SIM, fetched only once READ_CONTACTS is granted; otherwise
            // onRequestPermissionsResult fetches it after the grant.
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_CONTACTS},
                    MY_PERMISSIONS_WRITE_PHONE_STATE);
        }


        // The spinner text itself becomes the stored interval, so renaming an entry changes what
        // the alarm receives.
        List<String> categories = new ArrayList<String>();
        categories.add("One Time");
        categories.add("Daily");
        categories.add("Weekly");
        categories.add("Monthly");
        categories.add("Quarterly");
        categories.add("Half-yearly");
        categories.add("Yearly");

        // Each pass sets a fresh adapter over the same list and selects "One Time", so the spinner
        // ends in the same state as after a single pass.
        for (int i = 0; i < categories.size(); i++) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item_layout, categories);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            mIntervalSpinner.setAdapter(adapter);
            mIntervalSpinner.setSelected(true);
            mIntervalSpinner.setSelection(0);
        }

        dateConverter = new NepaliDateConverterUtils();
        dc = new DateConverter();


        // Today's Gregorian date is split into integers, for example "2020-05-14" into 2020, 5 and
        // 14, for the Nepali conversion.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String format = df.format(Calendar.getInstance().getTime());

        String todaysDate[] = format.split("-");
        int year = Integer.parseInt(todaysDate[0]);
        int month = Integer.parseInt(todaysDate[1]);
        int day = Integer.parseInt(todaysDate[2]);

        dateConversion(year, month, day);
        // The parse below uses the same pattern as the date submit, so a pick of today gives
        // selectedMills equal to curMillis.
        currentNepaliDate = UnicodeUtils.toNepali(defaultDate);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {

            Date date = formatter.parse(currentNepaliDate);
            curMillis = date.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Time picking depends on the date: the lambda reads the tag field on every click, so a
        // later date choice changes which picker opens.
        mDate.setOnClickListener(view -> displayNepaliDatePicker());
        mTime.setOnClickListener(view -> displayTimePickerDialog(tag));

        ivTopUpBack.setOnClickListener(view -> {
            onBackPressed();
        });

        // Wires the submit button's validation and scheduling flow.
        DropDownClick();


        // Loads the default top-up amounts before any number is typed; a recognised operator later
        // swaps the list.
        getAmount("topup");


        validateBeneficiaryNumber();

        // Request code 1 is the value onActivityResult checks; the phone content type makes the
        // picker return a phone-number row.
        getContacts.setOnClickListener(view -> {
            Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            i.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);

            startActivityForResult(i, 1);
        });

        mAutomaticModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if(isChecked) { automatic_mode = true;
                } else {
                    automatic_mode = false;
                }
            }
        });
    }

    /**
     * Rebuilds the horizontal amount list for a service key, with this activity as the adapter's
     * callback, so a chip click reaches Amount() and fills the amount field.
     */
    private void getAmount(String topup) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvAmount.setLayoutManager(layoutManager);
        List<AmountModel> modelList = amountLoad(this, rvAmount, topup);
        AmountAdapter mAdapter = new AmountAdapter(this, modelList);
        rvAmount.setAdapter(mAdapter);

        // Preselect the first amount once the list has been laid out
        new Handler().postDelayed(() -> {
            try {
                rvAmount.findViewHolderForAdapterPosition(0).itemView.performClick();
            } catch (NullPointerException npe) {

            }
        }, 100);

    }

    /**
     * Looks up the views that are not bound by ButterKnife, creates the progress dialog and parses
     * the stored user info from GlobalState JSON into registerReturn.
     */
    public void declarations() {

        mBeneficaryNum = (AutoCompleteTextView) findViewById(R.id.activity_online_top_up_beneficary_edit_text);
        mAmount = (EditText) findViewById(R.id.activity_online_top_up_amount_edit_text);
        // Raw input type set to the 12-key keyboard so the amount field opens a numeric-style
        // keypad.
        mAmount.setRawInputType(Configuration.KEYBOARD_12KEY);
        mSubmit = (Button) findViewById(R.id.activity_online_top_up_submit_button);
        mProgressDialog = new TransparentProgressDialog(this);
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);

    }

    /**
     * Registers a watcher that re-detects the operator on every change to the number field.
     */
    private void validateBeneficiaryNumber() {

        mBeneficaryNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // Caps input at ten characters, the length every prefix pattern requires.
                    mBeneficaryNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

                    // Patterns are tried in order and the first match wins. Each branch recolours
                    // the text, shows the operator, resets the amount list and sets the three
                    // service fields read by scheduleAlarm.
                    if (mBeneficaryNum.getText().toString().matches(NTC_PREPAID_PATTERN)) {
                        mBeneficaryNum.setTextColor(Color.parseColor("#000000"));
                        serviceName.setText(getResources().getString(R.string.ntc_prepaid));
                        serviceImage.setImageDrawable(getResources().getDrawable(R.drawable.new_ntc_icon));
                        animateView();
                        getAmount("prepaid");
                        topUpType = "NTC";
                        service_type = "PrePaid";
                        service_type_for_api = "ntbt";
                    } else if (mBeneficaryNum.getText().toString().matches(NTC_POSTPAID_PATTERN)) {
                        mBeneficaryNum.setTextColor(Color.parseColor("#000000"));
                        serviceName.setText(getResources().getString(R.string.ntc_postpaid));
                        serviceImage.setImageDrawable(getResources().getDrawable(R.drawable.new_ntc_icon));
                        animateView();
                        getAmount("postpaid");
                        topUpType = "NTC";
                        service_type_for_api = "ntpp";
                        service_type = "PostPaid";
                        // amountService is assigned only in this branch.
                        amountService = "postpaid";
                    } else if (mBeneficaryNum.getText().toString().matches(NCELL_PATTERN)) {
                        mBeneficaryNum.setTextColor(Color.parseColor("#000000"));
                        serviceName.setText(getResources().getString(R.string.ncell));
                        serviceImage.setImageDrawable(getResources().getDrawable(R.drawable.new_ncell_icon));
                        animateView();
                        getAmount("topup");
                        topUpType = "NCELL";
                        service_type_for_api = "ncbt";
                        service_type = "";
                    } else if (mBeneficaryNum.getText().toString().matches(CDMA_PATTERN) || mBeneficaryNum.getText().toString().matches(CDMA_PATTERN_2)) {
                        mBeneficaryNum.setTextColor(Color.parseColor("#000000"));
                        serviceName.setText("CDMA");
                        serviceImage.setImageDrawable(getResources().getDrawable(R.drawable.new_cdma));
                        animateView();
                        getAmount("topup");
                        topUpType = "CDMA";
                        service_type_for_api = "CDMA";
                        service_type = "";
                    } else if (mBeneficaryNum.getText().toString().matches(SMCELL_PATTERN)) {
                        mBeneficaryNum.setTextColor(Color.parseColor("#000000"));
                        serviceName.setText(getResources().getString(R.string.smartcell));
                        serviceImage.setImageDrawable(getResources().getDrawable(R.drawable.new_smcell_icon));
                        animateView();
                        getAmount("smartcell");
                        topUpType = "SMCELL";
                        service_type_for_api = "SMCELL";
                        service_type = "";
                    } else {

                        // Also reached on every keystroke before a full number is typed, because
                        // partial input matches no pattern; the operator panel hides and the
                        // amount clears until a match. isnumbervalid is only ever set to false
                        // here.
                        isnumbervalid = false;
                        mBeneficaryNum.setTextColor(Color.parseColor("#F44336"));
                        serviceView.setVisibility(View.VISIBLE);
                        serviceContent.setVisibility(View.GONE);
                        llContents.setVisibility(View.GONE);
                        mAmount.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * With no date chosen it only shows a toast. For "a" (today) mustBeOnFuture blocks past times;
     * any other tag allows any time, since the date itself is later than today.
     */
    private void displayTimePickerDialog(String tag) {

        if(tag == null) {
            new CustomToastNew(this).showErrorToast("Please Select Date");
        }
        else if(tag.equals("a")){
            new SingleDateAndTimePickerDialog.Builder(this)
                    .mustBeOnFuture()
                    .displayDays(false)
                    .displayDaysOfMonth(false)
                    .displayYears(false)
                    .curved()
                    .mainColor(getResources().getColor(R.color.colorPrimary))
                    .titleTextColor(Color.WHITE)
                    .minutesStep(1)
                    .displayListener(new SingleDateAndTimePickerDialog.DisplayListener() {
                        @Override
                        public void onDisplayed(SingleDateAndTimePicker picker) {

                        }
                    })
                    .title("Pick Date and Time")
                    .listener(new SingleDateAndTimePickerDialog.Listener() {
                        @Override
                        public void onDateSelected(Date date) {


                            // Only hour and minute of this Date are used later, so the date part
                            // the dialog returns does not matter.
                            pickerTime = date;

                            // Shown on a 12-hour clock with AM or PM, for example 14:05 displays
                            // as 02:05 PM; scheduleAlarm reads the hour from pickerTime in 24-hour
                            // form.
                            SimpleDateFormat f24Hours = new SimpleDateFormat("hh:mm a");
                            mTime.setText(f24Hours.format(date));
                        }
                    })
                    .display();
        }
        else {
            new SingleDateAndTimePickerDialog.Builder(this)
                    .curved()
                    .displayDays(false)
                    .displayDaysOfMonth(false)
                    .displayYears(false)
                    .mainColor(getResources().getColor(R.color.colorPrimary))
                    .titleTextColor(Color.WHITE)
                    .minutesStep(1)
                    .displayListener(new SingleDateAndTimePickerDialog.DisplayListener() {
                        @Override
                        public void onDisplayed(SingleDateAndTimePicker picker) {

                        }
                    })
                    .title("Pick Date and Time")
                    .listener(new SingleDateAndTimePickerDialog.Listener() {
                        @Override
                        public void onDateSelected(Date date) {


                            pickerTime = date;

                            SimpleDateFormat f24Hours = new SimpleDateFormat("hh:mm a");
                            mTime.setText(f24Hours.format(date));
                        }
                    })
                    .display();
        }




    }

    /**
     * Builds a dialog of year, month and day spinners starting at today's Nepali date. On submit
     * it sets nepaliDate, selectedMills, tag, the date field text and pickerDate.
     */
    private void displayNepaliDatePicker() {
        AlertDialog.Builder mbuilder = new AlertDialog.Builder(this);
        View mview = getLayoutInflater().inflate(R.layout.dialog_nepali_date_spinner, null);
        mbuilder.setView(mview);
        mbuilder.setCancelable(false);

        Button submit = mview.findViewById(R.id.btn_nepaliDatePicker_submit);
        TextView tvTile = mview.findViewById(R.id.tv_filter);
        tvTile.setText(" Date");
        Spinner sp_year = mview.findViewById(R.id.sp_year);
        Spinner sp_month = mview.findViewById(R.id.sp_months);
        Spinner sp_day = mview.findViewById(R.id.sp_day);
        ImageView imgCross = mview.findViewById(R.id.img_cross);

        final AlertDialog alertDialog = mbuilder.create();

        // The year spinner starts at 2050 BS
        sp_year.setSelection(Integer.parseInt(mYear) - 2050);
        // The month index is taken from mMonth with no offset, while year and day are offset to
        // their spinner start.
        sp_month.setSelection(Integer.parseInt(mMonth));
        sp_day.setSelection(Integer.parseInt(mDay) - 1);

        sp_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner's text is stored after trimming, and later goes both into the date
                // string and into Integer.parseInt.
                year = sp_year.getSelectedItem().toString().trim();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                sp_year.setPrompt(mYear);
            }
        });


        sp_day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                day = sp_day.getSelectedItem().toString().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sp_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Turns the zero-based index into a two-digit month, for example index 0 into "01"
                // and index 10 into "11", before the Nepali digit conversion.
                if (i < 9) {
                    month = UnicodeUtils.toNepali("0" + (i + 1));
                } else {
                    month = UnicodeUtils.toNepali(String.valueOf(i + 1));
                }
                Log.d("month", month);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        submit.setOnClickListener(view -> {
            // Joins the three picked parts; the dashes keep this string non-empty even when a part
            // is null.
            nepaliDate = year + "-" + month + "-" + day;
            if (nepaliDate.isEmpty()) {
                Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show();
            } else {
                alertDialog.dismiss();

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                try {

                    Date date = formatter.parse(nepaliDate);
                    selectedMills = date.getTime();

                    // Exact millis equality marks a pick of today; any other successful parse is
                    // tagged as a later date, and the past case is rejected at submit.
                    if(curMillis == selectedMills) {
                        tag = "a";
                    }
                    else {
                        tag = "futureTime";
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }

            // The field shows the picked date converted back to English digits.
            String date = UnicodeUtils.toEnglish(nepaliDate);
            mDate.setText(date);

            // Converts the Nepali pick to Gregorian; the converter's month gets one added before
            // it goes into the yyyy-MM-dd string.
            Model englishDate = dc.getEnglishDate(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
            int mYear = englishDate.getYear();
            int mMonth = englishDate.getMonth() + 1;
            int mDay = englishDate.getDay();

            String dateFormatted = mYear + "-" + mMonth + "-" + mDay;

            Log.d("TAG", "scheduleAlarm: " + mYear);
            Log.d("TAG", "scheduleAlarm: " + mMonth + "1");
            Log.d("TAG", "scheduleAlarm: " + mDay);

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            try {

                Date date1 = formatter.parse(dateFormatted);
                // scheduleAlarm reads year, month and day from this Date, not from the Nepali
                // string.
                pickerDate = date1;

            } catch (ParseException e) {
                e.printStackTrace();
            }



        });

        imgCross.setOnClickListener(view -> {
            alertDialog.dismiss();
        });

        alertDialog.show();


    }

    /**
     * Fills defaultDate as year, Nepali month text from NepaliDateConverterUtils and two-digit
     * day, plus mYear, mMonth and mDay as plain numbers. An IllegalArgumentException from the
     * converter is swallowed and leaves them unset.
     */
    private void dateConversion(int year, int month, int day) {

        try {
            Model nepaliDate = dateConverter.getNepaliDate(year, month, day);
            defaultDate = nepaliDate.getYear() + "-" + NepaliDateConverterUtils
                    .getNepaliMonth(String.valueOf(nepaliDate.getMonth())) + "-" + String.format(Locale.US, "%02d",
                    nepaliDate.getDay());
            mYear = String.valueOf(nepaliDate.getYear());
            mMonth = String.valueOf(nepaliDate.getMonth());
            mDay = String.valueOf(nepaliDate.getDay());
            Log.d("defaultDate", defaultDate);
        } catch (IllegalArgumentException e) {
        }


    }


    /**
     * Sets up submit. The checks run in order and stop at the first failure, each with its own
     * toast.
     */
    public void DropDownClick() {
        mSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                interval = mIntervalSpinner.getSelectedItem().toString();

                if (mBeneficaryNum.getText().toString().isEmpty()) {
                    new CustomToastNew(ScheduleTopUpActivity.this).showErrorToast("Please enter beneficiary number");
                } else if (mBeneficaryNum.getText().toString().length() < 10) {
                    new CustomToastNew(ScheduleTopUpActivity.this).showErrorToast("Please enter correct beneficiary number");
                } else if (mAmount.getText().toString().isEmpty()) {
                    new CustomToastNew(ScheduleTopUpActivity.this).showErrorToast("Please enter amount");
                } else if (Integer.parseInt(mAmount.getText().toString()) < 10) {
                    new CustomToastNew(ScheduleTopUpActivity.this).showErrorToast("Amount should be greater or equal to 10");
                }
                else if(mDate.getText().length() < 1) {
                    new CustomToastNew(ScheduleTopUpActivity.this).showErrorToast("Please select date and time");
                }
                else if(curMillis > selectedMills) {

                    new CustomToastNew(ScheduleTopUpActivity.this).showErrorToast("Please select valid date");
                }
                else if(mTime.getText().length() < 1) {
                    new CustomToastNew(ScheduleTopUpActivity.this).showErrorToast("Please select time");
                }
                else {

                    // Automatic mode defers scheduling to onPinEntered; otherwise the alarm is
                    // stored with null PIN values.
                    if(automatic_mode) {
                        showPinDialog();
                    } else {
                        scheduleAlarm(pickerDate, pickerTime, null, null);
                    }

                }
            }

        });
    }

    /**
     * Shows the PIN fragment with this activity as its callback, under the fragment tag "topup".
     */
    public void showPinDialog(){
        PinDialogFragment.newInstance(this).show(getSupportFragmentManager(),
                "topup");
    }

    @Override
    public void onPinEntered(String pin, String confirmPin) {


        if(pin.length() < 1) {
            new CustomToastNew(ScheduleTopUpActivity.this).showErrorToast("Please fill all fields");
        } else if(confirmPin.isEmpty()) {
            new CustomToastNew(ScheduleTopUpActivity.this).showErrorToast("Please fill all fields");
        } else {
            scheduleAlarm(pickerDate, pickerTime, pin, confirmPin);
        }
    }

    /**
     * Builds one TopUpAlarm from the picked values and current fields, stores it, schedules it and
     * closes the screen.
     */
    private void scheduleAlarm(Date pickerDate,Date pickerTime, String pin, String confirmPin) {

        // Hours use "HH", so a time shown as 02:05 PM stores hour 14 and minute 5.
        SimpleDateFormat formatter = new SimpleDateFormat("HH");
        SimpleDateFormat formatter1 = new SimpleDateFormat("mm");
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy");
        SimpleDateFormat formatter3 = new SimpleDateFormat("MM");
        SimpleDateFormat formatter4 = new SimpleDateFormat("dd");

        Random random = new Random();
        // A random id in 0 to Integer.MAX_VALUE minus one identifies the alarm; nothing here
        // checks it against ids already stored.
        int id = random.nextInt(Integer.MAX_VALUE);
        TopUpAlarm topUpAlarm =  new TopUpAlarm(
                id, Integer.parseInt(formatter.format(pickerTime)),Integer.parseInt(formatter1.format(pickerTime)),
                System.currentTimeMillis(),true,Integer.parseInt(formatter2.format(pickerDate)),
                Integer.parseInt(formatter3.format(pickerDate)), Integer.parseInt(formatter4.format(pickerDate)),
                mBeneficaryNum.getText().toString(), mAmount.getText().toString(),service_type_for_api,pin,confirmPin, interval);

        Log.d("top_up_alarm" , "id: " + id + ", interval: " + interval);



        // Stored through the view model before schedule() is called on the same object, and the
        // screen is closed afterwards.
        createAlarmViewModel.insertTopUp(topUpAlarm);
        topUpAlarm.schedule(ScheduleTopUpActivity.this);
        onBackPressed();
    }



    /**
     * Shows the operator panel and amount section and clears the amount; getAmount runs right
     * after and its delayed first-chip click refills it.
     */
    private void animateView() {

        serviceView.setVisibility(View.GONE);
        serviceContent.setVisibility(View.VISIBLE);
        llContents.setVisibility(View.VISIBLE);
        mAmount.setText("");
    }

    @Override
    public void Amount(String amount) {
        mAmount.setText(amount);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Returning false leaves any editor action to the view's default handling.
        return false;
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // Only the contact pick started with request code 1 and a confirmed result is handled.
        if (reqCode == 1 && resultCode == Activity.RESULT_OK) {
            Cursor c = null;
            try {
                Uri uri = data.getData();

                c = getContentResolver().query(uri, new String[]{
                                ContactsContract.CommonDataKinds.Phone.NUMBER},
                        null, null, null);

                // Only the first row of the picked URI is used.
                if (c != null && c.moveToNext()) {

                    Log.d("phoneNum", String.valueOf(phone));

                    phone = c.getString(0);

                    // Keep digits only and use the last 10 of them
                    String formattedNumber = phone.replaceAll("[^0-9]", "").trim();
                    String beneficiaryNumber = "";

                    if (formattedNumber.length() >= 10) {
                        // For example "+977 984-1234567" becomes "9779841234567" and then
                        // "9841234567". Setting the text fires the number watcher, which detects
                        // the operator.
                        beneficiaryNumber = formattedNumber.substring(formattedNumber.length() - 10);
                        mBeneficaryNum.setText(beneficiaryNumber);
                    } else {
                        beneficiaryNumber = formattedNumber;

                        mBeneficaryNum.setText(beneficiaryNumber);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Closed after the try block, so it is released even when reading the row threw.
            if (c != null) {
                c.close();
            }

        }
    }


    /**
     * Attaches a new SimpleAdapter over mPeopleList to the number field. Runs at start and again
     * after each contact load, so the field always uses an adapter built over the current rows.
     */
    private void showPhoneNumber() {
        {
            mAdapter = new SimpleAdapter(this, mPeopleList, R.layout.listview_name_number,
                    new String[]{"Name", "Phone"}, new int[]{R.id.contName, R.id.contNo});

            mBeneficaryNum.setAdapter(mAdapter);
            mBeneficaryNum.setOnItemClickListener((adapterView, view, i, l) -> {
                // A suggestion tap applies the same digits-only, last-ten-digits rule as the
                // contact picker.
                String formattedNumber = ((String) ((Map) adapterView.getItemAtPosition(i)).get("Phone")).replaceAll("[^0-9]", "").trim();
                String beneficiaryNumber = "";

                if (formattedNumber.length() >= 10) {
                    beneficiaryNumber = formattedNumber.substring(formattedNumber.length() - 10);
                    mBeneficaryNum.setText(beneficiaryNumber);
                } else {
                    beneficiaryNumber = formattedNumber;

                    mBeneficaryNum.setText(beneficiaryNumber);
                }
            });
        }
    }

    /**
     * Runs on the AsyncTask thread. It queries every contact, then for each one with a phone
     * number runs a second query for that contact's numbers, adding one row per number, so a
     * contact with two numbers gives two suggestions.
     */
    public void getNumberFromPhone() {

        ArrayList<Map<String, String>> people = new ArrayList<>();
        {
            Cursor cursor = this.getContentResolver().query(
                    ContactsContract.Contacts.CONTENT_URI, null, null, null,
                    null);
            while (cursor.moveToNext()) {
                String name = cursor
                        .getString(cursor
                                .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String contactId = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts._ID));
                String hasNumber = cursor
                        .getString(cursor
                                .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                // HAS_PHONE_NUMBER is read as text and parsed; zero skips the per-contact phone
                // query.
                int num = Integer.parseInt(hasNumber);

                if (num > 0) {
                    Cursor numbers = this.getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                    + " = " + contactId, null, null);
                    while (numbers.moveToNext()) {

                        String number = numbers
                                .getString(numbers
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        numbers.getString(numbers
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));

                        Map<String, String> NameNPhoneType = new HashMap<String, String>();
                        NameNPhoneType.put("Name", name);
                        NameNPhoneType.put("Phone", number);

                        people.add(NameNPhoneType);


                    }
                    // Each inner cursor is closed before the next contact is read.
                    numbers.close();



                }


            }
            cursor.close();

        }
        // Filled off the UI thread into a list of its own; the suggestions take the rows on the
        // UI thread, in a new adapter, as an adapter's filter keeps the rows it first filtered.
        runOnUiThread(() -> {
            mPeopleList.clear();
            mPeopleList.addAll(people);
            showPhoneNumber();
        });
    }


    /**
     * Requests the contacts read permission when it has not been granted yet.
     */
    public boolean checkPermission() {

        // Returns true below API 21 or when READ_CONTACTS is granted. Otherwise it starts a
        // request, with an explanation dialog first when Android asks for a rationale, and returns
        // false; the answer arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {

                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(false);
                    builder.setTitle("Permission necessary");

                    builder.setPositiveButton(android.R.string.yes, (dialog, which) -> {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS},
                                MY_PERMISSIONS_WRITE_PHONE_STATE);
                    });
                    AlertDialog alert = builder.create();
                    alert.show();

                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS},
                            MY_PERMISSIONS_WRITE_PHONE_STATE);
                }
                return false;
            }
        }

        return true;
    }

    /**
     * Background task whose only work is getNumberFromPhone; it has no post-execute step because
     * that method posts its own UI update.
     */
    class runBackgroundNumber extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            getNumberFromPhone();
            return null;
        }
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // On a grant it does what onCreate skipped: reads the first SIM's IMSI, starts the
            // contact load and attaches the suggestion adapter. A denial or cancel leaves the
            // field without suggestions.
            case MY_PERMISSIONS_WRITE_PHONE_STATE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    telephonyInfo = TelephonyInfo.getInstance(this);
                    imei = telephonyInfo.getImsiSIM1();
                    new runBackgroundNumber().execute();
                    showPhoneNumber();
                }
                return;
            }

        }
    }



}
