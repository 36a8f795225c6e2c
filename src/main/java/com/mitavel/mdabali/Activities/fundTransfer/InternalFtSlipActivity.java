/*
 * Turns the transfer's three extras into labelled BaseSlipModel rows and hands them to
 * BaseSlipActivity through this activity's own intent. The rows go in as Gson JSON under
 * array_list, together with the toolbar and slip titles.
 */
package com.mitavel.mdabali.Activities.fundTransfer;

import android.os.Bundle;

import com.google.gson.Gson;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.Slip.BaseSlipActivity;
import com.mitavel.mdabali.Utils.Slip.Model.BaseSlipModel;

import java.util.ArrayList;

/**
 * The slip of a transfer within the institution: the slip screen, fed with the transfer's
 * account_number, ac_name and amount extras.
 */
public class InternalFtSlipActivity extends BaseSlipActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ArrayList<BaseSlipModel> rows = new ArrayList<>();
        rows.add(new BaseSlipModel(getString(R.string.account_number), getIntent().getStringExtra("account_number")));
        rows.add(new BaseSlipModel(getString(R.string.account_holder_name), getIntent().getStringExtra("ac_name")));
        rows.add(new BaseSlipModel(getString(R.string.transaction_amount_rs), getIntent().getStringExtra("amount")));
        // These extras are written before super.onCreate runs, so they are already in the intent
        // when the parent's onCreate starts.
        getIntent().putExtra("toolbar_title", getString(R.string.fund_transfer))
                .putExtra("slip_title_text", getString(R.string.fund_transfer_receipt))
                .putExtra("array_list", new Gson().toJson(rows));
        super.onCreate(savedInstanceState);
    }
}
