package com.mitavel.mdabali.Activities.AgentModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.mitavel.mdabali.Activities.NtcDataPack.NtcDataPackActivity;
import com.mitavel.mdabali.Activities.wepay.WepayActivity;
import com.mitavel.mdabali.AppTestBase;
import com.mitavel.mdabali.databinding.ActivityAgentSettlementHistoryBinding;
import com.mitavel.mdabali.databinding.ActivityWepayBinding;

import org.junit.Test;

/** J42: the screens of the data-binding classes open through the app's binding mapper. */
public class DataBindingScreensTest extends AppTestBase {

    @Test
    public void agentAndWalletScreensShowTheirBindings() {
        start(AgentSettlementActivity.class);
        click("req_mobile_banking_upload_btn");
        click("close_btn");
        click("buttonSettlementHistory");
        top(AgentSettlementHistoryActivity.class);
        assertNotNull(DataBindingUtil.<ActivityAgentSettlementHistoryBinding>findBinding(view("settlement_request_rv")));
        click("buttonFilter");
        click("apply_btn");
        back();
        back();

        start(ScanQrByAgentActivity.class);
        scan("9841000002");
        assertEquals("9841000002", ((TextView) view("customer_details_tv")).getText().toString());
        back();
        back();

        start(GenerateQrActivity.class);
        click("generate_qr_back_btn");
        start(WepayActivity.class);
        assertNotNull(DataBindingUtil.<ActivityWepayBinding>findBinding(view("proceed_btn")));
        start(NtcDataPackActivity.class);
        click("back_btn");
    }
}
