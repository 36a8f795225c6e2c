package com.mitavel.mdabali.Activities.Tv.ClearTV;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** The Clear TV payment screen in its plain form: its title and what its caller hands it. */
public class ClearTVPaymentActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "Clear TV payment";
    }
}
