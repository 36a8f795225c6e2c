/*
 * Runs a chain of three calls to the bank, each answered asynchronously. proceed checks the form
 * and fetches the charge, and that reply opens confirm. Confirm's button opens the PIN dialog,
 * whose onPinEntered sends the payment; that reply leads to checkStatus either at once or after
 * WePayWebViewActivity returns. The fields amount, charge and transactionId carry values from one
 * step to the later ones. Every request body starts from request(), and each call shows the
 * progress dialog before sending and dismisses it in both callbacks.
 */
package com.mitavel.mdabali.Activities.wepay;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.mitavel.mdabali.Activities.AgentModule.AgentSettlementActivity;
import com.mitavel.mdabali.Activities.wepay.serviceCharge.WePayServiceChargeResponse;
import com.mitavel.mdabali.Activities.wepay.statusCheck.WePayStatusResponse;
import com.mitavel.mdabali.Activities.wepay.wepayTransactionResponse.WepayTransactionResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.databinding.ActivityWepayBinding;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * WePay (dashboard tile): a payment to an account by payment type. Proceed asks the bank for the
 * service charge and shows it; confirmed with the PIN, the payment is sent (the account picked by
 * the access code pays amount and charge), its payment page opens when WePay hands one, and the
 * payment's status is shown.
 */
public class WepayActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback {
    /**
     * Base address of the bank's API; each call appends its endpoint name to it.
     */
    static final String URL = "https://coop-server.example/mobilebanking/api/v2/";
    /**
     * Request code used both when opening the payment page and when matching its result in
     * onActivityResult.
     */
    private static final int PAYMENT_PAGE = 42;

