package com.mitavel.mdabali.Activities.NewsEventDynamic;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** The institution's news and events, in its plain form. */
public class NewsEventDynamicActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "News and Events";
    }
}
