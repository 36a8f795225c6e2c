/*
 * Lists stored top-up schedules and lets the user add, toggle or delete them. The adapter is
 * filled from the view model's LiveData, which sends a fresh list whenever the stored data
 * changes. Toggle and delete actions come back from the adapter through
 * OnToggleTopUpAlarmListener. Each action first changes the alarm's system scheduling and then
 * saves through the view model. The add icon opens ScheduleTopUpActivity.
 */
package com.mitavel.mdabali.Activities.InnerActivity.TopUpScheduleUtils;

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

public class TopUpScheduleListActivity extends BaseActivity implements OnToggleTopUpAlarmListener {
  private TopUpAlarmRecyclerViewAdapter topUpAlarmRecyclerViewAdapter;
  private AlarmsListViewModel alarmsListViewModel;

  @BindView(R.id.top_up_schedule_list_rv)
  RecyclerView scheduleListRv;

  @BindView(R.id.add_icon)
  ImageView addAlarm;
  @BindView(R.id.top_up_schedule_list_back_btn)
  LinearLayout mBackBtn;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_top_up_schedule_list);
    ButterKnife.bind(this);
    mBackBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        TopUpScheduleListActivity.this.onBackPressed();
      }
    });

    // The activity is passed in as the OnToggleTopUpAlarmListener that receives row toggle and
    // delete events.
    topUpAlarmRecyclerViewAdapter = new TopUpAlarmRecyclerViewAdapter(this);

    scheduleListRv.setLayoutManager(new LinearLayoutManager(this));
    scheduleListRv.setAdapter(topUpAlarmRecyclerViewAdapter);
    alarmsListViewModel = ViewModelProviders.of(this).get(AlarmsListViewModel.class);
    // The observer is tied to this activity's lifecycle; a null list is ignored, so the adapter
    // keeps its previous items.
    alarmsListViewModel.getTopUpAlarmsLiveData().observe(this, new Observer<List<TopUpAlarm>>() {
      @Override
      public void onChanged(List<TopUpAlarm> alarms) {
        if (alarms != null) {
          topUpAlarmRecyclerViewAdapter.setAlarms(alarms);
        }
      }
    });

    addAlarm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(TopUpScheduleListActivity.this, ScheduleTopUpActivity.class);
        startActivity(intent);
      }
    });

  }

  @Override
  public void onToggle(TopUpAlarm alarm) {
    // A started alarm is cancelled, otherwise it is scheduled; both branches then save the same
    // object through updateTopUp.
    if (alarm.isStarted()) {
      alarm.cancelAlarm(this);
      alarmsListViewModel.updateTopUp(alarm);
    } else {
      alarm.schedule(this);
      alarmsListViewModel.updateTopUp(alarm);
    }
  }

  @Override
  public void onDelete(TopUpAlarm topUpAlarm) {
    // Deletion waits for the user to confirm in the dialog below.
    confirmationDialog(topUpAlarm);

  }

  /**
   * Shows alert dialog for topup deletion
   *
   * @param topUpAlarm selected item in recyclerview
   */
  private void confirmationDialog(TopUpAlarm topUpAlarm) {
    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(TopUpScheduleListActivity.this);
    View view = getLayoutInflater().inflate(R.layout.delete_confirmation, null);
    alertDialogBuilder.setView(view);
    MaterialButton confirmBtn = view.findViewById(R.id.btn_confirm);
    MaterialButton cancelBtn = view.findViewById(R.id.btn_cancel);

    // Cancel only closes the dialog. Confirm cancels the system alarm before deleting the stored
    // row, so no alarm is left set for a schedule that no longer exists.
    AlertDialog alertDialogConfirmation = alertDialogBuilder.create();
    cancelBtn.setOnClickListener(view1 -> {
      alertDialogConfirmation.dismiss();
    });
    confirmBtn.setOnClickListener(view1 -> {
      topUpAlarm.cancelAlarm(TopUpScheduleListActivity.this);
      alarmsListViewModel.deleteSingleTopUp(topUpAlarm);
      alertDialogConfirmation.dismiss();
    });
    alertDialogConfirmation.show();
  }
}
