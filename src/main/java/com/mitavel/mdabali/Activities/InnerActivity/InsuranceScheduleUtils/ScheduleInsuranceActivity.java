/*
 * Lets the user schedule a reminder for a life-insurance payment. The screen collects a provider
 * from a fixed list, a policy number, a birth date, an interval, a due date picked on the Nepali
 * calendar, and a time. onCreate works out today's Nepali date through dateConversion and wires up
 * the dialogs. displayNepaliDatePicker stores the picked Nepali date, its Gregorian equivalent and
 * a tag that displayTimePickerDialog reads, so a date must be chosen before a time. The schedule
 * button checks the inputs in a fixed order and only then calls scheduleAlarm, which builds an
 * InsuranceAlarm, stores it through CreateAlarmViewModel, schedules it and leaves the screen.
 */
package com.mitavel.mdabali.Activities.InnerActivity.InsuranceScheduleUtils;

import android.graphics.Color;
import android.os.Bundle;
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import com.google.gson.Gson;
import com.hornet.dateconverter.DateConverter;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.CreateAlarmViewModel;
import com.mitavel.mdabali.BaseActivity;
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
import java.util.Locale;
import java.util.Random;

public class ScheduleInsuranceActivity extends BaseActivity {

    @BindView(R.id.schedule_insurance_back)
    LinearLayout ivBack;
    @BindView(R.id.et_policyNumber)
    AppCompatEditText etPolicyNumber;
    @BindView(R.id.et_dateOfBirthYear)
    AppCompatEditText etDateOfBirthYear;
    @BindView(R.id.et_dateOfBirthMonth)
    AppCompatEditText etDateOfBirthMonth;
    @BindView(R.id.et_dateOfBirthday)
    AppCompatEditText etDateOfBirthDay;
    @BindView(R.id.et_Date)
    EditText mDate;
    @BindView(R.id.et_Time)
    EditText mTime;
    @BindView(R.id.schedule_insurance_btn)
    Button mSchedulePaymentBtn;
    @BindView(R.id.insurance_list_spinner)
    AppCompatSpinner mInsuranceListSpinner;
    @BindView(R.id.recurring_mode_switch)
    Switch mRecurringModeSwitch;
    @BindView(R.id.schedule_interval_spinner)
    AppCompatSpinner mIntervalSpinner;


    /**
     * day, month and year hold the Nepali date parts picked in the date dialog; mYear, mMonth and
     * mDay hold today's Nepali parts used to preset that dialog; the dob_ fields keep the raw
     * birth-date text.
     */
    String day, month, year, nepaliDate, defaultDate, currentNepaliDate, tag, mYear, mMonth, mDay, dob_year, dob_month, dob_day;
    NepaliDateConverterUtils dateConverter;
    DateConverter dc;
    /**
     * Both hold millis of Nepali dates parsed as if they were yyyy-MM-dd, and they are only
     * compared with each other to tell today from a later date. selectedMills stays 0 until the
     * dialog's submit button parses a date.
     */
    long curMillis, selectedMills;
    /**
     * pickerDate is the Gregorian equivalent of the chosen Nepali date and pickerTime is the
     * time-picker result; scheduleAlarm takes the calendar fields from the first and only the hour
     * and minute from the second.
     */
    Date pickerDate, pickerTime;
    boolean recurring = false;
    int mHour;
    int mMinute;
    /**
     * Filled by the schedule button handler just before scheduleAlarm reads them; month_final and
     * day_final are the zero-padded birth month and day.
     */
    String interval, month_final, day_final, insurance_code, insurance_name;

