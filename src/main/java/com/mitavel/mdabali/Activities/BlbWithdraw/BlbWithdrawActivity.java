/*
 * Shows a withdrawal form for accounts passed in through the intent, checks the typed amount
 * against the selected account's good balance, and then runs a chain of three network calls.
 * Submit acts only after the text watcher has set valid; it formats the amount and opens a PIN
 * dialog, whose callback posts the PIN for validation. A successful validation fetches an access
 * token, and the token callback sends the withdrawal as two multipart parts. The fields accNum,
 * goodBalance, token and amount_final carry state between these steps, so the steps must run in
 * this order.
 */
package com.mitavel.mdabali.Activities.BlbWithdraw;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.Activities.BlbWithdraw.Model.BlbWithdrawRequest;
import com.mitavel.mdabali.Activities.BlbWithdraw.Model.BlbWithdrawResponse;
import com.mitavel.mdabali.Activities.BlbWithdraw.Model.GetAccountInfoResponse;
import com.mitavel.mdabali.Activities.ETeller.Model.ClientAliasModel;
import com.mitavel.mdabali.Activities.ETeller.Model.GetTokenResponse;
import com.mitavel.mdabali.Activities.ETeller.Model.SetupDataResponse;
import com.mitavel.mdabali.Activities.ValidatePin.ValidatePinModel;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.RetroFitHelper.ServerSetting;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static android.content.ContentValues.TAG;

public class BlbWithdrawActivity extends BaseActivity implements PinOnlyFragment.PinDialogCallback {

