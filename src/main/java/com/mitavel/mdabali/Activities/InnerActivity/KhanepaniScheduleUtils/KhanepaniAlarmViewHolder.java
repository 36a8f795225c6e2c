/*
 * Shows one scheduled Khanepani payment in a list row and passes the row's switch and delete
 * button to the screen's listener. bind fills in the time, date, counter, customer code and
 * interval text and chooses a one-time or recurring icon. It then attaches fresh listeners that
 * capture the alarm being shown.
 */
package com.mitavel.mdabali.Activities.InnerActivity.KhanepaniScheduleUtils;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;

public class KhanepaniAlarmViewHolder extends RecyclerView.ViewHolder {

    private TextView alarmTime;
    /**
     * Package-private so the adapter can clear its listener when the row is recycled.
     */
    Switch alarmStarted;
    private TextView alarmDate;
    private TextView counter_name;
    private TextView customer_code;
    private TextView interval;
    private ImageView recurringImg;
    private MaterialButton deleteBtn;
    private OnToggleKhanepaniAlarmListener listener;

    public KhanepaniAlarmViewHolder(View itemView, OnToggleKhanepaniAlarmListener listener) {
        super(itemView);

        alarmTime = itemView.findViewById(R.id.item_alarm_time);
        alarmStarted = itemView.findViewById(R.id.item_alarm_started);
        alarmDate = itemView.findViewById(R.id.item_alarm_date);
        counter_name = itemView.findViewById(R.id.counter_name);
        customer_code = itemView.findViewById(R.id.customer_code);
        interval = itemView.findViewById(R.id.interval_text);
        recurringImg = itemView.findViewById(R.id.recurring_img);
        deleteBtn = itemView.findViewById(R.id.delete_btn);
        this.listener = listener;
    }

    public void bind(KhanepaniAlarm khanepaniAlarm) {
        // Zero-padded: hour 9 and minute 5 show as 09:05, while the date line below stays
        // unpadded.
        String time = String.format("%02d:%02d", khanepaniAlarm.getHour(), khanepaniAlarm.getMinute());
        alarmTime.setText(time);
        alarmDate.setText(khanepaniAlarm.getYear() + "-"+ khanepaniAlarm.getMonth() + "-"+khanepaniAlarm.getDate());
        // setChecked runs before the new listener is attached, so filling in the switch does not
        // report a toggle for this alarm.
        alarmStarted.setChecked(khanepaniAlarm.isStarted());
        counter_name.setText(khanepaniAlarm.getCounter_name());
        customer_code.setText("Customer Code: "+khanepaniAlarm.getCustomer_code());

        // Any interval other than exactly One Time gets the recurring icon; a null interval throws
        // here.
        if(khanepaniAlarm.getInterval().equals("One Time")){
            recurringImg.setImageResource(R.drawable.ic_one);
        }else{
            recurringImg.setImageResource(R.drawable.ic_recurring);
        }

        interval.setText(khanepaniAlarm.getInterval());

        // Calls onToggle for both on and off; the listener receives only the alarm, not isChecked.
        alarmStarted.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onToggle(khanepaniAlarm);
            }
        });
        // Replaces the click listener from any earlier bind, so a reused row deletes the alarm it
        // now shows.
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(khanepaniAlarm);
            }
        });
    }

}
