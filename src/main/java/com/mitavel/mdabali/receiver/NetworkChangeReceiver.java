/*
 * On every broadcast it checks connectivity afresh through ConnectionDetector and calls one of the
 * two activity methods, so the screen hears both losing and regaining the network. It holds the
 * activity it was built with.
 */
package com.mitavel.mdabali.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;

/** Tells its screen whether the network is there each time connectivity changes. */
public class NetworkChangeReceiver extends BroadcastReceiver {
    private final BaseActivity activity;

    public NetworkChangeReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (new ConnectionDetector(context).isConnected()) {
            activity.InternetConnected();
        } else {
            activity.NoInternetConeection();
        }
    }
}
