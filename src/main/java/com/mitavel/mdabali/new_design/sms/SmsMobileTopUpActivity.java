package com.mitavel.mdabali.new_design.sms;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** Mobile top-up by SMS, in its plain form. */
public class SmsMobileTopUpActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "Mobile Top-up by SMS";
    }
}
