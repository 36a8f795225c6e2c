/*
 * Activity form of the same SMS top-up, started from a row in InternetListFragment. onCreate binds
 * the views, wires the back button to onBackPressed, fills the preset amounts and wires submit.
 * Submit requires a non-blank beneficiary number and a non-empty amount, then opens
 * PinDialogFragment with this activity as its callback. onPinEntered turns the PIN into an md5 hex
 * string and launches a messaging app with the recipient and body already filled in.
 */
package com.mitavel.mdabali.new_design.sms.internet;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.Activities.Amount.AmountAdapter;
import com.mitavel.mdabali.Activities.Amount.AmountModel;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class SubisuSmsActivity extends AppCompatActivity implements AmountAdapter.AmountInterface, PinDialogFragment.PinDialogCallback {

    String access_code;

    /**
     * Becomes the second token of the SMS body, after the "Fs" plus cooperative id token.
     */
    String topUpTypeSMS = "subi" ;

    @BindView(R.id.et_sms_subisuPayment_beneficiaryNum)
    EditText atTVBeneficiaryNum;

    @BindView(R.id.btn_subisuPayment_submit)
    Button btnSubmit;

   @BindView(R.id.et_subisuPayment_amount)
    EditText etTvAmount;

    @BindView(R.id.rv_sms_tv_amount)
    RecyclerView mAmountRv;

    @BindView(R.id.subisu_sms_back_btn)
    LinearLayout mBackBtn;

    private String md5EncryptedPass;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subisu_sms);
        ButterKnife.bind(this);

        mBackBtn.setOnClickListener(view -> onBackPressed());
        // Runs after bind so that mAmountRv is set; the "subisu" key picks the 400 to 5000 preset
        // list.
        amountLoad(this, "subisu");
        btnSubmit.setOnClickListener(view -> submitButton());
    }

    private void submitButton() {
        if (validateData()) {
            // The activity shows the dialog through the support fragment manager and passes
            // itself, so the PIN returns through onPinEntered below.
            new PinDialogFragment(this).show(getSupportFragmentManager(), "subisu");
        }
    }

    /**
     * Checks in order and stops at the first failure with a single toast. The beneficiary is
     * trimmed, so an all-space number fails. The amount is not trimmed, so "  " passes.
     */
    private boolean validateData() {
        if (atTVBeneficiaryNum.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Beneficiary Number Empty", Toast.LENGTH_SHORT).show();
        } else if (etTvAmount.getText().toString().isEmpty()) {
            Toast.makeText(this, "Amount Empty", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }



    /**
     * Builds the presets by key: "subisu" gives five amounts from 400 to 5000, and any other key
     * gives 10, 50, 100, 200, 500 and 1000. The adapter reports taps back to this activity through
     * Amount.
     */
    public void amountLoad(Context context, String loadData) {
        List<AmountModel> data = new ArrayList<>();
        switch (loadData) {
            case "subisu":
                data.add(new AmountModel("400"));
                data.add(new AmountModel("1000"));
                data.add(new AmountModel("1500"));
                data.add(new AmountModel("3000"));
                data.add(new AmountModel("5000"));
                break;
            default:
                data.add(new AmountModel("10"));
                data.add(new AmountModel("50"));
                data.add(new AmountModel("100"));
                data.add(new AmountModel("200"));
                data.add(new AmountModel("500"));
                data.add(new AmountModel("1000"));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mAmountRv.setLayoutManager(linearLayoutManager);
        // SubisuSmsActivity.this is passed as the AmountInterface, so a preset tap lands in Amount
        // below.
        AmountAdapter adapter = new AmountAdapter(SubisuSmsActivity.this,data);
        mAmountRv.setItemAnimator(new DefaultItemAnimator());
        mAmountRv.setAdapter(adapter);
    }

    @Override
    public void Amount(String amount) {
        // Overwrites any typed amount with the tapped preset text, for example "1500".
        etTvAmount.setText(amount);
    }

    @Override
    public void onPinEntered(String pin, String accessCode) {
        // The hash is stored in the field and also appended to the body; the raw PIN is not placed
        // in the message.
        md5EncryptedPass = md5(pin);
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        // smsto: with ACTION_SENDTO opens a messaging app addressed to that number, and the user
        // sends the message from there.
        sendIntent.setData(Uri.parse("smsto:" + 34001));
        // Tokens are joined by single spaces, except that md5EncryptedPass follows "sssss"
        // directly. Example: access code "A", number "98" and amount "400" give "...subi A 98 400
        // sssss" followed by 32 hex digits.
        sendIntent.putExtra("sms_body","Fs"+getResources().getString(R.string.COOPERATIVE_ID) + " " + topUpTypeSMS +" "+ accessCode +" "+ atTVBeneficiaryNum.getText().toString()   +" "+  etTvAmount.getText().toString()+" " +"sssss" +
                ""+md5EncryptedPass);
        startActivity(sendIntent);
    }


    /**
     * Returns the MD5 digest of the default-charset bytes as lowercase hex. If the algorithm
     * lookup throws, it returns an empty string.
     */
    public static final String md5(final String toEncrypt) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(toEncrypt.getBytes());
            final byte[] bytes = digest.digest();
            final StringBuilder sb = new StringBuilder();
            for (byte aByte : bytes) {
                // The mask turns a signed byte into 0 to 255. Padding makes each byte two digits,
                // so the result is always 32 characters long.
                String s = Integer.toHexString(aByte & 0xFF);
                while (s.length() < 2) s = "0" + s;
                sb.append(s);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException exception) {
            exception.printStackTrace();
        }
        return "";
    }


}
