/*
 * Callbacks for toggling or deleting one KhanepaniAlarm.
 */
package com.mitavel.mdabali.Activities.InnerActivity.KhanepaniScheduleUtils;

public interface OnToggleKhanepaniAlarmListener {
    void onToggle(KhanepaniAlarm alarm);

    void onDelete(KhanepaniAlarm alarm);
}
