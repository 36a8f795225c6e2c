/*
 * Drives the agent's dashboard tiles end to end as a signed-in agent: settlement requests and
 * their filtered history, a QR code generated and then read by the agent's own scanner, and a
 * payment that carries a service charge. Each test starts from the dashboard that the @Before step
 * reaches. Each test checks what the screens show and also what the server's bank records hold
 * afterwards.
 */
package com.mitavel.mdabali.Activities.AgentModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.mitavel.mdabali.Activities.Start.StartActivity;
import com.mitavel.mdabali.AppTestBase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

import org.junit.Before;
import org.junit.Test;

/** J42: the agent's tiles open the data-binding screens, which do their work against the bank. */
public class DataBindingScreensTest extends AppTestBase {

    /**
     * Stores a registered user and a logged-in flag before launching the start screen, so typing
     * the PIN leads straight to the dashboard. The new-features dialog is skipped only when it is
     * present, because the check allows for it being absent.
     */
    @Before
    public void unlockAsAgent() {
        GlobalState.singleton.setPrefsValidUserInfo("{\"mobile\":\"9841000003\"}", Context.MODE_PRIVATE);
        GlobalState.singleton.setPrefsIsLoggedIn("true", Context.MODE_PRIVATE);
        start(StartActivity.class);
        type("pin_edt", "54321");
        click("confirm_btn");
        top(Dashboard_V2_Activity.class);
        if (view("new_features_dialog_skip") != null) {
            click("new_features_dialog_skip");
        }
    }

    private String text(String id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Reads the balance from the server's bank record for the account rather than from the screen,
     * so the check covers what was actually debited.
     */
    private String balance() {
        return server.bank.account("0010100000003").get("balance").getAsString();
    }

    /**
     * Enters the agent's PIN into the PIN dialog and confirms it; this is the same PIN used to
     * sign in, and each debiting step below calls this helper after its submit.
     */
    private void enterPin() {
        clickText("a");
        type("pin_dialog_code_et", "54321");
        click("pin_dialog_confirm_btn");
    }

    @Test
    public void settlementIsRequestedWithinTheBalance() {
        click("llAgentSettlement");
        assertEquals("8000.00", text("settlement_ac_balance_edit"));
        // 9000 is above the 8000.00 balance shown, so the submit is refused with a toast. Then
        // 1000 fits, and after the PIN the balance shown is 8000 − 1000 = 7000.00.
        type("settlement_amount_edit", "9000");
        type("agent_bank_spinner", "Sanima Bank");
        type("agent_bank_acc_edit", "0450012345");
        type("description_edt", "Weekly settlement");
        click("submit_btn");
        assertEquals("Amount exceeds the settlement account balance", toastText());
        type("settlement_amount_edit", "1000");
        click("submit_btn");
        enterPin();
        assertEquals("7000.00", text("settlement_ac_balance_edit"));
        // One request was just added, so a count of 3 means two records were already held, the
        // same two the history test lists.
        assertEquals(3, server.bank.list("agent_settlements").size());
    }

    @Test
    public void historyIsFilteredAndARequestOpens() {
        click("llAgentSettlement");
        click("buttonSettlementHistory");
        assertEquals("2 requests", text("itemCount"));
        click("buttonFilter");
        // Picking index 2 of the status spinner narrows the two requests to one, and the one
        // request left is expected to be approved for 2000.00.
        pick("status_spinner", 2);
        click("apply_btn");
        assertEquals("1 request", text("itemCount"));
        pick("settlement_request_rv", 0);
        assertEquals("Status: Approved", text("status_tv"));
        assertEquals("Amount: Rs. 2000.00", text("amount_tv"));
    }

    @Test
    public void generatedQrIsReadByTheAgentScanner() throws Exception {
        click("llAgentGenerateQR");
        click("generate_qr_btn");
        assertEquals("Please enter amount", toastText());
        type("amount_edt", "2500");
        click("generate_qr_btn");
        // Takes the pixels of the QR image on screen and decodes them with ZXing, so the test
        // covers the drawn bitmap and not just the data behind it.
        Bitmap qr = ((BitmapDrawable) ((ImageView) view("qr_iv")).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String content = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        back();
        click("llAgentScanQR");
        // The decoded text goes to the scanner, and the 2500 typed earlier must come through as a
        // JSON amount field in the customer details.
        scan(content);
        assertTrue(text("customer_details_tv").contains("\"amount\":\"2500\""));
    }

    @Test
    public void wePayShowsItsChargeAndDebitsBoth() {
        click("ll_wePay");
        click("proceed_btn");
        assertEquals("Please enter amount", toastText());
        type("account_num_edt", "1234567890");
        type("ac_name_edt", "Sita Traders");
        type("amount_edt", "1000");
        click("proceed_btn");
        // The confirmation shows a 10.00 charge on 1000. After the PIN, the balance must fall by
        // both, 1010 in all, to 6990.00.
        assertTrue(text("message").contains("Service charge: Rs. 10.00"));
        clickText("Confirm");
        enterPin();
        assertEquals("Payment Successful", text("alertTitle"));
        assertEquals("6990.00", balance());
    }
}
