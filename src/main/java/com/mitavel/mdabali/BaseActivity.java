package com.mitavel.mdabali;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screens' common base. Screens that follow connectivity (see NetworkChangeReceiver) override
 * the two callbacks.
 */
public class BaseActivity extends AppCompatActivity {

    public void InternetConnected() {
    }

    public void NoInternetConeection() {
    }
}
