/*
 * Lets the user look up a Barahi internet account by username, pick a package and pay for it. The
 * details button posts an encoded request, and a successful reply fills the customer card and the
 * package spinner and swaps the details button for the pay button. Picking a package stores its
 * id, name and amount, which the confirmation dialog shows and the payment request sends.
 * Confirming opens a PIN dialog, whose callback checks the PIN and access code and posts the
 * payment; a successful payment relaunches the screen.
 */
package com.mitavel.mdabali.Activities.Internet.Barahi;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Internet.Barahi.GetDetailsResponse.BarahiGetDetailsResponse;
import com.mitavel.mdabali.Activities.Internet.Barahi.GetDetailsResponse.PackagesItem;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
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

public class BarahiInternetActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback {
    @BindView(R.id.barahi_username_edt)
    TextInputEditText mBeneficiaryEdt;
    @BindView(R.id.barahi_get_details_btn)
    Button proceedBtn;
    @BindView(R.id.barahi_pay_btn)
    Button payButton;
    @BindView(R.id.iv_back_tv)
    LinearLayout backView;
    @BindView(R.id.user_details_cv)
    MaterialCardView mUserDetailsCv;
    @BindView(R.id.barahi_name)
    TextView mCustomerName;
    @BindView(R.id.barahi_mobile_num)
    TextView mMobileNum;
    @BindView(R.id.barahi_plan)
    TextView mPlan;
    @BindView(R.id.barahi_expiry_date)
    TextView mExpiryDate;
    @BindView(R.id.barahi_amount)
    TextView mAmount;
    @BindView(R.id.barahi_package_spinner)
    AppCompatSpinner mPackageSpinner;
    /**
     * Assigned only on a successful details lookup; the spinner listener, the confirmation dialog
     * and the payment body all read from it.
     */
    BarahiGetDetailsResponse barahiGetDetailsResponse;
    /**
     * Captured when details are requested and reused unchanged in the payment body, even if the
     * text field is edited afterwards.
     */
    String beneficiaryNum;
    /**
     * Request code for the READ_PHONE_STATE prompt; onRequestPermissionsResult only acts on a
     * result carrying this code.
     */
    public static final int MY_PERMISSIONS_WRITE_PHONE_STATE = 18833;
    TelephonyInfo telephonyInfo;
    String imei;
    /**
     * The three package fields are filled by the spinner listener and feed both the confirmation
     * dialog and the payment request.
     */
    String package_id;
    String package_amount;
    String package_name;
    TransparentProgressDialog mProgressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barahi_internet);
        ButterKnife.bind(this);
        // imei is read if the permission is already granted at this point, or once it is granted
        // in the prompt. If imei is still null at payment time, org.json leaves the IMEI key out
        // of the request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                    MY_PERMISSIONS_WRITE_PHONE_STATE);

        }
        mProgressDialog = new TransparentProgressDialog(this);
        backView.setOnClickListener(v -> onBackPressed());
        proceedBtn.setOnClickListener(v ->
        {
            beneficiaryNum = mBeneficiaryEdt.getText().toString();
            // An empty username shows a toast and sends nothing; any non-empty text goes to the
            // lookup.
            if (mBeneficiaryEdt.getText().length() < 1) {
                new CustomToastNew(BarahiInternetActivity.this).showErrorToast("Please fill all fields");
            } else {
                getUserDetailsBarahi(beneficiaryNum);
            }
        });
        payButton.setOnClickListener(v -> paymentConfirmationDialog());
        mPackageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection copies the chosen package's rate, id and name into the fields.
                // The listener can only fire once an adapter is set, which happens after the
                // lookup response is stored, so the response is present here.
                mAmount.setText(String.valueOf(barahiGetDetailsResponse.getData().getData().getPackages().get(position).getRate()));
                package_id = barahiGetDetailsResponse.getData().getData().getPackages().get(position).getPackageId();
                package_name = barahiGetDetailsResponse.getData().getData().getPackages().get(position).getPackageName();
                package_amount = String.valueOf(barahiGetDetailsResponse.getData().getData().getPackages().get(position).getRate());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void getUserDetailsBarahi(String beneficiaryNum) {
        mProgressDialog.show();
        JSONObject postData = null;
        postData = new JSONObject();
        try {
            // The lookup body carries the cooperative id from resources, the logged-in user's
            // mobile from the stored user JSON, the entered username and the fixed service type.
            postData.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            postData.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            postData.put("beneficiary", beneficiaryNum);
            postData.put("service_type", "BARAHIINTERNET");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON body goes through encodeToJWT and then base64EncodeNtimes with a count of 3;
        // the next line reverses the same steps only so the result can be logged.
        String value = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(postData), 3);
        String decode = AppFunction.decodeToJWT(AppFunction.base64DecodeNtimes(value, 3));
        Log.d("BarahiEncoded", value);
        Log.d("BarahiDecoded", decode);
        RestClient.getClient().getUserDetailsForBarahi("https://coop.example/mobilebanking/api/v2/getInternetPolicyDetails", value).enqueue(new Callback<BarahiGetDetailsResponse>() {
            @Override
            public void onResponse(Response<BarahiGetDetailsResponse> response) {
                mProgressDialog.dismiss();
                // A null body, or any status other than success compared ignoring case, counts as
                // a failed lookup and shows the details button again.
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                    barahiGetDetailsResponse = response.body();
                    Log.d("barahiResponse", new Gson().toJson(barahiGetDetailsResponse));
                    mCustomerName.setText(barahiGetDetailsResponse.getData().getData().getName());
                    mMobileNum.setText(barahiGetDetailsResponse.getData().getData().getMobileNo());
                    mPlan.setText(barahiGetDetailsResponse.getData().getData().getPlan());
                    mExpiryDate.setText(barahiGetDetailsResponse.getData().getData().getExpiryDate());
                    // ArrayAdapter labels each PackagesItem with its toString(). With an empty
                    // package list this loop never runs, so no new adapter is set and the package
                    // fields keep whatever they held before.
                    for (int i = 0; i < response.body().getData().getData().getPackages().size(); i++) {

                        ArrayAdapter<PackagesItem> adapter = new ArrayAdapter<PackagesItem>
                                (BarahiInternetActivity.this, R.layout.spinner_item_layout, response.body().getData().getData().getPackages());

                        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);

                        mPackageSpinner.setAdapter(adapter);
                        mPackageSpinner.setSelected(true);
                        // Selecting position 0 fills the package fields for the first package
                        // right away, so the amount is shown before the user touches the spinner.
                        mPackageSpinner.setSelection(0);
                    }

                    // From here on, the screen is in pay mode: the card is visible and the pay
                    // button replaces the details button.
                    mUserDetailsCv.setVisibility(View.VISIBLE);
                    proceedBtn.setVisibility(View.GONE);
                    payButton.setVisibility(View.VISIBLE);
                } else {
                    mUserDetailsCv.setVisibility(View.GONE);
                    proceedBtn.setVisibility(View.VISIBLE);
                    payButton.setVisibility(View.GONE);
                    new CustomToastNew(BarahiInternetActivity.this).showErrorToast("Invalid Username");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                mUserDetailsCv.setVisibility(View.GONE);
                proceedBtn.setVisibility(View.VISIBLE);
                payButton.setVisibility(View.GONE);
                new CustomToastNew(BarahiInternetActivity.this).showErrorToast("Server/Network Issue");
            }
        });

    }
    private void paymentConfirmationDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with no parent, since the dialog supplies its own container when it is shown.
        final View customLayout = getLayoutInflater().inflate(R.layout.barahi_confirmation, null);
        builder.setView(customLayout);
        MaterialButton confirmButton = customLayout.findViewById(R.id.btn_confirm);
        MaterialButton cancelButton = customLayout.findViewById(R.id.btn_cancel);
        TextView customerNameTv = customLayout.findViewById(R.id.customer_name);
        TextView mobileNumTv = customLayout.findViewById(R.id.mobile_num);
        TextView amountTv = customLayout.findViewById(R.id.amount);
        TextView packageNameTv = customLayout.findViewById(R.id.package_name);
        // create and show
        AlertDialog dialog = builder.create();
        customerNameTv.setText(barahiGetDetailsResponse.getData().getData().getName());
        mobileNumTv.setText(barahiGetDetailsResponse.getData().getData().getMobileNo());
        // For example, a package_amount of "1500" shows as "Rs. 1500".
        amountTv.setText("Rs. " + package_amount);
        packageNameTv.setText(package_name);
        cancelButton.setOnClickListener(v -> dialog.dismiss());
        confirmButton.setOnClickListener(v -> {
            // This activity is passed to the PIN dialog as its callback, so the entered values
            // come back through onPinEntered.
            showPinDialog();
            dialog.dismiss();
        });
        dialog.show();
    }

    private void showPinDialog() {
        PinDialogFragment pinDialogFragment = new PinDialogFragment(this);
        pinDialogFragment.show(getSupportFragmentManager(), "Barahi");
    }

    @Override
    public void onPinEntered(String pinString, String accessCode) {
        // An empty PIN and an empty access code both show the same toast, and neither sends a
        // request.
        if (pinString.length() < 1) {
            new CustomToastNew(BarahiInternetActivity.this).showErrorToast("Please fill all fields");
        } else if (accessCode.isEmpty()) {
            new CustomToastNew(BarahiInternetActivity.this).showErrorToast("Please fill all fields");
        } else {
            payBarahi(pinString, accessCode);
        }
    }

    private void payBarahi(String pinString, String accessCode) {
        mProgressDialog.show();
        JSONObject postData = null;
        postData = new JSONObject();
        try {
            postData.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            postData.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            postData.put("beneficiary", beneficiaryNum);
            postData.put("IMEI", imei);
            postData.put("access_code", accessCode);
            postData.put("service_type", "BARAHIINTERNET");
            postData.put("pin", pinString);
            postData.put("amount", package_amount);
            // The gateway id comes from the top level of the lookup response, while the customer
            // name comes from its nested data.
            postData.put("gateway_id", barahiGetDetailsResponse.getGatewayId());
            postData.put("customer_name", barahiGetDetailsResponse.getData().getData().getName());
            postData.put("packageid", package_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Encoded the same way as the lookup body, but nothing is decoded or logged here.
        String value = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(postData), 3);

        RestClient.getClient().payBarahi("https://coop.example/mobilebanking/api/v2/confirmInternetPayment", value).enqueue(new Callback<MessageAndStatus>() {
            @Override
            public void onResponse(Response<MessageAndStatus> response) {
                // Every branch dismisses the progress dialog: success opens the result dialog, a
                // non-success status shows the server's message, and a null body shows a generic
                // error.
                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        mProgressDialog.dismiss();
                        openSuccessDialog(response.body());
                    } else {
                        mProgressDialog.dismiss();
                        new CustomToastNew(BarahiInternetActivity.this).showErrorToast(response.body().getMessage());

                    }
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(BarahiInternetActivity.this).showErrorToast("error");

                }
            }

            @Override
            public void onFailure(Throwable e) {
                mProgressDialog.dismiss();
                new CustomToastNew(BarahiInternetActivity.this).showErrorToast("Server/Network Issue");

            }
        });
    }

    public void openSuccessDialog(MessageAndStatus messageAndStatus) {
        androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(BarahiInternetActivity.this);
        builder1.setMessage(messageAndStatus.getMessage());
        builder1.setCancelable(true);
        builder1.setPositiveButton(
                "Yes",
                (dialog, id) -> {
                    dialog.cancel();
                    // Finishing and then starting the same intent relaunches the screen with the
                    // same extras, which clears the entered username, the looked-up data and the
                    // package fields.
                    finish();
                    startActivity(getIntent());
                });


        androidx.appcompat.app.AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for this request code fills imei; a denial or an empty result leaves it
        // null.
        if (requestCode == MY_PERMISSIONS_WRITE_PHONE_STATE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        }
    }
}