    /**
     * Gives access to storage; insertInsurance is the only call made on it here.
     */
    private CreateAlarmViewModel createAlarmViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_insurance);
        ButterKnife.bind(this);


        //for database
        createAlarmViewModel = ViewModelProviders.of(this).get(CreateAlarmViewModel.class);


        ivBack.setOnClickListener(view -> onBackPressed());

        // dateConverter turns today's Gregorian date into Nepali in dateConversion, while dc turns
        // the picked Nepali date back to Gregorian in the date dialog.
        dateConverter = new NepaliDateConverterUtils();
        dc = new DateConverter();

        mRecurringModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    recurring = true;
                }
            }
        });


        //Populate interval spinner
        ArrayList<String> intervals = new ArrayList<>();
        // The chosen label is passed unchanged as the alarm's interval, so these strings are the
        // stored values.
        intervals.add("One Time");
        intervals.add("Monthly");
        intervals.add("Yearly");

        for (int i = 0; i < intervals.size(); i++) {
            ArrayAdapter intervaladapter = new ArrayAdapter<String>(this, R.layout.spinner_item_layout, intervals);
            intervaladapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            mIntervalSpinner.setAdapter(intervaladapter);
            mIntervalSpinner.setSelected(true);
            mIntervalSpinner.setSelection(0);
        }


        // Today's Gregorian date is split into numbers; these local ints shadow the String fields
        // year, month and day, which only the date dialog fills.
        Date todayDate = Calendar.getInstance().getTime();
        SimpleDateFormat EnglishDateFormatter1 = new SimpleDateFormat("yyyy-MM-dd");
        String date = EnglishDateFormatter1.format(todayDate);
        String[] date_split_test = date.split("-");
        int year = Integer.parseInt(date_split_test[0]);
        int month = Integer.parseInt(date_split_test[1]);
        int day = Integer.parseInt(date_split_test[2]);

        // Must run before currentNepaliDate is built below and before the date dialog opens,
        // because it sets defaultDate and mYear, mMonth and mDay.
        dateConversion(year, month, day);
        mDate.setOnClickListener(v -> displayNepaliDatePicker());

        mTime.setOnClickListener(v -> {
            // tag is null until a date is submitted, and in that case the picker only shows a
            // toast.
            displayTimePickerDialog(tag);
        });


        // Today's Nepali date is parsed into curMillis so that later picks can be compared with
        // it; a parse failure is only printed and leaves curMillis at 0.
        currentNepaliDate = UnicodeUtils.toNepali(defaultDate);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // This local Date named mDate shadows the EditText field mDate inside the block.
            Date mDate = dateFormat.parse(currentNepaliDate);
            curMillis = mDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // These are display names; the button handler maps each exact name to a code, so a renamed
        // entry here no longer sets insurance_code unless the chain below changes too.
        ArrayList<String> brands = new ArrayList<>();
        brands.add("Sanima Life Insurance");
        brands.add("Jyoti Life Insurance");
        brands.add("Asian Life Insurance");
        brands.add("Citizen Life Insurance");
        brands.add("Gurans Life Insurance");
        brands.add("Mahalaxmi Life Insurance");
        brands.add("National Life Insurance");
        brands.add("Prabhu Life Insurance");
        brands.add("Reliable Life Insurance");
        brands.add("Reliance Life Insurance");
        brands.add("Sun Nepal Life Insurance");
        brands.add("Surya Life Insurance");


        //Populate insurance spinner
        for (int i = 0; i < brands.size(); i++) {
            // Each list uses the shared item and dropdown layouts, and position 0 starts selected.
            ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.spinner_item_layout, brands);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            mInsuranceListSpinner.setAdapter(adapter);
            mInsuranceListSpinner.setSelected(true);
            mInsuranceListSpinner.setSelection(0);


        }

        mSchedulePaymentBtn.setOnClickListener(view -> {
            // Read at click time, so the values reflect the current spinner picks.
            interval = mIntervalSpinner.getSelectedItem().toString();
            insurance_name = mInsuranceListSpinner.getSelectedItem().toString();
            // Each name maps to the code sent with the alarm; a name with no match keeps the
            // previous insurance_code, which is null on first use.
            if (insurance_name.equals("Sanima Life Insurance")) {
                insurance_code = "SANIMALIFE";
            } else if (insurance_name.equals("Jyoti Life Insurance")) {
                insurance_code = "JTINSURANCE";
            } else if (insurance_name.equals("Asian Life Insurance")) {
                insurance_code = "ASIANLIFE";
            } else if (insurance_name.equals("Citizen Life Insurance")) {
                insurance_code = "CITIZENLIFE";
            } else if (insurance_name.equals("Gurans Life Insurance")) {
                insurance_code = "GURANSLIFE";
            } else if (insurance_name.equals("Mahalaxmi Life Insurance")) {
                insurance_code = "MAHALAXMILIFE";
            } else if (insurance_name.equals("National Life Insurance")) {
                insurance_code = "NLIFE";
            } else if (insurance_name.equals("Prabhu Life Insurance")) {
                insurance_code = "PRABHULIFE";
            } else if (insurance_name.equals("Reliable Life Insurance")) {
                insurance_code = "RELIABLE";
            } else if (insurance_name.equals("Reliance Life Insurance")) {
                insurance_code = "RELIANCELIFE";
            } else if (insurance_name.equals("Sun Nepal Life Insurance")) {
                insurance_code = "SUNLIFE";
            } else if (insurance_name.equals("Surya Life Insurance")) {
                insurance_code = "SURYALIFE";
            }

            dob_year = etDateOfBirthYear.getText().toString();
            dob_month = etDateOfBirthMonth.getText().toString();
            dob_day = etDateOfBirthDay.getText().toString();


            // A one-digit month or day gets a leading zero, so 7 becomes 07 while 12 stays 12, and
            // the stored birth date takes the form year-MM-dd.
            if (dob_month.length() == 1) {
                month_final = "0" + dob_month;
            } else {
                month_final = dob_month;
            }

            if (dob_day.length() == 1) {
                day_final = "0" + dob_day;
            } else {
                day_final = dob_day;
            }
            Log.d("year_insurance",String.valueOf(dob_year.length()));

            // The checks run in this order and stop at the first failure; the empty-field test
            // must come first because the following branches call Integer.parseInt on the month
            // and day text.
            if (etPolicyNumber.getText().toString().isEmpty() || etDateOfBirthYear.getText().toString().isEmpty() || etDateOfBirthMonth.getText().toString().isEmpty() || etDateOfBirthDay.getText().toString().isEmpty()) {
                new CustomToastNew(this).showErrorToast("Please fill all fields");
            }
            else if(dob_year.length() < 4){
                new CustomToastNew(this).showErrorToast("Invalid year");
            }

            else if (!(Integer.parseInt(dob_month) <= 12) || !(Integer.parseInt(dob_month) >= 1)) {
                // The month must lie in 1 to 12 and the day, below, in 1 to 32; the year only
                // needs at least four characters.
                new CustomToastNew(this).showErrorToast("Invalid month");
            }

            else if (!(Integer.parseInt(dob_day) <= 32) || !(Integer.parseInt(dob_day) >= 1)) {
                new CustomToastNew(this).showErrorToast("Invalid day");
            }

            else if(curMillis > selectedMills){
                // Rejects a picked Nepali date earlier than today by comparing the millis set in
                // onCreate with those set in the date dialog.
                new CustomToastNew(this).showErrorToast("Please select valid date");
            }

            else if (mDate.getText().length() < 1) {

                new CustomToastNew(this).showErrorToast("Please select date");
            }

            else if (mTime.getText().length() < 1) {
                new CustomToastNew(this).showErrorToast("Please select time");
            }


            else {
                // pickerDate comes from the date dialog's submit and pickerTime from the time
                // picker.
                scheduleAlarm(pickerDate, pickerTime);
            }

        });

    }

    /**
     * Builds the alarm from the picked Gregorian date and time plus the form values, saves it,
     * schedules it and closes the screen. Each field is read by formatting the Date with a pattern
     * and parsing the digits, so a 3:05 PM pick gives hour 15 and minute 5, because HH is the
     * 24-hour clock.
     */
    private void scheduleAlarm(Date mDate, Date mTime) {

        SimpleDateFormat hour = new SimpleDateFormat("HH");
        SimpleDateFormat minute = new SimpleDateFormat("mm");


        SimpleDateFormat y_year = new SimpleDateFormat("yyyy");
        SimpleDateFormat y_month = new SimpleDateFormat("MM");
        SimpleDateFormat y_day = new SimpleDateFormat("dd");


        // The random id lies from 0 up to, but not including, Integer.MAX_VALUE.
        final int id = (new Random()).nextInt(Integer.MAX_VALUE);
        String title = UnicodeUtils.toEnglish(this.mDate.getText().toString());

        final InsuranceAlarm insuranceAlarm = new InsuranceAlarm(
                id,
                Integer.parseInt(hour.format(mTime)),
                Integer.parseInt(minute.format(mTime)),
                System.currentTimeMillis(),
                true,
                Integer.parseInt(y_year.format(mDate)),
                Integer.parseInt(y_month.format(mDate)),
                Integer.parseInt(y_day.format(mDate)),
                insurance_code,
                insurance_name,
                dob_year + "-" + month_final + "-" + day_final,
                etPolicyNumber.getText().toString().trim(),
                interval);
        Gson gson = new Gson();
        String json = gson.toJson(insuranceAlarm);
        // Gson serialises the alarm only for the debug log.
        Log.d("alarm", json);

        // The alarm is stored before schedule is called, and onBackPressed then leaves the screen
        // once the alarm is set up.
        createAlarmViewModel.insertInsurance(insuranceAlarm);

        insuranceAlarm.schedule(this);

        onBackPressed();
    }

    /**
     * Opens a time-only picker with the days, day-of-month and year wheels hidden. The tag set by
     * the date dialog chooses the variant: "a" means the picked date is today, so mustBeOnFuture
     * is applied, while any other tag allows any time. Both variants store the Date in pickerTime
     * and show it as hh:mm a, for example 03:05 PM.
     */
    private void displayTimePickerDialog(String nepaliTag) {

        if (nepaliTag == null) {
            new CustomToastNew(this).showErrorToast("Please Select Date");
        } else if (nepaliTag.equals("a")) {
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
                            DateFormat timeFormat = new SimpleDateFormat("hh:mm a");
                            mTime.setText(timeFormat.format(date));
                        }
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

                            DateFormat timeFormat = new SimpleDateFormat("hh:mm a");
                            mTime.setText(timeFormat.format(date));


                        }
                    })
                    .display();

        }
    }


    /**
     * Shows a dialog with year, month and day spinners for a Nepali date, preset to today from
     * mYear, mMonth and mDay. On submit it writes the text into mDate, the Gregorian equivalent
     * into pickerDate, the millis into selectedMills and the tag read by the time picker. It also
     * clears mTime, so a time must be picked again for the new date.
     */
    private void displayNepaliDatePicker() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_nepali_date_spinner, null);
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setCancelable(false);
        final Button button = dialogView.findViewById(R.id.btn_nepaliDatePicker_submit);
        TextView dialogHeading = dialogView.findViewById(R.id.tv_filter);
        dialogHeading.setText(" Date");


        final Spinner spYear = dialogView.findViewById(R.id.sp_year);
        final Spinner spMonth = dialogView.findViewById(R.id.sp_months);
        final Spinner spDay = dialogView.findViewById(R.id.sp_day);
        ImageView img_cross = dialogView.findViewById(R.id.img_cross);


        final AlertDialog alertDialog = alertDialogBuilder.create();

        // Year position 0 is taken as 2050, so a year of 2050 + n selects position n; the month
        // position is mMonth as stored, and the day position is mDay minus 1.
        spYear.setSelection(Integer.parseInt(mYear) - 2050);
        spMonth.setSelection(Integer.parseInt(mMonth));
        spDay.setSelection(Integer.parseInt(mDay) - 1);

        spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The picks are kept as text; the year and day strings later go into nepaliDate
                // and through Integer.parseInt.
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
                // Position i is month i + 1, padded to two digits before conversion, so position 3
                // gives 04 and position 10 gives 11.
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

        button.setOnClickListener(v -> {
            // Built from the spinner picks stored by the listeners above.
            nepaliDate = year + "-" + month + "-" + day;
            if (nepaliDate.isEmpty()) {
                Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show();
            } else {
                alertDialog.dismiss();
            }

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // This local Date named mDate shadows the EditText field for this block only; the
                // field is set after the try.
                Date mDate = dateFormat.parse(nepaliDate);
                selectedMills = mDate.getTime();
                // Equal millis mean the picked date is today, which gives tag "a" and limits the
                // time picker to future times.
                if (curMillis == selectedMills) {

                    tag = "a";

                } else {
                    tag = "futureTime";
                }
            } catch (ParseException e) {
                e.printStackTrace();

            }

            String eng = UnicodeUtils.toEnglish(nepaliDate);
            mDate.setText(eng);
            // The earlier time may not suit the new date's tag, so it is cleared.
            mTime.setText("");


            Model englishDate = dc.getEnglishDate(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
            // The converter's month is raised by one here, so a month value of 3 gives 4; the
            // default lenient parse accepts one-digit parts.
            String formattedDate = englishDate.getYear() + "-" + (englishDate.getMonth() + 1) + "-" + englishDate.getDay();

            SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");

            try {
                Date date = dateFormat1.parse(formattedDate);
                pickerDate = date;


            } catch (ParseException e) {
                e.printStackTrace();
            }

        });

        // Closing with the cross discards the picks without changing any field.
        img_cross.setOnClickListener(v -> alertDialog.dismiss());

        alertDialog.show();

    }

    /**
     * Converts a Gregorian date to Nepali and stores it as defaultDate in year-month-day form,
     * with the month text from getNepaliMonth and the day padded to two ASCII digits by Locale.US.
     * It also stores mYear, mMonth and mDay, which preset the date dialog. If the converter throws
     * IllegalArgumentException, all these fields keep their earlier values.
     */
    private void dateConversion(int year, int month, int day) {
        try {
            Model nepaliDate = dateConverter.getNepaliDate(year, month, day);
            defaultDate = nepaliDate.getYear() + "-"
                    + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(nepaliDate.getMonth())) + "-"
                    + String.format(Locale.US, "%02d", nepaliDate.getDay());
            mYear = String.valueOf(nepaliDate.getYear());
            mMonth = String.valueOf(nepaliDate.getMonth());
            mDay = String.valueOf(nepaliDate.getDay());

            Log.d("defaultDate", defaultDate);
        } catch (IllegalArgumentException ignored) {
        }

    }


}
