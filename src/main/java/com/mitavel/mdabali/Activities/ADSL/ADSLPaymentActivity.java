package com.mitavel.mdabali.Activities.ADSL;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** The ADSL payment screen in its plain form: its title and what its caller hands it. */
public class ADSLPaymentActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "ADSL payment";
    }
}
