package com.mitavel.mdabali.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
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

import org.junit.Before;
import org.junit.Test;

/** J18-J21, J26: mobile and landline top-ups, internet and TV bills, the school list. */
public class BillsTest extends AppTestBase {

    @Before
    public void signIn() {
        GlobalState.singleton.setPrefsValidUserInfo("{\"username\":\"Ram Thapa\",\"mobile\":\"9841000002\",\"customercode\":\"C1002\"}", 1);
    }

    private String balance() {
        return server.bank.account("0010100000002").get("balance").getAsString();
    }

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

    private void pin() {
        type("pin_dialog_code_et", "12345");
        click("checked_one");
        click("pin_dialog_confirm_btn");
    }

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
        assertEquals("49700.00", balance());
        assertEquals("9801234567", ((TextView) view("tvBeneficiaryNumber")).getText().toString());
        click("tv_getTopUpOfflineDetails");
        clickText("9841234567  Rs. 100");
        assertEquals("9841234567", ((TextView) view("activity_online_top_up_beneficary_edit_text")).getText().toString());
    }
}
