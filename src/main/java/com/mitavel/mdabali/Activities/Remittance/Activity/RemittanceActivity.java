package com.mitavel.mdabali.Activities.Remittance.Activity;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** The remittance service (extra product_id), in its plain form. */
public class RemittanceActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "Remittance";
    }
}
