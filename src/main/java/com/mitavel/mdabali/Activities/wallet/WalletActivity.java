/*
 * Lets a signed-in user move money from one of their deposit accounts into a mobile wallet. On
 * creation it reads the wallet type, provider id and logo from the launching intent, then fetches
 * the user's accounts into the source spinner. The confirm button leads through validation, a
 * summary dialog and a PIN dialog. That dialog's callback, onPinEntered, calls loadWallet, which
 * posts the transfer and shows a success dialog that closes the screen. The spinner listener sets
 * source_ac_no and access_code, and both requests turn a JSON object into a JWT that is
 * base64-encoded three times before sending.
 */
package com.mitavel.mdabali.Activities.wallet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.ActivityWalletNewBinding;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * Implements the PIN callback so the PinOnlyFragment built with this activity can hand the entered
 * PIN back through onPinEntered.
 */
public class WalletActivity extends BaseActivity implements PinOnlyFragment.PinDialogCallback {


    /**
     * amount holds the formatted display text set in showConfirmationDialog, and source_ac_no and
     * access_code stay null until the spinner reports a selection.
     */
    String amount, wallet_type, imei, source_ac_no, access_code, service_provider;
    ActivityWalletNewBinding binding;
    ProgressDialog mProgressDialog;
    /**
     * accNumberList and accessCodeList are parallel lists filled in server order, so one index
     * gives an account number and its matching access code.
     */
    ArrayList<String> accNumberList = new ArrayList<>();
    ArrayList<String> accessCodeList = new ArrayList<>();
    RegisterReturn registerReturn;
    /**
     * progressDialog covers the account-list fetch, while mProgressDialog covers the transfer
     * request in loadWallet.
     */
    TransparentProgressDialog progressDialog;
    String logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWalletNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mProgressDialog = new ProgressDialog(this);

        service_provider = getIntent().getStringExtra("service_provider");
        wallet_type = getIntent().getStringExtra("wallet_type");
        logo = getIntent().getStringExtra("logo");

