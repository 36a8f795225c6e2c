/*
 * Opens when an NEA payment alarm fires. It reads the bill details from the intent extras, shows
 * them and stops AlarmService. A one-time alarm's row is deleted at once. The proceed button then
 * passes the same office code, counter, service number and consumer id to
 * NEAOnlineActivity.fetchBill.
 */
package com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.mitavel.mdabali.Activities.InnerActivity.NEA.NEAOnlineActivity;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;

/**
 * Ring screen of an NEA payment alarm: shows the scheduled counter and consumer, stops the alarm
 * sound, drops a one-time alarm, and on proceed looks up the bill to pay.
 */
public class RingActivity extends BaseActivity {

    String officeCode, counterName, scNo, customerId, interval;
    int alarmId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ring);
        RingActivityViewModel ringActivityViewModel = ViewModelProviders.of(this).get(RingActivityViewModel.class);

        officeCode = getIntent().getStringExtra("OFFICE_CODE");
        counterName = getIntent().getStringExtra("COUNTER_NAME");
        scNo = getIntent().getStringExtra("SCNO");
        customerId = getIntent().getStringExtra("CUSTOMER_ID");
        interval = getIntent().getStringExtra("interval");
        // getInt yields 0 when the alarmId extra is absent, and getExtras returns null when the
        // intent carries no extras at all.
        alarmId = getIntent().getExtras().getInt("alarmId");

        ((TextView) findViewById(R.id.counter_tv)).setText(counterName);
        ((TextView) findViewById(R.id.sc_no_tv)).setText("Sc.No.: " + scNo);
        ((TextView) findViewById(R.id.customer_id_tv)).setText("Consumer ID: " + customerId);
        findViewById(R.id.nea_schedule_back_btn).setOnClickListener(v -> onBackPressed());

        // Stopping the service as soon as the screen is created ends the alarm's running service
        // even if the user never presses proceed.
        getApplicationContext().stopService(new Intent(getApplicationContext(), AlarmService.class));

        // Repeating intervals keep their row because AlarmManager fires them again. Comparing from
        // the constant side also tolerates a null interval.
        if ("One Time".equals(interval)) {
            ringActivityViewModel.deleteSingle(alarmId);
        }

        ((Button) findViewById(R.id.nea_scheduled_proceed_btn)).setOnClickListener(v ->
                NEAOnlineActivity.fetchBill(this, officeCode, counterName, scNo, customerId));
    }
}
