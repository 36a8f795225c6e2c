/*
 * Stand-in for Firebase's FirebaseApp (push messaging service, not available here). There is
 * nothing to set up: initializeApp hands back the one app.
 */
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();

    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        return INSTANCE;
    }
}
