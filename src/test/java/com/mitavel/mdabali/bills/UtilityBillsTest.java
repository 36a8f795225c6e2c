/*
 * Pays bills and premiums through the app against the bank records in server.bank and checks the
 * debited account afterwards. Every test signs a user in first; the helpers read screen text, read
 * the balance of the one account that pays, and enter the PIN the same way in every payment
 * dialog.
 */
package com.mitavel.mdabali.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.NEAOnlineActivity;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.NEAOnlineShowBillActivity;
import com.mitavel.mdabali.Activities.InsuranceModule.InsuranceCounter.InsuranceCountersActivity;
import com.mitavel.mdabali.Activities.InsuranceModule.payInsurance.PayInsuranceActivity;
import com.mitavel.mdabali.Activities.khanepani.KhanepaniActivity;
import com.mitavel.mdabali.Activities.khanepani.khanepani_detail.KhanepaniPaymentActivity;
import com.mitavel.mdabali.AppTestBase;
import com.mitavel.mdabali.Helper.GlobalState;

import org.junit.Before;
import org.junit.Test;

/** J22-J24: a bill (or premium) is looked up for a customer and paid from the account. */
public class UtilityBillsTest extends AppTestBase {
    /**
     * The account each payment in this class debits; it starts at 50000.00, as the refusal test
     * shows by finding that figure unchanged.
     */
    private static final String ACCOUNT = "0010100000002";

    @Before
    public void signIn() {
        GlobalState.singleton.setPrefsValidUserInfo("{\"mobile\":\"9841000002\",\"username\":\"Ram Thapa\"}", 1);
    }

    private String text(String id) {
        return ((TextView) view(id)).getText().toString();
    }

    private String balance() {
        return server.bank.account(ACCOUNT).get("balance").getAsString();
    }

    private void enterPin(String pin) {
        // The first choice in the PIN dialog is taken before the PIN is typed, the same for every
        // payment here.
        click("checked_one");
        type("pin_dialog_code_et", pin);
        click("pin_dialog_confirm_btn");
    }

    /** Consumer 012.03.004 (customer 1001) at the first counter: its bills on the bill screen. */
    private void neaBillsFetched() {
        // Shared lookup that ends on the bill screen; a test that edits the server's bills must do
        // so before calling it, as the paisa test does.
        start(NEAOnlineActivity.class);
        click("nea_counter_edit_text");
        pick("dialog_nea_online_counter_recyclerview", 0);
        type("nea_sc_number_edit_text", "012.03.004");
        type("nea_customer_id_edit_text", "1001");
        click("nea_get_bill_button");
        top(NEAOnlineShowBillActivity.class);
    }

    @Test
    public void neaTotalOfBillsWithPaisaIsExact() {
        JsonArray bills = server.bank.list("nea_consumers").get(0).getAsJsonObject().getAsJsonArray("bills");
        // The two edited bills sum to 4588.47 + 313.54 = 4902.01, and the amount field must show
        // exactly that, paisa included.
        bills.get(0).getAsJsonObject().addProperty("payable_amount", "4588.47");
        bills.get(1).getAsJsonObject().addProperty("payable_amount", "313.54");
        neaBillsFetched();
        assertEquals("4902.01", text("activity_nea_online_show_bill_advance_amount_edit_text"));
    }

    @Test
    public void neaBillIsShownAndPaid() {
        neaBillsFetched();
        assertEquals("Ram Bahadur Thapa", text("activity_nea_online_show_bill_person_name"));
        click("activity_nea_online_show_bill_advance_amount_go_button");
        click("dialog_service_charge_detail_okay_button");
        enterPin("12345");
        // 50000.00 falling to 48509.50 means 1490.50 left the account once the service charge
        // dialog was accepted; the consumer's record on the server is then marked PAID.
        assertEquals("48509.50", balance());
        assertTrue(server.bank.list("nea_consumers").get(0).toString().contains("\"PAID\""));
    }

    @Test
    public void neaAmountBelowTheDueIsNotSent() {
        start(NEAOnlineActivity.class);
        click("nea_counter_edit_text");
        pick("dialog_nea_online_counter_recyclerview", 0);
        type("nea_sc_number_edit_text", "012.03.004");
        type("nea_customer_id_edit_text", "1001");
        click("nea_get_bill_button");
        click("advancePaymentCheckbox");
        // A lone dot is not an amount, so the app asks for one with a toast instead of sending
        // anything.
        type("activity_nea_online_show_bill_advance_amount_edit_text", ".");
        click("activity_nea_online_show_bill_advance_amount_go_button");
        assertEquals("Please enter amount", toastText());
        type("activity_nea_online_show_bill_advance_amount_edit_text", "1000");
        click("activity_nea_online_show_bill_advance_amount_go_button");
        // 1000 is below the amount due, so no confirmation dialog opens and the balance stays at
        // 50000.00.
        assertTrue(dialogs().isEmpty());
        assertEquals("50000.00", balance());
    }

    @Test
    public void khanepaniBillIsPaid() {
        start(KhanepaniActivity.class);
        click("ed_counter_water");
        pick("dialog_nea_online_counter_recyclerview", 0);
        type("ed_coustomer_id_water", "BNS-5521");
        click("btn_search_water");
        top(KhanepaniPaymentActivity.class);
        assertEquals("Hari Prasad Shrestha", text("khanepani_payment_customer_name"));
        click("khanepani_payment_pay_button");
        enterPin("12345");
        // 50000.00 falling to 48550.00 means 1450.00 was debited for the water bill.
        assertEquals("48550.00", balance());
    }

    @Test
    public void insurancePremiumIsLookedUpAndPaid() {
        start(InsuranceCountersActivity.class);
        pick("insurance_rv", 0);
        type("et_policyNumber", "NL-778812");
        type("et_dateOfBirthYear", "1985");
        type("et_dateOfBirthMonth", "4");
        type("et_dateOfBirthday", "12");
        click("btn_getPolicyDetails");
        top(PayInsuranceActivity.class);
        // The premium due is 12500.00 and exactly that is debited: 50000.00 becomes 37500.00.
        assertEquals("12500.00", text("dueAmountTV"));
        click("payButton");
        enterPin("12345");
        assertEquals("37500.00", balance());
    }
}
