/*
 * Builds the account "more" screen. It shows the user's name and phone from the stored login info
 * and the current language. It shows either merchant registration or merchant history, depending
 * on a stored account number, plus a fingerprint-login switch. onClick sends each row tap either
 * to another activity or to a child fragment placed in the fl_more container on the back stack.
 * The switch starts checked when the encrypted preferences hold a mobile number. Turning it on
 * opens ActivateFingerprintBottomDialog, whose three callbacks set the switch to the result, and
 * turning it off wipes that store. Logout waits three seconds behind a progress dialog, then ends
 * the session and returns to MainActivity.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.more;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricManager;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Booking.flight.FlightBookingActivity;
import com.mitavel.mdabali.Activities.CashlessPayment.CashlessTransactionHistory.CashlessTransactionHistoryActivity;
import com.mitavel.mdabali.Activities.InnerActivity.AboutCooperativeActivity;
import com.mitavel.mdabali.Activities.InnerActivity.NewsAndEventActivity;
import com.mitavel.mdabali.Activities.InnerActivity.NotificationHistoryActivity;
import com.mitavel.mdabali.Activities.InnerActivity.SuggestionBoxActivity;
import com.mitavel.mdabali.Activities.MainActivity;
import com.mitavel.mdabali.Activities.MerchantRegistrationActivity;
import com.mitavel.mdabali.Activities.MerchantTransactionListActivity;
import com.mitavel.mdabali.Activities.Settings.SetupActivity;
import com.mitavel.mdabali.Activities.feedbackOnApp.FeedbackOnAppActivity;
import com.mitavel.mdabali.Activities.helpVideo.HelpVideoActivity;
import com.mitavel.mdabali.Activities.securityTips.SecurityTipsActivity;
import com.mitavel.mdabali.Fragment.AboutAppFragment;
import com.mitavel.mdabali.Fragment.ChangePinFragment;
import com.mitavel.mdabali.Fragment.MiscellenousFragment;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.mitavel.mdabali.Helper.GlobalState.singleton;

public class MoreFragment extends Fragment implements View.OnClickListener, ActivateFingerprintBottomDialog.FingerprintVerifyCallback {

    GlobalState state = singleton;
    /**
     * Parsed once in onCreateView from the stored login JSON; it supplies the header name and
     * phone and is still held when logout runs.
     */
    RegisterReturn registerReturn;
    /**
     * Created in onCreateView and shown only while the logout delay is running.
     */
    TransparentProgressDialog progressDialog;
    ConstraintLayout llAboutApp, llSecurityTips, llAboutInstitution, llCashlessPayment, llChangePin, llLanguage, llNotification, llFeedback,
            llPlayVideo, llMerchantRegistration, llMerchantHistory, llMarket, llNewsEvent, llMyBookings, llLogout, llFingerprint,
            llProfile, llSuggestionBox;

    FragmentTransaction fragmentTransaction;
    FragmentManager fragmentManager;
    String userNameNew;
    String language;
    TextView tvUsername, tvPhoneNumber, tvSelectedLanguage;
    String selectedLanguage;
    /**
     * Stays null below API 23 or when the encrypted store cannot be created; the switch code
     * checks for null before reading or clearing it.
     */
    SharedPreferences fingerPrintSharedPreferences;
    SwitchMaterial mSwitchMaterial;
    FrameLayout flMore;

    /**
     * Read with pinno from the private "account_pass" preferences, each defaulting to an empty
     * string when missing, and both are forwarded to the merchant transaction list.
     */
    String accountno;
    String pinno;
    SharedPreferences sharedPreferences;

    String userName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_natural_more, container, false);
        // onClick begins a fresh transaction for each tap; the replace cases commit it.
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();


        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        sharedPreferences = getActivity().getSharedPreferences("account_pass", Context.MODE_PRIVATE);
        accountno = sharedPreferences.getString("account", "");
        pinno = sharedPreferences.getString("pin", "");
        Log.d("merchant_data", accountno);
        llAboutApp = view.findViewById(R.id.ll_fragment_more_about_app);
        llAboutInstitution = view.findViewById(R.id.ll_fragment_more_about_institution);
        llFeedback = view.findViewById(R.id.ll_fragment_feedback);
        llPlayVideo = view.findViewById(R.id.ll_fragment_more_play_video);
        llCashlessPayment = view.findViewById(R.id.ll_fragment_more_cashless_payment);
        llChangePin = view.findViewById(R.id.ll_fragment_more_change_pin);
        llLanguage = view.findViewById(R.id.ll_fragment_more_language);
        llMerchantRegistration = view.findViewById(R.id.ll_fragment_more_merchant_registration);
        llMerchantHistory = view.findViewById(R.id.ll_fragment_more_merchant_history);
        llSecurityTips = view.findViewById(R.id.ll_fragment_more_security_tips);
        llMarket = view.findViewById(R.id.ll_fragment_more_market);
        llNewsEvent = view.findViewById(R.id.ll_fragment_more_newsevent);
        llMyBookings = view.findViewById(R.id.ll_fragment_more_my_bookings);
        llLogout = view.findViewById(R.id.ll_fragment_more_logout);
        tvUsername = view.findViewById(R.id.tv_fragment_more_username);
        tvSelectedLanguage = view.findViewById(R.id.tv_selectedLanguage);
        tvPhoneNumber = view.findViewById(R.id.tv_fragment_more_number);
        mSwitchMaterial = view.findViewById(R.id.more_fingerprint_switch);
        llFingerprint = view.findViewById(R.id.ll_fragment_setup_fingerprint);
        flMore = view.findViewById(R.id.fl_more);

        // The username is title-cased before display, so "rAM bahadur" shows as "Ram Bahadur".
        userName = capitalize(registerReturn.getUsername());
        tvUsername.setText(userName);
        tvPhoneNumber.setText(registerReturn.getMobile());

        llAboutInstitution.setOnClickListener(this);
        llCashlessPayment.setOnClickListener(this);
        llChangePin.setOnClickListener(this);
        llLanguage.setOnClickListener(this);
        llFeedback.setOnClickListener(this);
        llPlayVideo.setOnClickListener(this);
        llMerchantRegistration.setOnClickListener(this);
        llMerchantHistory.setOnClickListener(this);
        llMarket.setOnClickListener(this);
        llNewsEvent.setOnClickListener(this);
        llMyBookings.setOnClickListener(this);
        llLogout.setOnClickListener(this);
        llSecurityTips.setOnClickListener(this);
        llAboutApp.setOnClickListener(this);
        view.findViewById(R.id.ll_fragment_more_suggestion_box).setOnClickListener(this);
        view.findViewById(R.id.ll_fragment_more_notification).setOnClickListener(this);

        // Decides whether the fingerprint row is visible at all, independent of the switch state
        // set further down.
        showFingeprintLayout();

        progressDialog = new TransparentProgressDialog(getActivity());

        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();

        // Only "ne" in any letter case maps to NP; every other value, including an empty string,
        // falls back to EN, so "NE" shows Nepali and "fr" shows English.
        language = selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN";
        if (language.equals("NP")) {
            tvSelectedLanguage.setText(getResources().getString(R.string.nepali));

        } else {
            tvSelectedLanguage.setText(getResources().getString(R.string.english));

        }
        Log.d("accountNoprefff", singleton.getPrefIsAccountNo());
        // Exactly one merchant row is visible: any non-empty stored account number shows history
        // and hides registration, and an empty one does the reverse.
        if (!singleton.getPrefIsAccountNo().equalsIgnoreCase("")) {

            llMerchantHistory.setVisibility(View.VISIBLE);
            llMerchantRegistration.setVisibility(View.GONE);
        } else {

            llMerchantRegistration.setVisibility(View.VISIBLE);
            llMerchantHistory.setVisibility(View.GONE);

        }


            // EncryptedSharedPreferences is used only from API 23; below that the store stays null
            // and the switch keeps the checked state the layout gives it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    // Opens the "secret_shared_prefs" file with a master key from the Android
                    // keystore; preference names are encrypted with AES256-SIV and values with
                    // AES256-GCM.
                    fingerPrintSharedPreferences =
                            EncryptedSharedPreferences.create(
                                    "secret_shared_prefs",
                                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                                    getContext(),
                                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                } catch (GeneralSecurityException | IOException e) {
                    // On failure the store stays null, so the check below leaves the switch off.
                    e.printStackTrace();
                }

                //the switch is on when a mobile number is stored in the fingerprint preferences

                if (fingerPrintSharedPreferences != null && fingerPrintSharedPreferences.getString("mobileNumber", null) != null) {
                    mSwitchMaterial.setChecked(true);
                } else {
                    mSwitchMaterial.setChecked(false);
                }

            }


        // The listener is attached only after the initial setChecked above, so restoring the saved
        // state neither opens the PIN dialog nor wipes the store.
        mSwitchMaterial.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The switch is already on while the dialog is open; it stays on only if the
                    // dialog reports success, since failure or cancel turns it back off.
                    showPinVerifyDialog();

                } else if (fingerPrintSharedPreferences != null) {
                    // clear() empties the whole encrypted file, including the two keys removed
                    // just before it. With no store (its creation failed) there is nothing to
                    // clear.
                    fingerPrintSharedPreferences.edit().remove("fingerprint").apply();
                    fingerPrintSharedPreferences.edit().remove("mobileNumber").apply();
                    fingerPrintSharedPreferences.edit().clear().apply();
                }
            }


        });

        return view;
    }

    /**
     * Matches each run of ASCII letters, case-insensitively, and rewrites it as an upper-case
     * first letter plus a lower-case rest. appendReplacement and appendTail copy the text between
     * matches unchanged. For example, "john o'NEIL" becomes "John O'Neil". Characters outside a-z,
     * such as digits or Devanagari letters, are never matched and pass through as they are.
     */
    private String capitalize(final String line) {
        StringBuffer s = new StringBuffer();
        String x = "([a-z])([a-z]*)";
        Pattern pattern = Pattern.compile(x, Pattern.CASE_INSENSITIVE);
        Matcher m = pattern.matcher(line);
        while (m.find()) {
            m.appendReplacement(s, m.group(1).toUpperCase()
                    + m.group(2).toLowerCase());
        }
        return m.appendTail(s).toString();
    }

    private void showFingeprintLayout() {
        // On API 23 and above only BIOMETRIC_SUCCESS makes the row visible; the listed error
        // results leave whatever visibility the layout declares, and below API 23 the row is
        // hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BiometricManager biometricManager = BiometricManager.from(getActivity());
            switch (biometricManager.canAuthenticate()) {
                case BiometricManager.BIOMETRIC_SUCCESS:
                    llFingerprint.setVisibility(View.VISIBLE);
                    break;
                case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                    break;
            }
        } else {
            llFingerprint.setVisibility(View.GONE);

        }
    }


    private void showPinVerifyDialog() {

        // Passing this fragment as the callback routes the dialog's success, failure and cancel
        // results back to the switch; the dialog lives in the activity's fragment manager under
        // the tag "tag".
        new ActivateFingerprintBottomDialog(this).show(getActivity().getSupportFragmentManager(), "tag");

    }

    @Override
    public void onClick(View v) {
        fragmentTransaction = fragmentManager.beginTransaction();
        switch (v.getId()) {

            // The replace cases put the new fragment into the fl_more container. addToBackStack
            // lets Back return to this screen. commitAllowingStateLoss commits even after the
            // activity has saved its state, at the cost of losing the change if that state is
            // later restored.
            case R.id.ll_fragment_more_about_app:
                Fragment aboutApp = new AboutAppFragment();
                fragmentTransaction.replace(R.id.fl_more, aboutApp);
                fragmentTransaction.addToBackStack(null).commitAllowingStateLoss();
                break;

            case R.id.ll_fragment_more_about_institution:
                startActivity(new Intent(getActivity(), AboutCooperativeActivity.class));
                break;

            case R.id.ll_fragment_more_cashless_payment:
                startActivity(new Intent(getActivity(), CashlessTransactionHistoryActivity.class));

                break;

            case R.id.ll_fragment_more_change_pin:
                Fragment changePin = new ChangePinFragment();
                fragmentTransaction.replace(R.id.fl_more, changePin);
                fragmentTransaction.addToBackStack(null).commitAllowingStateLoss();

                break;

            // The language row opens SetupActivity rather than the in-place changeLanguage dialog
            // below.
            case R.id.ll_fragment_more_language:
                startActivity(new Intent(getActivity(), SetupActivity.class));
                break;

            case R.id.ll_fragment_more_security_tips:
                startActivity(new Intent(getActivity(), SecurityTipsActivity.class));
                break;

            case R.id.ll_fragment_more_play_video:
                startActivity(new Intent(getActivity(), HelpVideoActivity.class));
                break;

            case R.id.ll_fragment_feedback:
                startActivity(new Intent(getActivity(), FeedbackOnAppActivity.class));

                break;

            case R.id.ll_fragment_more_suggestion_box:
                startActivity(new Intent(getActivity(), SuggestionBoxActivity.class));
                break;

            case R.id.ll_fragment_more_notification:
                startActivity(new Intent(getActivity(), NotificationHistoryActivity.class));
                break;

            case R.id.ll_fragment_more_merchant_registration:
                startActivity(new Intent(getActivity(), MerchantRegistrationActivity.class));
                break;

            case R.id.ll_fragment_more_merchant_history:
                // Forwards the account number and PIN read from "account_pass" as the extras
                // "account_no" and "pin"; both are empty strings when nothing was stored.
                Intent merchantTrxList = new Intent(getActivity(), MerchantTransactionListActivity.class);
                merchantTrxList.putExtra("account_no", accountno);
                merchantTrxList.putExtra("pin", pinno);
                startActivity(merchantTrxList);
                break;

            case R.id.ll_fragment_more_market:
                Fragment miscellenous = new MiscellenousFragment();
                fragmentTransaction.replace(R.id.fl_more, miscellenous);
                fragmentTransaction.addToBackStack(null).commitAllowingStateLoss();
                break;

            case R.id.ll_fragment_more_newsevent:
                startActivity(new Intent(getActivity(), NewsAndEventActivity.class));

                break;

            case R.id.ll_fragment_more_my_bookings:
                startActivity(new Intent(getActivity(), FlightBookingActivity.class));
                break;

            case R.id.ll_fragment_more_logout:
                progressDialog.show();
                // The Handler runs the logout steps on this thread's looper after 3000 ms. It then
                // clears the session, starts MainActivity and finishes the host activity, so Back
                // cannot return to the logged-in screens. requireNonNull throws if the fragment
                // has been detached by the time the delay ends.
                new Handler().postDelayed(() -> {
                    progressDialog.dismiss();
                    String jsonUserinfo = new Gson().toJson(registerReturn);
                    singleton.logoutUser();
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    Objects.requireNonNull(getActivity()).finish();

                }, 3000);

                break;
            case R.id.iv_notification:
                startActivity(new Intent(getContext(), NotificationHistoryActivity.class));

                break;

            default:
                break;
        }
    }

    /**
     * Lists the entries of R.array.lang. Index 0 stores "ne" and any other index stores "en", each
     * along with the "yes" flag from setCallfromlangsel. It then starts Dashboard_V2_Activity so
     * the screens reload with the chosen language.
     */
    private void changeLanguage() {
        String lang[]=  getResources().getStringArray(R.array.lang);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getResources().getString(R.string.select));
        builder.setItems(lang, (dialog, which) -> {
            if(which==0){
                singleton.setPrefsLanguageSelected("ne",1);
                singleton.setCallfromlangsel("yes",1);
            }else {
                singleton.setPrefsLanguageSelected("en",1);
                singleton.setCallfromlangsel("yes",1);
            }

            startActivity(new Intent(getContext(), Dashboard_V2_Activity.class));
        });
        builder.create().show();
    }

    /**
     * The switch is already checked from the tap that opened the dialog, so this call changes
     * nothing and does not fire the listener again.
     */
    @Override
    public void onSuccessFingerprint() {
        mSwitchMaterial.setChecked(true);
    }

    /**
     * Unchecking changes the state, so the listener's off branch runs and clears the encrypted
     * store just as a manual switch-off would.
     */
    @Override
    public void onFailureFingerprint() {
        mSwitchMaterial.setChecked(false);
    }

    /**
     * Cancelling the dialog is treated like a failed verification: the switch goes off and the
     * listener clears the stored fingerprint data.
     */
    @Override
    public void onCancelled() {
        mSwitchMaterial.setChecked(false);
    }
}
