package com.mitavel.mdabali.Utils;

import android.os.Bundle;
import android.widget.TextView;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;

/**
 * A screen in its plainest form: its title, what its caller handed it (the intent's extras) and a
 * way back.
 */
public abstract class PlainScreenActivity extends BaseActivity {

    protected abstract String screenTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_screen);
        ((TextView) findViewById(R.id.plain_screen_title)).setText(screenTitle());
        StringBuilder handed = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                // a PIN handed on is not shown
                Object value = key.toLowerCase().contains("pin") ? "****" : extras.get(key);
                handed.append(key).append(": ").append(value).append('\n');
            }
        }
        ((TextView) findViewById(R.id.plain_screen_extras)).setText(handed.toString().trim());
        findViewById(R.id.plain_screen_back).setOnClickListener(v -> finish());
    }
}