        binding.titleTv.setText(wallet_type);
        Glide.with(WalletActivity.this)
                .load(logo)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.image);


        // Parsed once from the stored user info. Its mobile fills the contact field, and its
        // username later becomes both sender and beneficiary name.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        progressDialog = new TransparentProgressDialog(WalletActivity.this);
        binding.senderContactNoEdt.setText(capitalize(registerReturn.getMobile()));

        // Has to be read before fetchSourceAccountList below, which sends this value as IMEI.
        imei = TelephonyInfo.getInstance(WalletActivity.this).getImsiSIM1();

        binding.backBtn.setOnClickListener(v -> onBackPressed());


        fetchSourceAccountList();
        binding.confirmBtn.setOnClickListener(v -> {
            if (dataValidated()) {
                showConfirmationDialog();
            }
        });


    }

    private void fetchSourceAccountList() {
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile",
                    new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class)
                            .getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("mode_option", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request body is not sent as plain JSON: it becomes a JWT, which is then
        // base64-encoded three times, and loadWallet uses the same scheme.
        String jwt = AppFunction.encodeToJWT(jsonObject);
        String base64DeposiEncoded = AppFunction.base64EncodeNtimes(jwt, 3);

        Call<DepositAccountListModel> call = RestClient.getClient().getDepositStatementAccounts("https://coop.example/mobilebanking/api/v2/fetchMyAccountList", base64DeposiEncoded);
        call.enqueue(new Callback<DepositAccountListModel>() {
            @Override
            public void onResponse(Response<DepositAccountListModel> response) {
                // Only an exact "success" status fills the spinner. Any other status shows the
                // server's message; no body at all (an HTTP error) shows as a network issue.
                if (response.body() == null) {
                    progressDialog.dismiss();
                    showDialog("Server/Network Issue");
                } else if (response.body().getStatus().equals("success")) {
                    progressDialog.dismiss();
                    // Each account is appended to both lists at once, which keeps their indexes
                    // aligned for the spinner listener.
                    for (DepositAccountListModel.Data items : response.body().getData()) {
                        accNumberList.add(items.getAccountNumber());
                        accessCodeList.add(items.getAccessCode());

                    }
                    setSpinnerData();
                } else {
                    progressDialog.dismiss();
                    showDialog(response.body().getMessage());
                }


            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
                showDialog("Server/Network Issue");

            }
        });
    }

    private void setSpinnerData() {
        // When the server returns no accounts the loop never runs, so no adapter is set, the
        // listener never fires and source_ac_no stays null.
        for (int i = 0; i < accNumberList.size(); i++) {
            ArrayAdapter dataAdapter = new ArrayAdapter<>(WalletActivity.this, R.layout.spinner_item_layout, accNumberList);
            dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            binding.sourceAcNoSpinner.setAdapter(dataAdapter);
            binding.sourceAcNoSpinner.setSelected(true);
            // Selecting position 0 lets the spinner report the first account to the listener set
            // below, so a source account is chosen without the user touching the spinner.
            binding.sourceAcNoSpinner.setSelection(0);
        }

        binding.sourceAcNoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes both parallel lists, so the account number and access code
                // always come from the same server record.
                source_ac_no = accNumberList.get(position);
                access_code = accessCodeList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    private void showConfirmationDialog() {
        // Parsing cannot throw here because dataValidated already accepted the amount. Math.abs
        // and formatDecimal turn "-1500" into "1,500.00", and this text is used only for display.
        amount = formatDecimal(Math.abs(Double.parseDouble((binding.amountEdt.getText().toString()))));
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);

        View alertLayout = getLayoutInflater().inflate(R.layout.wallet_ft_confirmation_dialog,
                null);

        alertDialogBuilder.setView(alertLayout);
        MaterialButton btn_confirm = alertLayout.findViewById(R.id.btn_confirm);
        MaterialButton btn_cancel = alertLayout.findViewById(R.id.btn_cancel);
        TextView wallet_ft_confirmation_source_ac_no = alertLayout.findViewById(R.id.wallet_ft_confirmation_source_ac_no);
        TextView wallet_ft_confirmation_wallet_type = alertLayout.findViewById(R.id.wallet_ft_confirmation_wallet_type);
        TextView wallet_ft_confirmation_wallet_id = alertLayout.findViewById(R.id.wallet_ft_confirmation_wallet_id);
        TextView wallet_ft_confirmation_amount = alertLayout.findViewById(R.id.wallet_ft_confirmation_amount);

        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        wallet_ft_confirmation_amount.setText(amount);
        wallet_ft_confirmation_wallet_id.setText(binding.walletIdEdt.getText().toString());
        wallet_ft_confirmation_wallet_type.setText(wallet_type);
        wallet_ft_confirmation_source_ac_no.setText(source_ac_no);

        btn_cancel.setOnClickListener(v -> {
            alertDialog.dismiss();
        });

        // The PIN dialog opens before the summary closes, and the transfer itself starts only when
        // onPinEntered receives a PIN.
        btn_confirm.setOnClickListener(v -> {
            showPinDialog();
            alertDialog.dismiss();
        });

        alertDialog.show();
    }

    /**
     * Every field is checked without returning early, so all empty fields get their error at once.
     * Only emptiness is checked here, and that the amount reads as a number.
     */
    private boolean dataValidated() {
        boolean isValid = true;
        //check wallet id
        if (TextUtils.isEmpty(binding.walletIdEdt.getText().toString())) {
            binding.walletIdEdt.setError(getString(R.string.please_enter_wallet_id));
            isValid = false;
        }

        //check sender contact number
        if (TextUtils.isEmpty(binding.senderContactNoEdt.getText().toString())) {
            binding.senderContactNoEdt.setError(getString(R.string.enter_contact_no));
            isValid = false;
        }
        //check amount
        if (TextUtils.isEmpty(binding.amountEdt.getText().toString())) {
            binding.amountEdt.setError(getString(R.string.enter_amount));
            isValid = false;
        } else {
            try {
                Double.parseDouble(binding.amountEdt.getText().toString());
            } catch (NumberFormatException e) {
                binding.amountEdt.setError(getString(R.string.enter_amount));
                isValid = false;
            }
        }

        //check remarks

        if (TextUtils.isEmpty(binding.remarksEdt.getText().toString())) {
            binding.remarksEdt.setError(getString(R.string.enter_remarks));
            isValid = false;
        }


        return isValid;
    }


    private void showPinDialog() {
        PinOnlyFragment fragment = new PinOnlyFragment(this);
        fragment.show(getSupportFragmentManager(), "wallet");
    }

    /**
     * With this pattern, Java's DecimalFormat groups by the last interval (three digits) and
     * rounds to two decimals, so 1234567.5 becomes "1,234,567.50".
     */
    public String formatDecimal(double number) {
        DecimalFormat decimalFormat = new DecimalFormat("#,##,##,##,##,##0.00");
        return decimalFormat.format(number);
    }


    /**
     * Finds each run of letters and rewrites it with the first letter upper-case and the rest
     * lower-case, leaving other characters in place. For example, "jOHN smith" becomes "John
     * Smith", and a string of only digits has no matches, so appendTail returns it unchanged.
     */
    private String capitalize(String name) {

        StringBuffer jsb = new StringBuffer();
        Matcher jm = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE)
                .matcher(name);
        while (jm.find()) {
            jm.appendReplacement(jsb,
                    jm.group(1).toUpperCase() + jm.group(2).toLowerCase());
        }
        return jm.appendTail(jsb).toString();
    }

    @Override
    public void onPinEntered(String pin) {
        // An empty PIN shows a message instead of sending anything, and loadWallet repeats the
        // same check for any direct caller.
        if (pin.length() < 1) {
            showDialog("Please fill all fields");
        } else {
            loadWallet(pin);
        }
    }


    /*
     * API call to initiate wallet credit
     */

    void loadWallet(String liftPin) {
        if (liftPin.length() < 1) {
            showDialog("Please fill all fields");
        } else {
            // Cannot be dismissed by a tap outside; only the response or failure callback closes
            // it.
            mProgressDialog.setTitle("Processing request...");
            mProgressDialog.setMessage("Please wait while the transaction is processed. This might take 10 to 15 seconds.");
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.show();
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
                jsonObject.put("req_mobile",
                        new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class)
                                .getMobile());
                jsonObject.put("IMEI", imei);
                jsonObject.put("source_ac", source_ac_no);
                jsonObject.put("pin", liftPin);
                jsonObject.put("wallet_id", binding.walletIdEdt.getText().toString().trim());
                // The amount is sent as the trimmed text the user typed, not as the formatted
                // value shown in the dialogs.
                jsonObject.put("amount", (binding.amountEdt.getText().toString().trim()));
                // Applying toUpperCase after capitalize leaves the name fully upper-case, so "john
                // smith" is sent as "JOHN SMITH".
                jsonObject.put("sender_name", capitalize(registerReturn.getUsername()).toUpperCase());
                jsonObject.put("sender_contact_detail", binding.senderContactNoEdt.getText().toString().trim());
                jsonObject.put("sender_address", "Nepal");
                jsonObject.put("beneficiary_name", capitalize(registerReturn.getUsername()).toUpperCase());
                jsonObject.put("beneficiary_address", "Nepal");
                jsonObject.put("service_provider", service_provider);
                jsonObject.put("remarks", binding.remarksEdt.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String jwt = AppFunction.encodeToJWT(jsonObject);
            String base64BaliEncoded = AppFunction.base64EncodeNtimes(jwt, 3);

            // Uses the same JWT and triple base64 encoding as the account fetch.
            Call<MessageAndStatus> call = RestClient.getClient().loadWallet("https://coop.example/mobilebanking/wallet/api/v1/ay123opcHJvY2Vzc1dhbGxldExvYWRSZXF1ZXN0", base64BaliEncoded);
            call.enqueue(new Callback<MessageAndStatus>() {
                @Override
                public void onResponse(Response<MessageAndStatus> response) {
                    Log.d("WalletFTResponse", new Gson().toJson(response.body()));
                    mProgressDialog.dismiss();
                    // A missing body is reported as a network issue, a non-"success" status shows
                    // the server's message, and only "success" opens the receipt dialog.
                    if (response.body() != null) {
                        if (response.body().getStatus().equals("success")) {
                            final Dialog dialog = new Dialog(WalletActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.wallet_success_dialog);
                            // The dialog is not cancelable, so only the skip and close views leave
                            // it, and both of them also finish this activity.
                            dialog.setCancelable(false);
                            Window window = dialog.getWindow();
                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                            ImageView wallet_success_dialog_close_btn = dialog.findViewById(R.id.wallet_success_dialog_close_btn);
                            TextView wallet_success_dialog_skip = dialog.findViewById(R.id.wallet_success_dialog_skip);
                            TextView wallet_dialog_wallet_type = dialog.findViewById(R.id.wallet_dialog_wallet_type);
                            TextView wallet_dialog_wallet_id = dialog.findViewById(R.id.wallet_dialog_wallet_id);
                            TextView wallet_dialog_amount = dialog.findViewById(R.id.wallet_dialog_amount);
                            TextView wallet_dialog_source_ac_no = dialog.findViewById(R.id.wallet_dialog_source_ac_no);

                            wallet_dialog_wallet_type.setText(wallet_type);
                            wallet_dialog_source_ac_no.setText(source_ac_no);
                            wallet_dialog_wallet_id.setText(binding.walletIdEdt.getText().toString());
                            // Shows the formatted amount from the confirmation step, which stays
                            // in the field while the request runs.
                            wallet_dialog_amount.setText(amount);

                            wallet_success_dialog_skip.setOnClickListener(v -> {
                                dialog.dismiss();
                                finish();
                            });

                            wallet_success_dialog_close_btn.setOnClickListener(v -> {
                                dialog.dismiss();
                                finish();
                            });

                            dialog.show();
                        } else {
                            showDialog(response.body().getMessage());
                        }
                    } else {
                        showDialog("Server/Network Issue");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    mProgressDialog.dismiss();
                    showDialog("Server/Network Issue");


                }
            });
        }


    }

    /**
     * Every error and server message in this screen comes through here. The dialog cannot be
     * cancelled by back or an outside tap, so the user must press skip or close, and both clear
     * the heading on dismiss.
     */
    public void showDialog(String message) {

        final Dialog dialog = new Dialog(WalletActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.ibft_failed_dialog);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ImageView ibftDialogCloseBtn = dialog.findViewById(R.id.ibft_failed_dialog_close_btn);
        TextView ibftDialogSkipButton = dialog.findViewById(R.id.ibft_failed_dialog_skip);
        TextView ibftDialogHeading = dialog.findViewById(R.id.ibft_failed_dialog_heading);

        ibftDialogHeading.setText(message);
        ibftDialogSkipButton.setOnClickListener(v -> {
            dialog.dismiss();
            ibftDialogHeading.setText("");
        });
        ibftDialogCloseBtn.setOnClickListener(v -> {

            dialog.dismiss();
            ibftDialogHeading.setText("");
        });
        dialog.show();
    }
}
