/*
 * Shows an NEA bill passed in by the calling screen, lets the user confirm or change the amount,
 * and sends a payment request for it. onCreate reads the intent extras and the serialized
 * NeaOnlineBill, fills the header views and the due-bill list, and wires the submit button. A
 * valid amount opens the service-charge dialog; its Okay button saves the amount in mAdvanceAmount
 * and opens a PinDialogFragment, whose onPinEntered callback calls makeNeaFinalBillPayment. That
 * method builds a JSON request, encodes it, posts it with Retrofit and shows a success dialog that
 * closes the screen. The list adapter can overwrite the amount field through passPayingAmount, and
 * the dialogs share the alertDialog field.
 */
package com.mitavel.mdabali.Activities.InnerActivity.NEA;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.HelpActivity;
import com.mitavel.mdabali.Adapter.NEAOnlineBillAdapter;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.Receive.NeaOnlineBill;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.NewFormatterUtils;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class NEAOnlineShowBillActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback, NEAOnlineBillAdapter.NEAPassAmount {

    /**
     * Set from intent extras in initilization and copied into the payment request; they stay null
     * if an extra is absent.
     */
    String officeCode;
    String consumerId;
    String scNo, counter;
    String totalPayingAmount;
    String amount;
    List<NeaOnlineBill.bills.due_bills> neaBillsList = new ArrayList<>();
    LinearLayout linearLayout;
    ImageView ivBack;
    TextView tvCounter;
    TextView tvScNo;
    TextView tvConsumerID;
    Toolbar mToolbar;
    /**
     * The amount saved when the service-charge dialog is confirmed; onPinEntered pays this value,
     * not whatever the field holds later.
     */
    String mAdvanceAmount;
    TextView mCustomerNameTextView, mTotalBillAmountTextView, mAdvanceAmountEditText;
    Button mSubmitAdvanceButton;
    CheckBox advancePaymentCheckbox;
    /**
     * Holds whichever custom dialog was built last; showServiceChargeAlertDialog and
     * openPinAlertDialog both overwrite it, and openSuccessDialog dismisses it.
     */
    AlertDialog alertDialog;
    RecyclerView mBillListView;

    /**
     * The bill received from the calling screen; the header, dialogs and payment request all read
     * from it.
     */
    NeaOnlineBill neaOnlineBill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_natural_nea_bill);

        // Must run before the header labels are filled below, because counter, scNo and consumerId
        // are only set inside it.
        initilization();
        // The caller must pass a NeaOnlineBill under "neaOnlineBill"; the next line dereferences
        // it without a null check.
        neaOnlineBill = (NeaOnlineBill) getIntent().getSerializableExtra("neaOnlineBill");
        neaBillsList = neaOnlineBill.getBills().getDue_bills();
        Log.d("billsnjasbnias", new Gson().toJson(neaBillsList));

        tvCounter = findViewById(R.id.tv_counter);
        tvScNo = findViewById(R.id.tv_SCNo);
        tvConsumerID = findViewById(R.id.tv_consumerID);

        tvCounter.setText(counter);
        tvScNo.setText(scNo);
        tvConsumerID.setText(consumerId);

        advancePaymentCheckbox = findViewById(R.id.advancePaymentCheckbox);

        mCustomerNameTextView = findViewById(R.id.activity_nea_online_show_bill_person_name);
        mTotalBillAmountTextView = findViewById(R.id.activity_nea_online_show_bill_total_bill_amount);
        mAdvanceAmountEditText = findViewById(R.id.activity_nea_online_show_bill_advance_amount_edit_text);
        mSubmitAdvanceButton = findViewById(R.id.activity_nea_online_show_bill_advance_amount_go_button);


        mBillListView = findViewById(R.id.activity_nea_online_show_bill_list_view);

        linearLayout = findViewById(R.id.activity_nea_show_bill);


