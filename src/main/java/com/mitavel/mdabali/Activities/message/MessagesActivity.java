package com.mitavel.mdabali.Activities.message;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** The customer's messages, in its plain form. */
public class MessagesActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "Messages";
    }
}
