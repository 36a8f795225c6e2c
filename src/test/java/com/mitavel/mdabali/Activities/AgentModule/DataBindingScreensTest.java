package com.mitavel.mdabali.Activities.AgentModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.mitavel.mdabali.Activities.Start.StartActivity;
import com.mitavel.mdabali.Activities.wepay.WepayActivity;
import com.mitavel.mdabali.AppTestBase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.databinding.ActivityAgentSettlementHistoryBinding;
import com.mitavel.mdabali.databinding.ActivityWepayBinding;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

import org.junit.Test;

/** J42: an agent's dashboard tiles open the data-binding screens through the app's binding mapper. */
public class DataBindingScreensTest extends AppTestBase {

    @Test
    public void agentTilesOpenTheirBindingScreens() {
        GlobalState.singleton.setPrefsValidUserInfo("{\"mobile\":\"9841000003\"}", Context.MODE_PRIVATE);
        GlobalState.singleton.setPrefsIsLoggedIn("true", Context.MODE_PRIVATE);
        start(StartActivity.class);
        type("pin_edt", "54321");
        click("confirm_btn");
        top(Dashboard_V2_Activity.class);
        if (view("new_features_dialog_skip") != null) {
            click("new_features_dialog_skip");
        }

        click("llAgentSettlement");
        click("req_mobile_banking_upload_btn");
        click("close_btn");
        click("buttonSettlementHistory");
        top(AgentSettlementHistoryActivity.class);
        assertNotNull(DataBindingUtil.<ActivityAgentSettlementHistoryBinding>findBinding(view("settlement_request_rv")));
        click("buttonFilter");
        click("apply_btn");
        back();
        back();

        click("llAgentScanQR");
        scan("9841000002");
        assertEquals("9841000002", ((TextView) view("customer_details_tv")).getText().toString());
        back();
        back();

        click("llAgentGenerateQR");
        click("generate_qr_back_btn");
        click("ll_wePay");
        top(WepayActivity.class);
        assertNotNull(DataBindingUtil.<ActivityWepayBinding>findBinding(view("proceed_btn")));
    }
}
