/*
 * Lets a user register the app again for an existing account, using a mobile number and
 * five-character PIN or a stored fingerprint login, then opens the dashboard. A button tap or
 * fingerprint success fills mobileNumber and pin. registerInBackground then fetches a Firebase
 * instance token into tokedId, and onButtonClick validates the inputs before callReRegisterV2Api
 * posts an encoded request. When the server asks for an OTP step, showOTPDialog collects a
 * four-digit code for callValidateOTPApi; each success path saves the user as logged in through
 * GlobalState and finishes. Alongside this, a three-page banner carousel advances on a Handler
 * timer that onDestroy clears.
 */
package com.mitavel.mdabali.Activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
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
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.mitavel.mdabali.Adapter.ReRegisterBannerAdapter;
import com.mitavel.mdabali.Help.HelpAdapter;
import com.mitavel.mdabali.Help.HelpModel;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Presenter.ReRegisterUserPresenter;
import com.mitavel.mdabali.PresenterImpl.ReRegisterUserPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ReRegister.ReRegisterV2Response;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.BiometricCheck;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.View.IReRegisterView;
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
 * Re-Register Activity
 */

public class ReRegisterActivity extends AppCompatActivity implements TextView.OnEditorActionListener, IReRegisterView {


    /**
     * Adapter over the three randomly chosen banners; it is created once in declarations().
     */
    private ReRegisterBannerAdapter adapter;

    /**
     * Help rows for showHelpDialog; the dialog replaces this with a new four-item list each time
     * it opens.
     */
    List<HelpModel> arrayList = new ArrayList<>();

    @BindView(R.id.tabIndicatorReregister)
    TabLayout tabIndicatorReregister;
    /**
     * Handler and runnable that drive the banner auto-advance; both are set in declarations(), and
     * onDestroy empties the handler so no queued step runs after the screen is gone.
     */
    Handler handler;
    Runnable sliderRunnable;

    @BindView(R.id.viewPagerImageSliderReregister)
    ViewPager2 viewPagerImageSliderRegister;

    View end_divider, start_divider;
    TextView or;

    /**
     * Holds the user info last read back from GlobalState or passed to onSuccessReRegister.
     */
    RegisterReturn registerReturn;
    ImageView mHelpIcon;

    EditText mReMobileNumber, mRePin;
    /**
     * mobileNumber and pin are captured at a button tap, or from the encrypted store after
     * fingerprint success, and stay null until then; imei holds the value from TelephonyInfo's
     * getImsiSIM1 and is sent as the IMEI request field.
     */
    String mobileNumber, pin, imei;
    TransparentProgressDialog mProgressDialog;
    Button mReRegisterButton;
    SharedPreferences sharedPreferences;
    TextInputLayout inputLayoutMobileNumberRe, inputLayoutPinRe;
    LinearLayout fingerPrintReRegisterLL;
    ReRegisterUserPresenter reRegisterUserPresenter;
    /**
     * Kept as a field so the OTP verification callback can dismiss the dialog once the code is
     * accepted.
     */
    AlertDialog otpDialog;

    /**
     * Encrypted store holding the "fingerprint" and "mobileNumber" entries used for fingerprint
     * re-registration; it stays null below API 23 or if creation throws.
     */
    SharedPreferences fingerPrintSharedPreferences;
    String MyPREFERENCES = "MyPrefs";
    /**
     * Firebase instance token set by registerInBackground and sent as installationId;
     * onButtonClick makes no API call while it is null.
     */
    String tokedId;

