package com.mitavel.mdabali.Activities.My_AC_Info;

import android.os.Bundle;
import android.widget.TextView;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;

/**
 * My account information, opened from online mobile banking once a PIN is entered. It shows its
 * title and goes back.
 */
public class MyAcInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_plain);
        ((TextView) findViewById(R.id.account_plain_title)).setText(R.string.i3_my_ac_info);
        findViewById(R.id.account_plain_back).setOnClickListener(v -> onBackPressed());
    }
}
