/*
 * Lets the user change their PIN. It checks the old, new and confirm fields, builds a JSON
 * request, and wraps it as a JWT followed by layered base64. It posts this with Retrofit and shows
 * a toast for each outcome; on success it wipes the encrypted preferences and may offer to enable
 * fingerprint login. onCreate opens the encrypted preferences, and onCreateView parses the stored
 * user info and calls declarations, which caches views, connectivity and the device id before any
 * click can run. onButtonClick sends the request itself rather than through changePinPresenter,
 * which only receives onScreenPause.
 */
package com.mitavel.mdabali.Fragment;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.biometric.BiometricManager;
import androidx.fragment.app.Fragment;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.ClassicTech.Response.UtilityPaymentResponse.CTechUtilityPaymentResponse;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Presenter.ChangePinPresenter;
import com.mitavel.mdabali.PresenterImpl.ChangePinPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.View.IChangePinView;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.communication.SetViewPagerListener;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.EnableFingerprintDialog;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class ChangePinFragment extends Fragment implements TextView.OnEditorActionListener, IChangePinView {

    View view;
    TransparentProgressDialog mProgressDialog;
    EditText mOldPin, mNewPin, mConfirmNewPin;
    Button mChangePinButton;
    ChangePinPresenter changePinPresenter;
    RegisterReturn registerReturn;
    String cooperativeId;
    String imei;
    Boolean isConnected;
    ImageView ivBack;
    SharedPreferences sharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // MasterKeys keeps an AES-256-GCM key in the Android Keystore; both the keys and the
            // values of the preference file are encrypted with it.
            String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);

            sharedPreferences = EncryptedSharedPreferences.create(
                    "secret_shared_prefs",
                    masterKeyAlias,
                    getActivity(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (Exception exception) {
            // If creation fails, sharedPreferences stays null; showEnableFingerprintDialog assumes
            // it is non-null, so that method is only called inside the success path's null check.
            exception.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_change_pin, container, false);
        // The logged-in user's record is kept as JSON in GlobalState; its mobile number becomes
        // req_mobile in the request.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        view.setOnTouchListener((v, event) -> {
            // Intercept touches so views underneath this fragment don't receive them
            return true;
        });
        declarations();
        return view;
    }

    public void declarations() {
        mOldPin = (EditText) view.findViewById(R.id.fragment_change_pin_old_pin_edit_text);
        mNewPin = (EditText) view.findViewById(R.id.fragment_change_pin_new_pin_edit_text);
        mConfirmNewPin = (EditText) view.findViewById(R.id.fragment_change_pin_confirm_new_pin_edit_text);
        mChangePinButton = (Button) view.findViewById(R.id.fragment_change_pin_button);
        ivBack = view.findViewById(R.id.iv_suggestionBox_back);
        cooperativeId = getActivity().getResources().getString(R.string.COOPERATIVE_ID);
        ivBack.setOnClickListener(view -> {
            getActivity().onBackPressed();
        });
        // Connectivity is read once here. onButtonClick tests this stored flag, so a connection
        // that drops or returns later is not seen until the view is recreated.
        isConnected = new ConnectionDetector(getActivity()).isConnected();
        // This SIM value from TelephonyInfo is the one sent under the IMEI key.
        imei = TelephonyInfo.getInstance(getActivity()).getImsiSIM1();
        mProgressDialog = new TransparentProgressDialog(getActivity());
        changePinPresenter = new ChangePinPresenterImpl(this);
        mConfirmNewPin.setOnEditorActionListener(this);
        mChangePinButton.setOnClickListener(view -> onButtonClick());

    }

    /**
     * Offers the fingerprint dialog only on API 23 or higher, only when biometrics can
     * authenticate, and only when no fingerprint entry is stored. After the success path clears
     * the preferences, that last condition always holds.
     */
    private void showEnableFingerprintDialog() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BiometricManager biometricManager = BiometricManager.from(getActivity());
            if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS && sharedPreferences.getString("fingerprint", null) == null) {
                EnableFingerprintDialog enableFingerprintDialog = new EnableFingerprintDialog();
                enableFingerprintDialog.show(getParentFragmentManager(), "changepin");
            }
        }
    }

    /**
     * Checks run in order: any empty field, then a new PIN whose length is not 5, then a mismatch.
     * For example, new 1234 with confirm 1234 fails on length, and new 12345 with confirm 12346
     * fails on the mismatch. Only when all checks pass is the request built.
     */
    public void onButtonClick() {
        if (isConnected.equals(true)) {

            if (mOldPin.getText().length() < 1 || mNewPin.getText().length() < 1 || mConfirmNewPin.getText().length() < 1) {
                new CustomToastNew(getActivity()).showErrorToast("Please fill all fields");

            } else if (mNewPin.getText().length() != 5 || mConfirmNewPin.getText().length() < 1) {
                new CustomToastNew(getActivity()).showErrorToast("PIN must be 5 characters long");

            } else {
                if (!mNewPin.getText().toString().equals(mConfirmNewPin.getText().toString())) {
                    new CustomToastNew(getActivity()).showErrorToast("New PIN and Confirm New PIN must match");

                } else {
                    mProgressDialog.show();

                    JSONObject requestObject = new JSONObject();
                    try {
                        requestObject.put("IMEI", imei);
                        requestObject.put("req_mobile", registerReturn.getMobile());
                        requestObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
                        requestObject.put("oldpin", mOldPin.getText().toString());
                        // newpin is read from the confirm field, which equals the new PIN once the
                        // match check has passed.
                        requestObject.put("newpin", mConfirmNewPin.getText().toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    String token = AppFunction.encodeToJWT(requestObject);

                    // The token is passed through base64EncodeNtimes with a count of 3; this
                    // encoded string, not the JSON, is what the endpoint receives.
                    String encoded = AppFunction.base64EncodeNtimes(token, 3);
                    // The request goes through RestClient's confirmClassicTechUtilityPayment
                    // method with an explicit URL, so the reply is read as a
                    // CTechUtilityPaymentResponse carrying a status and a message. enqueue returns
                    // at once, and each callback branch dismisses the progress dialog.
                    RestClient.getClient().confirmClassicTechUtilityPayment("https://coop.example/mobilebanking/v2/api/ay123opY2hhbmdlUGlu", encoded).enqueue(new Callback<CTechUtilityPaymentResponse>() {
                        @Override
                        public void onResponse(Response<CTechUtilityPaymentResponse> response) {
                            // A null body, as Retrofit gives for a non-success HTTP code, gets the
                            // same toast as a network failure.
                            if (response.body() == null) {
                                mProgressDialog.dismiss();
                                new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                            } else if (response.body().getStatus().equals("success")) {
                                mProgressDialog.dismiss();
                                new CustomToastNew(getActivity()).showSuccessToast(response.body().getMessage());
                                mOldPin.setText("");
                                mNewPin.setText("");
                                mConfirmNewPin.setText("");
                                // After a PIN change every stored preference is removed, including
                                // the fingerprint and mobileNumber entries. The dialog check below
                                // then finds no fingerprint entry and can offer it again.
                                if (sharedPreferences != null) {
                                    sharedPreferences.edit().remove("fingerprint").apply();
                                    sharedPreferences.edit().remove("mobileNumber").apply();
                                    sharedPreferences.edit().clear().apply();
                                    showEnableFingerprintDialog();
                                }
                            } else {
                                mProgressDialog.dismiss();
                                new CustomToastNew(getActivity()).showInfoToast(response.body().getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            mProgressDialog.dismiss();
                            new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");

                        }
                    });
                }
            }
        } else {
            new CustomToastNew(getActivity()).showErrorToast("Sorry, No Internet Connection");
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Pressing Done on the confirm field runs the same checks and request as the button.
        // Returning false lets the keyboard apply its default Done handling.
        if (i == EditorInfo.IME_ACTION_DONE) {
            onButtonClick();
        }
        return false;
    }

    /**
     * The host activity must implement SetViewPagerListener, or this cast throws
     * ClassCastException.
     */
    @Override
    public void onSuccessChangePin(MessageAndStatus messageAndStatus) {
        new CustomToastNew(getActivity()).showInfoToast(messageAndStatus.getMessage());
        ((SetViewPagerListener) getActivity()).openDashBoard();
    }

    @Override
    public void onInvalidResponseFromChangePin(MessageAndStatus messageAndStatus) {
        new CustomToastNew(getActivity()).showInfoToast(messageAndStatus.getMessage());
    }


    @Override
    public void onScreenPause() {
        changePinPresenter.onScreenPause();
    }

    @Override
    public void showProgress(GlobalServiceCase globalServiceCase) {
        // Only CHANGE_PIN is handled; other service cases do nothing here or in the two callbacks
        // below.
        switch (globalServiceCase) {
            case CHANGE_PIN:
                mProgressDialog.show();
                break;
        }
    }

    @Override
    public void dismissProgress(GlobalServiceCase globalServiceCase) {
        switch (globalServiceCase) {
            case CHANGE_PIN:
                // mProgressDialog is null until declarations runs, hence the check.
                if (mProgressDialog != null)
                    mProgressDialog.dismiss();
                break;
        }
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase globalServiceCase) {
        switch (globalServiceCase) {
            case CHANGE_PIN:
                new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                break;
        }
    }
}
