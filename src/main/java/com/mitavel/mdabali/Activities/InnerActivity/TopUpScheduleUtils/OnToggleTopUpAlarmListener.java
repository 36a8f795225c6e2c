/*
 * Callbacks a top-up alarm row uses to report a delete or a switch toggle.
 */
package com.mitavel.mdabali.Activities.InnerActivity.TopUpScheduleUtils;

public interface OnToggleTopUpAlarmListener {

    void onDelete(TopUpAlarm topUpAlarm);
    void onToggle(TopUpAlarm topUpAlarm);

}
