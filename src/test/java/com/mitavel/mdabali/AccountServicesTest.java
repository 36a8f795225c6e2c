/*
 * Drives the account screens end to end against the test server from AppTestBase, starting each
 * test with a stored signed-in user. The helpers enter a PIN, read a view's text and read the
 * latest custom toast. The tests then check shown text, list sizes, the records the server kept,
 * the files written and the notification posted.
 */
package com.mitavel.mdabali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mitavel.mdabali.Activities.Cheque.ChequeActivity;
import com.mitavel.mdabali.Activities.DepositStatement.DepositStatementActivity;
import com.mitavel.mdabali.Activities.InnerActivity.LoanTypeActivity;
import com.mitavel.mdabali.Activities.Loan.LoanInformation.LoanInformationActivity;
import com.mitavel.mdabali.Activities.MobileBanking.MobileBankingActivity;
import com.mitavel.mdabali.Activities.TransactionHistory.utility.TransactionHistoryFragment;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.new_design.dashboard.ui.TransactionDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

/** Jobs J10-J13: balance, mini statement and cheques; deposit statement; history; loans. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountServicesTest extends AppTestBase {

    @Before
    public void signedIn() {
        // Runs before every test so each screen finds a signed-in user with a mobile number and a
        // customer code.
        GlobalState.singleton.setPrefsValidUserInfo("{\"username\":\"ram thapa\",\"mobile\":\"9841000002\",\"customercode\":\"C1002\"}", 0);
    }

    private String text(String idName) {
        // A missing view fails with its id name as the message rather than with a bare
        // NullPointerException.
        return ((TextView) Objects.requireNonNull(view(idName), idName)).getText().toString();
    }

    private void pin(String pin) {
        // Taps the text "a", then types the PIN into the PIN dialog field and confirms; 12345 is
        // the PIN these tests expect to pass.
        clickText("a");
        type("pin_dialog_code_et", pin);
        click("pin_dialog_confirm_btn");
    }

    private String lastToast() {
        // Works only for toasts with a custom view that holds toast_Tv; a plain text toast has no
        // view to search.
        TextView t = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_Tv);
        return t.getText().toString();
    }

    @Test
    public void balanceMiniStatementAndChequeStop() {
        start(MobileBankingActivity.class);
        click("ll_balance_inquiry");
        pin("12345");
        assertEquals("Balance Inquiry", text("mini_statement_dialog_heading_tv"));
        assertTrue(text("mini_statement_dialog_data_tv"), text("mini_statement_dialog_data_tv").contains("50,000.00"));
        click("mini_statement_dialog_okay_btn");
        click("ll_mini_statement");
        pin("9999");
        // A PIN other than 12345 is refused with this toast.
        assertEquals("Invalid PIN", lastToast());

        start(ChequeActivity.class);
        click("ll_chequeStop");
        type("dialog_pin_validation_cheque_number_edit_text", "100234");
        click("dialog_pin_validation_okay_button");
        pin("12345");
        // The stopped cheque is checked on the server side as well as by the message on screen.
        JsonObject stopped = server.bank.list("stopped_cheques").get(0).getAsJsonObject();
        assertEquals("100234", stopped.get("cheque_number").getAsString());
        assertTrue(find(v -> v instanceof TextView && ((TextView) v).getText().toString().contains("has been stopped")) != null);
    }

    @Test
    public void depositStatementForARangeWithItsPdf() {
        start(MobileBankingActivity.class);
        click("ll_deposit_statement");
        pick("select_dialog_listview", 0);
        pin("12345");
        top(DepositStatementActivity.class);
        click("tv_dstatement_filter");
        type("et_dStatement_fromDate", "2083/08/05");
        type("et_dStatement_toDate", "2083/08/16");
        click("btn_dStatement_submit");
        assertEquals("0010100000002", text("tv_dStatement_AcNo"));
        // Three rows are expected for the chosen date range.
        assertEquals(3, ((RecyclerView) view("rv_dStatement")).getAdapter().getItemCount());
        Thread.UncaughtExceptionHandler device = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> crashes = new ArrayList<>();
        // The default handler is replaced only around the download, so an uncaught exception there
        // is collected and reported by the assert below instead of being lost. The device handler
        // is restored before asserting, so a failure cannot leave it replaced.
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        click("deposit_statement_download_btn");
        advance(2000);
        Thread.setDefaultUncaughtExceptionHandler(device);
        assertEquals("one download builds one PDF, and it doesn't fail", List.of(), crashes);
        File[] pdfs = new File(Environment.getExternalStorageDirectory(), "Deposit Statement").listFiles();
        // Exactly one file, named with the protected_ prefix and not empty, must sit in the
        // Deposit Statement folder.
        assertTrue(pdfs != null && pdfs.length == 1 && pdfs[0].getName().startsWith("protected_") && pdfs[0].length() > 0);
        Notification saved = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Deposit Statement Details", shadowOf(saved).getContentTitle());
        // The notification must open the FileProvider uri of that same file, under the app's
        // provider authority.
        assertEquals("the notification opens the protected PDF",
                FileProvider.getUriForFile(app(), "com.mitavel.mdabali.fileprovider", pdfs[0]), shadowOf(saved.contentIntent).getSavedIntent().getData());
    }

    /** The transaction history in a host screen, with its filter sheet open. */
    private void historyFilterOpened() {
        FragmentActivity host = start(FragmentActivity.class);
        // commitNow adds the fragment at once, so its filter icon exists when it is clicked.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TransactionHistoryFragment()).commitNow();
        settle();
        click("iv_filterTransactions");
    }

    private void weekFilteredShowsItsFourTransactions() {
        type("et_tranHistory_fromDate", "2026-11-24");
        type("et_tranHistory_toDate", "2026-12-03");
        click("btn_tranHistory_submit");
        // The chosen range holds four transactions in the test data.
        assertEquals(4, ((RecyclerView) view("fragment_transaction_history_list_view")).getAdapter().getItemCount());
    }

    @Test
    public void historyFilteredByDateWithASlip() {
        historyFilterOpened();
        weekFilteredShowsItsFourTransactions();
        // Row 0 is the transaction whose slip shows Rs. 800.00 and is saved as Image-TX0104.jpg
        // under Pictures/transactions.
        pick("fragment_transaction_history_list_view", 0);
        top(TransactionDetailsActivity.class);
        assertEquals("Rs. 800.00", text("transaction_detail_amount_tv"));
        click("save_png");
        clickText("Save as image");
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "transactions/Image-TX0104.jpg").length() > 0);
    }

    @Test
    public void historyFilterWorksAfterTheScreenTurns() {
        historyFilterOpened();
        // Rotating between opening the sheet and filtering checks that the date fields and submit
        // still work on the re-created screen.
        turn();
        weekFilteredShowsItsFourTransactions();
    }

    @Test
    public void loanInformation() {
        start(LoanTypeActivity.class);
        // Row 1 of the loan accounts is the vehicle loan whose product, balance and holder name
        // are checked next.
        pick("lv_loanType_accounts", 1);
        top(LoanInformationActivity.class);
        assertEquals("Vehicle Loan", text("tv_loanInfo_productname"));
        assertEquals("Rs. 610,000.00", text("tv_loanInfo_loanBalance"));
        assertEquals("Ram Thapa", text("tv_loanInfo_username"));
    }
}
