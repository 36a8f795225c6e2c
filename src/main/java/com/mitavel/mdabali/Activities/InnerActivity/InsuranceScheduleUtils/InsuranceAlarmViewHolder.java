/*
 * Holds the views of one alarm row, found once when the row is created, and fills them from an
 * InsuranceAlarm in bind. bind shows the time, date, switch state, policy details and an icon for
 * one-time or recurring payment, and maps the insurance code to a display name. It then attaches
 * the switch and delete button to the shared listener, passing the bound alarm. The adapter clears
 * the switch listener on recycling so that the next bind's setChecked does not fire the old one.
 */
package com.mitavel.mdabali.Activities.InnerActivity.InsuranceScheduleUtils;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;

public class InsuranceAlarmViewHolder extends RecyclerView.ViewHolder {

    private TextView alarmTime;
    /**
     * Package-private so the adapter can detach its listener when the row is recycled.
     */
    Switch alarmStarted;
    private TextView alarmDate;
    private OnToggleInsuranceAlarmListener listener;
    private TextView date_of_birth;
    private TextView policy_number;
    private TextView insurance_name;
    private TextView interval;
    private ImageView recurringImg;
    private MaterialButton deleteBtn;

    public InsuranceAlarmViewHolder(View itemView, OnToggleInsuranceAlarmListener listener) {
        super(itemView);
        alarmTime = itemView.findViewById(R.id.item_alarm_time);
        alarmStarted = itemView.findViewById(R.id.item_alarm_started);
        alarmDate = itemView.findViewById(R.id.item_alarm_date);
        date_of_birth = itemView.findViewById(R.id.date_of_birth);
        policy_number = itemView.findViewById(R.id.policy_number);
        insurance_name = itemView.findViewById(R.id.insurance_name);
        interval = itemView.findViewById(R.id.interval_text);
        recurringImg = itemView.findViewById(R.id.recurring_img);
        deleteBtn = itemView.findViewById(R.id.delete_btn);
        this.listener = listener;
    }

    public void bind(final InsuranceAlarm insuranceAlarm) {
        // Padded to two digits, e.g. hour 9 and minute 5 show as "09:05".
        String time = String.format("%02d:%02d", insuranceAlarm.getHour(), insuranceAlarm.getMinute());
        alarmTime.setText(time);
        // Shown with the one-based month as stored, without padding.
        alarmDate.setText(insuranceAlarm.getYear() + "-" + insuranceAlarm.getMonth() + "-" + insuranceAlarm.getDate());
        // Set before the new listener is attached, so restoring the stored state does not count as
        // a user toggle.
        alarmStarted.setChecked(insuranceAlarm.isStarted());
        date_of_birth.setText("Date of Birth: " + insuranceAlarm.getDate_of_birth());
        policy_number.setText("Policy Number: " + insuranceAlarm.getPolicy_number());
        // Any interval other than "One Time" gets the recurring icon.
        if (insuranceAlarm.getInterval().equals("One Time")) {
            recurringImg.setImageResource(R.drawable.ic_one);
        } else {
            recurringImg.setImageResource(R.drawable.ic_recurring);
        }
        interval.setText(insuranceAlarm.getInterval());


        // The shown name comes from the code, not from the alarm's stored insurance name; a code
        // not in this list sets no text.
        if (insuranceAlarm.getInsurance_code().equals("SANIMALIFE"))
            insurance_name.setText("Sanima Life Insurance");
        else if (insuranceAlarm.getInsurance_code().equals("JTINSURANCE"))
            insurance_name.setText("Jyoti Life Insurance");
        else if (insuranceAlarm.getInsurance_code().equals("ASIANLIFE"))
            insurance_name.setText("Asian Life Insurance");
        else if (insuranceAlarm.getInsurance_code().equals("CITIZENLIFE"))
            insurance_name.setText("Citizen Life Insurance");
        else if (insuranceAlarm.getInsurance_code().equals("GURANSLIFE"))
            insurance_name.setText("Gurans Life Insurance");
        else if (insuranceAlarm.getInsurance_code().equals("MAHALAXMILIFE"))
            insurance_name.setText("Mahalaxmi Life Insurance");
        else if (insuranceAlarm.getInsurance_code().equals("NLIFE"))
            insurance_name.setText("National Life Insurance");
        else if (insuranceAlarm.getInsurance_code().equals("PRABHULIFE"))
            insurance_name.setText("Prabhu Life Insurance");
        else if (insuranceAlarm.getInsurance_code().equals("RELIABLE"))
            insurance_name.setText("Reliable Life Insurance");
        else if (insuranceAlarm.getInsurance_code().equals("RELIANCELIFE"))
            insurance_name.setText("Reliance Life Insurance");
        else if (insuranceAlarm.getInsurance_code().equals("SUNLIFE"))
            insurance_name.setText("Sun Nepal Life Insurance");
        else if (insuranceAlarm.getInsurance_code().equals("SURYALIFE"))
            insurance_name.setText("Surya Life Insurance");


        // Fires on every checked change and passes only the alarm, not the new state b, so the
        // listener must work out the new state itself, e.g. from isStarted.
        alarmStarted.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                listener.onToggle(insuranceAlarm);
            }
        });

        // Delete passes the alarm bound at this time, which is the current row's alarm because
        // bind replaces this listener each time.
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDelete(insuranceAlarm);
            }
        });
    }
}