// Set the customer name and total bill amount
        mCustomerNameTextView.setText(neaOnlineBill.getBills().getConsumer_name());
        // Math.abs drops any sign before formatting, so a due amount of "-1500" is shown as 1500.
        // parseDouble throws if the due amount is not numeric.
        mTotalBillAmountTextView.setText(getResources().getString(R.string.rs) + " " + NewFormatterUtils.formatDecimal(Math.abs(Double.parseDouble(neaOnlineBill.getBills().getTotal_due_amount()))));
        // Pre-fills the amount with the raw due string, sign included, so the user can pay the
        // full due without typing.
        mAdvanceAmountEditText.setText(neaOnlineBill.getBills().getTotal_due_amount());

        ivBack = findViewById(R.id.iv_neaBill_back);
        ivBack.setOnClickListener(v -> {
            onBackPressed();
        });
        // The activity is passed as the NEAPassAmount listener, so the adapter can push a chosen
        // amount back through passPayingAmount.
        NEAOnlineBillAdapter NEABillAdapter = new NEAOnlineBillAdapter(this, neaBillsList, this);
        mBillListView.setAdapter(NEABillAdapter);

        // Only toggles whether the amount field can be edited; passPayingAmount can still rewrite
        // its text when the box is unchecked.
        advancePaymentCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mAdvanceAmountEditText.setEnabled(true);
                } else {
                    mAdvanceAmountEditText.setEnabled(false);
                }
            }
        });


        mSubmitAdvanceButton.setOnClickListener(v -> {

            if (new ConnectionDetector(this).isConnected()) {
                Log.d("dhhebeheebebee", new Gson().toJson(neaOnlineBill.getBills().getTotal_due_amount()));
                Log.d("stringcheckno", "deubf");

                // The checks run in order: empty text, then the literal text "0", then a numeric
                // parse, then the comparison with the total due.
                if (mAdvanceAmountEditText.getText().length() < 1) {
                    Toast.makeText(this, "Please enter amount", Toast.LENGTH_SHORT).show();
                }
                else if (mAdvanceAmountEditText.getText().toString().equals("0")) {
                    Toast.makeText(this, "Amount must be greater than 0", Toast.LENGTH_SHORT).show();

                } else {
                    amount = neaOnlineBill.getBills().getTotal_due_amount();
                    Double advanceAmountValue;
                    try {
                        // Text such as "." or "12a" fails to parse and gives the same toast as an
                        // empty field.
                        advanceAmountValue = Double.parseDouble(String.valueOf(mAdvanceAmountEditText.getText()));
                    } catch (NumberFormatException e) {
                        Toast.makeText(this, "Please enter amount", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The entered amount must be at least the total due. For a due of 1500, an
                    // entry of 1200 is rejected, while 1500 or 2000 continues to the
                    // service-charge dialog.
                    if (Double.valueOf(Double.parseDouble(String.valueOf(amount))) > advanceAmountValue) {
                        Toast.makeText(this, "Amount should be greater than total dues amount", Toast.LENGTH_SHORT).show(); } else {

                        HashMap<String, String> serviceCharge = new HashMap<>();
                        serviceCharge.put("officeCode", officeCode);
                        serviceCharge.put("scNo", scNo);
                        serviceCharge.put("consumerId", consumerId);
                        serviceCharge.put("amount", mAdvanceAmountEditText.getText().toString());

                        Log.d("---serviceCharge---", "aaa35zzz@#*({" + base64Encode(serviceCharge.toString()) + "||})%");

                        // The service charge is always "0" here, and the dialog shows a fixed
                        // charge of 0.00.
                        showServiceChargeAlertDialog("0");

                    }
                }
            } else {
                Toast.makeText(this, "Sorry, No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads the four identifier extras. Any exception is only logged, which leaves the fields
     * null.
     */
    private void initilization() {
        try {
            Intent i = getIntent();
            if (i != null) {
                officeCode = i.getStringExtra("officeCode");
                consumerId = i.getStringExtra("consumerId");
                scNo = i.getStringExtra("scNo");
                counter = i.getStringExtra("counter");
                Log.d("lakjnsdbfloasnflka", officeCode + " " + consumerId + " " + scNo);
            }
        } catch (Exception e) {
            Log.d("Exceotion==>", e.toString());
        }
    }

    /**
     * The "total" line shows the bill's due amount, but the grand total is parsed from the amount
     * field. For a due of 1500 and an entry of 2000, the dialog shows 1500 and 2000. The
     * serviceCharge argument is only logged.
     */
    public void showServiceChargeAlertDialog(String serviceCharge) {

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);

        // Initialize a new layout inflater instance
        LayoutInflater inflater = getLayoutInflater();

        // Inflate a custom view using layout inflater
        View view = inflater.inflate(R.layout.dialog_service_charge_detail, null);

        // Set the custom view to alert dialog
        alertBuilder.setView(view);

        // Not cancelable, so the dialog closes only through its Okay or Cancel button.
        alertBuilder.setCancelable(false);

        TextView textViewAmount = view.findViewById(R.id.dialog_service_charge_detail_amount);
        TextView textViewServiceCharge = view.findViewById(R.id.dialog_service_charge_detail_service_charge);
        TextView textViewGrandTotal = view.findViewById(R.id.dialog_service_charge_detail_grand_total);

        textViewAmount.setText(getResources().getString(R.string.total) + " : " + getResources().getString(R.string.rs) + " " + NewFormatterUtils.formatDecimal(Math.abs(Double.parseDouble(neaOnlineBill.getBills().getTotal_due_amount()))));
        textViewServiceCharge.setText(getResources().getString(R.string.service_charge) + " : " + getResources().getString(R.string.rs) + " " + 0.00);
        Log.d("servCharge", new Gson().toJson(serviceCharge));

        textViewGrandTotal.setText(getResources().getString(R.string.grand_total) + " : " + getResources().getString(R.string.rs) + " " + NewFormatterUtils.formatDecimal(Math.abs(Double.parseDouble(mAdvanceAmountEditText.getText().toString()))));

        Button buttonOkay = view.findViewById(R.id.dialog_service_charge_detail_okay_button);
        Button buttonCancel = view.findViewById(R.id.dialog_service_charge_detail_cancel_button);

        // Create the alert dialog
        alertDialog = alertBuilder.create();

        buttonOkay.setOnClickListener(v -> {

            alertDialog.dismiss();

            // Saves the amount before the PIN fragment opens, so the value paid is the one this
            // dialog showed.
            mAdvanceAmount = mAdvanceAmountEditText.getText().toString();

            mobileBankingDialog();
        });

        buttonCancel.setOnClickListener(v -> {

            alertDialog.dismiss();
        });

        alertDialog.show();
    }


    /**
     * Encodes the UTF-8 bytes of the text. Base64.DEFAULT wraps long output with line breaks and
     * ends it with a newline.
     */
    public static String base64Encode(String data) {
        return Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }

    /**
     * Lists five access codes; picking one opens the PIN dialog with that code, the given amount
     * and a service charge of "0".
     */
    public void showAccessCodeAlertDialog(String amountToPay) {

        String[] accessCodes = {"a", "b", "c", "d", "e"};

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getResources().getString(R.string.select_access_code));
        alertDialog.setItems(accessCodes, (dialog, index) -> {

            openPinAlertDialog("0", amountToPay, accessCodes[index]);
        });
        alertDialog.create().show();
    }

    /**
     * Builds a non-cancelable PIN dialog. An empty PIN shows a toast and keeps the dialog open.
     * Any other PIN sends the payment first and then dismisses the dialog.
     */
    public void openPinAlertDialog(String serviceCharge, String amountToPay, String accessCode) {

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);

        // Initialize a new layout inflater instance
        LayoutInflater inflater = getLayoutInflater();

        // Inflate a custom view using layout inflater
        View view = inflater.inflate(R.layout.dialog_pin_validation, null);

        // Set the custom view to alert dialog
        alertBuilder.setView(view);

        alertBuilder.setCancelable(false);

        EditText editTextPin = view.findViewById(R.id.dialog_pin_validation_edit_text);
        Button buttonOkay = view.findViewById(R.id.dialog_pin_validation_okay_button);
        Button buttonCancel = view.findViewById(R.id.dialog_pin_validation_cancel_button);

        // Create the alert dialog
        alertDialog = alertBuilder.create();

        buttonOkay.setOnClickListener(v -> {

            if (editTextPin.getText().length() < 1) {
                Toast.makeText(this, "Please input PIN", Toast.LENGTH_LONG).show();
            } else {
                makeNeaFinalBillPayment(serviceCharge, amountToPay, accessCode, editTextPin.getText().toString());

                alertDialog.dismiss();
            }
        });

        buttonCancel.setOnClickListener(v -> {

            alertDialog.dismiss();
        });

        alertDialog.show();
    }

    /**
     * Sends the payment for amountToPay using the given access code and PIN. The request always
     * carries "0" as the service charge, and the consumer name, gateway id and session id come
     * from neaOnlineBill.
     */
    public void makeNeaFinalBillPayment(String serviceCharge, String amountToPay, String accessCode, String pin) {
        TelephonyInfo info = TelephonyInfo.getInstance(this);
        // Hides the soft keyboard while the request is in progress.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        String imei = info.getImsiSIM1();
        // The logged-in user is rebuilt from the JSON stored in GlobalState, and only its mobile
        // number is used.
        RegisterReturn userData = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        JSONObject requestPaymentObject = new JSONObject();

        try {
            requestPaymentObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            requestPaymentObject.put("IMEI", imei);
            requestPaymentObject.put("req_mobile", userData.getMobile());
            requestPaymentObject.put("access_code",
                    accessCode);
            requestPaymentObject.put("pin", pin);
            requestPaymentObject.put("amount", amountToPay);
            requestPaymentObject.put("consumerName", neaOnlineBill.getBills().getConsumer_name());
            requestPaymentObject.put("serviceCharge", "0");
            requestPaymentObject.put("officeCode", officeCode);
            requestPaymentObject.put("scNo", scNo);
            requestPaymentObject.put("consumerId", consumerId);
            requestPaymentObject.put("gateway_id", neaOnlineBill.getGateway_id());
            requestPaymentObject.put("sessionId", neaOnlineBill.getBills().getSession_id());

        } catch (Exception e) {
        }

        // The JSON goes through AppFunction.encodeToJWT, and the token is then passed to
        // AppFunction.base64EncodeNtimes with a count of 3. The result is the only payload sent.
        String token = AppFunction.encodeToJWT(requestPaymentObject);

        String encodedData = AppFunction.base64EncodeNtimes(token, 3);

        // Shown before the call is queued; the success, error and failure paths each dismiss it.
        TransparentProgressDialog transparentProgressDialog = new TransparentProgressDialog(this);
        transparentProgressDialog.show();

        Call<MessageAndStatus> call = RestClient.getClient().sendNeaFinalPayment("https://cooperative.example/mobilebanking/api/v2/confirmNEAPayment", encodedData);
        // Retrofit delivers these callbacks asynchronously, so onCreate's views may be touched
        // after the request finishes.
        call.enqueue(new Callback<MessageAndStatus>() {
            @Override
            public void onResponse(Response<MessageAndStatus> response) {
                Log.d("responseneabills", new Gson().toJson(response));

                try {
                    // Only a status of exactly "success" counts as paid. A null body throws here
                    // and is handled in the catch below.
                    if (response.body().getStatus().equals("success")) {
                        Log.d("hfurhr", new Gson().toJson(response));
                        Log.d("hfurhr1", new Gson().toJson(response.body().getMessage()));
                        showSuccessAlertDialog(response.body().getMessage());
                        // Clears the amount field after a successful payment.
                        mAdvanceAmountEditText.setText("");
                    } else {
                        Log.d("myresponse", new Gson().toJson(response.body().getMessage()));
                        Toast.makeText(NEAOnlineShowBillActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }

                    transparentProgressDialog.dismiss();

                } catch (Exception e) {
                    transparentProgressDialog.dismiss();

                    // The body is missing on HTTP errors, so fall back to the status message
                    String message = response.body() != null ? response.body().getMessage() : response.message();
                    Toast.makeText(NEAOnlineShowBillActivity.this, message, Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Throwable t) {
                transparentProgressDialog.dismiss();

                Toast.makeText(NEAOnlineShowBillActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.d("t.getMessage()", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Dismisses the shared alertDialog first, so that field must already hold a dialog. The
     * MessageAndStatus argument is not read, and the message shown is fixed.
     */
    public void openSuccessDialog(MessageAndStatus verifyPayViaFonepay) {

        alertDialog.dismiss();

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setMessage("Dear Customer, please wait for notification!!");
        alertBuilder.setCancelable(true);
        alertBuilder.setPositiveButton(
                "Okay", (dialog, which) -> dialog.cancel());
        alertBuilder.create().show();
    }

    /**
     * Not cancelable, so the user must press Okay, which also leaves the screen through
     * onBackPressed.
     */
    private void showSuccessAlertDialog(String data) {

        Log.d("notify", data);
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setMessage(data);
        alertBuilder.setCancelable(false);
        alertBuilder.setPositiveButton("Okay", (dialog, which) -> {
            dialog.dismiss();
            onBackPressed();
        });
        alertBuilder.create().show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu, including the help action, visible.
        getMenuInflater().inflate(R.menu.menu_actionbar_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves like back, and the help item opens HelpActivity. Other
        // items go to the superclass.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (id == R.id.action_help) {
            startActivity(new Intent(this, HelpActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The activity is passed as the PinDialogCallback, so the entered PIN and access code come
     * back through onPinEntered. The fragment cannot be dismissed by tapping outside it.
     */
    private void mobileBankingDialog() {
        PinDialogFragment pinDialogFragment = new PinDialogFragment(this);
        pinDialogFragment.show(getSupportFragmentManager(), "nea_payment");
        pinDialogFragment.setCancelable(false);
    }

    /**
     * Pays the amount saved from the service-charge dialog, with a service charge of "0".
     */
    @Override
    public void onPinEntered(String pin, String accessCode) {
        makeNeaFinalBillPayment("0", mAdvanceAmount, accessCode, pin);
    }

    /**
     * Called by the bill adapter. It replaces the amount field's text even when the advance
     * checkbox is unchecked, and it also keeps the value in totalPayingAmount.
     */
    @Override
    public void passPayingAmount(String totalPayingAmount) {
        mAdvanceAmountEditText.setText(totalPayingAmount);
        this.totalPayingAmount = totalPayingAmount;
    }

}
