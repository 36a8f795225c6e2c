/*
 * Shows a customer's details and plan choices for a utility payment, then submits that payment
 * after a confirmation dialog and PIN entry. onCreate parses a details response passed as a JSON
 * intent extra, fills the name, address and customer-id views and loads the duration spinner from
 * its available plans. Selecting a plan stores its package, duration and amount in fields, and the
 * proceed button's confirmation dialog reads the amount back from the amount view. Confirming
 * opens PinDialogFragment, whose onPinEntered callback builds a JSON request from these fields,
 * encodes it and posts it, reporting the outcome in a toast or a success dialog.
 */
package com.mitavel.mdabali.Activities.ClassicTech;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.Activities.ClassicTech.Response.AvailablePlansItem;
import com.mitavel.mdabali.Activities.ClassicTech.Response.ClassicTechGetDetailsResponse;
import com.mitavel.mdabali.Activities.ClassicTech.Response.UtilityPaymentResponse.CTechUtilityPaymentResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.EnglishNumberToWords;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class ClassicTechActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback {

    @BindView(R.id.classic_tech_back_btn)
    LinearLayout mBackBtn;
    @BindView(R.id.classic_tech_address_tv)
    TextView mAddressTv;
    @BindView(R.id.classic_tech_name_tv)
    TextView mNameTv;
    @BindView(R.id.classic_tech_customer_id_tv)
    TextView mCustomerIdTv;
    @BindView(R.id.classic_tech_duration_spinner)
    AppCompatSpinner mDurationSpinner;
    @BindView(R.id.classic_tech_amount_tv)
    TextView mAmountTv;
    @BindView(R.id.classic_tech_proceed_btn)
    Button mProceedBtn;

    /**
     * packageName, duration and amount are written only by the spinner listener, customerId and
     * imei in onCreate; onPinEntered reads all five into the request.
     */
    String duration, packageName, imei, amount, customerId;
    List<AvailablePlansItem> availablePlansItems;
    ClassicTechGetDetailsResponse classicTechGetDetailsResponse;
    TransparentProgressDialog mProgressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classic_tech);
        ButterKnife.bind(this);
        mBackBtn.setOnClickListener(btnView -> onBackPressed());
        mProgressDialog = new TransparentProgressDialog(this);

        // get IMSI of the first sim, sent as the device identifier
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();

        //get customer info from intent
        String strClassicTechDetails = getIntent().getStringExtra("classic_tech_details");
        customerId = getIntent().getStringExtra("classic_tech_customer_id");
        // The extra must hold the JSON of a details response; its data supplies the name, address,
        // plan list and session id, and its gateway id also goes into the payment request.
        classicTechGetDetailsResponse = new Gson().fromJson(strClassicTechDetails,
                new TypeToken<ClassicTechGetDetailsResponse>() {
                }.getType());
        Log.d("classic_tech_details", new Gson().toJson(classicTechGetDetailsResponse));
        Log.d("ct_customer_id", customerId);

        //initialize required view with details
        mNameTv.setText(classicTechGetDetailsResponse.getData().getName());
        mAddressTv.setText(classicTechGetDetailsResponse.getData().getAddress());
        mCustomerIdTv.setText(customerId);

        //initialize spinner to select available plans
        for (int i = 0; i < classicTechGetDetailsResponse.getData().getAvailablePlans().size(); i++) {
            availablePlansItems = classicTechGetDetailsResponse.getData().getAvailablePlans();
            // ArrayAdapter renders each plan with its toString() in the spinner item layout.
            ArrayAdapter<AvailablePlansItem> arrayAdapter = new ArrayAdapter<AvailablePlansItem>(this,
                    R.layout.spinner_item_layout, availablePlansItems);
            arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            mDurationSpinner.setAdapter(arrayAdapter);
            mDurationSpinner.setSelected(true);
            // Preselects the first plan so the selection listener can fill the fields and the
            // amount view without a user choice.
            mDurationSpinner.setSelection(0);
        }

        //event listener on item selection of duration
        mDurationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes availablePlansItems, the same list that backs the adapter, so
                // the chosen row and the stored fields match.
                packageName = availablePlansItems.get(position).getJsonMemberPackage();
                duration = availablePlansItems.get(position).getDuration();
                amount = String.valueOf(availablePlansItems.get(position).getAmount());
                // The amount is shown as bare text with no currency symbol, since the confirmation
                // dialog parses this view's text back into a number.
                mAmountTv.setText(String.valueOf(availablePlansItems.get(position).getAmount()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //click listener for proceed btn
        mProceedBtn.setOnClickListener(view -> {
            paymentConfirmationDialog();
        });

    }

    /***
     * Shows the payment details for confirmation; on confirm asks for the PIN, on cancel closes the dialog
     *
     */
    private void paymentConfirmationDialog() {

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(ClassicTechActivity.this);
        View mView = getLayoutInflater().inflate(R.layout.dialog_payment_confirmation, null);
        mBuilder.setView(mView);
        MaterialButton mConfirmBtn = mView.findViewById(R.id.btn_confirm);
        MaterialButton mCancelBtn = mView.findViewById(R.id.btn_cancel);

        TextView mBeneficiaryNumTV = mView.findViewById(R.id.tv_payment_beneficiaryNum);
        TextView mAmountTV = mView.findViewById(R.id.tv_payment_amount);
        TextView mAmountInWordsTV = mView.findViewById(R.id.tv_payment_amount_in_words);

        final AlertDialog dialog = mBuilder.create();

        // The beneficiary line shows the customer's name, not the customer id that is sent as
        // beneficiary.
        mBeneficiaryNumTV.setText(mNameTv.getText().toString().trim());
        mAmountTV.setText(getResources().getString(R.string.rs) + " " + mAmountTv.getText().toString().trim());

        // Requires the amount text to be a whole-number string; for "1500" it shows
        // EnglishNumberToWords' words for 1500 followed by "rupees".
        mAmountInWordsTV.setText(EnglishNumberToWords.convert(Long.parseLong(mAmountTv.getText().toString())) + " " + "rupees");
        mCancelBtn.setOnClickListener(v -> dialog.dismiss());

        mConfirmBtn.setOnClickListener(v -> {
            // The PIN dialog is opened first and the confirmation dialog dismissed after, so
            // nothing else is needed to reach onPinEntered.
            showPinDialog();
            dialog.dismiss();
        });

        dialog.show();

    }

    private void showPinDialog() {
        // The tag only names the fragment within the fragment manager.
        new PinDialogFragment(this).show(getSupportFragmentManager(), "school_payment");
    }

    /**
     * s is sent as the pin and s1 as the access code; both must be non-empty, otherwise an error
     * toast is shown and no request is made.
     */
    @Override
    public void onPinEntered(String s, String s1) {
        if (s.length() < 1) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        } else if (s1.isEmpty()) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        } else {
            // Shown before the request is built; the success, failure and null-body paths of the
            // callback each dismiss it.
            mProgressDialog.show();
            JSONObject confirmPaymentJsonData = new JSONObject();
            try {
                confirmPaymentJsonData.put("beneficiary", customerId);
                confirmPaymentJsonData.put("IMEI", imei);
                // The requester's mobile comes from the stored user info JSON, parsed as a
                // RegisterReturn.
                confirmPaymentJsonData.put("req_mobile", (new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class)).getMobile());
                confirmPaymentJsonData.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
                confirmPaymentJsonData.put("access_code", s1);
                confirmPaymentJsonData.put("service", "CLTECH");
                confirmPaymentJsonData.put("pin", s);
                confirmPaymentJsonData.put("amount", amount);
                confirmPaymentJsonData.put("gateway_id", classicTechGetDetailsResponse.getGatewayId());
                confirmPaymentJsonData.put("ctsession_id", classicTechGetDetailsResponse.getData().getSessionId());
                confirmPaymentJsonData.put("ctmonth", duration);
                confirmPaymentJsonData.put("ctpackage", packageName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The JSON goes through AppFunction.encodeToJWT, then base64EncodeNtimes with a count
            // of 3, giving the single string the endpoint takes.
            String confirmPaymentEncodedInfo = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(confirmPaymentJsonData), 3);
            RestClient.getClient().confirmClassicTechUtilityPayment("https://cooperative.example/mobilebanking/api/v2/confirmUtilityPayment", confirmPaymentEncodedInfo)
                    .enqueue(new Callback<CTechUtilityPaymentResponse>() {
                        @Override
                        public void onResponse(Response<CTechUtilityPaymentResponse> response) {
                            // Retrofit leaves body() null for unsuccessful HTTP responses, so
                            // these and empty replies both show the generic network error.
                            if (response.body() == null) {
                                mProgressDialog.dismiss();
                                new CustomToastNew(ClassicTechActivity.this).showErrorToast("Server/Network Issue");
                            } else if (response.body().getStatus().equals("success")) {
                                mProgressDialog.dismiss();
                                openSuccessDialog(response.body().getMessage());
                            } else {
                                mProgressDialog.dismiss();
                                new CustomToastNew(ClassicTechActivity.this).showInfoToast(response.body().getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            mProgressDialog.dismiss();
                            new CustomToastNew(ClassicTechActivity.this).showErrorToast("Server/Network Issue");
                        }

                    });
        }
    }


    /**
     * Shows the server's success message in a cancelable dialog whose only button just closes it.
     */
    public void openSuccessDialog(String message) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Yes",
                (dialog, id) -> {
                    dialog.cancel();
                });

        androidx.appcompat.app.AlertDialog alert11 = builder.create();
        alert11.show();
    }

}
