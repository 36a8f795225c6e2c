/*
 * Shows a bottom sheet where the user types a PIN and picks an access code chip, then hands both
 * to a PinDialogCallback and closes. onCreateView reads a JSON list of access codes from the
 * "MyPrefs" preferences and builds one chip per non-empty code. It also opens the encrypted
 * "secret_shared_prefs" file. Checking a chip can start a biometric prompt when a "fingerprint"
 * value is stored there, and a successful scan sends that stored value as the PIN. The confirm
 * button and the biometric path both end in sendDataToCallback, which needs a checked chip and a
 * callback set through newInstance or the one-argument constructor.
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
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.bubbleview.BubbleTextView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PinDialogFragment extends BottomSheetDialogFragment {

    private static final String TAG = PinDialogFragment.class.getSimpleName();
    /**
     * Filled by ButterKnife.bind in onCreateView; these view fields are null before that call.
     */
    @BindView(R.id.pin_dialog_code_et)
    EditText mPinEt;
    @BindView(R.id.pin_dialog_bubble_tv)
    BubbleTextView mBubbleTv;
    @BindView(R.id.textInputLayout)
    TextInputLayout mTextInputLayout;
    @BindView(R.id.pin_dialog_confirm_btn)
    Button mConfirm;

    /**
     * Holds the five fixed chips from the layout plus one inflated chip per stored access code;
     * its checked chip supplies the access code given to the callback.
     */
    @BindView(R.id.chipGroup)
    ChipGroup chipGroup;

    @BindView(R.id.checked_one)
    Chip chip1;
    @BindView(R.id.checked_two)
    Chip chip2;
    @BindView(R.id.checked_three)
    Chip chip3;
    @BindView(R.id.checked_four)
    Chip chip4;
    @BindView(R.id.checked_five)
    Chip chip5;

    /**
     * Set from the trimmed text field when confirm is pressed; validatePin reads it.
     */
    String pin;
    PinDialogCallback mPinDialogCallback;

    /**
     * Lowercased, non-empty codes in case-insensitive order, one per chip added in onCreateView;
     * it stays empty when no list is stored.
     */
    ArrayList<String> accessCodeList2 = new ArrayList<>();

    String MyPREFERENCES = "MyPrefs";
    String accessCodeKey="accessCodeKey";
    String accNumKey="accNumKey";
    /**
     * sharedPreferences is filled by getStoredPinData, and sharedPreferences2 is the plain
     * "MyPrefs" file. fingerPrintSharedPreferences is the encrypted file opened in onCreateView;
     * it stays null below API 23 or when opening fails.
     */
    SharedPreferences sharedPreferences, sharedPreferences2, fingerPrintSharedPreferences;


    /**
     * Leaves mPinDialogCallback null, and sendDataToCallback calls it without a check, so a sheet
     * that must report is built through newInstance or the other constructor.
     */
    public PinDialogFragment() {
    }

    public PinDialogFragment(PinDialogCallback mPinDialogCallback) {
        this.mPinDialogCallback = mPinDialogCallback;
    }

    /**
     * The arguments bundle carries nothing; the callback is held only in the instance field.
     */
    public static PinDialogFragment newInstance(PinDialogCallback pinDialogCallback) {
        Bundle args = new Bundle();
        PinDialogFragment fragment = new PinDialogFragment(pinDialogCallback);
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
        View view = inflater.inflate(R.layout.pin_dialog_general, container);
        // Binding fills the annotated view fields, and every view access below depends on it.
        ButterKnife.bind(this, view);

        sharedPreferences2=getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Each value is a JSON array of strings, or null when the key was never written; the
        // account list is parsed only for the log line below.
        String accessCodeListString=sharedPreferences2.getString(accessCodeKey, null);
        String accNumListString=sharedPreferences2.getString(accNumKey, null);




        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            try{
                // Opens the same file name and key scheme that getStoredPinData uses, with a
                // master key created on first use; a failure is only printed, which leaves the
                // field null.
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

        ArrayList<String> accessCodeList = new Gson().fromJson(accessCodeListString,
                new TypeToken<ArrayList<String>>() {
                }.getType());

        ArrayList<String> accNumList = new Gson().fromJson(accNumListString,
                new TypeToken<ArrayList<String>>() {
                }.getType());
        Log.d("accNumList",new Gson().toJson(accNumList));

        Log.d("123123132",new Gson().toJson(accessCodeList));

        // With no stored codes, the five fixed chips in the layout are shown instead.
        if (accessCodeList == null || accessCodeList.isEmpty()) {
            chip1.setVisibility(View.VISIBLE);
            chip2.setVisibility(View.VISIBLE);
            chip3.setVisibility(View.VISIBLE);
            chip4.setVisibility(View.VISIBLE);
            chip5.setVisibility(View.VISIBLE);
        } else {
            // When the first stored entry is null, the fixed chips are shown and nothing is
            // sorted.
            if (accessCodeList.size() > 0 &&
                    accessCodeList.get(0) != null) {
                // Sorting ignores case, and then blank entries are dropped and the rest
                // lowercased: a stored ["Beta","alpha",""] sorts to ["","alpha","Beta"] and gives
                // accessCodeList2 = ["alpha","beta"].
                Collections.sort(accessCodeList, String::compareToIgnoreCase);
                if(accessCodeList.get(0)!=null) {
                    for (int i = 0; i < accessCodeList.size(); i++) {
                        if (!accessCodeList.get(i).isEmpty()) {
                            accessCodeList2.add(accessCodeList.get(i).toLowerCase());
                        }
                    }
                }else{
                    chip1.setVisibility(View.VISIBLE);
                    chip2.setVisibility(View.VISIBLE);
                    chip3.setVisibility(View.VISIBLE);
                    chip4.setVisibility(View.VISIBLE);
                    chip5.setVisibility(View.VISIBLE);
                }
            } else {
                chip1.setVisibility(View.VISIBLE);
                chip2.setVisibility(View.VISIBLE);
                chip3.setVisibility(View.VISIBLE);
                chip4.setVisibility(View.VISIBLE);
                chip5.setVisibility(View.VISIBLE);
            }
        }

        Log.d("accessCodeList2",new Gson().toJson(accessCodeList2));

        // Each chip is inflated from its own layout without being attached, then added to
        // chipGroup, so the group can report it as checked.
        for (int i = 0; i < accessCodeList2.size(); i++) {
            if(accessCodeList2 != null && accessCodeList2.size() != 0){
                Chip chip = (Chip) getLayoutInflater().inflate(R.layout.access_code_single_chip_layout, chipGroup, false);
                    chip.setText(accessCodeList2.get(i).toLowerCase());
                    chipGroup.addView(chip);
            }
        }


        GlobalState.singleton.getFingerprintEnabled().intValue();

        // On API 23 and up, each change of checked chip starts the biometric prompt if the device
        // can authenticate and a "fingerprint" value is stored. Otherwise picking a chip does
        // nothing more, and the user confirms with the typed PIN.
        chipGroup.setOnCheckedChangeListener((checkedGroup, checkedId) -> {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (BiometricManager.from(getActivity()).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
                    Log.d("fingerPrintStatus", fingerPrintSharedPreferences != null && fingerPrintSharedPreferences.getString("fingerprint", null) != null
                            ? "available" : "not available");
                    if (fingerPrintSharedPreferences != null && fingerPrintSharedPreferences.getString("fingerprint", null) != null) {
                        // if biometric is set then start checking
                        checkForFingerprint(fingerPrintSharedPreferences.getString("fingerprint", null));
                    }
                }

            }
        });

        chipGroup = view.findViewById(R.id.chipGroup);
        mPinEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the error set by validatedData as soon as the text changes.
                mTextInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only an empty field is rejected, and the text is trimmed afterwards, so a field of three
        // spaces is sent as an empty PIN once a chip is checked.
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
     * input, dims and disables confirm, and returns false. Exactly 5 characters restores the
     * button. A null pin counts as valid and changes nothing.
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
     * Forces the keyboard visible for the whole activity window, but only when the view actually
     * took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    /**
     * The chip is looked up before the check but used only when one is checked. With none checked,
     * an error toast is shown and the sheet stays open. Otherwise the callback gets the PIN and
     * the chip's trimmed label, and the sheet dismisses.
     */
    private void sendDataToCallback(String pin) {
        Chip chip = (Chip) chipGroup.findViewById(chipGroup.getCheckedChipId());
        if (chipGroup.getCheckedChipId() == View.NO_ID) {
            CustomToastNew customToast = new CustomToastNew(getActivity());
            customToast.showErrorToast(getResources().getString(R.string.select_access_code));

        } else {
            mPinDialogCallback.onPinEntered(pin, chip.getText().toString().trim());
            dismiss();
        }
    }

    /**
     * Runs a biometric prompt hosted by this fragment, with its callbacks on a new single-thread
     * executor. The pin parameter is the stored "fingerprint" value, and a successful scan sends
     * that value, not the typed text.
     */
    private void checkForFingerprint(String pin) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        BiometricPrompt myBiometricPrompt = new BiometricPrompt(PinDialogFragment.this, executor, new BiometricPrompt.AuthenticationCallback() {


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
                // Prompt callbacks arrive on the executor thread, so reporting and dismissing are
                // posted to the UI thread. pin here is the parameter captured from
                // checkForFingerprint.
                getActivity().runOnUiThread(() -> {
                    if (pin != null) {
                        sendDataToCallback(pin);
                    }
                });
                Log.d(TAG, "Fingerprint recognised successfully");
            }

            @Override
            public void onAuthenticationFailed() {
                // A rejected scan leaves the prompt open for another try, so the executor keeps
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
     * Rejects only a zero-length field and puts the enter_pin message on the input layout; any
     * other text, spaces included, is valid.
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
     * Receives the PIN and the access code label on the UI thread, just before the sheet
     * dismisses.
     */
    public interface PinDialogCallback {
        void onPinEntered(String pin, String accessCode);
    }
}
