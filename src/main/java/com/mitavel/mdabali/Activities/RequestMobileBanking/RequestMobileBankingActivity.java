package com.mitavel.mdabali.Activities.RequestMobileBanking;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** Applying online for mobile banking, in its plain form. */
public class RequestMobileBankingActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "Apply for Mobile Banking";
    }
}
