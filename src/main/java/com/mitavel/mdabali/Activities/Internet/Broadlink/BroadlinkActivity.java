package com.mitavel.mdabali.Activities.Internet.Broadlink;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** The Broadlink payment screen in its plain form: its title and what its caller hands it. */
public class BroadlinkActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "Broadlink payment";
    }
}
