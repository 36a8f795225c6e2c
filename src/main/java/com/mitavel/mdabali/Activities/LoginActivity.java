/*
 * Runs the login screen, where the user types a mobile number and PIN, or unlocks a stored pair
 * with biometrics. Every attempt first fetches a Firebase instance-ID token. The input is then
 * validated and sent as a JWT, Base64-encoded three times, to the login endpoint. On success the
 * screen either saves logged-in state in GlobalState and opens the dashboard, or opens an OTP
 * dialog whose code a second request checks before the same hand-off. Shared fields (mobileNumber,
 * pin, imei, tokedId, user) carry data between click handlers, async callbacks and dialogs. The
 * screen also offers a forgotten-PIN request, a help dialog and an auto-advancing banner carousel.
 */
package com.mitavel.mdabali.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chaos.view.PinView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.mitavel.mdabali.Adapter.BannerAdapter;
import com.mitavel.mdabali.Help.HelpAdapter;
import com.mitavel.mdabali.Help.HelpModel;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Login.LoginV2Response;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Pojo.ResetPinResponse;
import com.mitavel.mdabali.Pojo.User;
import com.mitavel.mdabali.Presenter.LoginPresenter;
import com.mitavel.mdabali.PresenterImpl.LoginPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.BiometricCheck;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.View.ILoginView;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Implements ILoginView so a LoginPresenter can report results and progress through the callbacks
 * near the end of the class, alongside the direct Retrofit login path.
 */
public class LoginActivity extends AppCompatActivity implements ILoginView {

