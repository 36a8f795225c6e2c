/*
 * A base screen that watches connectivity broadcasts while it is in the foreground. When
 * connectivity comes back, it hands over to StartActivity.
 */
package com.mitavel.mdabali;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.mitavel.mdabali.Activities.Start.StartActivity;
import com.mitavel.mdabali.receiver.NetworkChangeReceiver;

public class SmsBaseActivity extends BaseActivity {
    View view;
    NetworkChangeReceiver receiver;

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        receiver = new NetworkChangeReceiver(this);
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(receiver != null)
            unregisterReceiver(receiver);
    }

    @Override
    public void InternetConnected() {
        startActivity(new Intent(getApplicationContext(), StartActivity.class));
        finish();
    }

    @Override
    public void NoInternetConeection() {
    }


}
