/*
 * Collects an amount and a description from a dialog shown at start, then sends them to the NPay
 * endpoint together with the stored user's mobile number, a SIM identifier and fixed account
 * fields. If the reply status is "success", it opens the SCT payment screen with the server's
 * transaction id. The dialog's OK button is what calls callRetrofit. Its callback launches
 * SCTPaymentActivity under SCT_REQUEST_CODE, and onActivityResult reads the status extras back
 * under that same code.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Pojo.Receive.SendNpayResponse;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import net.inficare.sctlib.SCTPaymentActivity;

import retrofit.Callback;
import retrofit.Response;

public class NpayStartActivity extends AppCompatActivity {


    Context mContext;
    Toolbar mToolbar;
    Button mNpayButton;
    AlertDialog alertDialog;
    String Amount;
    /**
     * Never assigned, so it keeps Java's default of 0; the launch in callRetrofit and the check in
     * onActivityResult both use this field, so they always agree.
     */
    int SCT_REQUEST_CODE;
    SendNpayResponse.data npayData;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_npay_start);
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle("NPay History");
        // The dialog opens immediately and is not cancelable, so its two buttons are the only way
        // to leave it.
        showUserInputDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only the payment screen's result is handled; on RESULT_OK the SCT_* extras are read and
        // logged, and nothing else is done with them.
        if (requestCode == SCT_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {

                String SCTStatusCode = data.getStringExtra("SCT_STATUS_CODE");
                String SCTStatusMessage = data.getStringExtra("SCT_MESSAGE");
                String SCTGTWRefNo = data.getStringExtra("SCT_GTWREFNO");
                String SCTTransactionID = data.getStringExtra("SCT_TRANSACTIONID");
                String SCTStatus = data.getStringExtra("SCT_PAYMENT_STATUS");
                Log.d("npayStatus", SCTStatusCode + "/" + SCTStatusMessage + "/" + SCTGTWRefNo + "/" + SCTTransactionID);


            }
        }
    }

    /**
     * The amount and description arrive as raw text from the dialog fields, with no checks, so an
     * empty field is sent as an empty value.
     */
    public void callRetrofit(String amount, String description) {

        Log.d("hdud", amount);
        Log.d("sjhdusw", description);

        final RestClient.RetroApiInterface client = (RestClient.getClient());

        // Parses the signed-in user's JSON kept in GlobalState; rr is dereferenced below, so a
        // missing stored value fails at getMobile.
        RegisterReturn rr = new Gson().fromJson(
                GlobalState
                        .singleton
                        .getPREFS_VALID_USER_INFO()
                , RegisterReturn.class
        );


        TelephonyInfo telephonyInfo =
                TelephonyInfo.getInstance(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The value later sent under the "imei" key comes from getImsiSIM1.
        final String imei =
                telephonyInfo.getImsiSIM1();

        // HashMap.toString renders "{key=value, key2=value2}" in hash order, not in the order of
        // the put calls, so the encoded text's field order is not fixed.
        HashMap<String, String> npayParams = new HashMap();
        npayParams.put("mobile", rr.getMobile());
        npayParams.put("imei", imei);
        npayParams.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
        npayParams.put("amount", amount);
        npayParams.put("description", description);
        npayParams.put("tranType", "Dr");
        npayParams.put("token", "YOUR_NPAY_TOKEN");
        npayParams.put("acc_code", "accescode");
        npayParams.put("bank_code", "bank_code");

        // The map text is Base64-encoded and wrapped in a fixed prefix and suffix; for example,
        // map text "{a=b}" encodes to "e2E9Yn0=" plus the trailing newline that Base64.DEFAULT
        // adds.
        String sendString = "aaa35zzz@#*({" + base64Encode(npayParams.toString()) + "||})%";

        // This dialog is dismissed on both onResponse paths and in onFailure, so every outcome
        // closes it.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.show();
        Callback<SendNpayResponse> codeCallback = new Callback<SendNpayResponse>() {
            @Override
            public void onResponse(Response<SendNpayResponse> response) {

                if (response.body() != null) {
                    // Only the exact status "success" opens the payment screen; any other status
                    // and a null body both show the same toast.
                    if (response.body().getStatus().equals("success")) {
                        Intent i = new Intent(NpayStartActivity.this, SCTPaymentActivity.class);
                        i.putExtra("merchantAmount", amount);
                        i.putExtra("description", description);
                        i.putExtra("transcation_id", response.body().getData().getTRANID());
                        // The request code passed here is the one onActivityResult compares
                        // against.
                        startActivityForResult(i, SCT_REQUEST_CODE);
                        Log.d("npayyu", new Gson().toJson(response.body().getData()));
                        npayData = response.body().getData();
                    }else {
                        Toast.makeText(NpayStartActivity.this, "Server/Network Issue", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(NpayStartActivity.this, "Server/Network Issue", Toast.LENGTH_SHORT).show();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(NpayStartActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        };
        // The call runs asynchronously; the input dialog stays open meanwhile, and each further OK
        // press sends another request.
        client.sendDetailsToNpay(sendString).enqueue(codeCallback);

    }

    public void showUserInputDialog() {
        AlertDialog.Builder mDialog = new AlertDialog.Builder(this);
        View npayDialogView = getLayoutInflater().inflate(R.layout.dialog_user_input_npay, null);
        mDialog.setView(npayDialogView);
        mDialog.setCancelable(false);
        EditText mDialogAmount = npayDialogView.findViewById(R.id.dialog_user_input_amount_edit_text);
        EditText mDialogDesc = npayDialogView.findViewById(R.id.dialog_user_input_desc_edit_text);
        Button mDialogOkayButton = npayDialogView.findViewById(R.id.dialog_pin_validation_okay_button);
        Button mDialogCancelButton = npayDialogView.findViewById(R.id.dialog_pin_validation_cancel_button);

        alertDialog = mDialog.create();
        alertDialog.show();

        mDialogCancelButton.setOnClickListener(view -> alertDialog.dismiss());
        mDialogOkayButton.setOnClickListener(view -> callRetrofit(mDialogAmount.getText().toString(), mDialogDesc.getText().toString()));

    }

    //method to encode the UTF-8 bytes of a string value as Base64
    public static String base64Encode(String stringToEncode) {
        String base64encodedString = null;

        try {

            //getting byte-array of String
            byte[] stringArray = null;
            stringArray = stringToEncode.getBytes("UTF-8");

            //encode Byte-Array into String using Base64 encoding scheme
            base64encodedString = Base64.encodeToString(stringArray, Base64.DEFAULT);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return base64encodedString;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home/up item behaves exactly like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
