package com.mitavel.mdabali.Activities.InnerActivity;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** Gold and silver prices, in its plain form. */
public class GoldSilverActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "Gold and Silver";
    }
}
