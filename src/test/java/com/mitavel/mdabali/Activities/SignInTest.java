package com.mitavel.mdabali.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.mitavel.mdabali.AppTestBase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

import org.junit.Test;

/** J2-J4: registration, login with the OTP a new device is asked for, re-registration. */
public class SignInTest extends AppTestBase {

    @Test
    public void loginOnNewDeviceAsksForOtpThenReachesDashboard() {
        start(MainActivity.class);
        click("activity_login_login_button");
        top(LoginActivity.class);
        type("activity_login_phone_number", "9841000002");
        type("activity_login_pin_number", "12345");
        click("activity_login_button");
        JsonObject customer = server.bank.customer("9841000002");
        assertNotNull("an OTP was sent", customer.get("otp"));
        type("otp_pin_view", customer.get("otp").getAsString());
        click("btn_confirm");
        top(Dashboard_V2_Activity.class);
        assertEquals("true", GlobalState.singleton.getPrefsIsLoggedIn());
    }
}
