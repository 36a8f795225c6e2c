/*
 * Lets the user pick a Khanepani counter, enter customer details, choose a date in the Nepali
 * calendar, a time and a repeat interval, then saves and schedules a KhanepaniAlarm. onCreate
 * reads the counter list from the intent, works out today's Nepali date into mYear, mMonth, mDay
 * and curMillis, and wires the listeners. The date dialog sets selectedMills, tag and the
 * Gregorian pickerDate, and the time dialog needs tag, so a date must be chosen before a time. The
 * schedule button checks the fields in order and only then hands pickerDate and pickerTime to
 * scheduleAlarm, which stores the alarm through CreateAlarmViewModel and closes the screen.
 */
package com.mitavel.mdabali.Activities.InnerActivity.KhanepaniScheduleUtils;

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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hornet.dateconverter.DateConverter;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.CreateAlarmViewModel;
import com.mitavel.mdabali.Activities.khanepani.adapter.KhanepaniCounterAdapter;
import com.mitavel.mdabali.Activities.khanepani.model.Khanepani_counter_model;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.Utils.UnicodeUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class ScheduleKhanepaniActivity extends AppCompatActivity {

    @BindView(R.id.et_Date)
    EditText mDate;
    @BindView(R.id.et_Time)
    EditText mTime;

    @BindView(R.id.btn_search_water)
    Button mSchedulePaymentBtn;

    @BindView(R.id.iv_khanepaniPayment_back)
    LinearLayout mBackBtn;
    /**
     * Month spinner in the main layout; its selected position becomes monthId for the alarm.
     */
    private Spinner spMonth;

    private CreateAlarmViewModel createAlarmViewModel;

    private EditText edBillDetails;
    private EditText edCounter;

    NepaliDateConverterUtils dateConverter;
    DateConverter dc;

    /**
     * Nepali year, month and day as last reported by the date dialog's spinner listeners; month
     * holds a two-digit value in Nepali digits.
     */
    String year, month, day;
    /**
     * Today's Nepali year, month and day as set by dateConversion; the date dialog uses them to
     * preselect its spinners.
     */
    String mDay, mMonth, mYear;
    /**
     * defaultDate is today's Nepali date built by dateConversion, and currentNepaliDate is that
     * text converted with UnicodeUtils.toNepali.
     */
    String currentNepaliDate, defaultDate;
    String nepaliDate;
    /**
     * Set by the date dialog: "a" when the chosen date equals today, "futureTime" otherwise, and
     * null until a date is submitted, which makes the time picker refuse to open.
     */
    String tag;
    String imei;
    String interval;

    AlertDialog counterDialog;
    /**
     * curMillis is today's Nepali date parsed as yyyy-MM-dd; selectedMills is the picked Nepali
     * date parsed the same way, so the two compare on the same basis and selectedMills stays 0
     * until a date parses.
     */
    long curMillis;
    long selectedMills;


    /**
     * pickerDate is the chosen day converted to the Gregorian calendar; pickerTime supplies only
     * the hour and minute used by scheduleAlarm.
     */
    Date pickerDate, pickerTime;

    LinearLayout monthsLayout;
    KhanepaniCounterAdapter khanepaniCounterAdapter;
    List<Khanepani_counter_model.Data> onlineCounterlist;
    AlertDialog alertDialog;
    ConstraintLayout linearLayout;
    @BindView(R.id.recurring_mode_switch)
    Switch mRecurringModeSwitch;
    @BindView(R.id.schedule_interval_spinner)
    AppCompatSpinner mIntervalSpinner;

    /**
     * Filled by setSelectedText; they stay empty strings if no counter has been chosen from the
     * dialog.
     */
    String counterId = "", provider = "";
    String monthValue = "";
    /**
     * Spinner position of spMonth, zero-based, passed unchanged into the alarm.
     */
    int monthId = 0;
    int mHour, mMinute;

    boolean recurring = false;

    private String BASE_URL_V2 = "https://bank.example/mobilebanking/api/v2/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_khanepani);
        ButterKnife.bind(this);

        // The view model is scoped to this activity and is the path by which the new alarm is
        // stored.
        createAlarmViewModel = ViewModelProviders.of(this).get(CreateAlarmViewModel.class);

        String sJson = getIntent().getStringExtra("counter_list");
        Gson gson = new Gson();
        // The TypeToken keeps the generic List type for Gson; if the extra is missing, the list
        // ends up null, and the counter field's click handler checks for that.
        onlineCounterlist = gson.fromJson(sJson, new TypeToken<List<Khanepani_counter_model.Data>>() {
        }.getType());

        mRecurringModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked)
                    recurring = true;

            }
        });

        // Labels for the repeat interval; the selected label text is what scheduleAlarm stores as
        // interval.
        ArrayList<String> occurences = new ArrayList<String>();
        occurences.add("One Time");
        occurences.add("Monthly");
        occurences.add("Quarterly");
        occurences.add("Half-yearly");
        occurences.add("Yearly");

        for (int i = 0; i < occurences.size(); i++) {

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(ScheduleKhanepaniActivity.this, R.layout.spinner_item_layout, occurences);
            dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            mIntervalSpinner.setAdapter(dataAdapter);
            mIntervalSpinner.setSelected(true);
            mIntervalSpinner.setSelection(0);
        }

        edCounter = findViewById(R.id.ed_counter_water);
        edBillDetails = findViewById(R.id.ed_coustomer_id_water);


        spMonth = findViewById(R.id.sp_month_water);
        linearLayout = findViewById(R.id.main_layout_khanepani);

        monthsLayout = findViewById(R.id.khanepani_months);

        dateConverter = new NepaliDateConverterUtils();
        dc = new DateConverter();
        // Today's Gregorian date is formatted and split so each part can be passed as an int to
        // dateConversion, e.g. "2024-03-05" gives 2024, 3, 5.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String todays = format.format(Calendar.getInstance().getTime());
        String[] currentEnglishDate = todays.split("-");

        dateConversion(Integer.parseInt(currentEnglishDate[0]), Integer.parseInt(currentEnglishDate[1]), Integer.parseInt(currentEnglishDate[2]));


        mDate.setOnClickListener(view -> displayNepaliDatePicker());

        mTime.setOnClickListener(view -> displayTimePickerDialog(tag));


        // If dateConversion failed, defaultDate is still null here; a parse failure only logs,
        // leaving curMillis at 0.
        currentNepaliDate = UnicodeUtils.toNepali(defaultDate);
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date mDate = format1.parse(currentNepaliDate);
            curMillis = mDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Any exception from reading the SIM value is logged, and imei keeps its previous value.
        try {
            imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The counter dialog opens only when a counter list was received; otherwise an error toast
        // is shown.
        edCounter.setOnClickListener(view -> {

            if (onlineCounterlist == null) {
                new CustomToastNew(ScheduleKhanepaniActivity.this).showErrorToast("Sorry, counters unavailable.");
            } else
                showCounterDialog();
        });

        spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                monthId = position;
                Log.d("ASDfasdfa", String.valueOf(monthId));

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Checks run in a fixed order: counter and customer text, then a date, then that the date
        // is not before today, then a time, and only when all pass is the alarm built.
        mSchedulePaymentBtn.setOnClickListener(view -> {

            interval = mIntervalSpinner.getSelectedItem().toString();
            if (!edCounter.getText().toString().isEmpty() && !edBillDetails.getText().toString().isEmpty()) {
                if (mDate.getText().length() < 1) {
                    new CustomToastNew(ScheduleKhanepaniActivity.this).showErrorToast("Please select date");
                } else if (curMillis > selectedMills) {
                    new CustomToastNew(ScheduleKhanepaniActivity.this).showErrorToast("Please select valid date");
                } else if (mTime.getText().length() < 1) {
                    new CustomToastNew(ScheduleKhanepaniActivity.this).showErrorToast("Please select  time");
                } else {
                    scheduleAlarm(pickerDate, pickerTime);
                }
            } else {
                Snackbar snackbar = Snackbar.make(linearLayout, "Please fill all fields", Snackbar.LENGTH_LONG)
                        .setAction("Retry", view1 -> {
                        });
                snackbar.setActionTextColor(Color.RED);
                View snackView = snackbar.getView();
                TextView snackBarText = snackView.findViewById(R.id.snackbar_text);
                snackBarText.setTextColor(Color.YELLOW);
                snackbar.show();
            }
        });
    }


    /**
     * Opens a 12-hour time picker whose result goes to pickerTime and mTime; the tag from the date
     * dialog decides whether past times are allowed.
     */
    private void displayTimePickerDialog(String tag) {
        SingleDateAndTimePickerDialog.Builder timePicker;
        if (tag == null) {
            new CustomToastNew(this).showErrorToast("Please Select Date");
        } else if (tag.equals("a")) {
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
                            pickerTime = date;
                            // Displayed as 12-hour time with AM/PM, e.g. 15:07 shows as 03:07 PM;
                            // scheduleAlarm re-reads the hour from the Date itself, not from this
                            // text.
                            SimpleDateFormat format = new SimpleDateFormat("hh:mm a");
                            mTime.setText(format.format(date).toString());
                        }
                    }).display();

        } else {
            // The chosen date is later than today, so any time of day is allowed.
            timePicker = new SingleDateAndTimePickerDialog.Builder(this)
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
                            SimpleDateFormat format = new SimpleDateFormat("hh:mm a");
                            mTime.setText(format.format(date).toString());
                        }
                    });
            timePicker.display();

        }

    }

    /**
     * Shows year, month and day spinners for a Nepali date; on submit it stores the Nepali text in
     * mDate, resets the time, sets selectedMills and tag, and converts the date to a Gregorian
     * pickerDate.
     */
    private void displayNepaliDatePicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View alertLayout = getLayoutInflater().inflate(R.layout.dialog_nepali_date_spinner, null);
        builder.setView(alertLayout);
        builder.setCancelable(false);
        Button btSubmit = alertLayout.findViewById(R.id.btn_nepaliDatePicker_submit);

        TextView title = alertLayout.findViewById(R.id.tv_filter);
        final Spinner spYear = alertLayout.findViewById(R.id.sp_year);
        final Spinner spMonth = alertLayout.findViewById(R.id.sp_months);
        final Spinner spDay = alertLayout.findViewById(R.id.sp_day);
        ImageView imgCross = alertLayout.findViewById(R.id.img_cross);

        title.setText(" Date");

        AlertDialog dialog = builder.create();
        // the year spinner starts at 2050
        spYear.setSelection(Integer.parseInt(mYear) - 2050);
        spMonth.setSelection(Integer.parseInt(mMonth));
        // The day spinner is zero-indexed, so day 15 selects index 14; with the 2050 offset above,
        // year 2080 selects index 30.
        spDay.setSelection(Integer.parseInt(mDay) - 1);

        spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                year = spYear.getSelectedItem().toString().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                spYear.setPrompt(mYear);
            }
        });

        spDay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                day = spDay.getSelectedItem().toString().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Positions are padded to two digits before conversion to Nepali digits, e.g.
                // position 0 gives "01" and position 10 gives "11".
                if (position < 9) {
                    month = UnicodeUtils.toNepali("0" + (position + 1));
                } else {
                    month = UnicodeUtils.toNepali(String.valueOf(position + 1));

                }
                Log.d("month", month);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btSubmit.setOnClickListener(view -> {
            // Built from the year, month and day fields that the three spinner listeners last set.
            nepaliDate = year + "-" + month + "-" + day;
            if (nepaliDate.isEmpty()) {
                Toast.makeText(ScheduleKhanepaniActivity.this, "Please fill all fields", Toast.LENGTH_SHORT).show();
            } else {
                dialog.dismiss();
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date mDate = format1.parse(nepaliDate);
                    selectedMills = mDate.getTime();
                    // Equal parsed values mean the user picked today, which later makes the time
                    // picker future-only.
                    if (curMillis == selectedMills) {
                        tag = "a";
                    } else {
                        tag = "futureTime";
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
            // The field shows the date with English digits, and the time is cleared so that a time
            // has to be picked again for the new date.
            String date = UnicodeUtils.toEnglish(nepaliDate);
            mDate.setText(date);
            mTime.setText("");
            // Converts the chosen Nepali date to Gregorian; the local year, month and day below
            // shadow the fields of the same names.
            Model englishDate = dc.getEnglishDate(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
            int year = englishDate.getYear();
            int month = englishDate.getMonth();
            int day = englishDate.getDay();
            // The converter's month is shifted up by one before formatting, e.g. getMonth() 2
            // gives "2024-3-15", which yyyy-MM-dd still parses.
            String s = year + "-" + (month + 1) + "-" + day;
            Log.d("TAG", "scheduleAlarm: " + year);
            Log.d("TAG", "scheduleAlarm: " + (month + 1) + "1");
            Log.d("TAG", "scheduleAlarm: " + day);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

            try {
                pickerDate = format.parse(s);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });
        imgCross.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Converts a Gregorian date to Nepali and stores it both as defaultDate text and as the mYear,
     * mMonth and mDay parts; on IllegalArgumentException the fields keep their prior values.
     */
    private void dateConversion(int year, int month, int day) {
        try {
            Model nepaliDate = dateConverter.getNepaliDate(year, month, day);
            int y = nepaliDate.getYear();
            int m = nepaliDate.getMonth();
            int d = nepaliDate.getDay();

            // The day is zero-padded, e.g. 5 becomes "05", while the month goes through
            // getNepaliMonth.
            defaultDate = y + "-" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(m)) + "-" + String.format(Locale.US, "%02d", d);
            mYear = String.valueOf(y);
            mMonth = String.valueOf(m);
            mDay = String.valueOf(d);
            Log.d("defaultDate", defaultDate);
        } catch (IllegalArgumentException e1) {
        }

    }

    /**
     * Takes the calendar day from pickerDate and the clock time from pickerTime, combines them
     * with the form values into a KhanepaniAlarm, saves it, schedules it and leaves the screen.
     */
    private void scheduleAlarm(Date pickerDate, Date pickerTime) {

        Log.d("format", String.valueOf(pickerDate));

        // "HH" gives the 24-hour hour, so 03:07 PM yields hour 15 and minute 7.
        DateFormat timeFormat = new SimpleDateFormat("HH");
        DateFormat minuteFormat = new SimpleDateFormat("mm");

        DateFormat yearFormat = new SimpleDateFormat("yyyy");
        DateFormat monthFormat = new SimpleDateFormat("MM");

        DateFormat dateFormat = new SimpleDateFormat("dd");
        Random random = new Random();
        // The alarm id is random in 0 to Integer.MAX_VALUE - 1.
        int i = random.nextInt(Integer.MAX_VALUE);
        KhanepaniAlarm khanepaniAlarm = new KhanepaniAlarm(
                i,
                Integer.parseInt(timeFormat.format(pickerTime)),
                Integer.parseInt(minuteFormat.format(pickerTime)),
                System.currentTimeMillis(),
                true,
                Integer.parseInt(yearFormat.format(pickerDate)),
                Integer.parseInt(monthFormat.format(pickerDate)),
                Integer.parseInt(dateFormat.format(pickerDate)),
                edCounter.getText().toString(),
                counterId,
                edBillDetails.getText().toString(),
                monthId,
                provider,
                interval
        );
        Log.d("khanepaniAlarm", new Gson().toJson(khanepaniAlarm));
        // The alarm is inserted through the view model before it is scheduled with the system, and
        // onBackPressed then closes this screen.
        createAlarmViewModel.insertKhanepani(khanepaniAlarm);
        khanepaniAlarm.schedule(this);
        onBackPressed();
    }

    /**
     * Builds a dialog listing onlineCounterlist with a search box; a choice is applied through
     * setSelectedText, which dismisses the dialog stored in counterDialog.
     */
    public void showCounterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ScheduleKhanepaniActivity.this);
        View alertLayout;
        alertLayout = getLayoutInflater().inflate(R.layout.dialog_nea_online_counter, null);

        builder.setView(alertLayout);
        counterDialog = builder.create();
        EditText edtxtSearch = alertLayout.findViewById(R.id.dialog_nea_online_counter_edittext);

        ImageView ivCancel = alertLayout.findViewById(R.id.iv_cancel_destination);
        // Clearing the search text fires the watcher below with an empty string, which resets the
        // filter.
        ivCancel.setOnClickListener(v -> {
            edtxtSearch.setText("");
        });

        RecyclerView recyclerView = alertLayout.findViewById(R.id.dialog_nea_online_counter_recyclerview);
        khanepaniCounterAdapter = new KhanepaniCounterAdapter(ScheduleKhanepaniActivity.this, onlineCounterlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(khanepaniCounterAdapter);
        khanepaniCounterAdapter.notifyDataSetChanged();

        edtxtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The query is lowercased before filtering.
                khanepaniCounterAdapter.getFilter().filter(s.toString().toLowerCase());
                Log.d("counterAdapter", String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        counterDialog.show();

    }
    /**
     * Applies a chosen counter: it closes counterDialog, shows the name, and keeps the value,
     * provider and has_month flag for the alarm; counterDialog must already exist from
     * showCounterDialog.
     */
    public void setSelectedText(Khanepani_counter_model.Data khanepaniCounterModel) {
        Log.d("KCKCKC", new Gson().toJson(khanepaniCounterModel));
        counterDialog.dismiss();
        edCounter.setText(khanepaniCounterModel.getName());

        counterId = khanepaniCounterModel.getValue();
        Log.d("Asdfasdfasf",counterId);
        monthValue = khanepaniCounterModel.getHas_month();
        Log.d("monthValue",monthValue);
        provider = khanepaniCounterModel.getProvider();
        Log.d("provider",provider);
        // The month row is shown only when has_month is exactly the string "true"; monthId is
        // still passed to the alarm when the row is hidden.
        if (monthValue.equals("true")) {
            monthsLayout.setVisibility(View.VISIBLE);
        } else
            monthsLayout.setVisibility(View.GONE);
    }
}
