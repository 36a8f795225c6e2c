package com.mitavel.mdabali.Activities.InnerActivity;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** The institution's products, in their plain form. */
public class ProductsActivityV2 extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "Products";
    }
}
