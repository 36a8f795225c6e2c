package com.mitavel.mdabali.Activities.InnerActivity;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** The notifications received, in its plain form. */
public class NotificationHistoryActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "Notifications";
    }
}
