/*
 * Robolectric tests drive the bill and top-up screens through the AppTestBase helpers: they type
 * into views found by id name, tap, and read toasts. Each test then checks the account balance and
 * the remarks of the newest transaction. Every test starts signed in through the @Before method.
 * The balance starts at 50000.00, as the refused cases show, so each expected balance is that
 * figure less the amount paid. Paying follows one order on each screen: fill the form, submit,
 * often confirm, enter the PIN, then close the success dialog.
 */
package com.mitavel.mdabali.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.ClassicTech.ClassicTechActivity;
import com.mitavel.mdabali.Activities.InnerActivity.OnlineTopUpActivity;
import com.mitavel.mdabali.Activities.Internet.InternetActivity;
import com.mitavel.mdabali.Activities.Landline.LandlineActivity;
import com.mitavel.mdabali.Activities.SchoolPayment.SchoolPaymentActivity;
import com.mitavel.mdabali.Activities.Tv.TvActivity;
import com.mitavel.mdabali.AppTestBase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/** J18-J21, J26: mobile and landline top-ups (a number from the contacts too), internet and TV bills (NetMax's package form too), the school list with its logos. */
public class BillsTest extends AppTestBase {

    @Before
    public void signIn() {
        // Runs before every test so each screen finds a stored user, given as JSON with name,
        // mobile and customer code.
        GlobalState.singleton.setPrefsValidUserInfo("{\"username\":\"Ram Thapa\",\"mobile\":\"9841000002\",\"customercode\":\"C1002\"}", 1);
    }

    /**
     * Reads the balance of the account these payments draw on, as text with two decimals, so tests
     * compare strings such as "49700.00".
     */
    private String balance() {
        return server.bank.account("0010100000002").get("balance").getAsString();
    }

    /**
     * Returns the remarks of the last entry in the server's transaction list, so it must follow a
     * payment, as an empty list makes get(-1) fail.
     */
    private String lastRemarks() {
        com.google.gson.JsonArray all = server.bank.list("transactions");
        return all.get(all.size() - 1).getAsJsonObject().get("remarks").getAsString();
    }

