package com.mitavel.mdabali.Activities;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** Adding a product to the merchant's shop, in its plain form. */
public class AddMerchantProductActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "Add Merchant Product";
    }
}
