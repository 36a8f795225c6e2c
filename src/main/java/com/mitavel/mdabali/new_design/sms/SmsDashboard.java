/*
 * Shows the SMS-banking home screen: an image slider, plus tiles that open a separate activity for
 * each service, open the dialer with a configured number, or start an SMS banking request. For
 * mini statement and balance inquiry, a tile click stores a request code in bankingType and then
 * opens a PIN dialog. When the dialog calls onPinEntered, the code, the account number and an MD5
 * hex digest of the PIN go into a prefilled SMS to a fixed short code, opened in the messaging
 * app. Views are bound through ButterKnife and are usable only after bind runs in onCreate.
 */
package com.mitavel.mdabali.new_design.sms;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.SmsBaseActivity;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;
import com.mitavel.mdabali.new_design.sms.internet.SMSInternetActivity;
import com.mitavel.mdabali.new_design.sms.landline.SmsLandlineActivity;
import com.mitavel.mdabali.new_design.sms.tv.SmsTvActivity;
import com.smarteist.autoimageslider.SliderView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SmsDashboard extends SmsBaseActivity implements PinDialogFragment.PinDialogCallback {

    SmsSliderAdapter smsSliderAdapter;
    @BindView(R.id.imageSliderSms)
    SliderView sliderView;

    @BindView(R.id.ll_sms_mobileTopup)
    LinearLayout mTopUp;

    @BindView(R.id.ll_sms_btn)
    LinearLayout mTv;

    @BindView(R.id.llMissedCallBanking)
    ConstraintLayout llMissedCallBanking;

    @BindView(R.id.ll_landline)
    LinearLayout mLandline;

    @BindView(R.id.ll_internet)
    LinearLayout mInternet;

    @BindView(R.id.ll_miniStatement)
    LinearLayout mMiniStatement;

    @BindView(R.id.ll_balInquiry)
    LinearLayout mBalanceInquiry;

    @BindView(R.id.iv_callBalanceInquiry_sms)
    ImageView ivBalanceInquiryMiscall;

    @BindView(R.id.iv_callTopup_sms)
    ImageView ivTopUpMiscall;

    /**
     * Request code for the pending PIN dialog: "mst" for mini statement or "bal" for balance
     * inquiry. It is null until one of those tiles is clicked, and each click overwrites it before
     * the dialog opens, so onPinEntered reads the code of the last tile tapped.
     */
    String bankingType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_dashboard_new);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // without it every listener below would be set on a null field.
        ButterKnife.bind(this);

        // Slider images in display order; the adapter receives these drawable resource ids.
        int com[] = {R.drawable.slider1, R.drawable.dashboard_banner_1};
        smsSliderAdapter = new SmsSliderAdapter(SmsDashboard.this,com);
        sliderView.setSliderAdapter(smsSliderAdapter);

        mTopUp.setOnClickListener(v -> {
            Intent mobileTopUpIntent = new Intent(SmsDashboard.this, SmsMobileTopUpActivity.class);
            startActivity(mobileTopUpIntent);
        });

        mTv.setOnClickListener(v -> {
            Intent tvIntent = new Intent(this, SmsTvActivity.class);
            startActivity(tvIntent);
        });

        mLandline.setOnClickListener(v -> {
            Intent landlineIntent = new Intent(this, SmsLandlineActivity.class);
            startActivity(landlineIntent);
        });

        mInternet.setOnClickListener(v -> {
            Intent internetIntent = new Intent(this, SMSInternetActivity.class);
            startActivity(internetIntent);
        });

        mMiniStatement.setOnClickListener(v -> {

            bankingType = "mst";
            showPinDialog();

        });

        mBalanceInquiry.setOnClickListener(v -> {

            bankingType = "bal";
            showPinDialog();

        });

        // ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather than
        // placing the call, so the user still has to start the call.
        ivBalanceInquiryMiscall.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("tel:" + getResources().getString(R.string.missed_call_balance)));
            startActivity(intent);
        });

        ivTopUpMiscall.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("tel:" + getResources().getString(R.string.missed_call_topup)));
            startActivity(intent);
        });
    }


    /**
     * Passes this activity as the callback that receives the PIN. The tag lets the fragment
     * manager find the dialog by name.
     */
    private void showPinDialog() {
        PinDialogFragment dialog = new PinDialogFragment(this);
        dialog.show(getSupportFragmentManager(), "sms_banking");
    }

    /**
     * Builds the body as "Fs", the cooperative id, a space, the request code, a space, the account
     * number, then " sssss" followed directly by the 32-character PIN digest. For example, id 12,
     * code bal and account 1001 give "Fs12 bal 1001 sssss" plus the digest. smsto: with sms_body
     * opens a composer addressed to 34001 with that text, and the user does the sending.
     */
    @Override
    public void onPinEntered(String pin,String accNum) {
        String md5All = md5(pin);

        Intent openMessage = new Intent(Intent.ACTION_SENDTO);
        openMessage.setData(Uri.parse("smsto:34001"));
        openMessage.putExtra("sms_body", "Fs" + getResources().getString(R.string.COOPERATIVE_ID) + " " + bankingType + " " + accNum + " sssss" + md5All);
        startActivity(openMessage);


        Log.d("senddd smss", "FS" + getResources().getString(R.string.COOPERATIVE_ID) + " " + bankingType + " " + accNum);
    }


    /**
     * Returns the MD5 digest of the string's bytes in the platform default charset as 32 lowercase
     * hex digits. It returns an empty string if the MD5 algorithm is unavailable. A null password
     * throws NullPointerException from getBytes.
     */
    public static String md5(String password) {
        try {
            // Create MD5 hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(password.getBytes());
            StringBuilder builder = new StringBuilder();
            for (byte b : digest.digest()) {
                // b & 0xff turns the signed byte into 0 to 255, so byte -1 becomes 255 and prints
                // as ff rather than ffffffff. The loop pads single digits, so byte 5 becomes 05,
                // keeping two characters per byte.
                String hex = Integer.toHexString(b & 0xff);
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }
                builder.append(hex);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";  // fallback in case of error
    }

    /**
     * Shows a cancelable dialog whose balance-inquiry and top-up entries open the dialer the same
     * way as the icons in onCreate. The balance entry is hidden when the missed_call_balance
     * string is empty.
     */
    private void missedCallBanking() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        View view = getLayoutInflater().inflate(R.layout.dialog_missed_call_banking, null);
        alertDialog.setView(view);
        alertDialog.setCancelable(true);

        // show returns the dialog instance that the cancel button later dismisses. The views are
        // looked up in the inflated view rather than the activity, because they live in the dialog
        // layout.
        AlertDialog dialog = alertDialog.show();

        LinearLayout balanceInquiry = view.findViewById(R.id.missed_call_banking_balance_inquiry);
        LinearLayout topup = view.findViewById(R.id.missed_call_banking_topup);

        ImageView cancel = view.findViewById(R.id.cancelBtn_missedCallBanking);

        cancel.setOnClickListener(v -> dialog.dismiss());

        if (getResources().getString(R.string.missed_call_balance).isEmpty()) {
            balanceInquiry.setVisibility(View.GONE);
        } else {
            balanceInquiry.setVisibility(View.VISIBLE);
        }

        balanceInquiry.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("tel:" + getResources().getString(R.string.missed_call_balance)));
            startActivity(intent);
        });

        topup.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("tel:" + getResources().getString(R.string.missed_call_topup)));
            startActivity(intent);
        });
    }
}
