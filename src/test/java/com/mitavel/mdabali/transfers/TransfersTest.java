/*
 * Drives the transfer screens as a signed-in customer through the base class's actions, then
 * checks the balances held by the in-process bank and the texts on slips, toasts and field errors.
 * Before every test the same user info is stored. Each test then starts an activity, fills and
 * confirms its forms, and reads the bank's accounts and lists directly. The helpers read view
 * texts depth first, so assertions compare labels and values joined by newlines.
 */
package com.mitavel.mdabali.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.mitavel.mdabali.Activities.BankFundTransfer.BankFundTransferNewActivity;
import com.mitavel.mdabali.Activities.EsewaRemit.ChooseRemittanceTypeActivity;
import com.mitavel.mdabali.Activities.TransactionHistory.transactionDetail.NewTransactionDetailActivity;
import com.mitavel.mdabali.Activities.TransactionHistory.utility.TransactionHistoryFragment;
import com.mitavel.mdabali.Activities.fundTransfer.FundTransfer2Activity;
import com.mitavel.mdabali.Activities.fundTransfer.FundTransferNewActivity;
import com.mitavel.mdabali.Activities.fundTransfer.InternalFtSlipActivity;
import com.mitavel.mdabali.Activities.wallet.ChooseWalletActivity;
import com.mitavel.mdabali.Activities.wallet.WalletActivity;
import com.mitavel.mdabali.AppTestBase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.Slip.BaseSlipActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J14-J17: transfers within the institution and to another bank, wallet load, remittance. */
public class TransfersTest extends AppTestBase {

    @Before
    public void signIn() {
        // Every test runs as the customer with this mobile number; the same number reappears as
        // wallet id and on the wallet slip.
        GlobalState.singleton.setPrefsValidUserInfo("{\"username\":\"Ram Thapa\",\"mobile\":\"9841000002\",\"customercode\":\"C1002\"}", 1);
    }

    private String balance(String account) {
        // The balance comes back as stored, e.g. "48500.00", so assertions compare it with exactly
        // two decimals.
        return server.bank.account(account).get("balance").getAsString();
    }

    /**
     * Concatenates the texts of all TextViews under v in child order, each followed by a newline;
     * other views add nothing, so a row with a label and a value gives "Account Holder Name\nHari
     * Gurung\n".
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

    private String slipRow(int position) {
        RecyclerView rows = (RecyclerView) view("slip_rv");
        // The row must already be laid out: RecyclerView gives no holder for a position that is
        // not on screen.
        return texts(rows.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The recipient (bank, account, name) on the slip that the history's newest row opens. */
    private String newestSlipRecipient() {
        // Hosts the history fragment in a bare FragmentActivity; commitNow adds it at once, so its
        // list exists before settle and pick.
        FragmentActivity host = start(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TransactionHistoryFragment()).commitNow();
        settle();
        // Row 0 is taken as the newest, matching the history list sorted by date, newest first.
        pick("fragment_transaction_history_list_view", 0);
        top(NewTransactionDetailActivity.class);
        StringBuilder recipient = new StringBuilder();
        // Each field ends with ';', so a result reads like "Khalti;9841000002;RAM THAPA;".
        for (String id : new String[]{"confirm_bank_name_tv", "confirm_to_ac_no", "confirm_to_name_tv"}) {
            recipient.append(((TextView) view(id)).getText()).append(';');
        }
        return recipient.toString();
    }

    /** The transfer form of FundTransferNewActivity, filled and continued. */
    private void internalTransferFormSent(String amount) {
        // Stops at continue: nothing is confirmed, so no money moves until the caller confirms.
        start(FundTransferNewActivity.class);
        type("ft_new_ac_no_edt", "0010100000003");
        type("ft_new_ac_name_edt", "Hari Gurung");
        type("ft_new_amount", amount);
        type("ft_new_description_edt", "Rent for December");
        click("ft_new_continue_btn");
    }

    /** A remittance's receive form, confirmed up to its PIN sheet. */
    private void remittanceReceiveConfirmed() {
        start(ChooseRemittanceTypeActivity.class);
        click("esewa_cv");
        click("layoutReceiveMoney");
        type("fieldPinNo", "7001234567");
        click("buttonProceed");
        click("buttonConfirm");
    }

    /**
     * The whole internal transfer, confirmed with PIN 12345; the amount is the only input that
     * varies.
     */
    private void internalTransfer(String amount) {
        start(FundTransfer2Activity.class);
        type("ac_num_edt", "0010100000003");
        type("amount_edt", amount);
        type("description_edt", "Rent for December");
        click("ft_new_continue_btn");
        click("btn_confirm");
        click("checked_one");
        type("pin_dialog_code_et", "12345");
        click("pin_dialog_confirm_btn");
    }

    @Test
    public void transferWithinTheInstitutionMovesMoneyAndGivesItsSlip() {
        internalTransfer("1500");
        // 1500 moves from 50000.00 to 48500.00 on the sender and gives 9500.00 on the receiver,
        // which therefore held 8000.00.
        assertEquals("48500.00", balance("0010100000002"));
        assertEquals("9500.00", balance("0010100000003"));
        click("internal_ft_view_slip");
        top(InternalFtSlipActivity.class);
        assertEquals("Account Holder Name\nHari Gurung\n", slipRow(1));
    }

