package com.mitavel.mdabali.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.AlarmService;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.RingActivity;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.data.Alarm;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.data.AlarmDatabase;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.data.AlarmRepository;
import com.mitavel.mdabali.Activities.InnerActivity.TopUpScheduleUtils.TopUpScheduleListActivity;
import com.mitavel.mdabali.AppTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** J18 schedules and J25: alarms are saved, listed, switched off, deleted, and re-armed after a reboot. */
public class SchedulesTest extends AppTestBase {

    @Before
    public void freshDatabase() {
        ReflectionHelpers.setStaticField(AlarmDatabase.class, "INSTANCE", null);
    }

    private int rows(String id) {
        advance(500);
        return ((RecyclerView) view(id)).getAdapter().getItemCount();
    }

    @Test
    public void topUpScheduleIsSavedListedSwitchedOffAndDeleted() {
        start(TopUpScheduleListActivity.class);
        click("add_icon");
        type("activity_online_top_up_beneficary_edit_text", "9841234567");
        type("activity_online_top_up_amount_edit_text", "100");
        click("et_Date");
        pick("sp_year", ((Spinner) view("sp_year")).getSelectedItemPosition() + 1);
        click("btn_nepaliDatePicker_submit");
        click("et_Time");
        clickText("OK");
        click("activity_online_top_up_submit_button");
        top(TopUpScheduleListActivity.class);
        assertEquals(1, rows("top_up_schedule_list_rv"));
        assertEquals(1, alarms().getScheduledAlarms().size());
        click("item_alarm_started");
        advance(500);
        assertEquals(0, alarms().getScheduledAlarms().size());
        click("delete_btn");
        click("btn_confirm");
        assertEquals(0, rows("top_up_schedule_list_rv"));
    }

    @Test
    public void rebootRearmsStartedAlarmsAndAFiredAlarmOpensItsRingScreen() throws Exception {
        new AlarmRepository(app()).insert(new Alarm(7, 9, 30, 1L, true, 2030, 1, 15, "273", "Kathmandu DC", "012.03.004", "1001", "One Time"));
        advance(300);
        reboot();
        advance(300);
        assertEquals(1, alarms().getScheduledAlarms().size());
        fireNextAlarm();
        openNotification();
        assertEquals("Kathmandu DC", ((TextView) view("counter_tv")).getText().toString());
        assertFalse(services.containsKey(AlarmService.class.getName()));
    }
}
