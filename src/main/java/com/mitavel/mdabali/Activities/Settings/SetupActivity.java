/*
 * On open, the label reflects the stored language. Each language button calls select with its
 * code, which saves it through GlobalState, replaces the whole task with a fresh SplashScreen and
 * finishes this screen.
 */
package com.mitavel.mdabali.Activities.Settings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.mitavel.mdabali.Activities.SplashScreen;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;

/**
 * The language setting: English ("en") or Nepali ("ne"), kept where GlobalState holds the chosen
 * language. The app then starts again from SplashScreen, which applies it.
 */
public class SetupActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        // Only a stored value equal to "ne", ignoring case, shows Nepali, so "NE" counts too; any
        // other value shows English. The stored value must not be null.
        boolean nepali = GlobalState.singleton.getPrefsLanguageSelected().equalsIgnoreCase("ne");
        ((TextView) findViewById(R.id.setup_current_language)).setText(nepali ? R.string.nepali : R.string.english);
        findViewById(R.id.setup_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.setup_english).setOnClickListener(v -> select("en"));
        findViewById(R.id.setup_nepali).setOnClickListener(v -> select("ne"));
    }

    private void select(String language) {
        GlobalState.singleton.setPrefsLanguageSelected(language, 1);
        // Clearing the task removes every screen built under the old language, so Back cannot
        // return to one of them.
        startActivity(new Intent(this, SplashScreen.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
