package com.mitavel.mdabali.Activities.InnerActivity;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** A shop's location (its coordinates, name, address and account handed in), in its plain form. */
public class MerchantLocationActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "Merchant Location";
    }
}
