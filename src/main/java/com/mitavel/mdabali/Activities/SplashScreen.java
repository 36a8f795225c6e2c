/*
 * Shows a splash screen in the saved language, then waits three seconds on a background thread. It
 * then opens StartActivity if the stored login flag is "true", or MainActivity otherwise, and
 * finishes itself either way. Each launch also resets "new_feature_dialog_shown" to false in the
 * "MyPrefs" preferences. onDestroy interrupts a wait that is still running.
 */
package com.mitavel.mdabali.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.Activities.Start.StartActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.Locale;

public class SplashScreen extends AppRuntimePermission {
    Thread timer;
    GlobalState state;
    public static final int REQUESTPERMISSION = 10;
    TextView mVersionName;
    @BindView(R.id.splash_text)
    TextView mSplashText;
    String language;
    private MultiplePermissionsListener allPermissionsListener;
    private PermissionRequestErrorListener errorListener;
    String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedPreferences;
    private int REQUEST_CODE = 11;
    /**
     * Read from GlobalState once, when the instance is created; onCreate compares it with "ne" to
     * choose the splash text.
     */
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only the "image" extra is inspected, and only to log it.
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {

                if (key.equals("image")) {
                    Log.d("image_key", getIntent().getExtras().getString(key));
                }

            }

        }
        sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("new_feature_dialog_shown",false);
        editor.apply();

        state = GlobalState.singleton;
        // The locale is applied after super.onCreate and before setContentView, so the layout
        // inflates with that locale's resources.
        super.onCreate(savedInstanceState);
        String languageToLoad = GlobalState.singleton.getPrefsLanguageSelected();
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_splash_v2);
        ButterKnife.bind(this);
        // Any saved language other than "ne", compared without case, falls back to the English
        // text.
        if (selectedLanguage.equalsIgnoreCase("ne")) {
            language = "NP";
        } else {
            language = "EN";
        }

        if (language.equals("NP")) {
            mSplashText.setText("कोरोना फैलनबाट रोक्न र मानव सम्पर्कलाई कम गर्न " + getString(R.string.app_name) + " प्रयोग गर्नुहोस् ।");

        } else {
            mSplashText.setText("To prevent the spread of\n" + Html.fromHtml("<b>CORONAVIRUS</b>") + "\nUse " + getString(R.string.app_name) + " to limit human contact");

        }
        timer = new Thread() {
            public void run() {
                try {
                    sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // onDestroy interrupts the wait: the user left, or the screen is re-created
                    // with a timer of its own, so this one starts nothing.
                    return;
                }
                // Runs on the timer thread; any flag value other than the exact string "true"
                // leads to MainActivity.
                if (state.getPrefsIsLoggedIn().equals("true")) {
                    startActivity(new Intent(SplashScreen.this, StartActivity.class));
                    finish();
                } else {
                    Intent i = new Intent(SplashScreen.this, MainActivity.class);
                    startActivity(i);
                    finish();
                }
            }

        };
        timer.start();
    }

    /**
     * Empty, so permission results trigger nothing on this screen.
     */
    @Override
    protected void onPermissionGrantedd(int requestCode) {

    }

    @Override
    protected void onDestroy() {
        // If the wait has already ended, the interrupt changes nothing, because the next screen
        // has already been started.
        timer.interrupt();
        super.onDestroy();
    }
}
