package com.mitavel.mdabali.Helper;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.mitavel.mdabali.Utils.LogoutListener;

/**
 * The application: keeps the signed-in user's record, the login flag, the chosen language and the
 * other app-wide preferences in one SharedPreferences file, and times the user session.
 */
public class GlobalState extends Application {
    public static GlobalState singleton;
    private static final String PREFS = "MyPrefs";
    private static final String PREFS_VALID_USER_INFO = "valid_user_info";
    private static final String PREFS_IS_LOGGED_IN = "is_logged_in";
    private static final String PREFS_LANGUAGE_SELECTED = "language_selected";
    private static final String PREFS_IS_INNER_FRAGMENT = "is_inner_fragment";
    private static final String PREFS_FINGERPRINT_ENABLED = "fingerprint_enabled";
    /** An idle session ends after five minutes without user interaction. */
    private static final long SESSION_TIMEOUT = 5 * 60 * 1000;

    private SharedPreferences prefs;
    private final Handler sessionHandler = new Handler(Looper.getMainLooper());
    private LogoutListener logoutListener;
    private final Runnable sessionEnd = () -> {
        if (logoutListener != null) {
            logoutListener.onSessionLogout();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        singleton = this;
        prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** mode 1 writes at once (commit); any other value writes in the background. */
    private void put(String key, String value, int mode) {
        SharedPreferences.Editor editor = prefs.edit().putString(key, value);
        if (mode == 1) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public String getPREFS_VALID_USER_INFO() {
        return prefs.getString(PREFS_VALID_USER_INFO, "{}");
    }

    public void setPrefsValidUserInfo(String userInfo, int mode) {
        put(PREFS_VALID_USER_INFO, userInfo, mode);
    }

    public String getPrefsIsLoggedIn() {
        return prefs.getString(PREFS_IS_LOGGED_IN, "false");
    }

    public void setPrefsIsLoggedIn(String loggedIn, int mode) {
        put(PREFS_IS_LOGGED_IN, loggedIn, mode);
    }

    public String getPrefsLanguageSelected() {
        return prefs.getString(PREFS_LANGUAGE_SELECTED, "en");
    }

    public void setPrefsLanguageSelected(String language, int mode) {
        put(PREFS_LANGUAGE_SELECTED, language, mode);
    }

    public String getPrefsIsInnerFragment() {
        return prefs.getString(PREFS_IS_INNER_FRAGMENT, "InnerFalse");
    }

    public void setPrefsIsInnerFragment(String inner, int mode) {
        put(PREFS_IS_INNER_FRAGMENT, inner, mode);
    }

    public Integer getFingerprintEnabled() {
        return prefs.getInt(PREFS_FINGERPRINT_ENABLED, 0);
    }

    /** Forgets the signed-in user; the chosen language stays. */
    public void logoutUser() {
        prefs.edit().remove(PREFS_VALID_USER_INFO).putString(PREFS_IS_LOGGED_IN, "false").commit();
    }

    public void registerSessionListener(LogoutListener listener) {
        logoutListener = listener;
    }

    public void startUserSession() {
        sessionHandler.removeCallbacks(sessionEnd);
        sessionHandler.postDelayed(sessionEnd, SESSION_TIMEOUT);
    }

    public void onUserInteracted() {
        startUserSession();
    }
}
