package com.mitavel.mdabali.Activities.ETeller;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** The e-Teller screen of a scanned branch (extra teller_qr_data), in its plain form. */
public class ETellerActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "e-Teller";
    }
}
