/*
 * Runs a one-shot check: Verify sends the typed PIN, the signed-in mobile number, the cooperative
 * id and a SIM identifier as an encoded request, and the reply decides between success and
 * failure. The answered flag is shared by the reply handlers, finish and onDismiss. Together they
 * make each opening of the sheet report exactly one outcome to the callback. Closing the sheet
 * first reports onCancelled and makes a late reply be ignored.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.more;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.ValidatePin.ValidatePinModel;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Turns fingerprint login on: the customer's PIN is checked with the bank, then kept with the
 * mobile number in the encrypted preferences that the unlock and PIN screens read ("mobileNumber",
 * "fingerprint"). The callback hears how it ended.
 */
public class ActivateFingerprintBottomDialog extends BottomSheetDialogFragment {

    public interface FingerprintVerifyCallback {
        void onSuccessFingerprint();

        void onFailureFingerprint();

        void onCancelled();
    }

    private final FingerprintVerifyCallback callback;
    /**
     * False until an outcome is chosen; it is set before dismiss() so that the onDismiss that
     * follows does not add onCancelled.
     */
    private boolean answered;
    private EditText pinEt;

    /**
     * Used when the system re-creates the sheet; onCreate then closes it with answered already
     * true, so the null callback is never called.
     */
    public ActivateFingerprintBottomDialog() {
        this.callback = null;
    }

    public ActivateFingerprintBottomDialog(FingerprintVerifyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system re-created this sheet with its screen, and its callback is gone: it closes
        // unanswered.
        if (savedInstanceState != null) {
            answered = true;
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activate_fingerprint_bottom_dialog, container, false);
        pinEt = view.findViewById(R.id.activate_fingerprint_pin);
        view.findViewById(R.id.activate_fingerprint_verify).setOnClickListener(v -> verifyPin());
        view.findViewById(R.id.activate_fingerprint_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    private void verifyPin() {
        String pin = pinEt.getText().toString();
        // An empty PIN sends nothing and reports nothing; the sheet stays open for another try.
        if (pin.isEmpty()) {
            new CustomToastNew(getActivity()).showErrorToast("Please enter your PIN");
            return;
        }
        // The mobile number is read from the stored signed-in user JSON; it is both sent and, on
        // success, stored.
        String mobile = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile();
        JSONObject data = new JSONObject();
        try {
            data.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            data.put("req_mobile", mobile);
            data.put("IMEI", TelephonyInfo.getInstance(getActivity()).getImsiSIM1());
            data.put("pin", pin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is made into a JWT, then base64-encoded three times over before it is sent.
        String request = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(data), 3);
        RestClient.getClient().validatePin("https://coop-server.example/mobilebanking/api/v2/validateAccountPin", request).enqueue(new Callback<ValidatePinModel>() {
            @Override
            public void onResponse(Response<ValidatePinModel> response) {
                // The sheet was closed (and answered) before the reply came: the reply is dropped.
                if (answered) {
                    return;
                }
                ValidatePinModel body = response.body();
                // The status is compared ignoring case, so "Success" also counts; any other
                // status, or a missing body, is a failure.
                if (body != null && "success".equalsIgnoreCase(body.getStatus())) {
                    try {
                        // Any exception from creating the master key or the encrypted preferences
                        // turns the success into a failure report, and nothing is stored.
                        SharedPreferences prefs = EncryptedSharedPreferences.create("secret_shared_prefs",
                                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), requireContext(),
                                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                        // apply() writes in the background, so the success report can come before
                        // the values reach disk.
                        prefs.edit().putString("mobileNumber", mobile).putString("fingerprint", pin).apply();
                    } catch (Exception e) {
                        finish(false, "Fingerprint could not be enabled");
                        return;
                    }
                    finish(true, "Fingerprint login enabled");
                } else {
                    // A missing body gets the generic network message; otherwise the server's own
                    // message is shown.
                    finish(false, body == null ? "Server/Network Issue" : body.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (answered) {
                    return;
                }
                finish(false, "Server/Network Issue");
            }
        });
    }

    /**
     * answered is set first, then the toast and callback run, and dismiss comes last, so onDismiss
     * finds the outcome already given.
     */
    private void finish(boolean success, String message) {
        answered = true;
        if (success) {
            new CustomToastNew(getActivity()).showSuccessToast(message);
            callback.onSuccessFingerprint();
        } else {
            new CustomToastNew(getActivity()).showErrorToast(message);
            callback.onFailureFingerprint();
        }
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reached through Cancel, back or dragging the sheet away while no reply has decided yet.
        if (!answered) {
            answered = true;
            callback.onCancelled();
        }
    }
}
