package com.mitavel.mdabali.Activities.Tv.MeroTv;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** The MeroTV payment screen in its plain form: its title and what its caller hands it. */
public class MeroTVPaymentActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "MeroTV payment";
    }
}
