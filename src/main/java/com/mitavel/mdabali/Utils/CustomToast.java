package com.mitavel.mdabali.Utils;

import android.content.Context;

/** The app's toast under its older name: the same styled error, success and info toasts. */
public class CustomToast extends CustomToastNew {
    public CustomToast(Context context) {
        super(context);
    }
}
