package com.mitavel.mdabali.Activities.Tv.PrabhuTv;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** The Prabhu TV payment screen in its plain form: its title and what its caller hands it. */
public class PrabhuTvActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "Prabhu TV payment";
    }
}
