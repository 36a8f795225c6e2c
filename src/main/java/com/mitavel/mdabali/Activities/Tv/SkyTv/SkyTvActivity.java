package com.mitavel.mdabali.Activities.Tv.SkyTv;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** The Sky TV payment screen in its plain form: its title and what its caller hands it. */
public class SkyTvActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "Sky TV payment";
    }
}