    TextInputEditText mMobileNumber, mPin;
    Button mRegisterButton;
    TextInputLayout inputLayoutMobileNumber, inputLayoutPin;
    ConnectionDetector connectionDetector;
    Boolean isConnected;
    RegisterReturn registerReturn;
    User user;
    LoginPresenter loginPresenter;
    /**
     * imei is filled only once READ_PHONE_STATE is granted, so it stays null after a denial;
     * org.json's put drops a key whose value is null, so requests then go out without "IMEI".
     */
    String mobileNumber, imei, pin;
    TransparentProgressDialog mProgressDialog;
    /**
     * Name of the plain preferences file opened in onCreate.
     */
    String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedPreferences;
    /**
     * Encrypted store read by biometric login for the "fingerprint" and "mobileNumber" entries; it
     * stays null below API 23 or when creation throws.
     */
    SharedPreferences fingerPrintSharedPreferences;
    LinearLayout fingerPrintLoginLL;
    TextView forgetPinTV, mReregisterTv, or;
    private static final int REQUEST_IMEI_PERMISSION = 12345;
    Dialog pin_reset_dialog;
    @BindView(R.id.tabIndicatorLogin)
    TabLayout tabIndicator;
    @BindView(R.id.viewPagerImageSlider)
    ViewPager2 viewPagerImageSlider;
    private BannerAdapter adapter;
    /**
     * Pool of all banner drawables; only three of them, picked at random, reach the adapter.
     */
    ArrayList<ImageUrl> imageUrls = new ArrayList<>();
    Handler handler;
    Runnable sliderRunnable;
    /**
     * Firebase instance-ID token set by registerInBackground; onButtonClick sends nothing while it
     * is null.
     */
    String tokedId;
    View start_divider, end_divider;
    /**
     * Kept in a field so the OTP verify callback can dismiss the dialog that showOTPDialog
     * created.
     */
    AlertDialog otpDialog;
    List<HelpModel> arrayList = new ArrayList<>();
    ImageView mHelpIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login__v2);
        // Firebase must be initialised before registerInBackground asks FirebaseInstanceId for a
        // token.
        FirebaseApp.initializeApp(this);
        sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // EncryptedSharedPreferences needs API 23; below that the field stays null and the
        // biometric row is never made visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Keys are encrypted with deterministic AES256-SIV so lookups by name still work,
                // and values with AES256-GCM, under a master key created or reused in the Android
                // keystore.
                fingerPrintSharedPreferences = EncryptedSharedPreferences.create(
                        "secret_shared_prefs",
                        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                        this,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            } catch (GeneralSecurityException e) {
                // On failure the field stays null, and declarations then hides the biometric
                // option.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Runs after setContentView because every lookup inside it needs the inflated layout.
        declarations();
    }


    /**
     * Wires up all views and listeners, decides whether biometric login is offered, asks for the
     * phone-state permission, and builds and starts the banner carousel.
     */
    @SuppressLint("WrongConstant")
    public void declarations() {
        mMobileNumber = findViewById(R.id.activity_login_phone_number);
        mPin = findViewById(R.id.activity_login_pin_number);
        mRegisterButton = findViewById(R.id.activity_login_button);
        inputLayoutMobileNumber = findViewById(R.id.input_layout_name_login);
        inputLayoutPin = findViewById(R.id.input_layout_name_pin_login);
        mReregisterTv = findViewById(R.id.txt_register_here);
        fingerPrintLoginLL = findViewById(R.id.loginWithFingerPrintLL);
        forgetPinTV = findViewById(R.id.txt_forgot_pin);
        end_divider = findViewById(R.id.divider);
        start_divider = findViewById(R.id.divider2);
        or = findViewById(R.id.txt_or);
        mHelpIcon = findViewById(R.id.login_help_icon);
        mHelpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHelpDialog();
            }
        });
        // The biometric row, its dividers and the "or" label are shown only when canAuthenticate
        // returns BIOMETRIC_SUCCESS and a stored "fingerprint" entry exists; any other result
        // leaves them as the layout declares.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BiometricManager biometricManager = BiometricManager.from(this);
            switch (biometricManager.canAuthenticate()) {
                case BiometricManager.BIOMETRIC_SUCCESS:
                    if (fingerPrintSharedPreferences != null && fingerPrintSharedPreferences.getString("fingerprint", null) != null) {
                        end_divider.setVisibility(View.VISIBLE);
                        start_divider.setVisibility(View.VISIBLE);
                        or.setVisibility(View.VISIBLE);
                        fingerPrintLoginLL.setVisibility(View.VISIBLE);
                    } else {
                        end_divider.setVisibility(View.GONE);
                        start_divider.setVisibility(View.GONE);
                        or.setVisibility(View.GONE);
                        fingerPrintLoginLL.setVisibility(View.GONE);
                    }
                    break;
            }
        }
        // BiometricCheck receives the listener field, whose onSuccess runs the same
        // token-then-login path as the login button.
        fingerPrintLoginLL.setOnClickListener(v -> new BiometricCheck(this, listener));
        forgetPinTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every tap, and the field always points at the latest
                // one so resetPin's success callback closes the one on screen.
                pin_reset_dialog = new Dialog(LoginActivity.this);
                pin_reset_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                pin_reset_dialog.setContentView(R.layout.forgot_pin_dialog);
                // Not cancelable, so only the close and cancel buttons or a successful reset close
                // it.
                pin_reset_dialog.setCancelable(false);
                Window window = pin_reset_dialog.getWindow();
                // A transparent window background lets the layout's own shape show; the width
                // fills the screen and the height wraps the content.
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ImageView closeBtn = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_close_btn);
                Button cancelBtn = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_cancel_btn);
                Button submitBtn = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_submit_btn);
                EditText mCustomerName = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_customer_name_edt);
                EditText mPhoneNo = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_phone_number_edt);
                EditText mAcNo = pin_reset_dialog.findViewById(R.id.forgot_pin_dialog_account_number_edt);
                closeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pin_reset_dialog.dismiss();
                    }
                });
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pin_reset_dialog.dismiss();
                    }
                });
                submitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // All three fields are required, but only emptiness is checked, not
                        // format; any blank field shows a toast and sends nothing.
                        if (TextUtils.isEmpty(mCustomerName.getText().toString()) ||
                                TextUtils.isEmpty(mPhoneNo.getText().toString()) ||
                                TextUtils.isEmpty(mAcNo.getText().toString())) {
                            new CustomToastNew(LoginActivity.this)
                                    .showErrorToast("Please fill all fields");
                        } else {
                            resetPin(mCustomerName.getText().toString(),
                                    mPhoneNo.getText().toString(), mAcNo.getText().toString());
                        }
                    }
                });
                pin_reset_dialog.show();
            }
        });
        // Finishing here keeps the back button on the register screen from returning to this login
        // screen.
        mReregisterTv.setOnClickListener(view -> {
            startActivity(new Intent(this, RegisterActivity.class));
            finish();
        });
        // Only the mobile-number field gets a watcher, so only the number is validated as the user
        // types; the PIN is read and checked when login is tapped.
        mMobileNumber.addTextChangedListener(new MyTextWatcher(mMobileNumber));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Request code 1788 must match the check in onRequestPermissionsResult; when the
        // permission is already granted, the value is read at once.
        if (ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(LoginActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1788);
        } else
            imei = TelephonyInfo.getInstance(LoginActivity.this).getImsiSIM1();
        connectionDetector = new ConnectionDetector(this);
        // A snapshot only; onButtonClick checks connectivity again before sending.
        isConnected = connectionDetector.isConnected();
        loginPresenter = new LoginPresenterImpl(this);
        mProgressDialog = new TransparentProgressDialog(this);

        // Reads both fields untrimmed at tap time and starts the token fetch. When offline the tap
        // has no visible effect, because the offline toast is in onButtonClick, which only
        // registerInBackground reaches.
        mRegisterButton.setOnClickListener(v -> {
            connectionDetector = new ConnectionDetector(LoginActivity.this);
            mobileNumber = mMobileNumber.getText().toString();
            pin = mPin.getText().toString();
            if (connectionDetector.isConnected()) {
                registerInBackground();
            }
        });
        // Fills the @BindView fields tabIndicator and viewPagerImageSlider, so it must run before
        // the carousel code below uses them.
        ButterKnife.bind(this);
        imageUrls.add(new ImageUrl(R.drawable.bannerimage1));
        imageUrls.add(new ImageUrl(R.drawable.bannerimage2));
        imageUrls.add(new ImageUrl(R.drawable.bannerimage3));
        imageUrls.add(new ImageUrl(R.drawable.bannerimage4));
        imageUrls.add(new ImageUrl(R.drawable.bannerimage5));
        imageUrls.add(new ImageUrl(R.drawable.bannerimage6));
        imageUrls.add(new ImageUrl(R.drawable.bannerimage7));
        imageUrls.add(new ImageUrl(R.drawable.bannerimage8));
        imageUrls.add(new ImageUrl(R.drawable.bannerimage9));
        imageUrls.add(new ImageUrl(R.drawable.bannerimage10));
        imageUrls.add(new ImageUrl(R.drawable.bannerimage11));
        // Shuffling and then taking indices 0 to 2 gives three distinct random banners on each
        // launch; the pool must hold at least three entries, or get(i) throws.
        Collections.shuffle(imageUrls);
        ArrayList<ImageUrl> newImageUrls = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            newImageUrls.add(imageUrls.get(i));
        }
        adapter = new BannerAdapter(this, newImageUrls);
        viewPagerImageSlider.setAdapter(adapter);
        viewPagerImageSlider.setClipChildren(false);
        // An offscreen limit of 3 keeps all three pages laid out, and turning clipping off lets
        // the neighbouring pages show at the edges.
        viewPagerImageSlider.setOffscreenPageLimit(3);
        viewPagerImageSlider.setClipToPadding(false);

        View child = viewPagerImageSlider.getChildAt(0);
        int overScrollMode = child.getOverScrollMode();
        CompositePageTransformer transformer = new CompositePageTransformer();
        // Adds 40 pixels of space between adjacent pages.
        transformer.addTransformer(new MarginPageTransformer(40));
        // Scales height by distance from centre: at position 0 r is 1, giving scale 1.0; a
        // neighbour at position 1 or -1 gets 0.85; at position 0.5 r is 0.5, giving 0.925.
        transformer.addTransformer((page, position) -> {
            float r = 1 - Math.abs(position);
            page.setScaleY(0.85f + r * 0.15f);
        });
        handler = new Handler();
        // Moves forward one page with animation. After landing on the last index (2 of 3 pages) it
        // also schedules a jump back to page 0 after 3000 ms, so the cycle runs 1, 2, 0, 1 and so
        // on.
        sliderRunnable = new Runnable() {
            @Override
            public void run() {
                viewPagerImageSlider.setCurrentItem(viewPagerImageSlider.getCurrentItem() + 1, true);
                if (viewPagerImageSlider.getCurrentItem() == newImageUrls.size() - 1) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewPagerImageSlider.setCurrentItem(0);

                        }
                    }, 3000);
                }
            }
        };
        viewPagerImageSlider.setPageTransformer(transformer);
        // Each page selection, by swipe or by code, cancels any pending advance and reposts it
        // 3000 ms later, so a manual swipe restarts the timer; the first selection comes from the
        // setCurrentItem call at the end of declarations.
        viewPagerImageSlider.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                handler.removeCallbacks(sliderRunnable);
                handler.postDelayed(sliderRunnable, 3000);
            }
        });
        // Creates one tab per page as a dot indicator; the empty lambda leaves the tabs without
        // labels.
        new TabLayoutMediator(tabIndicator, viewPagerImageSlider,
                (tab, position) -> {

                }).attach();
        // Starts on the middle page, 3 / 2 = 1, without animation; the change from page 0 fires
        // onPageSelected and so starts the auto-advance loop.
        viewPagerImageSlider.setCurrentItem(newImageUrls.size() / 2, false);
    }

    /**
     * Shows the login help as an AlertDialog with fixed text, a note and a list of four HelpModel
     * rows, each pairing a help string with a serial-number string.
     */
    private void showHelpDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with a null parent because the AlertDialog supplies the container once setView
        // is called.
        View view = getLayoutInflater().inflate(R.layout.help_dialog, null);
        builder.setView(view);
        ImageView closeBtn = view.findViewById(R.id.close_btn);
        TextView helpText = view.findViewById(R.id.help_text);
        TextView helpNote = view.findViewById(R.id.help_note);
        RecyclerView helpRv = view.findViewById(R.id.help_rv);
        helpText.setText(getString(R.string.help_text_login));
        helpNote.setText(getString(R.string.login_note));
        AlertDialog dialog = builder.create();
        // Rebuilt on every open, so opening help again does not add duplicate rows.
        arrayList = new ArrayList<>();
        arrayList.add(0, new HelpModel(getString(R.string.login_help1), getString(R.string.sn1)));
        arrayList.add(1, new HelpModel(getString(R.string.login_help2), getString(R.string.sn2)));
        arrayList.add(2, new HelpModel(getString(R.string.login_help3), getString(R.string.sn3)));
        arrayList.add(3, new HelpModel(getString(R.string.login_help4), getString(R.string.sn4)));
        HelpAdapter adapter = new HelpAdapter(this, arrayList);
        helpRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        helpRv.setAdapter(adapter);
        closeBtn.setOnClickListener(view1 -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Sends the forgotten-PIN request built from the dialog fields, the cooperative id resource
     * and the current imei field. The server's status decides whether the dialog closes.
     */
    private void resetPin(String name, String mob, String acNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", mob);
            jsonObject.put("IMEI", imei);
            jsonObject.put("customer_name", name);
            jsonObject.put("account_number", acNo);
            jsonObject.put("post_login", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON becomes a JWT through AppFunction.encodeToJWT, then is Base64-encoded three
        // times; all three requests in this class use the same two steps.
        String dataToEnc = AppFunction.encodeToJWT(jsonObject);
        String encodedData = AppFunction.base64EncodeNtimes(dataToEnc, 3);
        RestClient.getClient().resetPin("https://cooperative-bank.example/mobilebanking/v2/api/ay123opb25saW5lUGluUmVzZXRSZXF1ZXN0", encodedData).enqueue(new Callback<ResetPinResponse>() {
            @Override
            public void onResponse(Response<ResetPinResponse> response) {
                Log.d("pin_reset_response", new Gson().toJson(response.body()));
                // A null body covers any reply Retrofit could not turn into a ResetPinResponse;
                // otherwise the status must equal "success" exactly, and the server message is
                // shown either way.
                if (response.body() == null) {
                    new CustomToastNew(LoginActivity.this).showErrorToast("Server/Network Issue");
                } else if (response.body().getStatus().equals("success")) {
                    // Only success closes the dialog; on an error status it stays open with the
                    // typed values for another attempt.
                    pin_reset_dialog.dismiss();
                    Log.d("success", new Gson().toJson(response.body()));
                    new CustomToastNew(LoginActivity.this).showSuccessToast(response.body().getMessage());
                } else {
                    new CustomToastNew(LoginActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(LoginActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * A null number counts as valid because no text has been captured yet; otherwise only the
     * length is checked. For example, "98765" has length 5, so it shows the error, moves focus to
     * the field and returns false.
     */
    private boolean validatePhone() {
        if (mobileNumber != null) {
            if (mobileNumber.length() != 10) {
                inputLayoutMobileNumber.setError("Mobile number should be 10 characters");
                requestFocus(mMobileNumber);
                return false;
            } else {
                inputLayoutMobileNumber.setErrorEnabled(false);
            }
        }

        return true;
    }

    /**
     * Same rule for the PIN with length 5: a null pin passes, "1234" fails with an error and
     * focus, and "12345" clears the error.
     */
    private boolean validatePin() {
        if (pin != null) {
            if (pin.length() != 5) {
                inputLayoutPin.setError("PIN should be 5 characters");
                requestFocus(mPin);
                return false;
            } else {
                inputLayoutPin.setErrorEnabled(false);
            }
        }

        return true;
    }

    /**
     * Re-reads and re-validates the watched field after each edit, so the error text updates as
     * the user types.
     */
    private class MyTextWatcher implements TextWatcher {

        private final View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Dispatches on the watched view's id; in this class only the mobile field is given a
         * watcher.
         */
        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {
                case R.id.activity_login_phone_number:
                    // Trimmed here, whereas the login button stores the untrimmed text on tap.
                    mobileNumber = mMobileNumber.getText().toString().trim();
                    validatePhone();
                    break;
                case R.id.activity_login_pin_number:
                    pin = mPin.getText().toString().trim();
                    validatePhone();
                    break;
            }
        }
    }

    /**
     * When the view takes focus, the keyboard is forced open, overriding the always-hidden mode
     * set in declarations.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Reached only from registerInBackground once a token exists. It rechecks connectivity, then
     * validates phone before PIN so only one error shows at a time, and only then builds the
     * request.
     */
    public void onButtonClick() {
        isConnected = connectionDetector.isConnected();
        if (isConnected.equals(true)) {
            if (!validatePhone()) {
                return;
            } else if (!validatePin()) {
                return;
            } else if (tokedId != null) {
                Log.d("tokenID", tokedId);
                Log.d("imei", String.valueOf(imei));
                // Stored in a field so the OTP dialog's resend link can send the very same login
                // request again.
                user = new User(imei,
                        getResources().getString(R.string.COOPERATIVE_ID),
                        mobileNumber,
                        pin,tokedId);
                callLoginV2Api(user);
            }
        } else {
            new CustomToastNew(this).showNetworkToast("Sorry, No Internet Connection");
        }
    }

    /**
     * Shows the progress dialog, which both callbacks dismiss. It then sends the login payload,
     * and on success either opens the dashboard or asks for an OTP, depending on the reply's OTP
     * flag.
     */
    private void callLoginV2Api(User user) {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", user.getCooperativeID());
            jsonObject.put("mobileno", user.getMobileno());
            jsonObject.put("IMEI", user.getImei());
            jsonObject.put("pin", user.getPin());
            jsonObject.put("installationId", user.getInstallationId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodedJwt = AppFunction.encodeToJWT(jsonObject);
        String encodedData = AppFunction.base64EncodeNtimes(encodedJwt, 3);
        RestClient.getClient().callLoginV2Api("https://cooperative-bank.example/mobilebanking/api/v2/android_login", encodedData).enqueue(new Callback<LoginV2Response>() {
            @Override
            public void onResponse(Response<LoginV2Response> response) {
                Log.d("login_response", new Gson().toJson(response.body()));
                mProgressDialog.dismiss();
                if (response.body() == null) {
                    new CustomToastNew(LoginActivity.this).showErrorToast("Server/Network Issue");
                } else if (response.body().getStatus().equals("success")) {
                    // A false OTP flag means the server accepted the login without a second step.
                    if (!response.body().isIsOtp()) {
                        Gson gson = new Gson();
                        // The value saved for later screens is the local RegisterReturn built from
                        // the reply's userdetail (username, mobile, customer code), not the one
                        // read back from GlobalState into the field.
                        registerReturn = gson.fromJson(
                                GlobalState.singleton.getPREFS_VALID_USER_INFO()
                                , RegisterReturn.class);
                        RegisterReturn registerReturn = new RegisterReturn(response.body().getUserdetail().getUsername(),
                                response.body().getUserdetail().getMobile(), response.body().getUserdetail().getCustomercode());
                        Intent intent = new Intent(LoginActivity.this, Dashboard_V2_Activity.class);
                        // The logged-in flag and user info are saved before the dashboard starts,
                        // and finish removes this screen from the back stack.
                        GlobalState.singleton.setPrefsIsLoggedIn("true", 1);
                        GlobalState.singleton.setPrefsValidUserInfo(gson.toJson(registerReturn), 1);
                        startActivity(intent);
                        finish();
                    } else {
                        new CustomToastNew(LoginActivity.this).showSuccessToast(response.body().getMessage());
                        // Each OTP-flagged reply builds a new dialog, including replies that
                        // follow a resend.
                        showOTPDialog();
                    }
                } else {
                    new CustomToastNew(LoginActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(LoginActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Builds the OTP dialog, which an outside tap cannot dismiss. Confirm needs exactly four
     * characters: for example "123" gets the four-digit error and nothing is sent. Resend calls
     * callLoginV2Api with the stored user and closes this dialog.
     */
    private void showOTPDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.otp_dialog, null);
        builder.setView(view);
        MaterialButton confirmBtn = view.findViewById(R.id.btn_confirm);
        PinView pinView = view.findViewById(R.id.otp_pin_view);
        TextView resendOtpTv = view.findViewById(R.id.resend_otp_tv);
        otpDialog = builder.create();
        otpDialog.setCanceledOnTouchOutside(false);
        confirmBtn.setOnClickListener(v -> {
            if (pinView.getText().toString().equals("") || pinView.getText().toString().equals(null)) {
                new CustomToastNew(this).showErrorToast("OTP cannot be empty");
            } else if (pinView.getText().toString().length() != 4) {
                new CustomToastNew(this).showErrorToast("OTP must be of 4 digits");
            } else {
                callValidateOTPApi(pinView.getText().toString());
            }
        });
        resendOtpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callLoginV2Api(user);
                otpDialog.dismiss();
            }
        });
        otpDialog.show();
    }

    /**
     * Verifies the OTP using the mobileNumber and imei fields rather than the stored User. Success
     * closes the OTP dialog and makes the same GlobalState saves and dashboard hand-off as the
     * no-OTP path; an error status leaves the dialog open for another try.
     */
    private void callValidateOTPApi(String otp) {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("mobileno", mobileNumber);
            jsonObject.put("IMEI", imei);
            jsonObject.put("otp", otp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodedJwt = AppFunction.encodeToJWT(jsonObject);
        String encodedData = AppFunction.base64EncodeNtimes(encodedJwt, 3);
        RestClient.getClient().verifyLoginOTP("https://cooperative-bank.example/mobilebanking/api/v2/verifyOTP", encodedData).enqueue(new Callback<LoginV2Response>() {
            @Override
            public void onResponse(Response<LoginV2Response> response) {
                Log.d("login_response", new Gson().toJson(response.body()));
                mProgressDialog.dismiss();
                if (response.body() == null) {
                    new CustomToastNew(LoginActivity.this).showErrorToast("Server/Network Issue");
                } else if (response.body().getStatus().equals("success")) {
                    otpDialog.dismiss();
                    Gson gson = new Gson();
                    registerReturn = gson.fromJson(
                            GlobalState.singleton.getPREFS_VALID_USER_INFO()
                            , RegisterReturn.class);
                    RegisterReturn registerReturn = new RegisterReturn(response.body().getUserdetail().getUsername(),
                            response.body().getUserdetail().getMobile(), response.body().getUserdetail().getCustomercode());
                    Intent intent = new Intent(LoginActivity.this, Dashboard_V2_Activity.class);
                    GlobalState.singleton.setPrefsIsLoggedIn("true", 1);
                    GlobalState.singleton.setPrefsValidUserInfo(gson.toJson(registerReturn), 1);
                    startActivity(intent);
                    finish();
                } else {
                    new CustomToastNew(LoginActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(LoginActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Presenter-side success callback: it stores the returned user, reads imei again, saves user
     * info and then the logged-in flag, and opens the dashboard.
     */
    @Override
    public void onSuccessLogin(MessageAndStatus messageAndStatus, RegisterReturn registerReturn) {
        this.registerReturn = registerReturn;
        imei = TelephonyInfo.getInstance(LoginActivity.this).getImsiSIM1();
        new CustomToastNew(this).showSuccessToast(messageAndStatus.getMessage());
        Intent intent = new Intent(LoginActivity.this, Dashboard_V2_Activity.class);
        Gson gson = new Gson();
        GlobalState.singleton.setPrefsValidUserInfo(gson.toJson(registerReturn), 1);
        GlobalState.singleton.setPrefsIsLoggedIn("true", 1);
        startActivity(intent);
        finish();
    }

    @Override
    public void onInvalidLogin(MessageAndStatus messageAndStatus) {
        if (messageAndStatus == null) {
            new CustomToastNew(this).showErrorToast("Server/Network Issue");
        } else {
            new CustomToastNew(this).showInfoToast(messageAndStatus.getMessage());
        }
    }

    @Override
    public void onScreenPause() {
        // Passes the pause straight to the presenter.
        loginPresenter.onScreenPause();
    }

    /**
     * Only USER_LOGIN shows the progress dialog; other service cases do nothing here.
     */
    @Override
    public void showProgress(GlobalServiceCase gsc) {
        switch (gsc) {
            case USER_LOGIN:
                mProgressDialog.show();
                break;
        }
    }

    @Override
    public void dismissProgress(GlobalServiceCase gsc) {
        switch (gsc) {
            case USER_LOGIN:
                // The null check guards against a dismiss that arrives when the dialog was never
                // built.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase gsc) {
        switch (gsc) {
            case USER_LOGIN:
                new CustomToastNew(this).showErrorToast("Server/Network Issue");
                break;
        }
    }

    /**
     * Starts MainActivity and then lets the default back handling finish this screen, so back
     * always leads to MainActivity.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the 1788 code from declarations; a denial or an empty result leaves imei unset.
        if (requestCode == 1788 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            imei = TelephonyInfo.getInstance(LoginActivity.this).getImsiSIM1();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears both the pending slider advance and any scheduled jump back to page 0, so no
        // callback touches the pager after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Holds a drawable resource id for one banner page; the carousel pool is a list of these.
     */
    public static class ImageUrl {
        private int imageResource;

        public ImageUrl(int imageResource){
            this.imageResource=imageResource;
        }

        public int getImageResource() {
            return imageResource;
        }

        public void setImageResource(int imageResource) {
            this.imageResource = imageResource;
        }

    }

    /**
     * On success, loads the stored mobile number and the PIN kept under "fingerprint" from the
     * encrypted prefs, then runs the same connectivity check and token-then-login path as the
     * login button. A failed check does nothing.
     */
    BiometricCheck.BiometricListener listener = new BiometricCheck.BiometricListener() {
        @Override
        public void onSuccess() {
            mobileNumber = fingerPrintSharedPreferences.getString("mobileNumber", null);
            pin = fingerPrintSharedPreferences.getString("fingerprint", null);
            Log.d("mobilecheck", String.valueOf(mobileNumber));
            connectionDetector = new ConnectionDetector(LoginActivity.this);
            if (connectionDetector.isConnected()) {
                registerInBackground();
            }
        }

        @Override
        public void onFailed() {

        }
    };

    /**
     * Requests the Firebase instance-ID token asynchronously on every login attempt. A failed task
     * returns without feedback, a null token shows a retry toast, and a valid token is stored in
     * tokedId before onButtonClick sends the login.
     */
    private void registerInBackground() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }
                        // Get new Instance ID token
                        tokedId = task.getResult().getToken();
                        Log.d("LoginActivity", "login  token" + tokedId);
                        if (tokedId == null) {
                            new CustomToastNew(LoginActivity.this).showInfoToast("Please retry to register");
                        } else
                            onButtonClick();
                    }
                });
    }
}