    /**
     * Gathers the text of every TextView under v, depth first, one per line. A TextView is not
     * searched further, and any other view that is not a group adds nothing. The loop test checks
     * instanceof before casting, so a plain View gives an empty string.
     */
    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }

    /**
     * Completes the PIN dialog in the order it needs: the code is typed, the checked_one box is
     * ticked, then confirm is pressed.
     */
    private void pin() {
        type("pin_dialog_code_et", "12345");
        click("checked_one");
        click("pin_dialog_confirm_btn");
    }

    /**
     * Submits one mobile top-up and closes the result with Okay, so the screen is back on the form
     * for the next call.
     */
    private void topUp(String number, String amount) {
        type("activity_online_top_up_beneficary_edit_text", number);
        type("activity_online_top_up_amount_edit_text", amount);
        click("activity_online_top_up_submit_button");
        pin();
        clickText("Okay");
    }

    @Test
    public void topUpToTwoNumbersKeepsThemAsRecent() {
        start(OnlineTopUpActivity.class);
        topUp("9841234567", "100");
        topUp("9801234567", "200");
        // Two payments from 50000.00: 50000 - 100 - 200 = 49700.00.
        assertEquals("49700.00", balance());
        // The recent number shown is the later one. The earlier one is picked from the offline
        // details list, whose rows read number, then amount, and it fills the form again.
        assertEquals("9801234567", ((TextView) view("tvBeneficiaryNumber")).getText().toString());
        click("tv_getTopUpOfflineDetails");
        clickText("9841234567, Rs. 100");
        assertEquals("9841234567", ((TextView) view("activity_online_top_up_beneficary_edit_text")).getText().toString());
    }

    @Test
    public void topUpBelowTenIsRefused() {
        start(OnlineTopUpActivity.class);
        type("activity_online_top_up_beneficary_edit_text", "9841234567");
        type("activity_online_top_up_amount_edit_text", "5");
        click("activity_online_top_up_submit_button");
        // Amount 5 is under the minimum of 10, so the PIN step is never reached and the balance
        // stays at 50000.00.
        assertEquals("Amount should be greater or equal to 10", toastText());
        assertEquals("50000.00", balance());
    }

    @Test
    public void landlineNumberThatIsNoLandlineIsRefused() {
        start(LandlineActivity.class);
        type("activity_online_top_up_beneficary_edit_text", "12345");
        type("activity_online_top_up_amount_edit_text", "500");
        click("activity_online_top_up_submit_button");
        // 12345 is refused as a landline number before any PIN step, leaving the balance whole.
        assertEquals("Please enter correct beneficiary number", toastText());
        assertEquals("50000.00", balance());
    }

    @Test
    public void landlineTopUpIsPaidAndKeptAsRecent() {
        start(LandlineActivity.class);
        advance(200); // the first preset amount is picked 100 ms after the screen opens
        type("activity_online_top_up_beneficary_edit_text", "4412345");
        type("activity_online_top_up_amount_edit_text", "500");
        click("activity_online_top_up_submit_button");
        pin();
        clickText("Okay");
        assertEquals("49500.00", balance());
        // The remark holds the number with 01 before the seven digits typed.
        assertEquals("Top-up 014412345", lastRemarks());
        // Opening the screen again shows the paid number as the recent landline.
        start(LandlineActivity.class);
        assertEquals("4412345", ((TextView) view("landlineTelNo")).getText().toString());
    }

    @Test
    public void landlineNumberComesFromTheContacts() {
        start(LandlineActivity.class);
        advance(200);
        type("activity_online_top_up_beneficary_edit_text", "Hari");
        pick("activity_online_top_up_beneficary_edit_text", 1); // his second number, 01-5523456
        assertEquals("5523456", ((TextView) view("activity_online_top_up_beneficary_edit_text")).getText().toString());
        // The contact picker replaces the number chosen from the suggestions, and the remark
        // proves the picked contact's number was paid.
        click("findContacts");
        pickContact("Ram Shrestha"); // 01-4412345
        type("activity_online_top_up_amount_edit_text", "300");
        click("activity_online_top_up_submit_button");
        pin();
        clickText("Okay");
        assertEquals("Top-up 014412345", lastRemarks());
    }

    @Test
    public void contactsTypedWhileTheyLoadAreSuggested() {
        List<Runnable> loads = new ArrayList<>();
        // Holds every async task in loads instead of running it, so the contact load is still
        // pending while "Har" is typed.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        start(LandlineActivity.class);
        type("activity_online_top_up_beneficary_edit_text", "Har");
        // Only now do the loads finish. settle lets the main thread catch up before the longer
        // text is typed, which must then show suggestions from contacts loaded late.
        loads.forEach(Runnable::run);
        settle();
        type("activity_online_top_up_beneficary_edit_text", "Hari");
        pick("activity_online_top_up_beneficary_edit_text", 1); // his second number, 01-5523456
        assertEquals("5523456", ((TextView) view("activity_online_top_up_beneficary_edit_text")).getText().toString());
    }

    @Test
    public void subisuBillIsPaidWithinItsRange() {
        start(InternetActivity.class);
        click("activity_internet_subisu_cv");
        advance(200);
        type("activity_internet_payment_beneficiary_number_edt", "subisu1001");
        type("activity_internet_payment_amount_edt", "300");
        click("internet_payment_submit_btn");
        // 300 is below the range, so the form stays open with its values and only the amount is
        // retyped; 50000 - 1500 = 48500.00.
        assertEquals("Amount should be greater than 400 or smaller than 25000", toastText());
        type("activity_internet_payment_amount_edt", "1500");
        click("internet_payment_submit_btn");
        click("btn_confirm");
        pin();
        clickText("Yes");
        assertEquals("48500.00", balance());
    }

    @Test
    public void classicTechPlanIsPaidForAKnownCustomerOnly() {
        start(InternetActivity.class);
        click("activity_internet_classictech_cv");
        type("activity_internet_payment_customer_id_edt", "CT9999");
        click("internet_payment_submit_btn");
        // An unknown customer id stops on a toast, while a known one opens the plan screen checked
        // by top.
        assertEquals("Customer not found: CT9999", toastText());
        type("activity_internet_payment_customer_id_edt", "CT1001");
        click("internet_payment_submit_btn");
        top(ClassicTechActivity.class);
        // Index 1 of the duration spinner is the three month plan; 50000 - 45800 shows that 4200
        // was charged.
        pick("classic_tech_duration_spinner", 1);
        assertEquals("Home 20 Mbps, 3 months", ((Spinner) view("classic_tech_duration_spinner")).getSelectedItem().toString());
        click("classic_tech_proceed_btn");
        click("btn_confirm");
        pin();
        clickText("Yes");
        assertEquals("45800.00", balance());
    }

    @Test
    public void barahiPackageIsPaid() {
        start(InternetActivity.class);
        click("activity_internet_barahi_cv");
        type("barahi_username_edt", "barahi1001");
        click("barahi_get_details_btn");
        assertEquals("Anil Gurung", ((TextView) view("barahi_name")).getText().toString());
        // No final dialog is dismissed here; the charge of 1300 is in place right after the PIN.
        click("barahi_pay_btn");
        click("btn_confirm");
        pin();
        assertEquals("48700.00", balance());
    }

    @Test
    public void netMaxPaysTheAmountOfTheFirstPackageKept() {
        start(InternetActivity.class);
        // Row 0 of the package list opens the form; 50000 - 48800 gives a charge of 1200.
        pick("netmax_rv", 0);
        type("school_single_layout_edt", "netmax1001");
        click("net_max_pay_btn");
        pin();
        assertEquals("48800.00", balance());
    }

    /**
     * Shared by the two TV tests: pays 1000 to one TV number through tile, form, confirm dialog
     * and PIN, and leaves the TV payment screen open.
     */
    private void dishHomePaid() {
        start(TvActivity.class);
        click("ll_tv_dishhome");
        advance(200);
        type("et_tvPayment_beneficiaryNum", "1400123456");
        type("et_tvPayment_amount", "1000");
        click("btn_tvPayment_submit");
        click("btn_confirm");
        pin();
        clickText("Yes");
    }

    @Test
    public void dishHomeTileOpensTheDthPayment() {
        dishHomePaid();
        assertEquals("49000.00", balance());
        assertEquals("DTH payment for 1400123456", lastRemarks());
        assertEquals("the paid form is cleared", "", ((TextView) view("et_tvPayment_beneficiaryNum")).getText().toString());
    }

    @Test
    public void recentTvPaymentSheetOutlivesATurnOfTheScreen() {
        dishHomePaid();
        // The recent payments sheet is opened before the screen turns. Its load button must still
        // work afterwards, filling the number back into the cleared form.
        click("previousTransactionTV");
        turn();
        click("btn_load_topUp");
        assertEquals("1400123456", ((TextView) view("et_tvPayment_beneficiaryNum")).getText().toString());
    }

    @Test
    public void schoolListShowsTheSchools() {
        start(SchoolPaymentActivity.class);
        RecyclerView list = (RecyclerView) view("activity_school_payment_recylerview");
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("Himalayan Boarding School"));
        // Gives the logo load a full second of clock before checking that the first row's image
        // has a drawable.
        advance(1000);
        assertTrue("the school's logo shows", ((ImageView) list.getChildAt(0).findViewById(R.id.school_single_layout_image)).getDrawable() != null);
    }
}
