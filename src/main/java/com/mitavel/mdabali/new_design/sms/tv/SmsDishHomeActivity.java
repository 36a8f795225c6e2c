/*
 * Lets the user pick or type a TV top-up amount and enter a beneficiary number, then, after a PIN
 * dialog, opens a messaging app with a prefilled top-up SMS. onCreate binds the views and fills a
 * horizontal list of preset amounts. Amount writes any value it is given into the amount field.
 * Submit runs validateData and only then shows PinDialogFragment. Its callback, onPinEntered,
 * hashes the PIN with md5 and builds the message from the cooperative id resource, the fixed type
 * token, the dialog's extra string and both fields.
 */
package com.mitavel.mdabali.new_design.sms.tv;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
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

public class SmsDishHomeActivity extends AppCompatActivity implements AmountAdapter.AmountInterface, PinDialogFragment.PinDialogCallback {
    @BindView(R.id.rv_sms_tv_amount)
    RecyclerView mAmountRv;

    @BindView(R.id.et_sms_tvPayment_beneficiaryNum)
    AppCompatAutoCompleteTextView atTVBeneficiaryNum;
    @BindView(R.id.et_tvPayment_amount)
    EditText etTvAmount;
    @BindView(R.id.btn_tvPayment_submit)
    Button btnSubmit;
    @BindView(R.id.sms_dish_home_back)
    LinearLayout mBackBtn;

    /**
     * Fixed type token, placed second in the SMS body right after the cooperative id part.
     */
    String topUpTypeSMS = "dth";
    String access_code;

    private String md5EncryptedPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_dish_home);
        // Binding must follow setContentView, because it finds the annotated views in the inflated
        // layout; amountLoad and both listeners below dereference those fields.
        ButterKnife.bind(this);
        amountLoad(this,"dish_home");


        mBackBtn.setOnClickListener(view -> onBackPressed());

        btnSubmit.setOnClickListener(view -> submitButton());
    }

    private void submitButton() {
        if (validateData()) {
            PinDialogFragment pinDialogFragment = new PinDialogFragment(this);
            // The dialog is built with this activity as its callback, so the PIN comes back to
            // onPinEntered here.
            pinDialogFragment.show(getSupportFragmentManager(),"dish_home");
        }
    }

    private boolean validateData() {
        // Both checks always run, so an empty number and an empty amount each show their own toast
        // before false is returned.
        boolean valid = true;
        if (atTVBeneficiaryNum.getText().toString().trim().isEmpty()) {
            valid = false;
            Toast.makeText(this, "Beneficiary Number Empty", Toast.LENGTH_SHORT).show();
        }
        // Unlike the number, the amount is checked without trim, so text made only of spaces
        // counts as filled.
        if (etTvAmount.getText().toString().isEmpty()) {
            valid = false;
            Toast.makeText(this, "Amount Empty", Toast.LENGTH_SHORT).show();
        }
        return valid;
    }

    /**
     * Builds the preset list for the key and installs it with a horizontal, non-reversed
     * LinearLayoutManager. "dish_home" gives ten values from 350 to 7000, and any other key gives
     * six from 10 to 1000. This activity is passed to AmountAdapter as its AmountInterface. A null
     * key throws NullPointerException in the string switch.
     */
    public void amountLoad(Context context, String tvHomeOrBiz) {
        List<AmountModel> amountModels = new ArrayList<>();
        switch (tvHomeOrBiz) {
            case "dish_home": {
                amountModels.add(new AmountModel("350"));
                amountModels.add(new AmountModel("400"));
                amountModels.add(new AmountModel("500"));
                amountModels.add(new AmountModel("1000"));
                amountModels.add(new AmountModel("2000"));
                amountModels.add(new AmountModel("3000"));
                amountModels.add(new AmountModel("4000"));
                amountModels.add(new AmountModel("5000"));
                amountModels.add(new AmountModel("6000"));
                amountModels.add(new AmountModel("7000"));
                break;
            }
            default: {
                amountModels.add(new AmountModel("10"));
                amountModels.add(new AmountModel("50"));
                amountModels.add(new AmountModel("100"));
                amountModels.add(new AmountModel("200"));
                amountModels.add(new AmountModel("500"));
                amountModels.add(new AmountModel("1000"));
                break;
            }
        }
        LinearLayoutManager llm = new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false);
        mAmountRv.setLayoutManager(llm);
        AmountAdapter amountAdapter = new AmountAdapter(this, amountModels);
        mAmountRv.setItemAnimator(new DefaultItemAnimator());
        mAmountRv.setAdapter(amountAdapter);
    }

    @Override
    public void Amount(String amount) {
        // Replaces the field's text, so choosing a preset overwrites anything typed.
        etTvAmount.setText(amount);
    }

    @Override
    public void onPinEntered(String pin, String extraString) {
        md5EncryptedPass=md5(pin);
        // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to that number with the
        // body prefilled; startActivity throws ActivityNotFoundException if no app can handle it.
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        smsIntent.setData(Uri.parse("smsto:34001"));
        smsIntent.putExtra("sms_body",
                "Fs"+getResources().getString(R.string.COOPERATIVE_ID) + " " +
                        topUpTypeSMS +
                        " " + extraString +
                        " " + atTVBeneficiaryNum.getText().toString() +
                        " " + etTvAmount.getText().toString() +
                        " sssss" + md5EncryptedPass);
        startActivity(smsIntent);
    }
    /**
     * Returns the lowercase hex MD5 digest of the string's bytes in the platform default charset,
     * 32 characters long. It returns an empty string after printing the trace if MD5 is
     * unavailable. A null argument throws NullPointerException at getBytes.
     */
    public static final String md5(final String toEncrypt) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(toEncrypt.getBytes());
            final byte[] bytes = digest.digest();
            final StringBuilder sb = new StringBuilder();
            for (byte aByte : bytes) {
                // Masking with 0xFF maps the signed byte to 0..255: byte -1 gives "ff" rather than
                // "ffffffff", and byte 10 gives "a", which the loop pads to "0a".
                String s = Integer.toHexString(aByte & 0xFF);
                while (s.length() < 2)
                    s = "0" + s;
                sb.append(s);
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

}
