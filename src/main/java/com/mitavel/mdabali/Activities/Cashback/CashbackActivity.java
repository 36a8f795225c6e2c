package com.mitavel.mdabali.Activities.Cashback;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** The cashback offers, in its plain form. */
public class CashbackActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "Cashback";
    }
}
