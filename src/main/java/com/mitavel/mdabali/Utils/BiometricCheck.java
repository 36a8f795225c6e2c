/*
 * Builds a biometric prompt in its constructor and starts it there, so creating the object shows
 * the dialog. A recognised biometric calls onSuccess. Any error calls onFailed, and that includes
 * the user pressing Use PIN or cancelling. A rejected finger is not reported, because
 * onAuthenticationFailed is not overridden, and the prompt stays open for another try.
 */
package com.mitavel.mdabali.Utils;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

/** Shows the system biometric prompt at once and tells the listener how it ended. */
public class BiometricCheck {
    public interface BiometricListener {
        void onSuccess();

        void onFailed();
    }

    public BiometricCheck(FragmentActivity activity, BiometricListener listener) {
        // The main executor runs both callbacks on the UI thread.
        BiometricPrompt prompt = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        listener.onSuccess();
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        listener.onFailed();
                    }
                });
        prompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Login with fingerprint")
                .setNegativeButtonText("Use PIN")
                .build());
    }
}
