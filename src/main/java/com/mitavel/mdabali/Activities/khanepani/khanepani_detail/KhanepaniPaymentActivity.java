/*
 * Shows the bill handed over by the lookup screen and prefills the amount with the total due. A
 * non-empty amount lets Pay open PinDialogFragment, whose onPinEntered sends the payment.
 * counterId, customerCode, gatewayId and provider are read from the intent in onCreate and sent
 * back unchanged with the payment. The opening screen must therefore supply the extras
 * khanepani_bill, counter_id, customer_code, gateway_id and provider.
 */
package com.mitavel.mdabali.Activities.khanepani.khanepani_detail;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.khanepani.KhanepaniActivity;
import com.mitavel.mdabali.Activities.khanepani.model.Khanepani_Bill_model;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.Confirm_Khanepani_Payment_Model;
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

/**
 * Shows a fetched Khanepani bill and pays it once the PIN sheet hands back the PIN and access
 * code. Opened by KhanepaniActivity and KhanepaniRingActivity with the same extras.
 */
public class KhanepaniPaymentActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback {

    Khanepani_Bill_model bill;
    String counterId, customerCode, gatewayId, provider;
    EditText mAmount;
    TransparentProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khanepani_payment);
        progressDialog = new TransparentProgressDialog(this);
        // The bill is read as a Serializable extra under the key the lookup screen writes, and the
        // views below read from it right away.
        bill = (Khanepani_Bill_model) getIntent().getSerializableExtra("khanepani_bill");
        counterId = getIntent().getStringExtra("counter_id");
        customerCode = getIntent().getStringExtra("customer_code");
        gatewayId = getIntent().getStringExtra("gateway_id");
        // Read once here. The counter row below shows this counter_id value, not the counter's
        // display name.
        provider = getIntent().getStringExtra("provider");

        ((TextView) findViewById(R.id.khanepani_payment_counter)).setText(counterId);
        ((TextView) findViewById(R.id.khanepani_payment_customer_code)).setText(customerCode);
        ((TextView) findViewById(R.id.khanepani_payment_customer_name)).setText(bill.getCustomer_name());
        ((TextView) findViewById(R.id.khanepani_payment_total_due)).setText(getResources().getString(R.string.rs) + " " + bill.getTotal_due());
        mAmount = findViewById(R.id.khanepani_payment_amount);
        // The amount starts as the total due but can be edited; only emptiness is checked before
        // paying.
        mAmount.setText(bill.getTotal_due());
        findViewById(R.id.iv_khanepani_payment_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.khanepani_payment_pay_button).setOnClickListener(v -> {
            if (mAmount.getText().toString().trim().isEmpty()) {
                new CustomToastNew(this).showErrorToast("Please enter amount");
            } else {
                // This activity is the PinDialogCallback passed to newInstance, so the PIN sheet
                // calls onPinEntered with the entered values.
                PinDialogFragment.newInstance(this).show(getSupportFragmentManager(), "khanepani");
            }
        });
    }

    @Override
    public void onPinEntered(String pin, String accessCode) {
        JSONObject request = new JSONObject();
        try {
            request.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            request.put("IMEI", TelephonyInfo.getInstance(this).getImsiSIM1());
            request.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            request.put("access_code", accessCode);
            request.put("pin", pin);
            // The amount sent is the edited field, which may differ from the bill's total due.
            request.put("amount", mAmount.getText().toString().trim());
            request.put("gateway_id", gatewayId);
            request.put("counterValue", counterId);
            request.put("customerCode", customerCode);
            request.put("provider", provider);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same encoding as the bill lookup: encodeToJWT on the request, then base64EncodeNtimes
        // with a count of 3.
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(request), 3);
        progressDialog.show();
        // The endpoint base comes from KhanepaniActivity.BASE_URL_V2, so both screens share one
        // base.
        RestClient.getClient().confirmbKhapaniPayment(KhanepaniActivity.BASE_URL_V2 + "confirmKhapaniPayment", encodedData)
                .enqueue(new Callback<Confirm_Khanepani_Payment_Model>() {
                    @Override
                    public void onResponse(Response<Confirm_Khanepani_Payment_Model> response) {
                        progressDialog.dismiss();
                        if (response.body() != null && "success".equals(response.body().getStatus())) {
                            // Success shows the server message in a dialog that cannot be
                            // cancelled; Okay closes it and goes back through onBackPressed.
                            new AlertDialog.Builder(KhanepaniPaymentActivity.this)
                                    .setMessage(response.body().getMessage())
                                    .setCancelable(false)
                                    .setPositiveButton("Okay", (dialog, which) -> {
                                        dialog.dismiss();
                                        onBackPressed();
                                    })
                                    .show();
                        } else {
                            // Other statuses show the server message; a null body falls back to
                            // the HTTP message of the response.
                            new CustomToastNew(KhanepaniPaymentActivity.this).showErrorToast(response.body() != null ? response.body().getMessage() : response.message());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        progressDialog.dismiss();
                        new CustomToastNew(KhanepaniPaymentActivity.this).showNetworkToast("Server/Network Issue");
                    }
                });
    }
}
