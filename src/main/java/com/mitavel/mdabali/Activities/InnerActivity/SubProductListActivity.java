package com.mitavel.mdabali.Activities.InnerActivity;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** The products of one kind (extra product_id), in their plain form. */
public class SubProductListActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "Products";
    }
}
