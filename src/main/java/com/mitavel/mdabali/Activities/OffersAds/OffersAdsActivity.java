package com.mitavel.mdabali.Activities.OffersAds;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** The institution's offers, in its plain form. */
public class OffersAdsActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "Offers";
    }
}
