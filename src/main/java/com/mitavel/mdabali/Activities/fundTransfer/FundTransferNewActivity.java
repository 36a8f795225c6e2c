/*
 * Collects an internal fund transfer (account number, holder name, amount, description) and sends
 * it to the server after two confirmation steps. The continue button validates the form and copies
 * the values into activity fields, which the confirmation dialog, the request body and the slip
 * intent all read later. Confirming the dialog calls confirm(), which opens the PIN dialog.
 * onPinEntered then posts the request as an encoded token and, on success, shows a dialog that
 * either restarts this screen or opens the slip screen. The device identifier is read at creation
 * or after the permission result, and a text watcher keeps the amount-in-words field in step with
 * the amount.
 */
package com.mitavel.mdabali.Activities.fundTransfer;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.MobileBanking.MobileBankingResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.MiniStatementDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.EnglishNumberToWords;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class FundTransferNewActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback, FundTransferConfirmationDialog.OkayBtnInterface {

    @BindView(R.id.fund_transfer_new_back_btn)
    LinearLayout mBackBtn;

    @BindView(R.id.ft_new_ac_no_edt)
    EditText mAcNoEdt;

    @BindView(R.id.ft_new_ac_name_edt)
    EditText mAcHolderNameEdt;

    @BindView(R.id.ft_new_amount)
    EditText mAmountEdt;

    @BindView(R.id.ft_new_amount_edt)
    TextInputLayout mAmountTil;

    @BindView(R.id.ft_new_description_edt)
    EditText mDescriptionEdt;

    @BindView(R.id.ft_new_amount_in_words_edt)
    EditText mAmountInWordsEdt;

    @BindView(R.id.ft_new_continue_btn)
    Button mContinueBtn;
    TelephonyInfo telephonyInfo;
    /**
     * Form values copied in by the continue button and reused by the confirmation dialog, the
     * request body and the slip intent; bankingType decides which request onPinEntered sends.
     */
    String bankingType, amount, description, account_number, ac_name, imei, language;

    TransparentProgressDialog mProgressDialog;
    String selectedLanguage;
    MiniStatementDialog miniStatementDialog;
    FundTransferConfirmationDialog fundTransferConfirmationDialog;
    /**
     * Absolute amount formatted with two decimals, set in showConfirmationDialog and passed only
     * to the slip screen.
     */
    String amount_for_confirmation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_transfer_new);
        ButterKnife.bind(this);
        mProgressDialog = new TransparentProgressDialog(this);

        mBackBtn.setOnClickListener(view -> {
            onBackPressed();
        });

        // Disabled so the user cannot edit it; only the amount watcher writes to it.
        mAmountInWordsEdt.setEnabled(false);
        bankingType = "ft";
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        // The preference value "ne" in any letter case maps to "NP"; every other value, including
        // an empty one, maps to "EN".
        language = selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN";

        // The imei field is filled only when READ_PHONE_STATE is already granted. Otherwise
        // permission is requested with code 1788, and imei is read once it is granted.
        if (ContextCompat.checkSelfPermission(FundTransferNewActivity.this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(FundTransferNewActivity.this,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, 1788);
        } else {
            telephonyInfo = TelephonyInfo.getInstance(FundTransferNewActivity.this);
            imei = telephonyInfo.getImsiSIM1();
        }

        // Every edit of the amount re-runs validation and rewrites the amount in words.
        mAmountEdt.addTextChangedListener(new FundTransferNewActivity.MyTextWatcher(mAmountEdt));

        // Checks run in this order and stop at the first failure: amount empty, description empty,
        // description under 5 chars, holder name empty, account number empty. Only that one toast
        // is shown.
        mContinueBtn.setOnClickListener(view -> {
            if (mAmountEdt.getText().toString().isEmpty()) {
                new CustomToastNew(FundTransferNewActivity.this).showErrorToast(getResources().getString(R.string.amount_error));
            } else if (mDescriptionEdt.getText().toString().isEmpty()) {
                new CustomToastNew(FundTransferNewActivity.this).showErrorToast("Please fill all fields");
            } else if (mDescriptionEdt.length() < 5) {
                new CustomToastNew(FundTransferNewActivity.this).showErrorToast(getResources().getString(R.string.description_error));
            } else if (mAcHolderNameEdt.getText().toString().isEmpty()) {
                new CustomToastNew(FundTransferNewActivity.this).showErrorToast("Please fill all fields");
            } else if (mAcNoEdt.getText().toString().trim().isEmpty()) {
                new CustomToastNew(FundTransferNewActivity.this).showErrorToast("Please fill all fields");
            } else {
                // Values are trimmed before they are stored. The amount stays a string here and is
                // parsed only when the confirmation dialog is built.
                account_number = mAcNoEdt.getText().toString().trim();
                amount = mAmountEdt.getText().toString().trim();
                description = mDescriptionEdt.getText().toString().trim();
                ac_name = mAcHolderNameEdt.getText().toString().trim();
                showConfirmationDialog();
            }
        });
    }

    /**
     * Shows the amount error on the TextInputLayout and moves focus to the field when the trimmed
     * amount is empty; otherwise clears the error. Returns whether the amount is present.
     */
    private boolean validateAmount() {
        if (mAmountEdt.getText().toString().trim().isEmpty()) {
            mAmountTil.setError(getResources().getString(R.string.amount_error));
            requestFocus(mAmountEdt);
            return false;
        } else {
            mAmountTil.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * The soft keyboard is forced visible only when the view actually accepted focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Parses the amount first, so a non-numeric value such as "1.2.3" shows the amount error and
     * no dialog opens. Otherwise the absolute value is formatted for the slip, for example "-1500"
     * becomes "1,500.00", while the dialog gets the raw string.
     */
    private void showConfirmationDialog() {
        double parsedAmount;
        try {
            parsedAmount = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            new CustomToastNew(FundTransferNewActivity.this).showErrorToast(getResources().getString(R.string.amount_error));
            return;
        }
        amount_for_confirmation = formatDecimal(Math.abs(parsedAmount));
        fundTransferConfirmationDialog = new FundTransferConfirmationDialog(FundTransferNewActivity.this, account_number, ac_name, amount, description, null);
        fundTransferConfirmationDialog.show(getSupportFragmentManager(), fundTransferConfirmationDialog.getTag());
    }

    /**
     * Always prints two decimals, for example 1500 gives "1,500.00" and 0.5 gives "0.50".
     */
    public String formatDecimal(double value) {
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(value);
    }

    /**
     * Keeps the watched view so afterTextChanged can branch on its id; only the amount field has a
     * case, so other ids do nothing.
     */
    private class MyTextWatcher implements TextWatcher {

        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {
                case R.id.ft_new_amount:
                    validateAmount();
                    try {
                        // Long.parseLong accepts whole numbers only, so "250" produces the
                        // converted words followed by " rupees". Empty or decimal input such as
                        // "12.5" throws and clears the field.
                        mAmountInWordsEdt.setText(EnglishNumberToWords.convert(Long.parseLong(mAmountEdt.getText().toString())) + " rupees");
                    } catch (NumberFormatException e) {
                        mAmountInWordsEdt.setText("");

                    }
                    break;
            }
        }
    }

    private void mobileBankingDialog() {
        // This activity is passed as the host, so the fragment reports the entered PIN and code
        // back through onPinEntered.
        PinDialogFragment mobileBankingDialog = new PinDialogFragment(FundTransferNewActivity.this);
        mobileBankingDialog.show(getSupportFragmentManager(), "mobile_banking");
    }

    /**
     * Requires a non-empty PIN and a non-empty code before any request is made. Because onCreate
     * sets bankingType to "ft", the fund transfer request is the one sent unless that field
     * changes.
     */
    @Override
    public void onPinEntered(String mPin, String otp) {
        if (mPin.length() < 1) {
            Toast.makeText(FundTransferNewActivity.this, "Please fill all fields", Toast.LENGTH_LONG).show();
        } else if (otp.isEmpty()) {
            Toast.makeText(FundTransferNewActivity.this, "Please fill all fields", Toast.LENGTH_LONG).show();
        } else {
            if (bankingType.equals("ft")) {
                callFundTransferAPI(mPin, otp);
            } else {
                callMobileBankingAPI(mPin, otp);
            }
        }
    }

    /**
     * Builds the transfer body from the stored form fields, the PIN and the code. It shows the
     * progress dialog before the call and dismisses it on every response and failure path.
     */
    private void callFundTransferAPI(String mPin, String otp) {
        mProgressDialog.show();
        String url = "https://coop-bank.example/mobilebanking/api/v2/fundTransfer";
        Log.d("jsdjsdbjsdb", url);

        JSONObject object = new JSONObject();
        try {
            object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The requester's mobile number comes from the stored user info, parsed as JSON into
            // RegisterReturn.
            object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            object.put("IMEI", imei);
            object.put("access_code", otp);
            object.put("pin", mPin);
            object.put("type", bankingType);
            object.put("account_no", account_number);
            object.put("amount", amount);
            object.put("description", description);
            object.put("account_holder_name", ac_name);

        } catch (JSONException e) {
            // On a JSON error the stack trace is printed and the request still goes out with
            // whatever fields were added before the error.
            e.printStackTrace();
        }

        // The body is turned into a token by encodeToJWT and then passed to base64EncodeNtimes
        // with a count of 3; the result is the only payload sent.
        String jweTokenString = AppFunction.encodeToJWT(object);
        String base64EncodedJweTokenString = AppFunction.base64EncodeNtimes(jweTokenString, 3);

        Call<MobileBankingResponse> call = RestClient.getClient().mobileBanking(url, base64EncodedJweTokenString);
        call.enqueue(new Callback<MobileBankingResponse>() {
            @Override
            public void onResponse(Response<MobileBankingResponse> response) {
                // A response without a body is reported with the same generic message as a network
                // failure.
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(FundTransferNewActivity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    Log.d("Conv_response", new Gson().toJson(response.body()));
                    showSuccessDialog();
                } else {
                    mProgressDialog.dismiss();
                    Log.d("Conv", response.body().getMessage());
                    new CustomToastNew(FundTransferNewActivity.this).showErrorToast(response.body().getMessage());

                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("failureResssss", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(FundTransferNewActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Touching outside the dialog does not close it, so the user leaves through one of its three
     * controls.
     */
    private void showSuccessDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(FundTransferNewActivity.this);
        View mView = getLayoutInflater().inflate(R.layout.internal_ft_success_dialog, null);
        mBuilder.setView(mView);

        TextView okay = mView.findViewById(R.id.internal_ft_okay);
        ImageView cross = mView.findViewById(R.id.close_btn);
        TextView viewSlip = mView.findViewById(R.id.internal_ft_view_slip);
        AlertDialog dialog = mBuilder.create();
        dialog.setCanceledOnTouchOutside(false);

        // Finishing and relaunching the same intent gives a fresh, empty form after the transfer;
        // the close icon does the same.
        okay.setOnClickListener(view -> {
            dialog.dismiss();
            finish();
            startActivity(getIntent());
        });

        cross.setOnClickListener(view -> {
            dialog.dismiss();
            finish();
            startActivity(getIntent());
        });

        // The slip gets the formatted absolute amount rather than the raw input, and this screen
        // finishes so going back does not return to the filled form.
        viewSlip.setOnClickListener(view -> {
            startActivity(new Intent(FundTransferNewActivity.this, InternalFtSlipActivity.class)
                    .putExtra("account_number", account_number)
                    .putExtra("ac_name", ac_name).putExtra("amount", amount_for_confirmation));
            finish();
        });

        dialog.show();
    }

    /**
     * Same request pattern as the transfer call, but the body carries the language instead of the
     * transfer details. A successful result is shown as a mini statement.
     */
    private void callMobileBankingAPI(String mPin, String otp) {
        mProgressDialog.show();
        String url = "https://coop-bank.example/mobilebanking/api/v2/mobileBankingOnline";
        Log.d("jsdjsdbjsdb", url);

        JSONObject object = new JSONObject();
        try {
            object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            object.put("IMEI", imei);
            object.put("access_code", otp);
            object.put("pin", mPin);
            object.put("type", bankingType);
            object.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jweTokenString = AppFunction.encodeToJWT(object);
        String base64EncodedJweTokenString = AppFunction.base64EncodeNtimes(jweTokenString, 3);

        Call<MobileBankingResponse> call = RestClient.getClient().mobileBanking(url, base64EncodedJweTokenString);
        call.enqueue(new Callback<MobileBankingResponse>() {
            @Override
            public void onResponse(Response<MobileBankingResponse> response) {
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(FundTransferNewActivity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    Log.d("Conv_response", new Gson().toJson(response.body()));
                    // The response data string feeds both the statement dialog and the success
                    // toast.
                    miniStatementDialog = new MiniStatementDialog(FundTransferNewActivity.this, response.body().getData(), bankingType);
                    miniStatementDialog.show(getSupportFragmentManager(), miniStatementDialog.getTag());
                    new CustomToastNew(FundTransferNewActivity.this).showSuccessToast(response.body().getData());
                } else {
                    mProgressDialog.dismiss();
                    Log.d("Conv", response.body().getMessage());
                    new CustomToastNew(FundTransferNewActivity.this).showErrorToast(response.body().getMessage());

                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("failureResssss", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(FundTransferNewActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches request code 1788 from onCreate. Only the first result is checked because only
        // one permission was requested; if it is denied, imei stays unset.
        if (requestCode == 1788 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            telephonyInfo = TelephonyInfo.getInstance(FundTransferNewActivity.this);
            imei = telephonyInfo.getImsiSIM1();
        }
    }

    /**
     * Called by the confirmation dialog when the user accepts; the PIN step follows only after
     * this.
     */
    @Override
    public void confirm() {
        mobileBankingDialog();
    }
}
