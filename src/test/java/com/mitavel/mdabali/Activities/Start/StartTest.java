package com.mitavel.mdabali.Activities.Start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.mitavel.mdabali.Activities.MainActivity;
import com.mitavel.mdabali.Activities.SplashScreen;
import com.mitavel.mdabali.AppTestBase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.new_design.sms.SmsDashboard;

import org.junit.Test;

/** J1 start and route, J5 unlock (SMS banking offline), J6 forgot PIN, J8 log out. */
public class StartTest extends AppTestBase {

    private void signedIn() {
        GlobalState.singleton.setPrefsValidUserInfo("{\"username\":\"Ram Thapa\",\"mobile\":\"9841000002\",\"customercode\":\"C1002\"}", 1);
        GlobalState.singleton.setPrefsIsLoggedIn("true", 1);
    }

    @Test
    public void splashRoutesByLoginState() {
        start(SplashScreen.class);
        advance(3500);
        top(MainActivity.class);
        signedIn();
        start(SplashScreen.class);
        advance(3500);
        top(StartActivity.class);
    }

    @Test
    public void splashLeftBeforeItsWaitOpensNothing() {
        start(SplashScreen.class);
        back();
        advance(3500);
        assertTrue(stack.isEmpty());
    }

    @Test
    public void unlockWithPinReachesDashboardAndWrongPinIsRefused() {
        signedIn();
        start(StartActivity.class);
        type("pin_edt", "11111");
        click("confirm_btn");
        top(StartActivity.class);
        assertEquals("Invalid PIN", toastText());
        type("pin_edt", "12345");
        click("confirm_btn");
        top(Dashboard_V2_Activity.class);
    }

    @Test
    public void offlineFallsToSmsBanking() {
        signedIn();
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        start(StartActivity.class);
        top(SmsDashboard.class);
    }

    @Test
    public void forgotPinSendsTheResetRequest() {
        signedIn();
        start(StartActivity.class);
        click("forgot_your_pin_tv");
        type("forgot_pin_dialog_customer_name_edt", "Ram Thapa");
        type("forgot_pin_dialog_phone_number_edt", "9841000002");
        type("forgot_pin_dialog_account_number_edt", "0010100000002");
        click("forgot_pin_dialog_submit_btn");
        assertEquals(1, server.bank.list("pin_reset_requests").size());
        assertEquals("Your PIN reset request has been received. You will get your new PIN by SMS.", toastText());
    }

    @Test
    public void logoutReturnsToWelcome() {
        signedIn();
        start(StartActivity.class);
        click("logout_btn");
        advance(3500);
        top(MainActivity.class);
        assertEquals("false", GlobalState.singleton.getPrefsIsLoggedIn());
    }
}
