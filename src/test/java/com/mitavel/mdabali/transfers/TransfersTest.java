package com.mitavel.mdabali.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.mitavel.mdabali.Activities.BankFundTransfer.BankFundTransferNewActivity;
import com.mitavel.mdabali.Activities.EsewaRemit.ChooseRemittanceTypeActivity;
import com.mitavel.mdabali.Activities.fundTransfer.FundTransfer2Activity;
import com.mitavel.mdabali.Activities.fundTransfer.InternalFtSlipActivity;
import com.mitavel.mdabali.Activities.wallet.ChooseWalletActivity;
import com.mitavel.mdabali.AppTestBase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Utils.Slip.BaseSlipActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J14-J17: transfers within the institution and to another bank, wallet load, remittance. */
public class TransfersTest extends AppTestBase {

    @Before
    public void signIn() {
        GlobalState.singleton.setPrefsValidUserInfo("{\"username\":\"Ram Thapa\",\"mobile\":\"9841000002\",\"customercode\":\"C1002\"}", 1);
    }

    private String balance(String account) {
        return server.bank.account(account).get("balance").getAsString();
    }

    private String text(String id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void internalTransfer(String amount) {
        start(FundTransfer2Activity.class);
        type("ac_num_edt", "0010100000003");
        type("amount_edt", amount);
        type("description_edt", "Rent for December");
        click("ft_new_continue_btn");
        click("btn_confirm");
        click("checked_one");
        type("pin_dialog_code_et", "1234");
        click("pin_dialog_confirm_btn");
    }

    @Test
    public void transferWithinTheInstitutionMovesMoneyAndGivesItsSlip() {
        internalTransfer("1500");
        assertEquals("48500.00", balance("0010100000002"));
        assertEquals("9500.00", balance("0010100000003"));
        click("internal_ft_view_slip");
        top(InternalFtSlipActivity.class);
        assertEquals("Hari Gurung", ((TextView) ((androidx.recyclerview.widget.RecyclerView) view("slip_rv"))
                .findViewHolderForAdapterPosition(1).itemView.findViewById(com.mitavel.mdabali.R.id.base_slip_value)).getText().toString());
    }

    @Test
    public void shortBalanceIsRefused() {
        internalTransfer("90000");
        assertEquals("50000.00", balance("0010100000002"));
        assertEquals("Insufficient balance", ShadowToast.getTextOfLatestToast());
    }
}
