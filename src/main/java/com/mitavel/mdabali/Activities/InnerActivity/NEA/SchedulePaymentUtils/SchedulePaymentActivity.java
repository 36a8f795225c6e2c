/*
 * Collects a counter, an SC number, a customer ID and a Nepali-calendar date and time, then stores
 * and schedules an Alarm for a payment. onCreate reads the counter list from the intent, fills the
 * interval spinner and works out today's Nepali date as curMillis. The date dialog then sets
 * selectedMills, tag and pickerDate. The time picker only opens once tag is set, and it sets
 * pickerTime. The submit button checks the inputs in a fixed order and, if all pass, calls
 * scheduleAlarm with pickerDate and pickerTime.
 */
package com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hornet.dateconverter.DateConverter;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.data.Alarm;
import com.mitavel.mdabali.Adapter.NeaOnlineCounterAdapter;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Pojo.Receive.OnlineCounterList;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.Utils.UnicodeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class SchedulePaymentActivity extends BaseActivity {

    @BindView(R.id.counter_edit_text)
    EditText mSelectCounterEditText;
    @BindView(R.id.sc_number_edit_text)
    EditText mScNumberEditText;
    @BindView(R.id.customer_id_edit_text)
    EditText mCustomerIdEditText;
    @BindView(R.id.et_Date)
    EditText mDate;
    @BindView(R.id.et_Time)
    EditText mTime;
    @BindView(R.id.recurring_mode_switch)
    Switch mRecurringModeSwitch;
    @BindView(R.id.schedule_interval_spinner)
    AppCompatSpinner mIntervalSpinner;

    ImageView ivBackNEAOnline;
    NeaOnlineCounterAdapter neaOnlineCounterAdapter;
    /**
     * Parsed from the "counter_list" intent extra; it stays null when that extra is missing, and
     * the counter field's click handler checks for this before opening the dialog.
     */
    List<OnlineCounterList.counterlist> onlineCounterlist;
    AlertDialog counterDialog;
    /**
     * Null until a date is confirmed; then "a" when the chosen date equals today, otherwise
     * "futureTime". displayTimePickerDialog uses it to decide whether past times are allowed.
     */
    String tag;
    String officeCode, scvalidate;
    MaterialButton mSubmitButton;
    ConnectionDetector connectionDetector;
    private CreateAlarmViewModel createAlarmViewModel;
    /**
     * Text length of the SC number field after the last edit, used by its TextWatcher to tell
     * typing from deleting.
     */
    int count = 0;
    DateConverter dc;
    /**
     * Only ever set to true, when the switch is turned on.
     */
    boolean recurring = false;
    String interval;

    /*alarm time and date*/
    Date pickerDate, pickerTime;
    int mHour,mMinute;

    /*Nepali DatePicker*/
    NepaliDateConverterUtils dateConverter;
    /**
     * mYear, mMonth and mDay hold today's Nepali date as set by dateConversion and seed the date
     * dialog; year, month and day hold the dialog's current spinner picks.
     */
    String day, year, mDay, mYear, mMonth, defaultDate, month, nepaliDate,currentNepaliDate;
    /**
     * Both come from parsing a "yyyy-MM-dd" string in the default time zone, so both are midnight
     * values; submit rejects a selectedMills earlier than curMillis.
     */
    long selectedMills,curMillis;
    public static final String BASE_URL_V2 = "https://bank.example/mobilebanking/api/v2/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_payment);

        ButterKnife.bind(this);

        createAlarmViewModel = ViewModelProviders.of(this).get(CreateAlarmViewModel.class);
        // Expects a JSON array of counter objects, turned into a typed list through the TypeToken.
        String counterList = getIntent().getStringExtra("counter_list");
        onlineCounterlist = new Gson().fromJson(counterList, new TypeToken<List<OnlineCounterList.counterlist>>() {
        }.getType());

        mRecurringModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    recurring = true;
                }
            }
        });

        // The selected label is read on submit into interval and passed unchanged into the Alarm.
        ArrayList<String> intervalArray = new ArrayList<>();
        intervalArray.add("One Time");
        intervalArray.add("Monthly");
        intervalArray.add("Quarterly");
        intervalArray.add("Half-yearly");
        intervalArray.add("Yearly");
        for (int i = 0; i < intervalArray.size(); i++) {
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_layout, intervalArray);
            spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            mIntervalSpinner.setAdapter(spinnerAdapter);
            mIntervalSpinner.setSelected(true);
            mIntervalSpinner.setSelection(0);
        }
        ivBackNEAOnline = findViewById(R.id.schedule_payment_back);

        scvalidate = mScNumberEditText.getText().toString();
        ivBackNEAOnline.setOnClickListener(view -> {
            onBackPressed();
        });

        /*nepali Date picker*/
        dateConverter = new NepaliDateConverterUtils();
        dc = new DateConverter();
        // Today's Gregorian date split into integers; e.g. "2024-03-09" gives 2024, 3 and 9.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String strDate = sdf.format(Calendar.getInstance().getTime());
        String[] englishDate = strDate.split("-");
        // These int locals shadow the String fields of the same names; dateConversion writes the
        // fields, not these.
        int mYear = Integer.parseInt(englishDate[0]);
        int mMonth = Integer.parseInt(englishDate[1]);
        int mDay = Integer.parseInt(englishDate[2]);
        dateConversion(mYear, mMonth, mDay);
        mDate.setOnClickListener(view -> {
            displayNepaliDatePicker();
        });

        // tag is still null here, so the picker only opens after a date has been confirmed in the
        // date dialog.
        mTime.setOnClickListener(view -> {
            displayTimePickerDialog(tag);
        });

        // Parsing today's Nepali date the same way as the dialog parses the picked date keeps
        // curMillis and selectedMills comparable; on a parse failure curMillis stays 0.
        currentNepaliDate = UnicodeUtils.toNepali(defaultDate);
        SimpleDateFormat currentDateTimeStamp = new SimpleDateFormat("yyyy-MM-dd");
        try {
            curMillis = currentDateTimeStamp.parse(currentNepaliDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        mScNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // count here is the activity field, not a TextWatcher parameter. Growing to length
                // 3 or 6 appends a dot, so typing "123" becomes "123."; the append calls this
                // method again, but the length is then 4, so nothing more is added.
                if (count <= mScNumberEditText.getText().toString().length() &&
                        (mScNumberEditText.getText().toString().length() == 3 || mScNumberEditText.getText().toString().length() == 6)) {
                    s.append(".");
                    int pos = mScNumberEditText.getText().length();
                    mScNumberEditText.setSelection(pos);
                } else if (count >= mScNumberEditText.getText().toString().length() &&
                        (mScNumberEditText.getText().toString().length() == 3 || mScNumberEditText.getText().toString().length() == 6)) {
                    // Shrinking to length 3 or 6 drops one more character, so deleting the dot in
                    // "123." also removes the "3" and leaves "12".
                    mScNumberEditText.setText(mScNumberEditText.getText().toString().substring(0, mScNumberEditText.getText().toString().length() - 1));
                    int pos = mScNumberEditText.getText().length();
                    mScNumberEditText.setSelection(pos);
                }
                // Stored last so the next call can compare the new length with this one.
                count = mScNumberEditText.getText().toString().length();
            }

        });
        mSubmitButton = findViewById(R.id.activity_activity_nea_submit_button);
        connectionDetector = new ConnectionDetector(this);
        mSelectCounterEditText.setOnClickListener(view -> {
            if (onlineCounterlist == null) {
                CustomToastNew customToastNew = new CustomToastNew(this);
                customToastNew.showErrorToast("Sorry, counters unavailable.");
            } else {
                showCounterDialog();
            }
        });

        // Checks run in this order and stop at the first failure: network, counter, SC number,
        // customer ID, date not before today, date filled, time filled.
        mSubmitButton.setOnClickListener(v -> {
            interval = mIntervalSpinner.getSelectedItem().toString();
            Boolean isConnected = connectionDetector.isConnected();
            if (isConnected.equals(true)) {
                if (mSelectCounterEditText.getText().length() < 1) {
                    CustomToastNew customToastNew = new CustomToastNew(this);
                    customToastNew.showErrorToast("Please select counter");
                } else {
                    if (mScNumberEditText.getText().length() < 1) {
                        CustomToastNew customToastNew = new CustomToastNew(this);
                        customToastNew.showErrorToast("Please enter SC Number");
                    } else {
                        if (mCustomerIdEditText.getText().length() < 1) {
                            CustomToastNew customToastNew = new CustomToastNew(this);
                            customToastNew.showErrorToast("Please enter Customer ID");
                        } else {
                            if (curMillis > selectedMills) {
                                CustomToastNew customToastNew = new CustomToastNew(this);
                                customToastNew.showErrorToast("Please select valid date");
                            } else {
                                if (mDate.getText().length() < 1) {
                                    CustomToastNew customToastNew = new CustomToastNew(this);
                                    customToastNew.showErrorToast("Please select date");
                                } else {
                                    if (mTime.getText().length() < 1) {
                                        CustomToastNew customToastNew = new CustomToastNew(this);
                                        customToastNew.showErrorToast("Please select time");
                                    } else {
                                        // Both dates come from the pickers' state, not from the
                                        // text fields.
                                        scheduleAlarm(pickerDate, pickerTime);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                CustomToastNew customToastNew = new CustomToastNew(this);
                customToastNew.showNetworkToast("Sorry, No Internet Connection");
            }
        });
    }

    /**
     * A null tag means no date has been confirmed yet, so the user is told to pick one first.
     */
    private void displayTimePickerDialog(String tag) {
        if (tag == null) {
            CustomToastNew customToastNew = new CustomToastNew(this);
            customToastNew.showErrorToast("Please Select Date");
        } else {
            // When the date is today, mustBeOnFuture stops a past time from being picked; for any
            // other date, any time is allowed.
            if (tag.equals("a")) {
                new SingleDateAndTimePickerDialog.Builder(this)
                        .mustBeOnFuture()
                        .displayDays(false)
                        .displayDaysOfMonth(false)
                        .displayYears(false)
                        .curved()
                        .mainColor(getResources().getColor(R.color.colorPrimary))
                        .titleTextColor(Color.WHITE)
                        .minutesStep(1)
                        .displayListener(picker -> {
                        })
                        .title("Pick Date and Time")
                        .listener(pickerTime -> {

                            // Only the hour and minute of this Date are used later, in
                            // scheduleAlarm; the text shows it in 12-hour form.
                            SchedulePaymentActivity.this.pickerTime = pickerTime;
                            SimpleDateFormat stf = new SimpleDateFormat("hh:mm a");
                            mTime.setText(stf.format(pickerTime));
                        })
                        .display();
            } else {
                new SingleDateAndTimePickerDialog.Builder(this)
                        .curved()
                        .displayDays(false)
                        .displayDaysOfMonth(false)
                        .displayYears(false)
                        .mainColor(getResources().getColor(R.color.colorPrimary))
                        .titleTextColor(Color.WHITE)
                        .minutesStep(1)
                        .displayListener(picker -> {
                        })
                        .title("Pick Date and Time")
                        .listener(pickerTime -> {
                            SchedulePaymentActivity.this.pickerTime = pickerTime;
                            SimpleDateFormat stf = new SimpleDateFormat("hh:mm a");
                            mTime.setText(stf.format(pickerTime));
                        })
                        .display();
            }
        }
    }

    /**
     * Builds the year, month and day spinner dialog. Submitting stores the Nepali date as
     * selectedMills and tag, converts it to a Gregorian pickerDate, and clears the time.
     */
    private void displayNepaliDatePicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_nepali_date_spinner, null);
        builder.setView(view);
        builder.setCancelable(false);

        Button btn_nepaliDatePicker_submit = view.findViewById(R.id.btn_nepaliDatePicker_submit);
        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setText(" Date");
        Spinner sp_year = view.findViewById(R.id.sp_year);
        Spinner sp_months = view.findViewById(R.id.sp_months);
        Spinner sp_day = view.findViewById(R.id.sp_day);
        ImageView img_cross = view.findViewById(R.id.img_cross);

        AlertDialog alertDialog = builder.create();

        // Year spinner positions start at 2050, so year 2080 selects position 30; mMonth is used
        // directly as a position, while the month listener maps position p to month p + 1.
        sp_year.setSelection(Integer.parseInt(mYear) - 2050);
        sp_months.setSelection(Integer.parseInt(mMonth));
        sp_day.setSelection(Integer.parseInt(mDay) - 1);

        sp_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                year = sp_year.getSelectedItem().toString().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                sp_year.setPrompt(mYear);
            }
        });
//To get selected day
        sp_day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                day = sp_day.getSelectedItem().toString().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

//To get selected month
        sp_months.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Pads to two digits before converting, e.g. position 3 gives "04" and position 10
                // gives "11".
                if (position < 9)
                    month = UnicodeUtils.toNepali("0" + (position + 1));
                else
                    month = UnicodeUtils.toNepali(String.valueOf(position + 1));
                Log.d("month", month);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btn_nepaliDatePicker_submit.setOnClickListener(v -> {
            // Joined as year-month-day from whatever the three spinners last reported.
            nepaliDate = year + "-" + month + "-" + day;
            if (nepaliDate.isEmpty()) {
                Toast.makeText(this,
                        "Please fill all fields", Toast.LENGTH_SHORT).show();
            } else {
                alertDialog.dismiss();
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                selectedMills = simpleDateFormat.parse(nepaliDate).getTime();
                // Equal midnight values mean the same day, so the time picker must then offer only
                // future times.
                if (curMillis == selectedMills){
                    tag = "a";
                }else {
                    tag = "futureTime";
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String date = UnicodeUtils.toEnglish(nepaliDate);
            mDate.setText(date);
            // Clearing the time forces a new pick after each date change, so a time chosen for
            // another day is not reused.
            mTime.setText("");

            // Turns the Nepali spinner values into a Gregorian date for the alarm.
            Model englishDate = dc.getEnglishDate(Integer.parseInt(year),
                    Integer.parseInt(month),
                    Integer.parseInt(day));

            String yearS, MonthS, DayS;
            yearS = String.valueOf(englishDate.getYear());
            // The converter's month is given one added before formatting, e.g. a value of 2
            // becomes "3".
            int month = englishDate.getMonth() + 1;
            MonthS = String.valueOf(month);
            DayS = String.valueOf(englishDate.getDay());
            String usedDate = yearS + "-" + MonthS + "-" + DayS;

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            try {
                pickerDate = df.parse(usedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });

        img_cross.setOnClickListener(v -> {
            alertDialog.dismiss();
        });

        alertDialog.show();
    }


    /**
     * Builds an Alarm from the 24-hour hour and minute of timePicker and the year, month (1–12)
     * and day of datePicker, plus the form fields. It saves the alarm through the view model,
     * schedules it, then leaves the screen.
     */
    private void scheduleAlarm(Date datePicker, Date timePicker) {
        SimpleDateFormat hourFormat = new SimpleDateFormat("HH");
        SimpleDateFormat minFormat = new SimpleDateFormat("mm");

        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");

        Log.d("12=",String.valueOf(datePicker));
        Log.d("12=",String.valueOf(timePicker));

        // Random non-negative request code in [0, Integer.MAX_VALUE) that identifies this alarm.
        int requestCode = new Random().nextInt(Integer.MAX_VALUE);

        String date = UnicodeUtils.toEnglish(mDate.getText().toString());
        Log.d("TAG", "scheduleAlarm: " + date);

        // officeCode is only set by setSelectedText, so it comes from the counter the user picked.
        Alarm alarm = new
                Alarm(requestCode, Integer.parseInt(hourFormat.format(timePicker)),
                Integer.parseInt(minFormat.format(timePicker)),System.currentTimeMillis(),
                true, Integer.parseInt(yearFormat.format(datePicker)),
                Integer.parseInt(monthFormat.format(datePicker)),
                Integer.parseInt(dayFormat.format(datePicker)), officeCode,
                mSelectCounterEditText.getText().toString(),
                mScNumberEditText.getText().toString(),
                mCustomerIdEditText.getText().toString(), interval);

        Gson gson = new Gson();
        String alarmJson = gson.toJson(alarm);
        Log.d("alarm", alarmJson);
        createAlarmViewModel.insert(alarm);
        alarm.schedule(this);
        onBackPressed();
    }

    //////////Method to show dialog select counter////////
    public void showCounterDialog() {
        // Opens a searchable list of onlineCounterlist; counterDialog is kept in a field so
        // setSelectedText can close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_nea_online_counter, null);
        builder.setView(view);
        counterDialog = builder.create();

        EditText etFilter = view.findViewById(R.id.dialog_nea_online_counter_edittext);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel_destination);
        RecyclerView rvCounters = view.findViewById(R.id.dialog_nea_online_counter_recyclerview);

        neaOnlineCounterAdapter = new NeaOnlineCounterAdapter(this, onlineCounterlist);
        rvCounters.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvCounters.setAdapter(neaOnlineCounterAdapter);
        neaOnlineCounterAdapter.notifyDataSetChanged();

        // Clearing the text fires the watcher below, which resets the filter.
        ivCancel.setOnClickListener(view1 -> {
            etFilter.setText("");
        });
        etFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The typed text is lowercased before it is passed to the adapter's filter on
                // every change.
                neaOnlineCounterAdapter.getFilter().filter(s.toString().toLowerCase());
                Log.d("counterAdapter", String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        counterDialog.show();
    }

    ////Method for select particular counter
    public void setSelectedText(OnlineCounterList.counterlist counterlist) {
        // Needs showCounterDialog to have run first, since it dismisses counterDialog; it shows
        // the counter's name and keeps its office code for the alarm.
        counterDialog.dismiss();
        mSelectCounterEditText.setText(counterlist.getName());
        officeCode = counterlist.getValue_OfficeCode();
    }

    /**
     * Converts a Gregorian date to Nepali and fills defaultDate and the mYear, mMonth and mDay
     * fields. If the converter throws IllegalArgumentException, those fields keep their old
     * values.
     */
    private void dateConversion(int mYear, int mMonth, int mDay) {
        try {
            Model nepaliDate = dateConverter.getNepaliDate(mYear, mMonth,mDay);
            // The day is zero-padded, e.g. 5 becomes "05"; the month text comes from
            // NepaliDateConverterUtils.getNepaliMonth.
            defaultDate = nepaliDate.getYear()
                    + "-" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(nepaliDate.getMonth()))
                    + "-" + String.format(Locale.US, "%02d", nepaliDate.getDay());

            this.mYear = String.valueOf(nepaliDate.getYear());
            this.mMonth = String.valueOf(nepaliDate.getMonth());
            this.mDay = String.valueOf(nepaliDate.getDay());

            Log.d("defaultDate", defaultDate);
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * Writes mHour and mMinute as "HH:MM", e.g. 9 and 5 give "09:05".
     */
    private void updateDisplay() {
        mTime.setText(
                new StringBuilder()
                        .append(pad(mHour)).append(":")
                        .append(pad(mMinute))
        );
    }

    /**
     * Left-pads a single digit with zero, e.g. 7 gives "07", while 12 stays "12".
     */
    private static String pad(int c) {
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + String.valueOf(c);
    }
}
