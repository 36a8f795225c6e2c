/*
 * Shows stored KhanepaniAlarm entries in a list and lets the user add, toggle or delete them. A
 * counter list arrives as JSON in the launching intent. It is parsed once here and handed on,
 * again as JSON, to ScheduleKhanepaniActivity when the add icon is tapped. The rows come from
 * AlarmsListViewModel's LiveData, so the adapter is refreshed whenever the stored alarms change.
 * Toggling and deleting first act on the scheduled alarm and then persist the change through that
 * same view model.
 */
package com.mitavel.mdabali.Activities.InnerActivity.KhanepaniScheduleUtils;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.AlarmsListViewModel;
import com.mitavel.mdabali.Activities.khanepani.model.Khanepani_counter_model;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;

import java.util.List;

public class KhanepaniScheduleListActivity extends BaseActivity implements OnToggleKhanepaniAlarmListener {

    @BindView(R.id.khanepani_schedule_list_rv)
    RecyclerView scheduleListRv;
    @BindView(R.id.add_icon)
    ImageView addAlarm;

    private AlarmsListViewModel alarmsListViewModel;
    private KhanepaniAlarmRecyclerViewAdapter khanepaniAlarmRecyclerViewAdapter;

    @BindView(R.id.khanepani_schedule_list_back_btn)
    LinearLayout mBackBtn;
    /**
     * Kept only to forward to the add screen; it is null when the intent carried no counter_list
     * extra, because Gson returns null for null input.
     */
    List<Khanepani_counter_model.Data> onlineCounterlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khanepani_schedule_list);
        ButterKnife.bind(this);

        String counter_list = getIntent().getStringExtra("counter_list");
        onlineCounterlist = new Gson().fromJson(counter_list,
                new TypeToken<List<Khanepani_counter_model.Data>>() {
                }.getType());

        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The activity is passed as the adapter's listener, so row actions come back through
        // onToggle and onDelete below.
        khanepaniAlarmRecyclerViewAdapter = new KhanepaniAlarmRecyclerViewAdapter(this);
        scheduleListRv.setLayoutManager(new LinearLayoutManager(this));
        scheduleListRv.setAdapter(khanepaniAlarmRecyclerViewAdapter);
        // The view model is scoped to this activity, so it survives configuration changes while
        // the observer is attached again on each onCreate.
        alarmsListViewModel = ViewModelProviders.of(this).get(AlarmsListViewModel.class);
        alarmsListViewModel.getKhanepaniAlarmsLiveData().observe(this, new Observer<List<KhanepaniAlarm>>() {
            @Override
            public void onChanged(List<KhanepaniAlarm> khanepaniAlarms) {
                // Null emissions are ignored, leaving the previously shown rows in place.
                if (khanepaniAlarms != null) {
                    khanepaniAlarmRecyclerViewAdapter.setAlarms(khanepaniAlarms);
                }

            }
        });

        addAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counters are serialized back under the same counter_list key this screen
                // received.
                startActivity(new Intent(KhanepaniScheduleListActivity.this, ScheduleKhanepaniActivity.class)
                        .putExtra("counter_list", new Gson().toJson(onlineCounterlist)));
            }
        });
    }

    @Override
    public void onToggle(KhanepaniAlarm alarm) {
        // isStarted picks the direction: a running alarm is cancelled and a stopped one is
        // scheduled. Either way the alarm is then written back so the observed list reflects it.
        if (alarm.isStarted()) {
            alarm.cancelAlarm(KhanepaniScheduleListActivity.this);
            alarmsListViewModel.updateKhanepani(alarm);
        } else {
            alarm.schedule(KhanepaniScheduleListActivity.this);
            alarmsListViewModel.updateKhanepani(alarm);
        }
    }

    @Override
    public void onDelete(KhanepaniAlarm alarm) {
        confirmationDialog(alarm);
    }

    /**
     * Deletion only happens after the user confirms in a custom dialog; cancelling leaves the
     * alarm untouched.
     */
    private void confirmationDialog(final KhanepaniAlarm alarm) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(KhanepaniScheduleListActivity.this);
        View v = getLayoutInflater().inflate(R.layout.delete_confirmation, null);
        alertDialog.setView(v);
        MaterialButton mConfirmBtn = v.findViewById(R.id.btn_confirm);
        MaterialButton mCancelBtn = v.findViewById(R.id.btn_cancel);

        // The dialog is built before the listeners are set so both buttons can dismiss this same
        // instance.
        AlertDialog dig = alertDialog.create();

        mCancelBtn.setOnClickListener(view -> {

            dig.dismiss();
        });
        mConfirmBtn.setOnClickListener(view -> {
            // The scheduled alarm is cancelled before the row is deleted, so its trigger does not
            // outlive the stored entry.
            alarm.cancelAlarm(KhanepaniScheduleListActivity.this);
            alarmsListViewModel.deleteSingleKhanepani(alarm);
            dig.dismiss();
        });

        dig.show();
    }
}
