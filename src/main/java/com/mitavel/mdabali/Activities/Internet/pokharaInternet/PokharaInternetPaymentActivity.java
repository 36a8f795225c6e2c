package com.mitavel.mdabali.Activities.Internet.pokharaInternet;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** The Pokhara Internet payment screen in its plain form: its title and what its caller hands it. */
public class PokharaInternetPaymentActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "Pokhara Internet payment";
    }
}
