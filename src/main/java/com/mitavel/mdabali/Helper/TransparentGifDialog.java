package com.mitavel.mdabali.Helper;

import android.content.Context;

/** The progress dialog of the flight screens: the app's transparent progress dialog. */
public class TransparentGifDialog extends TransparentProgressDialog {
    public TransparentGifDialog(Context context) {
        super(context);
    }
}
