package com.mitavel.mdabali.Activities.Internet.wlink;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** The WorldLink payment screen in its plain form: its title and what its caller hands it. */
public class WorldLinkActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "WorldLink payment";
    }
}
