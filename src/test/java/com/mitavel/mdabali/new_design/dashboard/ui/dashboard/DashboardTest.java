/*
 * Runs the signed-in dashboard flows from the welcome screen: login, the login-message dialog, the
 * masked balance, the balance call failing or answering late, PIN change and the fingerprint
 * switch. login drives the screens and adds the OTP step only when the customer's record on
 * server.bank carries an otp, so one helper serves both cases. server.route swaps the answer to
 * one API path for a single test, and the bank records are read back to check what the app
 * changed.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.google.gson.JsonObject;
import com.mitavel.mdabali.Activities.LoginActivity;
import com.mitavel.mdabali.Activities.MainActivity;
import com.mitavel.mdabali.Activities.Start.StartActivity;
import com.mitavel.mdabali.AppTestBase;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

import org.junit.Test;

/** J9: the dashboard (balance, access code, login messages); J7: change PIN and fingerprint on/off from More, J5 fingerprint unlock. */
public class DashboardTest extends AppTestBase {

    /** Logs in from the welcome screen, through the OTP a new device is asked for, to the dashboard. */
    private void login(String mobile, String pin) {
        click("activity_login_login_button");
        top(LoginActivity.class);
        type("activity_login_phone_number", mobile);
        type("activity_login_pin_number", pin);
        click("activity_login_button");
        JsonObject customer = server.bank.customer(mobile);
        // Customers without an otp field go straight from the PIN to the dashboard.
        if (customer.has("otp")) {
            type("otp_pin_view", customer.get("otp").getAsString());
            click("btn_confirm");
        }
        top(Dashboard_V2_Activity.class);
    }

    private String text(String id) {
        return ((TextView) view(id)).getText().toString();
    }

    @Test
    public void showsBalanceAndAccessCodeAndMarksLoginMessagesSeen() {
        start(MainActivity.class);
        login("9841000002", "12345");
        assertEquals("2 new messages", text("new_features_dialog_title_tv"));

        // Swiping the first message away and confirming leaves one message listed and one entry in
        // the server's list of seen messages.
        swipe("new_features_dialog_rv", 0);
        clickText("OK");
        assertEquals(1, ((RecyclerView) view("new_features_dialog_rv")).getAdapter().getItemCount());
        assertEquals(1, server.bank.list("login_messages_seen").size());
        click("new_features_dialog_skip");
        click("iv_login_msg");
        // Reopening the messages counts only the one not yet seen.
        assertEquals("1 new messages", text("new_features_dialog_title_tv"));
        click("new_features_dialog_skip");

        // The balance is masked until the eye icon is tapped, after which it shows the account's
        // 50000.00.
        assertEquals("Rs. XXXXXXXX", text("tv_balance"));
        click("iv_eye");
        assertEquals("Rs. 50000.00", text("tv_balance"));
        assertEquals("Access Code (a)", text("tv_acc_num"));
    }

    /**
     * The API path that the dashboard's balance request is matched on in server.route.
     */
    static final String BALANCE = "/mobilebanking/v2/api/ay123opY3VycmVudEJhbGFuY2VPbmxpbmU=";

    @Test
    public void balanceRefusedByTheServerShowsNotAvailable() {
        // Every balance request throws on the server side, and the dashboard must show N/A instead
        // of a figure.
        server.route(BALANCE, r -> { throw new IllegalStateException("down"); });
        start(MainActivity.class);
        login("9841000002", "12345");
        click("new_features_dialog_skip");
        assertEquals("Rs. N/A", text("tv_balance"));
    }

    @Test
    public void balanceThatComesAfterTheScreenTurnedAgainIsDropped() {
        start(MainActivity.class);
        login("9841000002", "12345");
        // Set after login, so only the balance requests of the recreated screens wait 300 ms.
        server.route(BALANCE, r -> {
            Thread.sleep(300);
            JsonObject slow = new JsonObject();
            slow.addProperty("status", "success");
            slow.addProperty("balance", "50000.00");
            return slow;
        });
        stack.get(stack.size() - 1).recreate(); // the turned dashboard asks for the balance again
        turn(); // and turns once more before the answer
        // The late answer does not reach the screen now shown, so its balance stays as the masked
        // placeholder.
        assertEquals("Rs. XXXXXXXX", text("tv_balance"));
    }

    @Test
    public void changesPinThenTurnsFingerprintOnAndOff() throws Exception {
        start(MainActivity.class);
        login("9841000003", "54321");
        click("new_features_dialog_skip");
        click("navigation_more");
        click("ll_fragment_more_change_pin");
        type("fragment_change_pin_old_pin_edit_text", "11111");
        type("fragment_change_pin_new_pin_edit_text", "22222");
        type("fragment_change_pin_confirm_new_pin_edit_text", "22222");
        click("fragment_change_pin_button");
        assertEquals("a wrong old PIN is refused", "54321", server.bank.customer("9841000003").get("pin").getAsString());
        type("fragment_change_pin_old_pin_edit_text", "54321");
        type("fragment_change_pin_new_pin_edit_text", "22222");
        type("fragment_change_pin_confirm_new_pin_edit_text", "22222");
        click("fragment_change_pin_button");
        // With the right old PIN, the server record now holds 22222, which the closing login
        // relies on.
        assertEquals("22222", server.bank.customer("9841000003").get("pin").getAsString());
        // Declines the prompt that follows the change, then leaves the change-PIN screen for More.
        clickText("Not now");
        back();

        click("more_fingerprint_switch"); // closed while its PIN is checked: the answer changes nothing
        type("activate_fingerprint_pin", "22222");
        view("activate_fingerprint_verify").performClick();
        click("activate_fingerprint_cancel");
        // Cancelling while the PIN is still being checked leaves the switch off.
        assertFalse(((CompoundButton) view("more_fingerprint_switch")).isChecked());
        click("more_fingerprint_switch");
        type("activate_fingerprint_pin", "22222");
        click("activate_fingerprint_verify");
        CompoundButton fingerprint = (CompoundButton) view("more_fingerprint_switch");
        assertTrue(fingerprint.isChecked());
        SharedPreferences secret = EncryptedSharedPreferences.create("secret_shared_prefs",
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), app(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        // Turning fingerprint on stores the PIN under the fingerprint key of the encrypted
        // preferences, opened here with the same name and schemes so the test can read it.
        assertEquals("22222", secret.getString("fingerprint", null));
        start(StartActivity.class); // the app opened again: unlocked by a finger it knows only
        click("loginWithFingerPrintLL");
        // A finger the sensor does not know leaves the start screen in place; a known one opens
        // the dashboard.
        touchSensor(false);
        top(StartActivity.class);
        touchSensor(true);
        top(Dashboard_V2_Activity.class);
        click("navigation_more");
        click("more_fingerprint_switch");
        assertFalse(((CompoundButton) view("more_fingerprint_switch")).isChecked());
        // Turning the switch off removes the stored PIN, so the key reads back as null.
        assertEquals(null, secret.getString("fingerprint", null));

        click("ll_fragment_more_logout");
        // Time moves 3100 ms on after logout before MainActivity is expected on top.
        advance(3100);
        top(MainActivity.class);
        // Logging in with 22222 shows the new PIN is the one the server now accepts.
        login("9841000003", "22222");
    }
}
