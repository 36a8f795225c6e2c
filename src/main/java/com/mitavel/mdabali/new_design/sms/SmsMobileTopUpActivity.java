package com.mitavel.mdabali.new_design.sms;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.PlainScreenActivity;

/**
 * Mobile top-up by SMS, reached from the SMS dashboard; in its plain form.
 */
public class SmsMobileTopUpActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return getString(R.string.i10_sms_topup);
    }
}
