/*
 * Callbacks from the alarm list for toggling or deleting one alarm.
 */
package com.mitavel.mdabali.Activities.InnerActivity.InsuranceScheduleUtils;

public interface OnToggleInsuranceAlarmListener {

    void onToggle(InsuranceAlarm alarm);
    void onDelete(InsuranceAlarm alarm);
}
