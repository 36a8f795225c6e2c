package com.mitavel.mdabali.Activities.ETeller;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** The e-Teller transaction history, in its plain form. */
public class ETellerHistoryActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "e-Teller History";
    }
}
