package com.mitavel.mdabali.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.mitavel.mdabali.AppTestBase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

import org.junit.Test;

/** J2-J4: registration, login (with the OTP a new device is asked for), re-registration. */
public class SignInTest extends AppTestBase {

    @Test
    public void registerConfirmsThePinThenLogsIn() {
        start(MainActivity.class);
        click("activity_login_register_button");
        top(RegisterActivity.class);
        type("activity_register_phone_number", "9841000001");
        type("activity_register_pin_number", "11111");
        click("cb_terms_and_conditions");
        click("activity_register_button");
        top(ConfirmPINActivity.class);
        assertEquals("11111", server.bank.customer("9841000001").get("pin").getAsString());
        type("confirm_pin_edt", "11112");
        click("confirm_pin_btn");
        assertEquals("PIN does not match", toastText());
        type("confirm_pin_edt", "11111");
        click("confirm_pin_btn");
        top(LoginActivity.class);
        type("activity_login_phone_number", "9841000001");
        type("activity_login_pin_number", "11111");
        click("activity_login_button");
        top(Dashboard_V2_Activity.class);
    }

    @Test
    public void registeringAnUnknownNumberIsRefused() {
        start(RegisterActivity.class);
        type("activity_register_phone_number", "9841999999");
        type("activity_register_pin_number", "11111");
        click("cb_terms_and_conditions");
        click("activity_register_button");
        top(RegisterActivity.class);
        assertEquals("This mobile number is not registered with the bank. Please visit your branch.", toastText());
    }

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
        type("otp_pin_view", "0000".equals(customer.get("otp").getAsString()) ? "1111" : "0000");
        click("btn_confirm");
        assertEquals("Invalid OTP", toastText());
        type("otp_pin_view", customer.get("otp").getAsString());
        click("btn_confirm");
        top(Dashboard_V2_Activity.class);
        assertEquals("true", GlobalState.singleton.getPrefsIsLoggedIn());
    }

    @Test
    public void wrongPinIsRefused() {
        start(LoginActivity.class);
        type("activity_login_phone_number", "9841000002");
        type("activity_login_pin_number", "99999");
        click("activity_login_button");
        top(LoginActivity.class);
        assertEquals("Invalid mobile number or PIN", toastText());
        assertFalse(GlobalState.singleton.getPrefsIsLoggedIn().equals("true"));
    }

    @Test
    public void reRegisterOnNewDeviceThroughOtp() {
        start(MainActivity.class);
        click("activity_login_re_register_textview");
        top(ReRegisterActivity.class);
        type("activity_re_register_phone_number", "9841000003");
        type("activity_re_register_pin_number", "54321");
        click("activity_re_register_button");
        type("otp_pin_view", server.bank.customer("9841000003").get("otp").getAsString());
        click("btn_confirm");
        top(Dashboard_V2_Activity.class);
        assertEquals("9841000003", GlobalState.singleton.getPREFS_VALID_USER_INFO().replaceAll(".*\"mobile\":\"(\\d+)\".*", "$1"));
    }
}
