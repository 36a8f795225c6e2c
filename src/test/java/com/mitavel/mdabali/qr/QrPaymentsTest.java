/*
 * Checks the QR-driven screens against server.bank: merchant QRs scanned or picked from the
 * gallery, cash-withdrawal QRs with their slip and history, QRs missing their ids, e-Teller
 * history and the NPay hand-off. Each QR payload is JSON passed through qr(), and scan() feeds
 * that text to the scanner screen that is open. Payments end with a PIN dialog, after which the
 * balances on server.bank show the money moved.
 */
package com.mitavel.mdabali.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mitavel.mdabali.Activities.BlbWithdraw.BlbScannerActivity;
import com.mitavel.mdabali.Activities.CashlessPayment.CashlessTransactionDetails.CashlessTransactionDetailsActivity;
import com.mitavel.mdabali.Activities.CashlessPayment.CashlessTransactionHistory.CashlessTransactionHistoryActivity;
import com.mitavel.mdabali.Activities.BlbWithdraw.BlbWithdrawActivity;
import com.mitavel.mdabali.Activities.BlbWithdraw.BlbWithdrawHistoryActivity;
import com.mitavel.mdabali.Activities.BlbWithdraw.BlbWithdrawSlipActivity;
import com.mitavel.mdabali.Activities.ETeller.ETellerPaymentRequestActivity;
import com.mitavel.mdabali.Activities.ETeller.ETellerPaymentRequestHistoryActivity;
import com.mitavel.mdabali.Activities.ETeller.ETellerScannerActivity;
import com.mitavel.mdabali.Activities.InnerActivity.MerchantActivity;
import com.mitavel.mdabali.Activities.InnerActivity.NpayStartActivity;
import com.mitavel.mdabali.Activities.MerchantPanelActivity;
import com.mitavel.mdabali.Activities.ScanQrActivity;
import com.mitavel.mdabali.AppTestBase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

import net.inficare.sctlib.SCTPaymentActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import androidmads.library.qrgenearator.QRGEncoder;

