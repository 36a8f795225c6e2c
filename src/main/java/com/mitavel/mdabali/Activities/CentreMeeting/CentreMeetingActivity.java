package com.mitavel.mdabali.Activities.CentreMeeting;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** Centre meeting, opened from online mobile banking, in its plain form. */
public class CentreMeetingActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "Centre Meeting";
    }
}
