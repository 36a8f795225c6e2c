package com.mitavel.mdabali.new_design.sms.landline;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** Landline top-up by SMS, in its plain form. */
public class SmsLandlineActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "Landline Top-up by SMS";
    }
}
