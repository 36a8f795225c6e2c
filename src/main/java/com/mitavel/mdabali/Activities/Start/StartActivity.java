/*
 * Lock screen for a returning user, who unlocks with a typed PIN or, after a biometric check
 * passes, with a PIN kept in encrypted preferences; it also offers PIN reset, logout, a branch
 * list and a website link. onCreate binds the views, reads the SIM value sent as IMEI, opens the
 * encrypted preferences and wires all click listeners. Both unlock paths end in callVerifyPinApi,
 * which encodes a JSON request through AppFunction and opens the dashboard on a success status.
 * resetPin, started from the forgot-PIN dialog, uses the same encoding path.
 */
package com.mitavel.mdabali.Activities.Start;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.biometric.BiometricManager;
import androidx.cardview.widget.CardView;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InnerActivity.BranchlistActivity;
import com.mitavel.mdabali.Activities.MainActivity;
import com.mitavel.mdabali.Activities.ValidatePin.ValidatePinModel;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Pojo.ResetPinResponse;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.BiometricCheck;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.new_design.dashboard.ui.slider.AdvertisementSliderAdapter;
import com.mitavel.mdabali.new_design.sms.SmsDashboard;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.smarteist.autoimageslider.SliderView;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class StartActivity extends AppCompatActivity {
    Dialog exitDialog;
    @BindView(R.id.branches_btn)
    AppCompatImageView mBranchesBtn;
    @BindView(R.id.goto_website)
    View mWebsiteBtn;
    @BindView(R.id.pin_edt)
    EditText mPinEdt;
    @BindView(R.id.forgot_your_pin_tv)
    TextView mForgotPinTv;
    @BindView(R.id.confirm_btn)
    CardView mConfirmBtn;
    @BindView(R.id.youtube_player_view)
    YouTubePlayerView mPlayerView;
    @BindView(R.id.loginWithFingerPrintLL)
    LinearLayout mFingerprintLl;
    @BindView(R.id.logout_btn)
    LinearLayout mLogoutBtn;
    @BindView(R.id.imageSlider)
    SliderView sliderView;

    String video_url = "https://www.youtube.com/watch?v=wlF9gNSHyZ0";
    /**
     * Filled from getImsiSIM1 and sent under the IMEI key; it stays null if TelephonyInfo throws,
     * and org.json then leaves the key out, because put with a null value removes the mapping.
     */
    String imei;
    TelephonyInfo telephonyInfo;
    AdvertisementSliderAdapter advertisementSliderAdapter;
    /**
     * Rebuilt on each forgot-PIN click; the success callback in resetPin dismisses whichever
     * instance was created last.
     */
    Dialog pin_reset_dialog;
    /**
     * Set only by the biometric listener, which copies the stored PIN here before verifying it.
     */
    String pin;
    String mobileNumber;
    TransparentProgressDialog transparentProgressDialog;
    /**
     * Stays null below API 23 or when creating the encrypted store fails; the fingerprint row is
     * shown only when this is non-null and holds a fingerprint entry.
     */
    SharedPreferences fingerPrintSharedPreferences;

    /*
     * ====================================================================================================================================
     *  onCreate
     * ====================================================================================================================================
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Must follow setContentView, because binding looks the annotated fields up in the
        // inflated layout; setSliderImages and every listener below depend on those fields.
        ButterKnife.bind(this);
        setSliderImages();

        exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // One progress dialog is shared by logout and PIN verification; resetPin does not show it.
        transparentProgressDialog = new TransparentProgressDialog(StartActivity.this);

        mBranchesBtn.setOnClickListener(view -> {
            startActivity(new Intent(StartActivity.this, BranchlistActivity.class));
        });

        mLogoutBtn.setOnClickListener(view -> {
            transparentProgressDialog.show();
            // Keeps the spinner up for 3000 ms, then logs out through GlobalState, opens
            // MainActivity and finishes this screen so Back cannot return to the lock.
            new Handler().postDelayed(() -> {
                transparentProgressDialog.dismiss();
                GlobalState.singleton.logoutUser();
                startActivity(new Intent(StartActivity.this, MainActivity.class));
                finish();
            }, 3000);

        });

        // With no connected network the user is sent to the SMS dashboard; finish only schedules
        // teardown, so the rest of onCreate still runs for this instance.
        if (!isNetworkAvailable()) {
            startActivity(new Intent(getApplicationContext(), SmsDashboard.class));
            finish();
        }

        try {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Opens a preferences file with AES-256 SIV key names and AES-256 GCM values under
                // a master key held in the Android keystore; either exception is only logged and
                // leaves the field null.
                fingerPrintSharedPreferences = EncryptedSharedPreferences.create(
                        "secret_shared_prefs",
                        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                        StartActivity.this,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                );
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BiometricManager biometricManager = BiometricManager.from(StartActivity.this);
            // Only BIOMETRIC_SUCCESS is handled, and any other result leaves the fingerprint row
            // at whatever visibility the layout gives it; the row appears only when a PIN was
            // saved under the fingerprint key.
            switch (biometricManager.canAuthenticate()) {
                case BiometricManager.BIOMETRIC_SUCCESS:
                    if (fingerPrintSharedPreferences != null && fingerPrintSharedPreferences.getString("fingerprint", null) != null) {
                        mFingerprintLl.setVisibility(View.VISIBLE);
                    } else {
                        mFingerprintLl.setVisibility(View.GONE);
                    }
                    break;
            }
        }


        // Each click starts a new BiometricCheck that reports to listener, whose onSuccess
        // verifies the stored PIN.
        mFingerprintLl.setOnClickListener(view -> new BiometricCheck(StartActivity.this, listener));

        mForgotPinTv.setOnClickListener(view -> {
            pin_reset_dialog = new Dialog(StartActivity.this);
            pin_reset_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pin_reset_dialog.setContentView(R.layout.forgot_pin_dialog);
            // Not cancelable, so Back and outside taps do nothing; only the close button, the
            // cancel button or a success reply in resetPin dismiss it.
            pin_reset_dialog.setCancelable(false);
            Window window = pin_reset_dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            ImageView closeBtn = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_close_btn);
            Button cancelBtn = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_cancel_btn);
            Button submitBtn = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_submit_btn);
            EditText customerNameEdt = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_customer_name_edt);
            EditText phoneNumberEdt = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_phone_number_edt);
            EditText accountNumberEdt = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_account_number_edt);

            closeBtn.setOnClickListener(view1 -> {
                pin_reset_dialog.dismiss();
            });
            cancelBtn.setOnClickListener(view1 -> {
                pin_reset_dialog.dismiss();
            });
            submitBtn.setOnClickListener(view1 -> {
                // TextUtils.isEmpty only checks length, so a field holding just spaces passes; all
                // three fields must be non-empty before a request is sent.
                if (!TextUtils.isEmpty(customerNameEdt.getText().toString()) && !TextUtils.isEmpty(phoneNumberEdt.getText().toString()) && !TextUtils.isEmpty(accountNumberEdt.getText().toString())) {
                    resetPin(customerNameEdt.getText().toString(), phoneNumberEdt.getText().toString(), accountNumberEdt.getText().toString());
                } else {
                    new CustomToastNew(StartActivity.this).showErrorToast("Please fill all fields");

                }

            });
            pin_reset_dialog.show();
        });

        mConfirmBtn.setOnClickListener(view -> {
            // Any non-empty PIN goes to the server; length and digit rules are left to the
            // server's reply.
            if (mPinEdt.getText().length() < 1) {
                new CustomToastNew(StartActivity.this).showErrorToast("Please input PIN");
            } else {
                callVerifyPinApi(mPinEdt.getText().toString());
            }
        });

        mWebsiteBtn.setOnClickListener(view -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.society.example/")));
        });
    }

    /*
     * ====================================================================================================================================
     *  Slider Images
     * ====================================================================================================================================
     */
    private void setSliderImages() {
        // The slider shows these two drawables in list order.
        List<Integer> adList = new ArrayList<>();
        adList.add(R.drawable.natural_banner);
        adList.add(R.drawable.natural_banner2);

        advertisementSliderAdapter = new AdvertisementSliderAdapter(this, adList);
        sliderView.setSliderAdapter(advertisementSliderAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the YouTube player's resources when the screen is destroyed.
        mPlayerView.release();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Reports the device online only when an active network exists and says it is connected;
        // no active network gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Sends the forgot-PIN request with post_login fixed at "0" and no progress dialog. A
     * JSONException while filling the object is only logged, and the request still goes out with
     * whatever keys were set.
     */
    private void resetPin(String name, String mobile, String accountNumber) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", mobile);
            jsonObject.put("IMEI", imei);
            jsonObject.put("customer_name", name);
            jsonObject.put("account_number", accountNumber);
            jsonObject.put("post_login", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Payload is JWT-encoded, then base64-encoded three times
        String jwt = AppFunction.encodeToJWT(jsonObject);
        String encodedData = AppFunction.base64EncodeNtimes(jwt, 3);
        RestClient.getClient().resetPin("https://bank.example/mobilebanking/v2/api/ay123opb25saW5lUGluUmVzZXRSZXF1ZXN0", encodedData).enqueue(new Callback<ResetPinResponse>() {
            @Override
            public void onResponse(Response<ResetPinResponse> response) {
                Log.d("pin_reset_response", new Gson().toJson(response.body()));
                // A missing body ends with a generic error toast and leaves the dialog open so the
                // user can retry.
                if (response.body() == null) {
                    new CustomToastNew(StartActivity.this).showErrorToast("No response from Server");
                    return;
                }
                // Status is compared case-sensitively here, unlike in callVerifyPinApi; on success
                // the dialog closes and the server message shows as success, otherwise the message
                // shows as an error and the dialog stays open.
                if (response.body().getStatus().equals("success")) {
                    pin_reset_dialog.dismiss();
                    Log.d("success", new Gson().toJson(response.body()));
                    new CustomToastNew(StartActivity.this).showSuccessToast(response.body().getMessage());
                } else {
                    new CustomToastNew(StartActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(StartActivity.this).showErrorToast("Server/Network Issue");

            }
        });

    }

    /**
     * The parameter pin shadows the field of the same name. The progress dialog shown first is
     * dismissed in both callbacks, so every finished request clears it.
     */
    private void callVerifyPinApi(String pin) {
        transparentProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The mobile number comes from the registered user JSON stored in GlobalState, parsed
            // into RegisterReturn, and not from the mobileNumber field.
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("pin", pin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jwt = AppFunction.encodeToJWT(jsonObject);
        String encodedData = AppFunction.base64EncodeNtimes(jwt, 3);

        RestClient.getClient().validatePin("https://bank.example/mobilebanking/api/v2/validateAccountPin", encodedData).enqueue(new Callback<ValidatePinModel>() {
            @Override
            public void onResponse(Response<ValidatePinModel> response) {
                transparentProgressDialog.dismiss();
                ValidatePinModel validatePinModel = response.body();
                // Opens the dashboard only for an HTTP success whose body has a non-null status
                // equal to success in any case; finishing here keeps the lock screen out of the
                // back stack, while any other status shows the server message.
                if (response.isSuccess() && validatePinModel != null && validatePinModel.getStatus() != null) {
                    if (validatePinModel.getStatus().equalsIgnoreCase("success")) {
                        Intent dashboardIntent = new Intent(StartActivity.this, Dashboard_V2_Activity.class);
                        startActivity(dashboardIntent);
                        finish();
                    } else {
                        new CustomToastNew(StartActivity.this).showErrorToast(validatePinModel.getMessage());
                    }
                } else {
                    new CustomToastNew(StartActivity.this).showErrorToast("No response from Server");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                new CustomToastNew(StartActivity.this).showErrorToast("Server/Network Issue");
                transparentProgressDialog.dismiss();
            }
        });
    }

    /**
     * Created as a field initializer, so it already exists when onCreate hands it to
     * BiometricCheck.
     */
    BiometricCheck.BiometricListener listener = new BiometricCheck.BiometricListener() {
        @Override
        public void onSuccess() {
            // Reads the stored mobile number and the PIN saved under the fingerprint key, then
            // verifies that PIN exactly as it would a typed one.
            mobileNumber = fingerPrintSharedPreferences.getString("mobileNumber", null);
            pin = fingerPrintSharedPreferences.getString("fingerprint", null);
            callVerifyPinApi(pin);
        }

        @Override
        public void onFailed() {

        }
    };

}
