package com.mitavel.mdabali.Activities.Tv.MaxTV;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** The Max TV payment screen in its plain form: its title and what its caller hands it. */
public class MaxTVPaymentActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "Max TV payment";
    }
}
