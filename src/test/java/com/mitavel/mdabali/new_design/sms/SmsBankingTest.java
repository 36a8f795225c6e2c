/*
 * Exercises SMS banking with the device offline: each request ends in a PIN dialog, and the app's
 * last outgoing intent is checked to be an SMS to the short code whose body carries the command
 * and the PIN's MD5. Setup stores a logged-in user and removes the active network before starting,
 * and the test expects StartActivity to hand over to SmsDashboard in that state.
 */
package com.mitavel.mdabali.new_design.sms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.mitavel.mdabali.Activities.Start.StartActivity;
import com.mitavel.mdabali.AppTestBase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.new_design.sms.adsl.AdslActivity;
import com.mitavel.mdabali.new_design.sms.internet.SMSInternetActivity;
import com.mitavel.mdabali.new_design.sms.tv.SmsDishHomeActivity;

import org.junit.Before;
import org.junit.Test;

/** J41: offline, a returning user banks by SMS (each request an SMS to the short code) or missed call. */
public class SmsBankingTest extends AppTestBase {
    static final String PIN_MD5 = "827ccb0eea8a706c4c34a16891f84e7b"; // md5 of 12345

    @Before
    public void offlineReturningUser() {
        GlobalState.singleton.setPrefsValidUserInfo("{\"mobile\":\"9841000002\"}", Context.MODE_PRIVATE);
        GlobalState.singleton.setPrefsIsLoggedIn("true", Context.MODE_PRIVATE);
        // With no active network the app is expected to open the SMS dashboard rather than the
        // online one.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start(StartActivity.class);
        top(SmsDashboard.class);
    }

    private String smsAfterPin() {
        type("pin_dialog_code_et", "12345");
        click("checked_two");
        click("pin_dialog_confirm_btn");
        // The last intent the app fired must be the SMS; its body holds the whole request, which
        // callers compare in full.
        Intent sms = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:34001", sms.getDataString());
        return sms.getStringExtra("sms_body");
    }

    @Test
    public void balanceAndBillsGoBySms() {
        click("ll_balInquiry");
        // The balance request carries no account fields, only the command and the hashed PIN.
        assertEquals("Fs101 bal b sssss" + PIN_MD5, smsAfterPin());
        click("iv_callBalanceInquiry_sms");
        assertEquals("tel:9801000001", sent.get(sent.size() - 1).getDataString());

        click("ll_internet");
        top(SMSInternetActivity.class);
        click("ll_internet_adsl");
        top(AdslActivity.class);
        pick("adslSpinner", 1);
        click("btn_adsl_Payment_submit");
        // With a plan picked but no number or amount, the form refuses to send.
        assertEquals("Please fill all fields", toastText());
        type("et_sms_adsl_Payment_beneficiaryNum", "014412345");
        // The third amount choice is 300, which appears in the body after the number.
        pick("rv_sms_adsl_amount", 2);
        click("btn_adsl_Payment_submit");
        // a Kathmandu number loses its leading 0; volume-based ADSL is "ntadl"
        assertEquals("Fs101 ntadl b 14412345 300 sssss" + PIN_MD5, smsAfterPin());
        back();
        click("ll_internet_subisu");
        type("et_sms_subisuPayment_beneficiaryNum", "77001");
        type("et_subisuPayment_amount", "1000");
        click("btn_subisuPayment_submit");
        // Here the typed number and amount go into the body unchanged.
        assertEquals("Fs101 subi b 77001 1000 sssss" + PIN_MD5, smsAfterPin());
        back();
        back();

        click("ll_sms_btn");
        click("ll_tv_dishhome");
        top(SmsDishHomeActivity.class);
        type("et_sms_tvPayment_beneficiaryNum", "5500123");
        pick("rv_sms_tv_amount", 0);
        click("btn_tvPayment_submit");
        // The first amount choice for this service is 350.
        assertEquals("Fs101 dth b 5500123 350 sssss" + PIN_MD5, smsAfterPin());
    }
}
