/*
 * Screen with two transfer options: an internal transfer and a bank transfer that opens another
 * screen. For an internal transfer, a non-cancelable dialog collects an account number, amount and
 * description, checks them, stores them in fields and then opens a PIN dialog. The PIN dialog
 * calls back onPinEntered, which uses bankingType to choose between the fund transfer request and
 * the mobile banking request. Both requests put the cooperative id, the stored user's mobile, the
 * SIM value from onCreate or the permission callback, the access code, the PIN and the type into a
 * JSON object. They encode it, post it with RestClient and report the result in a toast.
 */
package com.mitavel.mdabali.Activities.fundTransfer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.BankFundTransfer.BankFundTransferNewActivity;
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
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class FundTransferActivity extends BaseActivity implements View.OnClickListener, PinDialogFragment.PinDialogCallback {

    /**
     * Set to "ft" when the internal transfer tile is tapped. onPinEntered reads it to choose an
     * endpoint, and both requests send it as "type".
     */
    String bankingType;
    @BindView(R.id.internalFundTransfer)
    ConstraintLayout internalFundTransfer;
    @BindView(R.id.bankFundTransfer)
    ConstraintLayout bankFundTransfer;
    @BindView(R.id.backLL)
    LinearLayout backLL;

    TelephonyInfo telephonyInfo;
    /**
     * Holds the value from getImsiSIM1 and is sent as the "IMEI" field. It is null until
     * READ_PHONE_STATE has been granted.
     */
    String imei;
    String selectedLanguage;
    String language;
    /**
     * Filled by the dialog's okay handler just before the PIN dialog opens. callFundTransferAPI
     * reads them later, after the PIN callback.
     */
    String account_number, amount, description;
    /**
     * Kept in a field so the okay and cancel lambdas can dismiss the dialog they belong to.
     */
    AlertDialog alertDialog;
    TransparentProgressDialog mProgressDialog;
    MiniStatementDialog miniStatementDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_transfer);
        ButterKnife.bind(this);
        mProgressDialog = new TransparentProgressDialog(this);

        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        // Only "ne", in any letter case, maps to "NP". Every other language code maps to "EN".
        if (selectedLanguage.equalsIgnoreCase("ne")) {
            language = "NP";
        } else {
            language = "EN";
        }
        // imei is assigned only on the granted branch. When the permission has to be requested,
        // it is assigned once the user grants it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1788 must match the check in onRequestPermissionsResult, or a grant is
            // never turned into an imei value.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1788);
        } else {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        }

        backLL.setOnClickListener(this);
        internalFundTransfer.setOnClickListener(this);
        bankFundTransfer.setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Android delivers an empty grantResults array when the request is interrupted, so the
        // length check comes before reading index 0.
        if (requestCode == 1788 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.internalFundTransfer:
                bankingType = "ft";
                openFundTransferAlertDialog();
                break;

            case R.id.bankFundTransfer:
                // The bank transfer screen shares none of this activity's fields.
                startActivity(new Intent(this, BankFundTransferNewActivity.class));
                break;

            case R.id.backLL:
                onBackPressed();
                break;
        }
    }

    public void openFundTransferAlertDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_fund_transfer, null);
        dialogBuilder.setView(dialogView);
        // With cancelable set to false, back presses and taps outside do not close the dialog, so
        // only the two buttons dismiss it.
        dialogBuilder.setCancelable(false);

        EditText amountEdt = dialogView.findViewById(R.id.dialog_fund_transfer_amount_edit_text);
        EditText accountNumberEdt = dialogView.findViewById(R.id.dialog_fund_transfer_account_number_edit_text);
        EditText descriptionEdt = dialogView.findViewById(R.id.et_FT_description);
        Button okayButton = dialogView.findViewById(R.id.dialog_fund_transfer_okay_button);
        Button cancelButton = dialogView.findViewById(R.id.dialog_fund_transfer_cancel_button);

        alertDialog = dialogBuilder.create();
        // The checks run in order: empty amount shows amount_error, then empty description shows a
        // generic message, then a description shorter than 5 characters shows description_error.
        // The account number is not checked. The length test counts untrimmed text, so "ab   "
        // passes and is stored as "ab".
        okayButton.setOnClickListener(view -> {
            if (amountEdt.getText().toString().isEmpty()) {
                new CustomToastNew(this).showErrorToast(getResources().getString(R.string.amount_error));
            } else {
                if (descriptionEdt.getText().toString().isEmpty()) {
                    new CustomToastNew(this).showErrorToast("Please fill all fields");
                } else {
                    if (descriptionEdt.length() < 5) {
                        new CustomToastNew(this).showErrorToast(getResources().getString(R.string.description_error));
                    } else {
                        // The form closes before its values are copied into fields and the PIN
                        // dialog opens. The PIN step therefore always sees the last validated
                        // input.
                        alertDialog.dismiss();
                        account_number = accountNumberEdt.getText().toString().trim();
                        amount = amountEdt.getText().toString().trim();
                        description = descriptionEdt.getText().toString().trim();

                        mobileBankingDialog();
                    }
                }
            }
        });

        cancelButton.setOnClickListener(view -> alertDialog.dismiss());
        alertDialog.show();
    }

    private void mobileBankingDialog() {
        // The fragment gets this activity as its PinDialogCallback, so the entered values come
        // back through onPinEntered.
        PinDialogFragment dialog = new PinDialogFragment(this);
        dialog.show(getSupportFragmentManager(), "mobile_banking");
    }

    @Override
    public void onPinEntered(String pin, String accessCode) {
        // An empty PIN or an empty access code shows a toast and sends no request.
        if (pin.length() < 1) {
            Toast.makeText(this, "Please fill all fields", Toast.LENGTH_LONG).show();
        } else {
            if (accessCode.isEmpty()) {
                Toast.makeText(this, "Please fill all fields", Toast.LENGTH_LONG).show();
            } else {
                // "ft" goes to the fund transfer endpoint, and any other value goes to the mobile
                // banking endpoint.
                if (bankingType.equals("ft")) {
                    callFundTransferAPI(pin, accessCode);
                } else {
                    callMobileBankingAPI(pin, accessCode);
                }
            }
        }
    }

    private void callFundTransferAPI(String pin, String accessCode) {

        // The progress dialog stays up until a callback branch dismisses it. Every branch below
        // does so.
        mProgressDialog.show();
        String fundTransferUrl = "https://savings-coop.example/mobilebanking/api/v2/fundTransfer";
        Log.d("jsdjsdbjsdb", fundTransferUrl);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The mobile number is read on each call by parsing the stored user-info JSON into
            // RegisterReturn with Gson.
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("access_code", accessCode);
            jsonObject.put("pin", pin);
            jsonObject.put("type", bankingType);
            jsonObject.put("account_no", account_number);
            jsonObject.put("amount", amount);
            jsonObject.put("description", description);

        } catch (JSONException e) {
            // If a put fails, the exception is only printed, and the request still goes out with
            // the fields added so far.
            e.printStackTrace();
        }

        // Request is JWT-encoded, then base64-encoded three times
        String encodedRequest = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);

        // enqueue sends the request asynchronously, and the result arrives in one of the two
        // callbacks below.
        RestClient.getClient().mobileBanking(fundTransferUrl, encodedRequest).enqueue(new Callback<MobileBankingResponse>() {
            @Override
            public void onResponse(Response<MobileBankingResponse> response) {
                // The body is null when the HTTP status is not successful or nothing could be
                // read. That case gets the same message as a network failure.
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(FundTransferActivity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                // Only an exact "success" status counts. The success toast shows the server's data
                // string, and the error toast shows its message.
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    Log.d("Conv_response", new Gson().toJson(response.body()));
                    new CustomToastNew(FundTransferActivity.this).showSuccessToast(response.body().getData());
                } else {
                    mProgressDialog.dismiss();
                    Log.d("Conv", response.body().getMessage());
                    new CustomToastNew(FundTransferActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("failureResssss", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(FundTransferActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    private void callMobileBankingAPI(String pin, String accessCode) {
        mProgressDialog.show();
        // The mobile banking request carries no account, amount or description. Instead it adds a
        // language field.
        String mobileBankingUrl = "https://savings-coop.example/mobilebanking/api/v2/mobileBankingOnline";
        Log.d("jsdjsdbjsdb", mobileBankingUrl);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("access_code", accessCode);
            jsonObject.put("pin", pin);
            jsonObject.put("type", bankingType);
            // This applies the same "ne" to "NP" mapping as onCreate, worked out again from
            // selectedLanguage.
            jsonObject.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Request is JWT-encoded, then base64-encoded three times
        String encodedRequest = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);

        RestClient.getClient().mobileBanking(mobileBankingUrl, encodedRequest).enqueue(new Callback<MobileBankingResponse>() {
            @Override
            public void onResponse(Response<MobileBankingResponse> response) {
                // On "success", the data string goes to MiniStatementDialog together with
                // bankingType and is also shown as a toast.
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    Log.d("Conv_response", new Gson().toJson(response.body()));
                    miniStatementDialog = new MiniStatementDialog(FundTransferActivity.this, response.body().getData(), bankingType);
                    miniStatementDialog.show(getSupportFragmentManager(), miniStatementDialog.getTag());
                    new CustomToastNew(FundTransferActivity.this).showSuccessToast(response.body().getData());
                } else {
                    mProgressDialog.dismiss();
                    Log.d("Conv", response.body().getMessage());
                    new CustomToastNew(FundTransferActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("failureResssss", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(FundTransferActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }
}