    ActivityWepayBinding binding;
    TransparentProgressDialog progressDialog;
    /**
     * amount is set in proceed, charge by the service-charge reply and transactionId by the
     * transaction reply. request(), confirm and checkStatus read them later, so the amount sent
     * with the PIN is the one confirmed, not a fresh read of the field.
     */
    String amount, charge, transactionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wepay);
        progressDialog = new TransparentProgressDialog(this);
        binding.backBtn.setOnClickListener(v -> onBackPressed());
        // The spinner's entries come from the wepay_payment_types array, and request() sends the
        // selected entry's text as payment_type.
        ArrayAdapter<String> types = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.wepay_payment_types));
        types.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.paymentTypeSpinner.setAdapter(types);
        binding.proceedBtn.setOnClickListener(v -> proceed());
    }

    /**
     * Trims the field's text, so input of only spaces counts as empty in the checks.
     */
    private static String text(EditText edit) {
        return edit.getText().toString().trim();
    }

    /**
     * Starts from AgentSettlementActivity.request(this) and adds payment_type and the stored
     * amount; all three calls build on it, so they carry the same type and amount.
     */
    private JSONObject request() throws JSONException {
        JSONObject object = AgentSettlementActivity.request(this);
        object.put("payment_type", binding.paymentTypeSpinner.getSelectedItem().toString());
        object.put("amount", amount);
        return object;
    }

    private void proceed() {
        amount = text(binding.amountEdt);
        if (amount.isEmpty()) {
            new CustomToastNew(this).showErrorToast("Please enter amount");
            return;
        }
        if (text(binding.accountNumEdt).isEmpty() || text(binding.acNameEdt).isEmpty()) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
            return;
        }
        try {
            // new BigDecimal rejects text that is not a number with NumberFormatException, and a
            // zero or negative value is thrown into the same catch, so both show one message:
            // "abc" and "0.00" are refused, "12.5" passes.
            if (new BigDecimal(amount).signum() <= 0) {
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            new CustomToastNew(this).showErrorToast("Amount should be greater than 0");
            return;
        }
        progressDialog.show();
        JSONObject object = new JSONObject();
        // If request() throws, object stays the empty JSONObject made above, and that is what is
        // encoded and sent.
        try {
            object = request();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RestClient.getClient().fetchServiceChargeWePay(URL + "fetchServiceChargeWePay", AgentSettlementActivity.encode(object)).enqueue(new Callback<WePayServiceChargeResponse>() {
            @Override
            public void onResponse(Response<WePayServiceChargeResponse> response) {
                progressDialog.dismiss();
                WePayServiceChargeResponse body = response.body();
                // A reply with no readable body gets the same message as a failed call in
                // onFailure.
                if (body == null) {
                    new CustomToastNew(WepayActivity.this).showErrorToast("Server/Network Issue");
                } else if ("success".equals(body.getStatus())) {
                    // Kept for confirm's total and for the service_charge sent with the PIN.
                    charge = body.getData().getCharge();
                    confirm();
                } else {
                    new CustomToastNew(WepayActivity.this).showErrorToast(body.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                new CustomToastNew(WepayActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /** The payment with its service charge; Confirm asks for the PIN. */
    private void confirm() {
        // The total adds the two strings as BigDecimal, so amount "100" and charge "5.50" show
        // "105.50"; toPlainString keeps the sum out of exponent form, and both strings must parse
        // as numbers here. Confirm passes this activity to PinDialogFragment, which reports back
        // through onPinEntered.
        new AlertDialog.Builder(this)
                .setTitle("Confirm payment")
                .setMessage("Account: " + text(binding.accountNumEdt) + "\nName: " + text(binding.acNameEdt)
                        + "\nAmount: Rs. " + amount + "\nService charge: Rs. " + charge
                        + "\nTotal: Rs. " + new BigDecimal(amount).add(new BigDecimal(charge)).toPlainString())
                .setPositiveButton("Confirm", (d, w) -> new PinDialogFragment(this).show(getSupportFragmentManager(), "mobile_banking"))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Called back by PinDialogFragment with what the user typed; an empty PIN or access code stops
     * here without a request.
     */
    @Override
    public void onPinEntered(String pin, String accessCode) {
        if (pin.isEmpty() || accessCode.isEmpty()) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
            return;
        }
        progressDialog.show();
        JSONObject object = new JSONObject();
        // The account number, name and remarks are read from the fields now, while amount and
        // charge come from the stored values; remarks may be empty.
        try {
            object = request();
            object.put("pin", pin);
            object.put("access_code", accessCode);
            object.put("account_no", text(binding.accountNumEdt));
            object.put("account_name", text(binding.acNameEdt));
            object.put("service_charge", charge);
            object.put("remarks", text(binding.remarksEdt));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RestClient.getClient().wePayTransaction(URL + "wePayTransaction", AgentSettlementActivity.encode(object)).enqueue(new Callback<WepayTransactionResponse>() {
            @Override
            public void onResponse(Response<WepayTransactionResponse> response) {
                progressDialog.dismiss();
                WepayTransactionResponse body = response.body();
                if (body == null) {
                    new CustomToastNew(WepayActivity.this).showErrorToast("Server/Network Issue");
                } else if (!"success".equals(body.getStatus())) {
                    new CustomToastNew(WepayActivity.this).showErrorToast(body.getMessage());
                } else {
                    // Stored before anything else so checkStatus, run now or after the payment
                    // page, can send it.
                    transactionId = body.getData().getTransactionId();
                    String page = body.getData().getPaymentUrl();
                    // A null or empty payment_url means there is no page to open, so the status is
                    // checked at once.
                    if (page != null && !page.isEmpty()) {
                        startActivityForResult(new Intent(WepayActivity.this, WePayWebViewActivity.class).putExtra("payment_url", page), PAYMENT_PAGE);
                    } else {
                        checkStatus();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                new CustomToastNew(WepayActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not looked at, so any return from the payment page starts the status
        // check.
        if (requestCode == PAYMENT_PAGE) {
            checkStatus();
        }
    }

    /** Asks the bank how the payment ended and shows it; OK closes WePay. */
    private void checkStatus() {
        progressDialog.show();
        JSONObject object = new JSONObject();
        try {
            object = request();
            // transaction_id comes from the transaction reply stored earlier.
            object.put("transaction_id", transactionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RestClient.getClient().checkWePayStatus(URL + "checkWePayStatus", AgentSettlementActivity.encode(object)).enqueue(new Callback<WePayStatusResponse>() {
            @Override
            public void onResponse(Response<WePayStatusResponse> response) {
                progressDialog.dismiss();
                WePayStatusResponse body = response.body();
                if (body == null) {
                    new CustomToastNew(WepayActivity.this).showErrorToast("Server/Network Issue");
                } else if ("success".equals(body.getStatus())) {
                    // The dialog can't be cancelled, so OK is the only way out, and it finishes
                    // this activity; the title ends with the server's transaction_status text.
                    new AlertDialog.Builder(WepayActivity.this)
                            .setTitle("Payment " + body.getData().getTransactionStatus())
                            .setMessage(body.getMessage())
                            .setCancelable(false)
                            .setPositiveButton("OK", (d, w) -> finish())
                            .show();
                } else {
                    new CustomToastNew(WepayActivity.this).showErrorToast(body.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                new CustomToastNew(WepayActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }
}
