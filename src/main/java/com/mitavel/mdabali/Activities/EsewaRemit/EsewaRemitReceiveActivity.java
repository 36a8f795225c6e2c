/*
 * On opening, the account list and the district list are fetched at once into two spinners.
 * Proceed sends the typed remittance PIN number and the chosen district to the check call. A
 * successful reply is stored in transaction, shown on screen, and swaps Proceed for the confirm
 * area. Confirm opens PinOnlyFragment, whose onPinEntered callback sends the stored reference
 * number, the chosen account and the remarks to the pay call. Every request body passes through
 * encoded, and only check and pay show the progress dialog.
 */
package com.mitavel.mdabali.Activities.EsewaRemit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.DistrictListResponse.DistrictListResponse;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.EsewaReceiveMoneyResponse.RemitReceiveCheckTransactionResponse;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.EsewaReceiveMoneyResponse.RemitReceivePayTxnRespose.RemitReceivePayTxnResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.Slip.BaseSlipActivity;
import com.mitavel.mdabali.Utils.Slip.Model.BaseSlipModel;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.ActivityEsewaRemitReceiveBinding;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Receives an eSewa remittance into one of the customer's accounts: the remittance's PIN number
 * is checked first and its details shown; confirming with the customer's PIN pays it in, and the
 * receipt opens as a slip.
 */
public class EsewaRemitReceiveActivity extends BaseActivity implements PinOnlyFragment.PinDialogCallback {
    /**
     * Base of the remittance endpoints. The district, check and pay calls append their path to it,
     * while the account list uses its own full address.
     */
    static final String URL = "https://cooperative.example/mobilebanking/remit/api/v1/";
    private ActivityEsewaRemitReceiveBinding binding;
    /**
     * Shared by check and pay. Both of their callbacks dismiss it on a response and on a failure
     * alike.
     */
    TransparentProgressDialog progressDialog;
    /**
     * Filled once from the account-list reply and handed to the spinner's adapter, which reads
     * this same list object.
     */
    ArrayList<String> accNumberList = new ArrayList<>();
    /**
     * Set only by a successful check and not cleared by Cancel, so a later pay uses the last
     * checked transaction.
     */
    RemitReceiveCheckTransactionResponse.Data transaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEsewaRemitReceiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        progressDialog = new TransparentProgressDialog(this);
        binding.esewaRemitBackBtn.setOnClickListener(view -> onBackPressed());
        // The two lists load side by side with no progress dialog. A spinner stays empty until its
        // reply arrives.
        fetchAccounts();
        fetchDistricts();