    /**
     * Initialises Firebase before any token request, and opens both preference stores before
     * declarations() reads the encrypted one to decide whether the fingerprint row is shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reregister___v2);

        FirebaseApp.initializeApp(getApplicationContext());
        sharedPreferences = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);


        // EncryptedSharedPreferences needs API 23; on a security or I/O error the stack trace is
        // printed and the store stays null, which the visibility check and the user-switch
        // clearing both test for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                fingerPrintSharedPreferences = EncryptedSharedPreferences.create(
                        "secret_shared_prefs",
                        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                        this,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                );
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        declarations();
    }

    /**
     * Finds the views, wires the button, help icon, PIN editor and fingerprint row, then builds
     * the banner carousel.
     */
    public void declarations() {
        end_divider = findViewById(R.id.divider);
        start_divider = findViewById(R.id.divider2);
        or = findViewById(R.id.txt_or);

        mReMobileNumber = (EditText) findViewById(R.id.activity_re_register_phone_number);
        mRePin = (EditText) findViewById(R.id.activity_re_register_pin_number);
        mReRegisterButton = (Button) findViewById(R.id.activity_re_register_button);
        inputLayoutMobileNumberRe = (TextInputLayout) findViewById(R.id.input_layout_name_re_register);
        inputLayoutPinRe = (TextInputLayout) findViewById(R.id.input_layout_name_pin_re_register);
        // The keyboard starts hidden; requestFocus switches it to always visible when validation
        // fails.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mRePin.setOnEditorActionListener(this);
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        mProgressDialog = new TransparentProgressDialog(this);
        reRegisterUserPresenter = new ReRegisterUserPresenterImpl(this);

        // Reads both fields at tap time but only starts the token fetch; validation and the API
        // call follow later in onButtonClick, so an offline tap shows the toast without validating
        // anything.
        mReRegisterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectionDetector cd = new ConnectionDetector(ReRegisterActivity.this);
                mobileNumber = mReMobileNumber.getText().toString();
                pin = mRePin.getText().toString();
                if (cd.isConnected()) {
                    registerInBackground();
                } else {
                    new CustomToastNew(ReRegisterActivity.this).showNetworkToast("Sorry, No Internet Connection");
                }

            }
        });

        mHelpIcon = (ImageView) findViewById(R.id.re_register_help_icon);
        mHelpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHelpDialog();
            }
        });

        fingerPrintReRegisterLL = findViewById(R.id.reregisterWithFingerPrintLL);

        // The fingerprint row, both dividers and the "or" label are shown only when biometrics are
        // usable and a "fingerprint" entry is stored, and hidden when biometrics work but nothing
        // is stored; below API 23, or without usable biometrics, their layout visibility is left
        // as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (BiometricManager.from(this).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
                if (fingerPrintSharedPreferences != null && fingerPrintSharedPreferences.getString("fingerprint", null) != null) {
                    end_divider.setVisibility(View.VISIBLE);
                    start_divider.setVisibility(View.VISIBLE);
                    or.setVisibility(View.VISIBLE);
                    fingerPrintReRegisterLL.setVisibility(View.VISIBLE);
                } else {
                    end_divider.setVisibility(View.GONE);
                    start_divider.setVisibility(View.GONE);
                    or.setVisibility(View.GONE);
                    fingerPrintReRegisterLL.setVisibility(View.GONE);
                }
            }
        }
        // BiometricCheck reports to listener, whose success path reuses the stored number and
        // value.
        fingerPrintReRegisterLL.setOnClickListener(v -> new BiometricCheck(ReRegisterActivity.this, listener));

        // The pager and tab indicator fields are injected here, so binding must come before they
        // are used below.
        ButterKnife.bind(this);
        // imageUrls is a field initialised at construction, so it already exists here although it
        // is declared further down; it receives eleven banner drawables.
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

        // Show three random banners
        Collections.shuffle(imageUrls);
        // Takes the first three entries of the shuffled list, so each launch shows three of the
        // eleven banners in random order.
        ArrayList<ImageUrl> img = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            img.add(imageUrls.get(i));
        }
        adapter = new ReRegisterBannerAdapter(this, img);
        viewPagerImageSliderRegister.setAdapter(adapter);
        // Unclipped children, three offscreen pages and no padding clip let the neighbouring
        // banners show at the sides.
        viewPagerImageSliderRegister.setClipChildren(false);
        viewPagerImageSliderRegister.setOffscreenPageLimit(3);
        viewPagerImageSliderRegister.setClipToPadding(false);
        View childAt = viewPagerImageSliderRegister.getChildAt(0);
        int overScrollMode = childAt.getOverScrollMode();
        // Pages get a 40 px margin, and their height scales with distance from the centre:
        // position 0 gives 0.85 + 1 × 0.15 = 1.0, position ±1 gives 0.85, and half-way gives
        // 0.925.
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new MarginPageTransformer(40));
        compositePageTransformer.addTransformer((page, position) -> {
            float r = 1 - Math.abs(position);
            page.setScaleY(0.85f + r * 0.15f);
        });

        handler = new Handler();
        sliderRunnable = new Runnable() {
            @Override
            public void run() {
                // Each run advances one page with animation. On reaching the last page, a second
                // post jumps back to page 0 after another 3 s. With three banners the order is
                // 1, 2, then back to 0.
                viewPagerImageSliderRegister.setCurrentItem(viewPagerImageSliderRegister.getCurrentItem() + 1, true);
                if (viewPagerImageSliderRegister.getCurrentItem() == img.size() - 1) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewPagerImageSliderRegister.setCurrentItem(0);
                        }
                    }, 3000);

                }
            }
        };
        viewPagerImageSliderRegister.setPageTransformer(compositePageTransformer);
        viewPagerImageSliderRegister.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            // Every page change, whether by swipe or by timer, cancels the pending step and starts
            // a fresh 3 s wait, so a manual swipe delays the next auto-advance.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                handler.removeCallbacks(sliderRunnable);
                handler.postDelayed(sliderRunnable, 3000);

            }
        });
        // Links the tab dots to the pager; the configure callback leaves each tab untitled.
        new TabLayoutMediator(tabIndicatorReregister, viewPagerImageSliderRegister,
                (tab, position) -> {
                }).attach();

        // Starts on the middle banner, since 3 / 2 = 1 by integer division; selecting it fires
        // onPageSelected, which arms the first timer.
        viewPagerImageSliderRegister.setCurrentItem(img.size() / 2, false);

    }

    /**
     * Builds the help dialog anew each time from its layout: the title and note strings, plus a
     * vertical list of four step texts paired with their sn labels, closed by the close button.
     */
    private void showHelpDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = this.getLayoutInflater().inflate(R.layout.help_dialog, null);
        builder.setView(view);
        ImageView closeBtn;
        RecyclerView recyclerView;
        TextView title, note;
        closeBtn = view.findViewById(R.id.close_btn);
        title = view.findViewById(R.id.help_text);
        recyclerView = view.findViewById(R.id.help_rv);
        note = view.findViewById(R.id.help_note);

        title.setText(getString(R.string.help_text_re_register));
        note.setText(getString(R.string.re_register_note));
        AlertDialog helpDialog = builder.create();

        arrayList = new ArrayList<>();
        arrayList.add(0, new HelpModel(getString(R.string.re_register_help1), getString(R.string.sn1)));
        arrayList.add(1, new HelpModel(getString(R.string.re_register_help2), getString(R.string.sn2)));
        arrayList.add(2, new HelpModel(getString(R.string.re_register_help3), getString(R.string.sn3)));
        arrayList.add(3, new HelpModel(getString(R.string.re_register_help4), getString(R.string.sn4)));
        HelpAdapter helpAdapter = new HelpAdapter(this, arrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(helpAdapter);
        closeBtn.setOnClickListener(v -> helpDialog.dismiss());
        helpDialog.show();
    }

    /**
     * Pressing done on the PIN keyboard goes straight to onButtonClick, using the number and PIN
     * captured at the last button tap, and proceeds only if a token was fetched earlier; returning
     * false lets the editor's default action handling still run.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onButtonClick();
        }
        return false;
    }

    /**
     * Runs after registerInBackground obtains a token; a failed check returns early with the field
     * error left showing, and the API call is made only while tokedId is non-null.
     */
    public void onButtonClick() {
        if (!validatePhone()) {
            return;
        }

        if (!validatePin()) {
            return;
        }
        if (tokedId != null) {
            callReRegisterV2Api(getResources().getString(R.string.COOPERATIVE_ID));
        }

    }

    /**
     * Accepts exactly ten characters, for example "9876543210"; "98765" sets "Incorrect Phone" and
     * focuses the field. A null number, before any capture, passes.
     */
    private boolean validatePhone() {
        if (mobileNumber != null) {
            if (mobileNumber.length() != 10) {
                inputLayoutMobileNumberRe.setError("Incorrect Phone");
                requestFocus(mReMobileNumber);
                return false;
            } else {
                inputLayoutMobileNumberRe.setErrorEnabled(false);
            }
        }
        return true;
    }

    /**
     * Applies the same rule to the PIN with length five: "12345" passes and clears the error,
     * while "1234" fails and focuses the PIN field.
     */
    private boolean validatePin() {
        if (pin != null) {
            if (pin.length() != 5) {
                inputLayoutPinRe.setError("Incorrect PIN");
                requestFocus(mRePin);
                return false;
            } else {
                inputLayoutPinRe.setErrorEnabled(false);
            }
        }
        return true;
    }

    /**
     * When the view takes focus, the keyboard mode switches to always visible so the user can
     * correct the field.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Presenter success path: stores the returned user as JSON with the logged-in flag in
     * GlobalState, then replaces this screen with the dashboard.
     */
    @Override
    public void onSuccessReRegister(RegisterReturn returnedObj, MessageAndStatus m) {
        this.registerReturn = returnedObj;
        new CustomToastNew(this).showSuccessToast(m.getMessage());

        Intent intent = new Intent(this, Dashboard_V2_Activity.class);
        Gson gson = new Gson();
        GlobalState globalState = GlobalState.singleton;
        globalState.setPrefsIsLoggedIn("true", 1);
        globalState.setPrefsValidUserInfo(gson.toJson(returnedObj), 1);
        startActivity(intent);
        finish();

    }

    @Override
    public void onInvalidResponseForReRegister(MessageAndStatus m) {
        new CustomToastNew(this).showInfoToast(m.getMessage());
    }


    /**
     * Forwards the pause event to the presenter.
     */
    @Override
    public void onScreenPause() {
        reRegisterUserPresenter.onScreenPause();
    }

    /**
     * Only the RE_REGISTER case shows or hides the shared progress dialog; other service cases are
     * ignored.
     */
    @Override
    public void showProgress(GlobalServiceCase gsc) {
        switch (gsc) {
            case RE_REGISTER:
                mProgressDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void dismissProgress(GlobalServiceCase gsc) {
        switch (gsc) {
            case RE_REGISTER:
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only RE_REGISTER failures produce the error toast.
     */
    @Override
    public void onServerNetworkIssue(GlobalServiceCase gsc) {
        switch (gsc) {
            case RE_REGISTER:
                CustomToastNew customToast = new CustomToastNew(this);
                customToast.showErrorToast("Server/Network Issue");
                break;
            default:
                break;
        }
    }


    /**
     * Starts MainActivity before the default back handling finishes this one.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        super.onBackPressed();
    }

    /**
     * Drops every pending slider step, including a scheduled jump to page 0, so none touches the
     * pager after destruction.
     */
    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Text watcher keyed by view id; for both listed ids afterTextChanged calls validatePhone.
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

        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {
                case R.id.activity_register_phone_number:
                    validatePhone();
                    break;
                case R.id.activity_register_pin_number:
                    validatePhone();
                    break;
            }
        }
    }

    /**
     * On fingerprint success, the stored mobile number and the value saved under "fingerprint"
     * replace the typed fields and take the same token, validation and API path as a button tap; a
     * failed check does nothing.
     */
    BiometricCheck.BiometricListener listener = new BiometricCheck.BiometricListener() {
        @Override
        public void onSuccess() {
            mobileNumber = fingerPrintSharedPreferences.getString("mobileNumber", null);
            pin = fingerPrintSharedPreferences.getString("fingerprint", null);
            registerInBackground();
        }

        @Override
        public void onFailed() {

        }
    };


    /**
     * Asks Firebase for the instance ID asynchronously; the listener runs later, and an
     * unsuccessful task ends the flow silently, before any progress dialog or toast is shown.
     */
    private void registerInBackground() {
        FirebaseInstanceId.getInstance().getInstanceId()

                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }

                        // Get new Instance ID token
                        tokedId = task.getResult().getToken();

                        Log.d("LoginActivity", "login  token" + tokedId);
                        // A missing token asks the user to retry; otherwise validation and the API
                        // call continue in onButtonClick.
                        if (tokedId == null)
                            new CustomToastNew(ReRegisterActivity.this).showInfoToast("Please retry to register");
                        else {

                            onButtonClick();

                        }

                    }
                });
    }

    ArrayList<ImageUrl> imageUrls = new ArrayList<>();

    /**
     * Wraps one drawable resource id for the banner adapter.
     */
    public static class ImageUrl {
        private int imageResource;

        public ImageUrl(int imageUrl) {
            this.imageResource = imageUrl;
        }

        public int getImageResource() {
            return imageResource;
        }

        public void setImageResource(int imageResource) {
            this.imageResource = imageResource;
        }
    }
    /**
     * Shows progress, then posts the cooperative ID, number, IMEI value, PIN and token; result is
     * the cooperative ID string passed in, not a response.
     */
    private void callReRegisterV2Api(String result) {
        mProgressDialog.show();

        JSONObject requestData = new JSONObject();
        // A JSONException is only printed, so the request goes out with whatever keys were added
        // before it.
        try {
            requestData.put("cooperativeID", result);
            requestData.put("mobileno", mobileNumber);
            requestData.put("IMEI", imei);
            requestData.put("pin", pin);
            requestData.put("installationId", tokedId);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // AppFunction turns the JSON into a JWT, and that string is Base64-encoded three times
        // before sending.
        String encodedRequest = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(requestData), 3);

        RestClient.getClient().reRegisterV2("https://coop.example/mobilebanking/api/v2/re_registerUser", encodedRequest)
                .enqueue(new Callback<ReRegisterV2Response>() {
                    @Override
                    public void onResponse(Response<ReRegisterV2Response> response) {
                        Log.d("re_register_response", new Gson().toJson(response.body()));
                        mProgressDialog.dismiss();
                        // Success needs a body whose status is exactly "success"; a null body or
                        // any other status shows the server message, or a fallback text when there
                        // is no body.
                        if (response.body() != null && "success".equals(response.body().getStatus())) {

                            // With the OTP flag set, login waits for the code in showOTPDialog;
                            // otherwise the user is logged in at once.
                            if (response.body().isOtpService()) {
                                new CustomToastNew(ReRegisterActivity.this).showSuccessToast(response.body().getMessage());
                                showOTPDialog();
                            } else {
                                Gson gson = new Gson();
                                GlobalState globalState = GlobalState.singleton;
                                // Reads the previously saved user from GlobalState so its number
                                // can be compared with the server's user detail.
                                registerReturn = gson.fromJson(globalState.getPREFS_VALID_USER_INFO(), RegisterReturn.class);

                                // A different user drops the stored fingerprint login
                                if (registerReturn.getMobile() != null) {
                                    if (!registerReturn.getMobile().equals(response.body().getUserdetail().getMobile())) {
                                        // Removes both entries and then clears the whole store, so
                                        // the fingerprint row is hidden on the next visit.
                                        if (fingerPrintSharedPreferences != null && fingerPrintSharedPreferences.getString("fingerprint", null) != null) {
                                            fingerPrintSharedPreferences.edit().remove("fingerprint").apply();
                                            fingerPrintSharedPreferences.edit().remove("mobileNumber").apply();
                                            fingerPrintSharedPreferences.edit().clear().apply();
                                        }

                                    }
                                }

                                // A fresh RegisterReturn of username, mobile and customer code,
                                // shadowing the field, is saved as JSON with the logged-in flag
                                // before the dashboard replaces this screen.
                                RegisterReturn registerReturn = new RegisterReturn(response.body().getUserdetail().getUsername(), response.body().getUserdetail().getMobile(), response.body().getUserdetail().getCustomercode());
                                Intent intent = new Intent(ReRegisterActivity.this, Dashboard_V2_Activity.class);
                                globalState.setPrefsIsLoggedIn("true", 1);
                                globalState.setPrefsValidUserInfo(gson.toJson(registerReturn), 1);
                                startActivity(intent);
                                finish();
                            }

                        } else {
                            new CustomToastNew(ReRegisterActivity.this).showErrorToast(response.body() != null ? response.body().getMessage() : "Server/Network Issue");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // On a transport failure, progress is hidden and a generic error toast is
                        // shown; the screen stays so the user can retry.
                        mProgressDialog.dismiss();
                        Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                        new CustomToastNew(ReRegisterActivity.this).showErrorToast("Server/Network Issue");
                    }
                });


    }
    /**
     * Creates a new OTP dialog on each call, and its reference replaces otpDialog.
     */
    private void showOTPDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(ReRegisterActivity.this);
        View view = this.getLayoutInflater().inflate(R.layout.otp_dialog, null);
        builder.setView(view);

        MaterialButton button = view.findViewById(R.id.btn_confirm);
        PinView pinView = view.findViewById(R.id.otp_pin_view);
        TextView resendOtp = view.findViewById(R.id.resend_otp_tv);
        otpDialog = builder.create();
        button.setOnClickListener(v -> {

            // Empty input shows "OTP cannot be empty"; any length other than four, such as "123",
            // shows the length error; "1234" goes to callValidateOTPApi.
            if (!pinView.getText().toString().equals("") && !pinView.getText().toString().equals(null)) {
                if (pinView.getText().toString().length() != 4) {
                    new CustomToastNew(ReRegisterActivity.this).showErrorToast("OTP must be of 4 digits");

                } else {
                    callValidateOTPApi(pinView.getText().toString());
                }
            } else {
                new CustomToastNew(ReRegisterActivity.this).showErrorToast("OTP cannot be empty");
            }

        });
        // Resend repeats the full re-register request with the same captured number and PIN and
        // closes this dialog; if the server asks for an OTP again, a new dialog opens.
        resendOtp.setOnClickListener(v -> {

            callReRegisterV2Api(getResources().getString(R.string.COOPERATIVE_ID));
            otpDialog.dismiss();
        });
        otpDialog.show();

    }


    /**
     * Verifies the code with the same encoding as callReRegisterV2Api, sending the otp in place of
     * the pin and installationId.
     */
    private void callValidateOTPApi(String otp) {

        mProgressDialog.show();

        JSONObject requestData = new JSONObject();
        try {
            requestData.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            requestData.put("mobileno", mobileNumber);
            requestData.put("IMEI", imei);
            requestData.put("otp", otp);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        String encodedRequest = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(requestData), 3);

        RestClient.getClient().verifyOTP("https://coop.example/mobilebanking/api/v2/verifyOTP", encodedRequest)
                .enqueue(new Callback<ReRegisterV2Response>() {
                    @Override
                    public void onResponse(Response<ReRegisterV2Response> response) {
                        Log.d("re_register_response", new Gson().toJson(response.body()));
                        mProgressDialog.dismiss();
                        // On success the OTP dialog closes, and the same user-switch check and
                        // login save as the non-OTP path run; a rejected code leaves the dialog
                        // open for another try.
                        if (response.body() != null && "success".equals(response.body().getStatus())) {
                            otpDialog.dismiss();
                            Gson gson = new Gson();
                            GlobalState globalState = GlobalState.singleton;
                            registerReturn = gson.fromJson(globalState.getPREFS_VALID_USER_INFO(), RegisterReturn.class);

                            // A different user drops the stored fingerprint login
                            if (registerReturn.getMobile() != null) {
                                if (!registerReturn.getMobile().equals(response.body().getUserdetail().getMobile())) {
                                    if (fingerPrintSharedPreferences != null && fingerPrintSharedPreferences.getString("fingerprint", null) != null) {
                                        fingerPrintSharedPreferences.edit().remove("fingerprint").apply();
                                        fingerPrintSharedPreferences.edit().remove("mobileNumber").apply();
                                        fingerPrintSharedPreferences.edit().clear().apply();
                                    }

                                }
                            }

                            RegisterReturn registerReturn = new RegisterReturn(response.body().getUserdetail().getUsername(), response.body().getUserdetail().getMobile(), response.body().getUserdetail().getCustomercode());
                            Intent intent = new Intent(ReRegisterActivity.this, Dashboard_V2_Activity.class);
                            globalState.setPrefsIsLoggedIn("true", 1);
                            globalState.setPrefsValidUserInfo(gson.toJson(registerReturn), 1);
                            startActivity(intent);
                            finish();

                        } else {
                            new CustomToastNew(ReRegisterActivity.this).showErrorToast(response.body() != null ? response.body().getMessage() : "Server/Network Issue");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Progress is hidden and the OTP dialog stays open, so the code can be
                        // retried or resent.
                        mProgressDialog.dismiss();
                        Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                        new CustomToastNew(ReRegisterActivity.this).showErrorToast("Server/Network Issue");
                    }
                });
    }
}
