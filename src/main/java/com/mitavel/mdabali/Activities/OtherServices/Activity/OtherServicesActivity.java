package com.mitavel.mdabali.Activities.OtherServices.Activity;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** The other services (extra product_id), in their plain form. */
public class OtherServicesActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "Other Services";
    }
}
