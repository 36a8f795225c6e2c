package com.mitavel.mdabali.new_design.sms.landline;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.PlainScreenActivity;

/**
 * Landline payment by SMS, reached from the SMS dashboard; in its plain form.
 */
public class SmsLandlineActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return getString(R.string.i10_sms_landline);
    }
}