    @Test
    public void shortBalanceIsRefused() {
        // 90000 exceeds the 50000.00 held, so the balance stays the same; the message sits in the
        // toast's own view and is read from there.
        internalTransfer("90000");
        assertEquals("50000.00", balance("0010100000002"));
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("Insufficient balance"));
    }

    @Test
    public void amountThatIsNoNumberIsRefused() {
        start(BankFundTransferNewActivity.class);
        // A lone point is handled differently by the two forms: a field error on the form for
        // another bank, a toast on the internal form.
        type("bank_fund_transfer_amount_edt", ".");
        click("bank_fund_transfer_continue_btn");
        assertEquals(app().getString(R.string.please_enter_amount), String.valueOf(((TextInputLayout) view("bank_fund_transfer_amount_til")).getError()));
        internalTransferFormSent(".");
        assertEquals(app().getString(R.string.amount_error), toastText());
    }

    @Test
    public void sheetsOpenWhenTheScreenTurnsCloseAndTheTransferGoesOn() {
        internalTransferFormSent("1500");
        // After each turn no dialog is left, so continue (and then confirm) must be tapped again
        // to bring the sheets back.
        turn();
        assertEquals(0, dialogs().size());
        click("ft_new_continue_btn");
        click("btn_confirm");
        turn();
        assertEquals(0, dialogs().size());
        click("ft_new_continue_btn");
        click("btn_confirm");
        click("checked_one");
        type("pin_dialog_code_et", "12345");
        click("pin_dialog_confirm_btn");
        // Though the form was continued three times, only one 1500 transfer is taken.
        assertEquals("48500.00", balance("0010100000002"));
        remittanceReceiveConfirmed();
        turn();
        assertEquals(0, dialogs().size());
    }

    @Test
    public void transferToAnotherBankTakesItsChargeAndKeepsTheRecipient() {
        start(BankFundTransferNewActivity.class);
        type("bank_fund_transfer_amount_edt", "2000");
        click("bank_fund_transfer_continue_btn");
        pick("destination_bank_spinner", 1);
        // Typed with spaces; the refilled field below holds the number without them.
        type("beneficiary_account_no", "0200 1234 5678");
        type("beneficiary_full_name", "Gita Thapa");
        type("bank_fund_transfer_remarks", "School fees");
        click("bank_fund_transfer2_transfer_btn");
        click("confirm_fragment_btn");
        type("et_pinOnly_pin", "12345");
        click("btn_pinOnly_confirm");
        // 50000.00 less 2000 less a charge of 10.00 gives 47990.00.
        assertEquals("47990.00", balance("0010100000002"));
        // The first recorded interbank transfer carries the name of the bank at spinner position
        // 1.
        assertEquals("Nepal Investment Bank Ltd.", server.bank.list("ibft_transfers").get(0).getAsJsonObject().get("bank_name").getAsString());
        clickText("Done");
        start(BankFundTransferNewActivity.class);
        click("transaction_history");
        click("btn_bankload_topUp");
        // History followed by top-up fills the form with the last recipient's account number.
        assertEquals("020012345678", ((TextView) view("beneficiary_account_no")).getText().toString());
        assertEquals("Nepal Investment Bank Ltd.;020012345678;Gita Thapa;", newestSlipRecipient());
    }

    @Test
    public void walletIsLoadedFromTheChosenAccount() {
        start(ChooseWalletActivity.class);
        pick("wallet_rv", 1);
        type("wallet_id_edt", "9841000002");
        type("amount_edt", ".");
        type("remarks_edt", "Top up");
        click("confirm_btn");
        // The first argument is the assertion's message, not the expected value.
        assertEquals("a lone point is no amount", "Enter the amount", String.valueOf(((TextView) view("amount_edt")).getError()));
        type("amount_edt", "700");
        click("confirm_btn");
        click("btn_confirm");
        type("et_pinOnly_pin", "12345");
        click("btn_pinOnly_confirm");
        // 50000.00 less 700 gives 49300.00, so no charge is taken on a wallet load.
        assertEquals("49300.00", balance("0010100000002"));
        assertTrue(texts(view("wallet_dialog_wallet_type").getRootView()).contains("Khalti"));
        // The slip shows the name in capitals, unlike the stored username "Ram Thapa".
        assertEquals("Khalti;9841000002;RAM THAPA;", newestSlipRecipient());
    }

    @Test
    public void walletAccountsRefusedByTheServerAreReported() {
        // The account list route now throws, and the wallet screen is expected to show its failure
        // dialog.
        server.route("/mobilebanking/api/v2/fetchMyAccountList", r -> { throw new IllegalStateException("down"); });
        start(ChooseWalletActivity.class);
        pick("wallet_rv", 1);
        top(WalletActivity.class);
        assertEquals("Server/Network Issue", ((TextView) view("ibft_failed_dialog_heading")).getText().toString());
    }

    @Test
    public void remittanceIsReceivedAndItsHistoryOpensASlip() {
        remittanceReceiveConfirmed();
        type("et_pinOnly_pin", "12345");
        click("btn_pinOnly_confirm");
        // 50000.00 plus a received 15000.00 gives 65000.00.
        assertEquals("65000.00", balance("0010100000002"));
        top(BaseSlipActivity.class);
        back();
        click("history_icon");
        pick("remit_history_rv", 1);
        top(BaseSlipActivity.class);
        // The third slip row, at position 2, holds the service charge of 100.00.
        assertEquals("Service Charge (Rs.)\n100.00\n", slipRow(2));
    }
}