    /**
     * Media type given to every part built by createPartFromString.
     */
    private static final String MULTIPART_FORM_DATA = "multipart/form-data";
    @BindView(R.id.blb_withdraw_back_btn)
    LinearLayout mBackBtn;
    @BindView(R.id.blb_withdraw_submit_btn)
    Button mSubmitBtn;
    @BindView(R.id.amount_edt)
    EditText mAmountEdt;
    @BindView(R.id.amount_til)
    TextInputLayout mAmountTil;
    @BindView(R.id.collector_name)
    TextView mCollectorName;
    @BindView(R.id.good_balance_tv)
    TextView mGoodBalance;
    @BindView(R.id.ac_no_spinner)
    AppCompatSpinner mAcNoSpinner;
    /**
     * Accounts parsed from the "user_data" extra; spinner positions index straight into this list.
     */
    ArrayList<GetAccountInfoResponse.ResponseData> arrayList;
    RegisterReturn registerReturn;
    /**
     * accNum and goodBalance are overwritten on each spinner selection, and token is set only in
     * getToken's callback just before processWithdrawRequest reads it.
     */
    String branchCode = "", empId = "", collectorName = "", token, accNum = "", goodBalance = "", userData = "";
    TransparentProgressDialog progressDialog;
    String imei;
    /**
     * Written only by MyTextWatcher; while it is false the submit button does nothing.
     */
    boolean valid = false;
    /**
     * Comma-grouped absolute amount set on submit, later shown in the success dialog and passed to
     * the slip screen.
     */
    String amount_final;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blb_withdraw);
        ButterKnife.bind(this);
        // Stored user info is JSON; it is parsed here so processWithdrawRequest can take the
        // customer code from it.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        mBackBtn.setOnClickListener(v -> onBackPressed());
        progressDialog = new TransparentProgressDialog(BlbWithdrawActivity.this);
        // This value is sent as the IMEI in both the PIN request and the withdrawal request.
        imei = TelephonyInfo.getInstance(BlbWithdrawActivity.this).getImsiSIM1();
        // A NullPointerException while reading the extras shows an error toast and calls
        // onBackPressed.
        try {
            branchCode = getIntent().getStringExtra("branch_code");
            empId = getIntent().getStringExtra("emp_id");
            collectorName = getIntent().getStringExtra("collector_name");
            userData = getIntent().getStringExtra("user_data");
            // The TypeToken keeps the generic type, so Gson builds ResponseData objects rather
            // than plain maps.
            Type arrValue = new TypeToken<ArrayList<GetAccountInfoResponse.ResponseData>>() {}.getType();
            arrayList = new Gson().fromJson(userData, arrValue);

        } catch (NullPointerException e) {
            new CustomToastNew(BlbWithdrawActivity.this).showErrorToast("Error Getting Detail");
            onBackPressed();
        }
        mCollectorName.setText("Collector Name: " + collectorName);

        // Each pass installs an adapter over the whole list and selects position 0. With an empty
        // list the body never runs and the spinner gets no adapter.
        for (int i = 0; i < arrayList.size(); i++) {
            ArrayAdapter<GetAccountInfoResponse.ResponseData> adapter = new ArrayAdapter<>(BlbWithdrawActivity.this, R.layout.spinner_item_layout, arrayList);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            mAcNoSpinner.setAdapter(adapter);
            mAcNoSpinner.setSelected(true);
            mAcNoSpinner.setSelection(0);
        }

        // Choosing an account reloads its balance and number and re-checks the current amount. For
        // example, with 500 typed, switching to an account with a balance of 300 shows the error
        // and sets valid to false.
        mAcNoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                goodBalance = arrayList.get(i).getGoodBalance();
                accNum = arrayList.get(i).getAccountNo();
                mGoodBalance.setText("Your good balance is " + getString(R.string.rs) + " " + goodBalance);
                // Calling afterTextChanged directly runs the balance check without editing the
                // text.
                new MyTextWatcher(mAmountEdt).afterTextChanged(mAmountEdt.getText());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        mAmountEdt.addTextChangedListener(new BlbWithdrawActivity.MyTextWatcher(mAmountEdt));
        // On focus loss the amount is rewritten to two decimals, so "12.5" becomes "12.50" and an
        // empty field becomes "0.00". Text that doesn't parse is left unchanged. setText fires the
        // watcher again, so valid is recomputed.
        mAmountEdt.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String amountValue = mAmountEdt.getText().toString();
                try {
                    String amount = TextUtils.isEmpty(amountValue) ? "0.00" : String.format("%.2f", Float.parseFloat(amountValue));
                    mAmountEdt.setText(amount);
                } catch (NumberFormatException ignored) {
                }
            }
        });

        // The Done key clears focus, which triggers the reformatting above. Returning false leaves
        // the default editor handling in place.
        mAmountEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent key) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mAmountEdt.clearFocus();
                }
                return false;
            }
        });

        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (valid) {
                    // Math.abs makes the displayed amount non-negative before formatting.
                    double amountI = Double.parseDouble(mAmountEdt.getText().toString());
                    amount_final = formatDecimal(Math.abs(amountI));
                    showPinDialog();
                }
            }
        });
    }

    /**
     * DecimalFormat groups by the interval after the last separator, which is three digits here,
     * so 1234567.5 becomes "1,234,567.50". Rounding is half-even.
     */
    public String formatDecimal(double number) {
        return new DecimalFormat("#,##,##,##,##,##0.00").format(number);
    }

    private void showPinDialog() {
        // Passes this activity as the callback, so the entered PIN comes back through
        // onPinEntered.
        new PinOnlyFragment(this).show(getSupportFragmentManager(), "blb-payment");
    }

    @Override
    public void onPinEntered(String pin) {
        // An empty PIN only shows a toast and sends no request.
        if (pin.length() < 1) {
            new CustomToastNew(BlbWithdrawActivity.this).showErrorToast("Please fill all fields");
        } else
            callVerifyPinApi(pin);
    }

    private void callVerifyPinApi(String pin) {
        progressDialog.show();
        // The payload holds the cooperative ID, the mobile number from the stored user info, the
        // IMEI and the PIN. It is encoded with encodeToJWT and then passed through
        // base64EncodeNtimes with a count of 3.
        JSONObject mainObj = new JSONObject();
        try {
            mainObj.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            mainObj.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            mainObj.put("IMEI", imei);
            mainObj.put("pin", pin);
        } catch (JSONException e) {
            // If put throws, the error is printed and the request still goes out with whichever
            // keys were added.
            e.printStackTrace();
        }
        String encrypted = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(mainObj), 3);

        RestClient.getClient().validatePin("https://coop-bank.example/mobilebanking/api/v2/validateAccountPin",
                encrypted).enqueue(new Callback<ValidatePinModel>() {
            @Override
            public void onResponse(Response<ValidatePinModel> response) {
                progressDialog.dismiss();
                ValidatePinModel pinModel = response.body();
                // Success needs an HTTP success, a body and a non-null status. A status of
                // "success" (any case) moves on to getToken; any other status shows the server's
                // message.
                if (response.isSuccess() && pinModel != null && pinModel.getStatus() != null) {
                    if (pinModel.getStatus().equalsIgnoreCase("success")) {
                        getToken();
                    } else {
                        new CustomToastNew(BlbWithdrawActivity.this).showErrorToast(pinModel.getMessage());
                    }
                } else {
                    new CustomToastNew(BlbWithdrawActivity.this).showErrorToast("No response from Server");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                new CustomToastNew(BlbWithdrawActivity.this).showErrorToast("Server/Network Issue");
                progressDialog.dismiss();
            }
        });

    }

    private void getToken() {
        progressDialog.show();
        // Requests a token with a fixed username and password; the last argument names the
        // password grant. The URL is passed through ServerSetting.apply first.
        RestClient.getClient().getETellerToken(ServerSetting.apply("http://203.0.113.15:29111/token"),
                "YOUR_USERNAME", "YOUR_PASSWORD", "password").enqueue(new Callback<GetTokenResponse>() {
            @Override
            public void onResponse(Response<GetTokenResponse> response) {
                // Only a missing body is treated as failure. Otherwise the access token is stored
                // and the withdrawal is sent at once.
                if (response.body() != null) {
                    progressDialog.dismiss();
                    token = response.body().getAccessToken();
                    processWithdrawRequest();
                } else {
                    progressDialog.dismiss();
                    new CustomToastNew(BlbWithdrawActivity.this).showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                new CustomToastNew(BlbWithdrawActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Sends the withdrawal with the bearer token from getToken, as two multipart parts: a client
     * alias and the request details.
     */
    private void processWithdrawRequest() {

        progressDialog.show();
        ClientAliasModel clientAliasModel = new ClientAliasModel();
        // A fixed client alias, serialized as the first multipart part.
        clientAliasModel.setClientAlias("103");


        Log.d("clientAliasModel", new Gson().toJson(clientAliasModel));

        BlbWithdrawRequest blbWithdrawRequest = new BlbWithdrawRequest();
        blbWithdrawRequest.setBranchCode(branchCode);
        blbWithdrawRequest.setAccountNo(accNum);
        blbWithdrawRequest.setEmpId(empId);
        // Center code is sent empty, and the transaction type and MFI flag are fixed strings.
        blbWithdrawRequest.setCenterCode("");
        blbWithdrawRequest.setCustomerCode(registerReturn.getCustomercode());
        // Sends the raw field text (for example "12.50" after focus loss), not the comma-grouped
        // amount_final.
        blbWithdrawRequest.setAmount(mAmountEdt.getText().toString());
        blbWithdrawRequest.setTranType("Payment");
        blbWithdrawRequest.setIsMfi("false");
        blbWithdrawRequest.setImei(imei);

        Log.d("blbWithdrawRequest", new Gson().toJson(blbWithdrawRequest));

        // A separate retrofit2 instance with a Gson converter is built on every call.
        // RestClient.getClient, used for the other two requests, uses the older retrofit Callback
        // API.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerSetting.apply("http://203.0.113.15:29111/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RestClient.RetroApiInterface retroApiInterface = retrofit.create(RestClient.RetroApiInterface.class);
        try {
            // Each model is turned into JSON and wrapped in a part by createPartFromString.
            retroApiInterface.processBlbWithdrawRequest("Bearer " + token, createPartFromString(new Gson().toJson(clientAliasModel)), createPartFromString(new Gson().toJson(blbWithdrawRequest)))
                    .enqueue(new retrofit2.Callback<SetupDataResponse>() {
                        @Override
                        public void onResponse(Call<SetupDataResponse> call, retrofit2.Response<SetupDataResponse> response) {
                            if (response.body() != null) {
                                Log.d("blb_withdraw_response", new Gson().toJson(response.body()));
                                progressDialog.dismiss();
                                BlbWithdrawResponse blbWithdrawResponse;
                                try {
                                    // The response's data field is parsed again into
                                    // BlbWithdrawResponse. Any parse exception becomes null and
                                    // falls into the generic error toast below.
                                    blbWithdrawResponse = new Gson().fromJson(response.body().getData(), new TypeToken<BlbWithdrawResponse>() {
                                    }.getType());
                                } catch (Exception ex) {
                                    blbWithdrawResponse = null;
                                }
                                if (blbWithdrawResponse == null || blbWithdrawResponse.getResultType() == null) {
                                    new CustomToastNew(BlbWithdrawActivity.this).showErrorToast("Server/Network Issue");
                                } else if (blbWithdrawResponse.getResultType().contains("Success")) {
                                    String tranId = blbWithdrawResponse.getData().getTranId();
                                    String vchNo = blbWithdrawResponse.getData().getVchNo();
                                    String tranDate = blbWithdrawResponse.getData().getTranDate();
                                    String tranTime = blbWithdrawResponse.getData().getTranTime();
                                    showSuccessDialog(tranId, vchNo, tranDate, tranTime);
                                } else if (blbWithdrawResponse.getResultType().contains("Failure")) {
                                    new CustomToastNew(BlbWithdrawActivity.this).showErrorToast(blbWithdrawResponse.getMessage());
                                }

                            } else {
                                progressDialog.dismiss();
                                new CustomToastNew(BlbWithdrawActivity.this).showErrorToast("Server/Network Issue");
                            }
                        }

                        @Override
                        public void onFailure(Call<SetupDataResponse> call, Throwable t) {
                            progressDialog.dismiss();
                            new CustomToastNew(BlbWithdrawActivity.this).showErrorToast("Server/Network Issue");
                        }
                    });
        } catch (Exception ex) {
            progressDialog.dismiss();
            Log.i(TAG, "getSetupData: " + ex.getLocalizedMessage());
            new CustomToastNew(BlbWithdrawActivity.this).showErrorToast("Server/Network Issue");
        }

    }

    /**
     * Shows the transaction details in a custom dialog. Okay and close both restart the screen,
     * while "view slip" opens the slip screen with the same details.
     */
    private void showSuccessDialog(String tran_id, String voucher_no, String tranDate, String tran_time) {
        AlertDialog.Builder innerDialog = new AlertDialog.Builder(this);
        LayoutInflater innerInflater = getLayoutInflater();
        final View innerDialogView = innerInflater.inflate(R.layout.blb_withdraw_success_dialog, null);
        innerDialog.setView(innerDialogView);

        final TextView mOkay = innerDialogView.findViewById(R.id.blb_withdraw_okay);
        final ImageView mClose = innerDialogView.findViewById(R.id.close_btn);
        final TextView mViewSlip = innerDialogView.findViewById(R.id.blb_withdraw_view_slip);
        final TextView mTranId = innerDialogView.findViewById(R.id.tran_id);
        final TextView mVoucherNo = innerDialogView.findViewById(R.id.voucher_no);
        final TextView mTranDate = innerDialogView.findViewById(R.id.tran_date);
        final TextView mCollectorName = innerDialogView.findViewById(R.id.collector_name);
        final TextView mAmount = innerDialogView.findViewById(R.id.amount);

        final AlertDialog alertDialog = innerDialog.create();
        // The dialog can't be dismissed by touching outside it, so the user must pick one of its
        // actions.
        alertDialog.setCanceledOnTouchOutside(false);

        // Finishing and restarting with the same intent gives a fresh form with the same extras,
        // branch and account list.
        mOkay.setOnClickListener(v -> {
            alertDialog.dismiss();
            finish();
            startActivity(getIntent());
        });

        mClose.setOnClickListener(v -> {
            alertDialog.dismiss();
            finish();
            startActivity(getIntent());
        });

        mTranId.setText(tran_id);
        mVoucherNo.setText(voucher_no);
        // Date and time are joined with no separator.
        mTranDate.setText(tranDate + tran_time);
        mCollectorName.setText(collectorName);
        mAmount.setText(amount_final);

        mViewSlip.setOnClickListener(v -> {
            // The slip screen gets the details as separate extras, including date and time apart,
            // and then this activity finishes.
            startActivity(new Intent(BlbWithdrawActivity.this, BlbWithdrawSlipActivity.class)
                    .putExtra("tran_id", tran_id)
                    .putExtra("voucher_id", voucher_no)
                    .putExtra("collectorName", collectorName)
                    .putExtra("tran_date", tranDate)
                    .putExtra("tran_time", tran_time)
                    .putExtra("amount", amount_final));
            finish();
        });
        alertDialog.show();
    }

    /**
     * Keeps the soft keyboard showing only when the view actually takes focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public static RequestBody createPartFromString(String descriptionString) {
        // A null string gives a null part instead of an empty body.
        if (descriptionString == null) {
            return null;
        } else return RequestBody.create(
                MediaType.parse(MULTIPART_FORM_DATA), descriptionString);
    }

    /**
     * Validates the amount field. It reads mAmountEdt directly rather than the Editable passed in,
     * and acts only when the watched view is the amount field.
     */
    private class MyTextWatcher implements TextWatcher {

        private final View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {

                case R.id.amount_edt:
                    try {
                        // With a good balance of "300.00", typing "250" sets valid to true and
                        // "350" shows the error. Empty text, or a goodBalance that is still ""
                        // before any selection, throws NumberFormatException, which leaves valid
                        // false.
                        if (Double.parseDouble(mAmountEdt.getText().toString()) > Double.parseDouble(goodBalance)) {
                            mAmountTil.setError("Amount should not be more than good balance");
                            requestFocus(mAmountEdt);
                            valid = false;
                        } else {
                            valid = true;
                            // Disabling the error removes the message set in the other branch.
                            mAmountTil.setErrorEnabled(false);
                        }

                    } catch (NumberFormatException ignored) {
                        valid = false;
                    }
                    break;
            }
        }
    }
}
