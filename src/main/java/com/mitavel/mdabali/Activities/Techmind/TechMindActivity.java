package com.mitavel.mdabali.Activities.Techmind;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** The TechMind payment screen in its plain form: its title and what its caller hands it. */
public class TechMindActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "TechMind payment";
    }
}
