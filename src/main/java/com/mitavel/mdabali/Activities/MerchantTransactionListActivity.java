package com.mitavel.mdabali.Activities;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** The merchant's transaction list, in its plain form. */
public class MerchantTransactionListActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "Merchant Transactions";
    }
}
