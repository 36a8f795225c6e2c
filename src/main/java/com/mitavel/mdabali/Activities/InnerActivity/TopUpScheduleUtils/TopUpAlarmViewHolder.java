/*
 * Fills one top-up alarm row and routes its switch and delete button to the shared listener. bind
 * writes the time, date, number, amount and interval and picks a one-time or recurring icon. It
 * then attaches fresh listeners that capture this row's alarm.
 */
package com.mitavel.mdabali.Activities.InnerActivity.TopUpScheduleUtils;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;

public class TopUpAlarmViewHolder extends RecyclerView.ViewHolder {
    private TextView alarmTime;
    private TextView alarmDate;
    private TextView mobile_number;
    private TextView amount;
    private TextView interval;
    /**
     * Package-private so the adapter can detach its change listener when the row is recycled.
     */
    Switch alarmStarted;
    private ImageView recurringImg;
    private MaterialButton deleteBtn;
    private OnToggleTopUpAlarmListener listener;

    public TopUpAlarmViewHolder(@NonNull View view,  OnToggleTopUpAlarmListener listener) {
        super(view);
        alarmTime = view.findViewById(R.id.item_alarm_time);
        alarmStarted = view.findViewById(R.id.item_alarm_started);
        alarmDate= view.findViewById(R.id.item_alarm_date);
        mobile_number= view.findViewById(R.id.mobile_number);
        amount= view.findViewById(R.id.amount);
        interval= view.findViewById(R.id.interval_text);
        recurringImg= view.findViewById(R.id.recurring_img);
        deleteBtn= view.findViewById(R.id.delete_btn);
        this.listener = listener;
    }


    public void bind(TopUpAlarm topUpAlarm) {
        // Both parts are zero-padded, so hour 9 and minute 5 show as 09:05.
        String time = String.format("%02d:%02d", topUpAlarm.getHour(), topUpAlarm.getMinute());
        alarmTime.setText(time);
        alarmDate.setText(topUpAlarm.getYear()+"-"+topUpAlarm.getMonth()+"-"+topUpAlarm.getDate());
        // Set before the new listener is attached below, so restoring the saved state does not
        // report a toggle for this alarm.
        alarmStarted.setChecked(topUpAlarm.isStarted());
        mobile_number.setText(topUpAlarm.getMobileNumber());
        amount.setText(itemView.getContext().getString(R.string.rs)+" "+topUpAlarm.getAmount());
        // Any interval other than One Time, including unknown text, gets the recurring icon.
        if (topUpAlarm.getInterval().equals("One Time")) {
            recurringImg.setImageResource(R.drawable.ic_one);
        } else {
            recurringImg.setImageResource(R.drawable.ic_recurring);
        }
        interval.setText(topUpAlarm.getInterval());

        alarmStarted.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isChecked is not passed on; the listener receives only the alarm as it was
                // bound.
                listener.onToggle(topUpAlarm);
            }
        });
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDelete(topUpAlarm);
            }
        });
    }
}
