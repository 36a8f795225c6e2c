/*
 * Callbacks AlarmViewHolder raises for one alarm row: switch changed, or delete pressed.
 */
package com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils;

import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.data.Alarm;

public interface OnToggleAlarmListener {

    void onToggle(Alarm alarm);
    void onDelete(Alarm alarm);
}