/** J27-J30: merchant QR payment, by camera or from the gallery (then in the cashless history), QR cash withdrawal with slip and history, e-Teller request history, NPay payment. */
public class QrPaymentsTest extends AppTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void signIn() {
        GlobalState.singleton.setPrefsValidUserInfo("{\"username\":\"Ram Thapa\",\"mobile\":\"9841000002\",\"customercode\":\"C1002\"}", 1);
    }

    static String qr(String json) {
        // QR payloads are Base64 of the JSON text; NO_WRAP keeps the encoding free of line breaks
        // inside the code.
        return Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
    }

    private String text(String id) {
        return ((TextView) view(id)).getText().toString();
    }

    private int rows(String id) {
        return ((RecyclerView) view(id)).getAdapter().getItemCount();
    }

    @Test
    public void merchantQrPaymentMovesMoneyToTheShop() {
        start(MerchantActivity.class);
        click("item_view__shopping_scan_qr");
        top(ScanQrActivity.class);
        // A shop QR holds the receiving account and shop id but no amount, so the amount is typed
        // in the fund transfer dialog.
        scan(qr("{\"acc_no\":\"0010100000001\",\"shopId\":\"S101\"}"));
        type("dialog_fund_transfer_amount_edit_text", "300");
        type("et_FT_description", "Groceries");
        click("dialog_fund_transfer_okay_button");
        click("checked_one");
        type("pin_dialog_code_et", "12345");
        click("pin_dialog_confirm_btn");
        // 300 moves the payer from 50000.00 to 49700.00 and the shop's account from 25000.00 to
        // 25300.00.
        assertEquals("49700.00", server.bank.account("0010100000002").get("balance").getAsString());
        assertEquals("25300.00", server.bank.account("0010100000001").get("balance").getAsString());
        start(CashlessTransactionHistoryActivity.class);
        // The payment then shows in the cashless history, and its details name the shop and its
        // account.
        pick("lv_cashlessHistory", 1);
        top(CashlessTransactionDetailsActivity.class);
        assertEquals("Sita Kirana Pasal", text("cashless_transaction_merchant_name_tv"));
        assertEquals("0010100000001", text("cashless_transaction_account_no_tv"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void merchantQrPickedFromTheGalleryIsPaid() throws Exception {
        File png = folder.newFile("shop.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 200-pixel PNG of the same shop QR goes into the temporary file, ready to be picked
            // from the gallery.
            new QRGEncoder(qr("{\"acc_no\":\"0010100000001\",\"shopId\":\"S101\"}"), null, "TEXT_TYPE", 200).encodeAsBitmap()
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        start(MerchantActivity.class);
        click("item_view__shopping_scan_qr");
        click("view_from_gallery"); // the first tap asks for the storage permission
        click("view_from_gallery");
        pickImage(png);
        // The picked image passes through a crop screen before it is read.
        clickText("Crop");
        type("dialog_fund_transfer_amount_edit_text", "300");
        type("et_FT_description", "Groceries");
        click("dialog_fund_transfer_okay_button");
        click("checked_one");
        type("pin_dialog_code_et", "12345");
        click("pin_dialog_confirm_btn");
        // Only the shop's side is checked here: 25000.00 plus 300.
        assertEquals("25300.00", server.bank.account("0010100000001").get("balance").getAsString());
    }

    private void withdraw(String branch, String amount) {
        start(BlbScannerActivity.class);
        // A withdrawal QR carries branch, collector, employee id and the IsMfi flag;
        // qrsWithoutTheirIdsAreRefused leaves out the last two.
        scan(qr("{\"BranchCode\":\"" + branch + "\",\"CollectorName\":\"Krishna Rai\",\"EmpId\":\"E101\",\"IsMfi\":\"false\"}"));
        top(BlbWithdrawActivity.class);
        type("amount_edt", amount);
        click("blb_withdraw_submit_btn");
        type("et_pinOnly_pin", "12345");
        click("btn_pinOnly_confirm");
    }

    @Test
    public void merchantPanelLeftBeforeItsQrShowsNoQr() {
        start(MerchantPanelActivity.class);
        type("activity_merchant_registration_panel_amount_edit_text", "500");
        click("activity_merchant_registration_panel_generate_qr_code_btn");
        back();
        // Leaving the panel straight after asking for a QR, then letting 1500 ms pass, must not
        // pop the QR dialog up over the dashboard.
        advance(1500);
        top(Dashboard_V2_Activity.class);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.dialog_qr_imageview) != null));
    }

    @Test
    public void withdrawalDebitsTheAccountGivesItsSlipAndShowsInHistory() {
        withdraw("B01", "1500");
        // 1500 withdrawn from 50000.00 leaves 48500.00; the server keeps the voucher, whose number
        // the slip must show.
        assertEquals("48500.00", server.bank.account("0010100000002").get("balance").getAsString());
        JsonObject voucher = server.bank.list("blb_withdrawals").get(0).getAsJsonObject();
        click("blb_withdraw_view_slip");
        top(BlbWithdrawSlipActivity.class);
        assertEquals(voucher.get("VchNo").getAsString(), text("blb_slip_voucher_no"));
        back();
        click("view_history_btn");
        top(BlbWithdrawHistoryActivity.class);
        assertEquals(1, rows("blb_history_rv"));
    }

    @Test
    public void unknownBranchIsRefused() {
        start(BlbScannerActivity.class);
        scan(qr("{\"BranchCode\":\"B99\",\"CollectorName\":\"Krishna Rai\",\"EmpId\":\"E101\",\"IsMfi\":\"false\"}"));
        top(BlbScannerActivity.class);
        // This refusal comes as a toast with its own layout, so its text is read from that
        // layout's toast_Tv view.
        assertEquals("Invalid branch code", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_Tv)).getText().toString());
    }

    @Test
    public void qrsWithoutTheirIdsAreRefused() {
        start(BlbScannerActivity.class);
        // Without EmpId and IsMfi the withdrawal QR is invalid; the e-Teller QR below has only a
        // cooperative id and a branch name, and both scanners stay open with the same toast.
        scan(qr("{\"BranchCode\":\"B01\",\"CollectorName\":\"Krishna Rai\"}"));
        top(BlbScannerActivity.class);
        assertEquals("Invalid QR data", toastText());
        start(ETellerScannerActivity.class);
        scan(qr("{\"cooperative_id\":\"101\",\"branch_name\":\"Bagbazar\"}"));
        top(ETellerScannerActivity.class);
        assertEquals("Invalid QR data", toastText());
    }

    @Test
    public void clearedAmountIsNotWithdrawn() {
        start(BlbScannerActivity.class);
        scan(qr("{\"BranchCode\":\"B01\",\"CollectorName\":\"Krishna Rai\",\"EmpId\":\"E101\",\"IsMfi\":\"false\"}"));
        top(BlbWithdrawActivity.class);
        type("amount_edt", "1500");
        // Clearing the field after typing leaves no amount, so submitting keeps the screen open
        // and nothing is debited.
        type("amount_edt", "");
        click("blb_withdraw_submit_btn");
        top(BlbWithdrawActivity.class);
        assertEquals("50000.00", server.bank.account("0010100000002").get("balance").getAsString());
    }

    @Test
    public void eTellerPaymentRequestHistoryForADateRange() {
        start(ETellerPaymentRequestActivity.class);
        click("e_teller_payment_history_btn");
        top(ETellerPaymentRequestHistoryActivity.class);
        type("from_date_edt", "2026-12-01");
        type("to_date_edt", "2026-12-16");
        click("filter_btn");
        // Filtering by the typed range must list two of the requests on the server.
        assertEquals(2, rows("e_teller_payment_req_rv"));
    }

    @Test
    public void npayPaymentGoesThroughTheGateway() {
        start(Dashboard_V2_Activity.class);
        // The login-message dialog is skipped only when it is shown.
        if (view("new_features_dialog_skip") != null) {
            click("new_features_dialog_skip");
        }
        click("ll_npay");
        type("dialog_user_input_amount_edit_text", "750");
        type("dialog_user_input_desc_edit_text", "Books");
        click("dialog_pin_validation_okay_button");
        // The payment is handed to SCTPaymentActivity, and its starting intent is compared with
        // the request the server recorded.
        Intent sent = top(SCTPaymentActivity.class).getIntent();
        JsonObject request = server.bank.list("npay_requests").get(0).getAsJsonObject();
        assertEquals("750", request.get("amount").getAsString());
        // The server's TRANID must reach the gateway under the extra key transcation_id.
        assertEquals(request.get("TRANID").getAsString(), sent.getStringExtra("transcation_id"));
        assertEquals("750", sent.getStringExtra("merchantAmount"));
        assertEquals("Books", sent.getStringExtra("description"));
        clickText("Pay");
        // Paying on the gateway screen returns to NpayStartActivity.
        top(NpayStartActivity.class);
    }
}
