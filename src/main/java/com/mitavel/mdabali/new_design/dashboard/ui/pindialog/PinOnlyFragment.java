/*
 * Shows a bottom sheet that asks only for a PIN, hands it to a PinDialogCallback, and closes. On
 * API 23 and up, building the view opens the encrypted "secret_shared_prefs" file. If the device
 * can use biometrics and a "fingerprint" value is stored there, the biometric prompt starts at
 * once, and a successful scan sends that stored value as the PIN. Otherwise the user types a PIN
 * and presses confirm, which needs only a non-empty field. Both paths end in sendDataToCallback,
 * which needs the callback set through newInstance or the one-argument constructor.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.pindialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PinOnlyFragment extends BottomSheetDialogFragment {

    private static final String TAG = PinOnlyFragment.class.getSimpleName();
    @BindView(R.id.et_pinOnly_pin)
    EditText mPinEt;
    @BindView(R.id.til_pinOnly)
    TextInputLayout mTextInputLayout;
    @BindView(R.id.btn_pinOnly_confirm)
    Button mConfirm;

    /**
     * Set from the trimmed field on confirm; validatePin reads it.
     */
    String pin;
    PinDialogCallback mPinDialogCallback;

    String MyPREFERENCES = "MyPrefs";
    String accessCodeKey="accessCodeKey";
    String accNumKey="accNumKey";
    /**
     * fingerPrintSharedPreferences stays null below API 23 or when opening the encrypted file
     * fails, and the biometric check tests for that before use.
     */
    SharedPreferences sharedPreferences, sharedPreferences2, fingerPrintSharedPreferences;


    /**
     * Leaves the callback null, and sendDataToCallback calls it without a check.
     */
    public PinOnlyFragment() {
    }

    public PinOnlyFragment(PinDialogCallback mPinDialogCallback) {
        this.mPinDialogCallback = mPinDialogCallback;
    }

    public static PinOnlyFragment newInstance(PinDialogCallback pinDialogCallback) {
        Bundle args = new Bundle();
        PinOnlyFragment fragment = new PinOnlyFragment(pinDialogCallback);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system re-created this sheet with its screen, whose callback and entered details
        // are gone: it closes, and the user opens it again.
        if (savedInstanceState != null) {
            dismiss();
        }
        setStyle(STYLE_NORMAL, R.style.BottomSheet);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pin_only_dialog, container);
        ButterKnife.bind(this, view);

        sharedPreferences2=getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        String accessCodeListString=sharedPreferences2.getString(accessCodeKey, null);
        String accNumListString=sharedPreferences2.getString(accNumKey, null);


        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            try{
                // Uses the same file name and key scheme as getStoredPinData; a failure is only
                // printed.
                fingerPrintSharedPreferences= EncryptedSharedPreferences.create("secret_shared_prefs",
                        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                        getActivity(),
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                );
            }catch (GeneralSecurityException | IOException e){
                e.printStackTrace();
            }
        }

        // Starts the prompt while the view is still being built, before the user can type. Without
        // biometrics or a stored value, the sheet just waits for typed input.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (BiometricManager.from(getActivity()).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
                Log.d("fingerPrintStatus", fingerPrintSharedPreferences != null && fingerPrintSharedPreferences.getString("fingerprint", null) != null
                        ? "available" : "not available");
                if (fingerPrintSharedPreferences != null && fingerPrintSharedPreferences.getString("fingerprint", null) != null) {
                    // if biometric is set then start checking
                    checkForFingerprint(fingerPrintSharedPreferences.getString("fingerprint", null));
                }
            }

        }

        mPinEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes the enter_pin error as soon as the text changes.
                mTextInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only an empty field is rejected, and the text is trimmed afterwards, so a field of
        // spaces alone becomes an empty PIN.
        mConfirm.setOnClickListener(v -> {
            if (validatedData()) {
                pin = mPinEt.getText().toString().trim();
                sendDataToCallback(pin);
            }
        });
        return view;
    }

    /**
     * Requires exactly 5 characters in the pin field. Any other length shows an error, focuses the
     * input, dims and disables confirm, and returns false. A null pin returns true with no change.
     */
    private boolean validatePin() {
        if (pin != null) {
            if (pin.length() != 5) {
                mTextInputLayout.setError("PIN should be 5 characters");
                requestFocus(mPinEt);
                mConfirm.setAlpha(0.32f);
                mConfirm.setEnabled(false);
                return false;
            }
            mTextInputLayout.setErrorEnabled(false);
            mConfirm.setAlpha(1.0f);
            mConfirm.setEnabled(true);
        }
        return true;
    }

    /**
     * Forces the keyboard visible for the activity window only when the view took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        GlobalState.singleton.getFingerprintEnabled().intValue();
    }

    /**
     * Reports the PIN and closes; unlike the chip sheet, there is no access code step. When it is
     * reached from a scan, the call is already on the UI thread.
     */
    private void sendDataToCallback(String pin) {
        mPinDialogCallback.onPinEntered(pin);
        dismiss();
    }

    /**
     * Hosts a biometric prompt on this fragment, with its callbacks on a new single-thread
     * executor. The pin parameter is the stored "fingerprint" value, and that value is sent on
     * success.
     */
    private void checkForFingerprint(String pin) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        BiometricPrompt myBiometricPrompt = new BiometricPrompt(PinOnlyFragment.this, executor, new BiometricPrompt.AuthenticationCallback() {


            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // An error ends the prompt, so the executor is shut down; the error is logged
                // unless its code is 13.
                executor.shutdown();
                if (errorCode == 13) {
                } else {
                    Log.d(TAG, "An unrecoverable error occurred");
                }
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                executor.shutdown();
                getStoredPinData();
                // Callbacks run on the executor thread, so reporting and dismissing are posted to
                // the UI thread; pin is the captured parameter.
                getActivity().runOnUiThread(() -> {
                    if (pin != null) {
                        sendDataToCallback(pin);
                    }
                });
                Log.d(TAG, "Fingerprint recognised successfully");
            }

            @Override
            public void onAuthenticationFailed() {
                // A rejected scan keeps the prompt open for a retry, so the executor is left
                // running.
                super.onAuthenticationFailed();
                Log.d(TAG, "Fingerprint not recognised");
            }

        });

        // Setting up your custom prompt dialog's displayed text.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Biometric login for " + getString(R.string.app_name))
                .setSubtitle("Log in using your biometric credential")
                .setNegativeButtonText("Cancel")
                .build();

        // Starting the fingerprint scanner.
        myBiometricPrompt.authenticate(promptInfo);
    }

    /**
     * Re-opens the encrypted file into sharedPreferences and returns its "fingerprint" string, or
     * null when none is stored; below API 23 it shows a toast and returns null.
     */
    private String getStoredPinData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                sharedPreferences = EncryptedSharedPreferences.create("secret_shared_prefs",
                        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                        getContext(),
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
            return sharedPreferences.getString("fingerprint", null);

        } else { // Not supported
            Toast.makeText(getContext(), "Yours device is not supoorted, Min api 23 required", Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /**
     * Fails only for a zero-length field and shows the enter_pin message; any other text passes.
     */
    private boolean validatedData() {
        boolean valid = true;
        if (mPinEt.getText().toString().length() == 0) {
            mTextInputLayout.setError(getResources().getString(R.string.enter_pin));
            valid = false;
        }

        return valid;
    }

    /**
     * Receives the PIN on the UI thread, just before the sheet dismisses.
     */
    public interface PinDialogCallback {
        void onPinEntered(String pin);
    }
}
