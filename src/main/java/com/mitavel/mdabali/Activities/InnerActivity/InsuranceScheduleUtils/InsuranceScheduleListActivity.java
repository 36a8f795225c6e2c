/*
 * Lists the user's stored insurance reminder alarms and lets them be switched on or off, deleted,
 * or added. The RecyclerView adapter receives this activity as its OnToggleInsuranceAlarmListener,
 * and the list is refreshed from AlarmsListViewModel's insurance LiveData whenever it changes.
 * Toggling schedules or cancels the alarm, then writes it back through the view model. Deleting
 * goes through a confirmation dialog that cancels the alarm before removing it. The add icon opens
 * ScheduleInsuranceActivity.
 */
package com.mitavel.mdabali.Activities.InnerActivity.InsuranceScheduleUtils;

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
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.AlarmsListViewModel;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;

import java.util.List;

public class InsuranceScheduleListActivity extends BaseActivity implements OnToggleInsuranceAlarmListener {

    @BindView(R.id.insurance_schedule_list_rv)
    RecyclerView scheduleListRv;

    @BindView(R.id.add_icon)
    ImageView addAlarm;
    @BindView(R.id.insurance_schedule_list_back_btn)
    LinearLayout mBackBtn;

    private AlarmsListViewModel alarmsListViewModel;
    private InsuranceAlarmRecyclerViewAdapter insuranceAlarmRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_schedule_list);

        ButterKnife.bind(this);

        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        insuranceAlarmRecyclerViewAdapter = new InsuranceAlarmRecyclerViewAdapter(this);
        scheduleListRv.setLayoutManager(new LinearLayoutManager(this));
        scheduleListRv.setAdapter(insuranceAlarmRecyclerViewAdapter);

        alarmsListViewModel = ViewModelProviders.of(this).get(AlarmsListViewModel.class);
        // Observing with this activity as lifecycle owner delivers updates only while it is
        // active; a null list is ignored so the adapter keeps its last data.
        alarmsListViewModel.getInsuranceAlarmsLiveData().observe(this, new Observer<List<InsuranceAlarm>>() {
            @Override
            public void onChanged(List<InsuranceAlarm> alarms) {
                if (alarms != null) {
                    insuranceAlarmRecyclerViewAdapter.setAlarms(alarms);
                }
            }
        });

        addAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InsuranceScheduleListActivity.this, ScheduleInsuranceActivity.class));
            }
        });
    }

    /**
     * The alarm's current isStarted flag picks the branch. In both cases the changed alarm is
     * persisted, so the stored state matches what was scheduled or cancelled.
     */
    @Override
    public void onToggle(InsuranceAlarm alarm) {

        if (alarm.isStarted()) {

            alarm.cancelAlarm(this);
            alarmsListViewModel.updateInsurance(alarm);

        } else {

            alarm.schedule(this);
            alarmsListViewModel.updateInsurance(alarm);
        }
    }

    @Override
    public void onDelete(InsuranceAlarm alarm) {
        confirmationDialog(alarm);
    }

    /**
     * Inflates the delete_confirmation layout into an AlertDialog; cancel only dismisses, while
     * confirm cancels the alarm and deletes it.
     */
    private void confirmationDialog(InsuranceAlarm alarm) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View v = getLayoutInflater().inflate(R.layout.delete_confirmation, null);
        dialog.setView(v);

        MaterialButton confirm = v.findViewById(R.id.btn_confirm);
        MaterialButton cancel = v.findViewById(R.id.btn_cancel);

        AlertDialog alertDialog = dialog.create();

        cancel.setOnClickListener(v1 -> alertDialog.dismiss());

        confirm.setOnClickListener(v12 -> {
            // Cancelling comes before deleting, so the alarm's schedule is undone as well as its
            // stored record.
            alarm.cancelAlarm(this);
            alarmsListViewModel.deleteSingleInsurance(alarm);
            alertDialog.dismiss();
        });

        alertDialog.show();
    }
}
