/*
 * Drives bill-reminder alarms end to end: a top-up schedule entered through its screens, alarms
 * written straight through AlarmRepository, and the armed alarms read back through alarms().
 * Database work runs on the app's own threads, so each check that depends on it goes through
 * waitUntil, which advances time in 100 ms steps until a condition holds. The static database
 * instance is cleared before each test so rows from one test cannot appear in another.
 */
package com.mitavel.mdabali.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InnerActivity.InsuranceScheduleUtils.InsuranceAlarm;
import com.mitavel.mdabali.Activities.InnerActivity.KhanepaniScheduleUtils.KhanepaniAlarm;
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

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** J18 schedules and J25: alarms are saved, listed, switched off, deleted, and re-armed after a reboot. */
public class SchedulesTest extends AppTestBase {

    @Before
    public void freshDatabase() {
        // AlarmDatabase keeps its instance in a static field that can outlive a single test;
        // setting it to null before each test keeps the previous test's instance, and its rows,
        // out of the next one.
        ReflectionHelpers.setStaticField(AlarmDatabase.class, "INSTANCE", null);
    }

    /** Lets the app's database threads work until the condition holds (five seconds at most). */
    private void waitUntil(BooleanSupplier done) {
        // The condition is checked before each step, so one that already holds costs no time;
        // after 50 steps of 100 ms the loop simply returns, and the failure is left to the
        // caller's assertion.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            advance(100);
        }
    }

    private int rows(String id, int expected) {
        // The count is read again after the wait so that, on timeout, the assertion reports the
        // number of rows actually shown rather than a bare true or false.
        waitUntil(() -> ((RecyclerView) view(id)).getAdapter().getItemCount() == expected);
        return ((RecyclerView) view(id)).getAdapter().getItemCount();
    }

    @Test
    public void topUpScheduleIsSavedListedSwitchedOffAndDeleted() {
        start(TopUpScheduleListActivity.class);
        click("add_icon");
        type("activity_online_top_up_beneficary_edit_text", "9841234567");
        type("activity_online_top_up_amount_edit_text", "100");
        click("et_Date");
        // Chooses the year after the preselected one, so the scheduled date lies a year ahead of
        // the one the picker opened on.
        pick("sp_year", ((Spinner) view("sp_year")).getSelectedItemPosition() + 1);
        click("btn_nepaliDatePicker_submit");
        click("et_Time");
        clickText("OK");
        click("activity_online_top_up_submit_button");
        top(TopUpScheduleListActivity.class);
        assertEquals(1, rows("top_up_schedule_list_rv", 1));
        // One row in the list and one armed alarm: saving both stores the schedule and arms it.
        assertEquals(1, alarms().getScheduledAlarms().size());
        click("item_alarm_started");
        // Switching the row off disarms it on the app's thread, so the list of armed alarms
        // empties only after time has moved on.
        waitUntil(() -> alarms().getScheduledAlarms().isEmpty());
        assertEquals(0, alarms().getScheduledAlarms().size());
        click("delete_btn");
        click("btn_confirm");
        assertEquals(0, rows("top_up_schedule_list_rv", 0));
    }

    @Test
    public void topUpScheduleSuggestsContactsOnceAllowedToReadThem() {
        start(TopUpScheduleListActivity.class);
        click("add_icon");
        type("activity_online_top_up_beneficary_edit_text", "Sita");
        pick("activity_online_top_up_beneficary_edit_text", 0);
        assertEquals("9841000002", ((TextView) view("activity_online_top_up_beneficary_edit_text")).getText().toString());
    }

    @Test
    public void rebootRearmsStartedAlarmsAndAFiredAlarmOpensItsRingScreen() throws Exception {
        AlarmRepository repository = new AlarmRepository(app());
        // Both rows are created with started set to true, which is what the reboot looks for when
        // it re-arms alarms.
        repository.insert(new Alarm(7, 9, 30, 1L, true, 2030, 1, 15, "273", "Kathmandu DC", "012.03.004", "1001", "One Time"));
        repository.insertKhanepani(new KhanepaniAlarm(8, 9, 30, 2L, true, 2031, 1, 15, "KUKL Baneshwor", "KUKL-BNS", "BNS-5521", 0, "KUKL", "Monthly"));
        reboot();
        // Re-arming after reboot() happens off the main thread, so both alarms are awaited before
        // counting.
        waitUntil(() -> alarms().getScheduledAlarms().size() == 2);
        assertEquals(2, alarms().getScheduledAlarms().size());
        // Both alarms ring at 9:30, the Alarm in 2030 and the water alarm in 2031, so the one
        // fired first is the Alarm, whose counter name the ring screen must show.
        fireNextAlarm();
        openNotification();
        assertEquals("Kathmandu DC", ((TextView) view("counter_tv")).getText().toString());
        // Once the ring screen is open, AlarmService must no longer be among the running services.
        assertFalse(services.containsKey(AlarmService.class.getName()));
    }

    @Test
    public void eachAlarmTableKeepsEveryField() {
        AlarmRepository repository = new AlarmRepository(app());
        repository.insertKhanepani(new KhanepaniAlarm(3, 8, 15, 2L, true, 2030, 4, 9, "KUKL Baneshwor", "KUKL-BNS", "BNS-5521", 6, "KUKL", "Monthly"));
        repository.insertInsurance(new InsuranceAlarm(4, 7, 5, 3L, false, 2031, 2, 1, "NLIFE", "National Life Insurance", "1985-04-12", "NL-778812", "Yearly"));
        List<String> seen = new ArrayList<>();
        // Each LiveData emission is recorded as Gson JSON; an emission can be an empty list before
        // the inserts land, which is why the wait below counts only non-empty ones.
        repository.getKhanepaniAlarmsLiveData().observeForever(list -> seen.add(new Gson().toJson(list)));
        repository.getInsuranceAlarmsLiveData().observeForever(list -> seen.add(new Gson().toJson(list)));
        waitUntil(() -> seen.stream().filter(json -> !json.equals("[]")).count() == 2);
        // Gson writes fields in declaration order, so this string also fixes the field order of
        // KhanepaniAlarm; month_id 6 and created 2 check that the number columns come back
        // unchanged.
        assertTrue(seen.contains("[{\"alarmId\":3,\"hour\":8,\"minute\":15,\"year\":2030,\"month\":4,\"date\":9,\"started\":true,\"created\":2,"
                + "\"counter_name\":\"KUKL Baneshwor\",\"counter_id\":\"KUKL-BNS\",\"customer_code\":\"BNS-5521\",\"month_id\":6,"
                + "\"provider\":\"KUKL\",\"interval\":\"Monthly\"}]"));
        // The insurance alarm is saved switched off, so started false must survive the round trip,
        // and its fields come in a different order from the water alarm's.
        assertTrue(seen.contains("[{\"alarmId\":4,\"hour\":7,\"minute\":5,\"started\":false,\"created\":3,\"year\":2031,\"month\":2,\"date\":1,"
                + "\"insurance_code\":\"NLIFE\",\"insurance_name\":\"National Life Insurance\",\"date_of_birth\":\"1985-04-12\","
                + "\"policy_number\":\"NL-778812\",\"interval\":\"Yearly\"}]"));
    }
}
