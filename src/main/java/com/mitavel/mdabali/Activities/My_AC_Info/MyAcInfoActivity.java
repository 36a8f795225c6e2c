package com.mitavel.mdabali.Activities.My_AC_Info;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** My account information, opened from online mobile banking with the PIN entered, in its plain form. */
public class MyAcInfoActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "My Account Info";
    }
}
