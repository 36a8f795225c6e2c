/*
 * Shows one NEA alarm row in a RecyclerView and passes the row's switch and delete button to an
 * OnToggleAlarmListener. The constructor looks up the row views once. bind fills them from an
 * Alarm and attaches new handlers that close over that alarm, so each rebind of a recycled holder
 * points the callbacks at the current alarm.
 */
package com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.data.Alarm;
import com.mitavel.mdabali.R;

public class AlarmViewHolder extends RecyclerView.ViewHolder {

    private TextView alarmTime;
    private TextView alarmDate;
    /**
     * Package-private, unlike the other views, so code in this package can reach the switch
     * directly.
     */
    Switch alarmStarted;
    private MaterialButton deleteBtn;
    private OnToggleAlarmListener listener;
    private TextView counterName;
    private TextView scNo;
    private ImageView recurringImg;
    private TextView interval;


    public AlarmViewHolder(@NonNull View itemView,OnToggleAlarmListener listener) {
        super(itemView);

        alarmTime = itemView.findViewById(R.id.item_alarm_time);
        alarmStarted = itemView.findViewById(R.id.item_alarm_started);
        alarmDate = itemView.findViewById(R.id.item_alarm_date);
        counterName = itemView.findViewById(R.id.counter_name);
        scNo = itemView.findViewById(R.id.sc_no_tv);
        interval = itemView.findViewById(R.id.interval_text);
        recurringImg = itemView.findViewById(R.id.recurring_img);
        deleteBtn = itemView.findViewById(R.id.delete_btn);
        this.listener = listener;

    }


    public void bind(final Alarm alarm){
        // Hour and minute are zero-padded to two digits, so 7 and 5 give 07:05. The date below is
        // not padded, so month 3 and day 9 show as 3-9.
        String hour = String.format("%02d:%02d", alarm.getHour(), alarm.getMinute());
        alarmTime.setText(hour);
        String date = alarm.getYear() + "-" + alarm.getMonth() + "-" +alarm.getDate();
        alarmDate.setText(date);
        counterName.setText(alarm.getCounterName());
        scNo.setText("Sc.No.: "+alarm.getScNo() + ", Consumer ID: "+alarm.getCustomerId() );
        alarmStarted.setChecked(alarm.isStarted());
        // Only the exact string One Time gets the one-off icon; any other interval value gets the
        // recurring icon.
        if(alarm.getInterval().equals("One Time")){
            recurringImg.setImageResource(R.drawable.ic_one);
        }else{
            recurringImg.setImageResource(R.drawable.ic_recurring);
        }
        interval.setText(alarm.getInterval());

        alarmStarted.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // The new checked value b is not passed on; the listener receives only the alarm.
                listener.onToggle(alarm);
            }
        });

        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDelete(alarm);
            }
        });
    }
}