        binding.buttonProceed.setOnClickListener(view -> {
            // Only the PIN number field is checked here. The district is sent as whatever the
            // spinner holds.
            if (binding.fieldPinNo.getText().toString().trim().isEmpty()) {
                binding.fieldPinNo.setError("Enter the remittance PIN number");
            } else {
                checkTransaction();
            }
        });
        // Cancel only hides the details and brings Proceed back. The stored transaction is kept.
        binding.buttonCancel.setOnClickListener(view -> showDetail(false));
        // The customer's PIN is asked in a dialog. This activity is passed in as its callback, so
        // the entry arrives at onPinEntered.
        binding.buttonConfirm.setOnClickListener(view -> new PinOnlyFragment(this).show(getSupportFragmentManager(), "remit_receive"));
    }

    /**
     * Puts the cooperative id, the user's mobile from the stored registration info and the SIM1
     * IMSI (under the key IMEI) into the given object, changing it in place. It then JWT-encodes
     * the object and base64-encodes that token three times. A JSONException while adding keys is
     * only printed, so the body still goes out with the keys put so far.
     */
    private String encoded(JSONObject extra) {
        try {
            extra.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            extra.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            extra.put("IMEI", TelephonyInfo.getInstance(this).getImsiSIM1());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(extra), 3);
    }

    /**
     * Switches between two states. showDetail(true) makes the detail and confirm areas VISIBLE and
     * Proceed GONE; showDetail(false) does the reverse.
     */
    private void showDetail(boolean show) {
        binding.layoutDetail.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.layoutConfirm.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.buttonProceed.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void fetchAccounts() {
        JSONObject object = new JSONObject();
        try {
            object.put("mode_option", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RestClient.getClient().getDepositStatementAccounts("https://coop.example/mobilebanking/api/v2/fetchMyAccountList", encoded(object))
                .enqueue(new Callback<DepositAccountListModel>() {
                    @Override
                    public void onResponse(Response<DepositAccountListModel> response) {
                        // The spinner fills only on a "success" status. Any other status leaves it
                        // empty without a message; only a transport failure shows a toast.
                        if (response.body() != null && "success".equals(response.body().getStatus())) {
                            for (DepositAccountListModel.Data item : response.body().getData()) {
                                accNumberList.add(item.getAccountNumber());
                            }
                            // The adapter wraps accNumberList itself, so the spinner lists account
                            // numbers in the order the reply gave them.
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(EsewaRemitReceiveActivity.this, R.layout.spinner_item_layout, accNumberList);
                            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
                            binding.acNoSpinner.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        new CustomToastNew(EsewaRemitReceiveActivity.this).showErrorToast("Server/Network Issue");
                    }
                });
    }

    private void fetchDistricts() {
        RestClient.getClient().getDistrictList(URL + "fetchDistrictList", encoded(new JSONObject()))
                .enqueue(new Callback<DistrictListResponse>() {
                    @Override
                    public void onResponse(Response<DistrictListResponse> response) {
                        if (response.body() != null && "success".equals(response.body().getStatus())) {
                            // District names are shown as received. The selected one is later sent
                            // as text in the check request.
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(EsewaRemitReceiveActivity.this, R.layout.spinner_item_layout, response.body().getData());
                            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
                            binding.districtSpinner.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        new CustomToastNew(EsewaRemitReceiveActivity.this).showErrorToast("Server/Network Issue");
                    }
                });
    }

    private void checkTransaction() {
        // The dialog is shown before the body is built and is dismissed in both callbacks, so the
        // screen stays covered until a reply or failure arrives.
        progressDialog.show();
        JSONObject object = new JSONObject();
        try {
            object.put("pin_no", binding.fieldPinNo.getText().toString().trim());
            // If no district has loaded yet, getSelectedItem is null and String.valueOf turns it
            // into the text "null".
            object.put("district", String.valueOf(binding.districtSpinner.getSelectedItem()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RestClient.getClient().remitReceiveCheckTransaction(URL + "checkRemitTransaction", encoded(object))
                .enqueue(new Callback<RemitReceiveCheckTransactionResponse>() {
                    @Override
                    public void onResponse(Response<RemitReceiveCheckTransactionResponse> response) {
                        progressDialog.dismiss();
                        RemitReceiveCheckTransactionResponse body = response.body();
                        // A missing body is reported as a network issue. A body with another
                        // status shows the server's own message.
                        if (body == null) {
                            new CustomToastNew(EsewaRemitReceiveActivity.this).showErrorToast("Server/Network Issue");
                        } else if ("success".equals(body.getStatus())) {
                            // Stored before the view is filled, so the pay request and the slip
                            // use exactly what the customer saw.
                            transaction = body.getData();
                            binding.textReferenceNo.setText(transaction.getReferenceNo());
                            binding.textSenderName.setText(transaction.getSenderName());
                            binding.textSenderAddress.setText(transaction.getSenderAddress());
                            binding.textReceiverName.setText(transaction.getReceiverName());
                            binding.textReceiverAddress.setText(transaction.getReceiverAddress());
                            // The amount is prefixed by the rs string and a space. For example, an
                            // amount of "500" shows as that label followed by " 500".
                            binding.textPaymentAmount.setText(getString(R.string.rs) + " " + transaction.getAmount());
                            binding.textPaymentType.setText(transaction.getPaymentType());
                            showDetail(true);
                        } else {
                            new CustomToastNew(EsewaRemitReceiveActivity.this).showErrorToast(body.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        progressDialog.dismiss();
                        new CustomToastNew(EsewaRemitReceiveActivity.this).showErrorToast("Server/Network Issue");
                    }
                });
    }

    @Override
    public void onPinEntered(String pin) {
        // An empty PIN or no selected account stops here. Nothing is sent and no dialog appears.
        if (pin.isEmpty() || binding.acNoSpinner.getSelectedItem() == null) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
            return;
        }
        progressDialog.show();
        // Read once and reused for both the request and the slip, so both carry the same account
        // number.
        String account = binding.acNoSpinner.getSelectedItem().toString();
        JSONObject object = new JSONObject();
        try {
            object.put("pin", pin);
            // The key pin_no carries the reference number returned by the check, not the text
            // typed into the PIN number field.
            object.put("pin_no", transaction.getReferenceNo());
            object.put("ac_no", account);
            object.put("remarks", binding.fieldRemarks.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RestClient.getClient().remitReceivePayTransaction(URL + "payRemitTransaction", encoded(object))
                .enqueue(new Callback<RemitReceivePayTxnResponse>() {
                    @Override
                    public void onResponse(Response<RemitReceivePayTxnResponse> response) {
                        progressDialog.dismiss();
                        RemitReceivePayTxnResponse body = response.body();
                        if (body == null) {
                            new CustomToastNew(EsewaRemitReceiveActivity.this).showErrorToast("Server/Network Issue");
                        } else if ("success".equals(body.getStatus())) {
                            // Label/value rows for the slip, sent in this order as one Gson JSON
                            // array under "array_list".
                            ArrayList<BaseSlipModel> rows = new ArrayList<>();
                            rows.add(new BaseSlipModel(getString(R.string.reference_no), transaction.getReferenceNo()));
                            rows.add(new BaseSlipModel(getString(R.string.transaction_amount_rs), transaction.getAmount()));
                            rows.add(new BaseSlipModel("Sender", transaction.getSenderName()));
                            rows.add(new BaseSlipModel(getString(R.string.receiver), transaction.getReceiverName()));
                            rows.add(new BaseSlipModel(getString(R.string.account_number), account));
                            startActivity(new Intent(EsewaRemitReceiveActivity.this, BaseSlipActivity.class)
                                    .putExtra("toolbar_title", getString(R.string.remittance))
                                    .putExtra("slip_title_text", getString(R.string.remittance_receive_money_receipt))
                                    .putExtra("array_list", new Gson().toJson(rows)));
                            // Finishing removes this screen, so going back from the slip does not
                            // return to the paid transaction.
                            finish();
                        } else {
                            new CustomToastNew(EsewaRemitReceiveActivity.this).showErrorToast(body.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        progressDialog.dismiss();
                        new CustomToastNew(EsewaRemitReceiveActivity.this).showErrorToast("Server/Network Issue");
                    }
                });
    }
}
