package com.mitavel.mdabali.Activities.CentreMeeting;

import android.os.Bundle;
import android.widget.TextView;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;

/**
 * Centre meeting, opened from online mobile banking. It shows its title and goes back.
 */
public class CentreMeetingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_plain);
        ((TextView) findViewById(R.id.account_plain_title)).setText(R.string.i3_centre_meeting);
        findViewById(R.id.account_plain_back).setOnClickListener(v -> onBackPressed());
    }
}
