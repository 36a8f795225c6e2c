/*
 * Collects a policy number, a birth year and a last name for the insurer chosen on the previous
 * screen. It sends them as an encoded request and, on success, opens PayInsuranceActivity with the
 * returned details. onCreate copies insurance_name and insurance_code from the launching intent
 * into fields that getInsurerDetail and its callback reuse. The button handler checks that all
 * three inputs are non-empty before calling getInsurerDetail, which shows the progress dialog;
 * each callback branch dismisses it again.
 */
package com.mitavel.mdabali.Activities.InsuranceModule.InsuranceBillDetail;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InsuranceModule.InsuranceBillDetail.Model.InsurancePolicyDetailsModel;
import com.mitavel.mdabali.Activities.InsuranceModule.payInsurance.PayInsuranceActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class PrimeLifeInsuranceActivity extends AppCompatActivity {

    /**
     * These views are assigned by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.iv_back_insurancePolicyDetail)
    LinearLayout backView;
    @BindView(R.id.tv_insurance_name)
    TextView heading;
    @BindView(R.id.et_policyNumber)
    EditText policyNumberET;
    @BindView(R.id.et_dateOfBirthYear)
    EditText dobET;
    @BindView(R.id.et_lastName)
    EditText lastNameET;
    @BindView(R.id.btn_getPolicyDetails)
    Button getDetail;
    TransparentProgressDialog mProgressDialog;

    String companyName;
    String insuranceCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prime_life_insurance);
        // The binding looks up ids in the content view, so it must follow setContentView or the
        // required-view lookups throw.
        ButterKnife.bind(this);
        mProgressDialog = new TransparentProgressDialog(this);

        companyName = getIntent().getStringExtra("insurance_name");
        insuranceCode = getIntent().getStringExtra("insurance_code");

        heading.setText(companyName);

        backView.setOnClickListener(view -> onBackPressed());
        getDetail.setOnClickListener(view -> {
            String policyNumber = policyNumberET.getText().toString();
            String dateOfBirth = dobET.getText().toString();
            String lastName = lastNameET.getText().toString();
            // Only emptiness is checked, so a field holding just spaces passes. The first empty
            // field stops the chain, and each case shows the same message.
            if (policyNumber.isEmpty()) {
                new CustomToastNew(PrimeLifeInsuranceActivity.this).showErrorToast("Please fill all fields");
            } else if (dateOfBirth.isEmpty()) {
                new CustomToastNew(PrimeLifeInsuranceActivity.this).showErrorToast("Please fill all fields");
            } else if (lastName.isEmpty()) {
                new CustomToastNew(PrimeLifeInsuranceActivity.this).showErrorToast("Please fill all fields");
            } else {
                getInsurerDetail(policyNumber, dateOfBirth, lastName);
            }
        });

    }

    /**
     * Builds the request JSON, encodes it and posts it. The dateOfBirth argument is also captured
     * by the callback and forwarded to the next screen.
     */
    private void getInsurerDetail(String policyNo, String dateOfBirth, String lastName) {
        mProgressDialog.show();
        JSONObject user = new JSONObject();
        try {
            user.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The mobile number comes from the stored user-info JSON, which is parsed into
            // RegisterReturn, so the user's info must already be saved in GlobalState.
            user.put("req_mobile", (new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile()));
            user.put("insuranceCode", insuranceCode);
            // The keys must match what the server expects. The birth-year text is sent under
            // bsyearofbirth as typed, with no format check.
            user.put("bsyearofbirth", dateOfBirth);
            user.put("policyNo", policyNo);
            user.put("lastName", lastName);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The payload is first encoded as a JWT, then base64-encoded three times in a row. Despite
        // its name, decodedData holds this fully encoded string, and it is the value sent to the
        // server.
        String getData = AppFunction.encodeToJWT(user);
        String decodedData = AppFunction.base64EncodeNtimes(getData, 3);
        Log.d("encodedData==>", decodedData);
        String deCoded = AppFunction.decodeToJWT(AppFunction.base64DecodeNtimes(decodedData, 3));
        Log.d("decodedData==>", deCoded);

        // The endpoint is passed as a full URL string, and the reply body is converted into
        // InsurancePolicyDetailsModel.
        RestClient.getClient().getInsurancePolicyDetails("https://cooperative.example/mobilebanking/v2/api/ay123opZ2V0SW5zdXJhbmNlUG9saWN5RGV0YWlscw==",
                decodedData).enqueue(new Callback<InsurancePolicyDetailsModel>() {
            @Override
            public void onResponse(Response<InsurancePolicyDetailsModel> response) {
                Log.d("response", (new Gson().toJson(response)));
                // Retrofit leaves body null for a non-2xx or empty reply. In that case the toast
                // shows response.message(), the HTTP reason phrase.
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(PrimeLifeInsuranceActivity.this).showErrorToast(response.message());
                    return;
                }
                // The match is exact and case-sensitive, so "Success" or any other value goes to
                // the error branch and shows the server's message.
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    Intent intent = new Intent(PrimeLifeInsuranceActivity.this, PayInsuranceActivity.class);
                    // The whole reply is re-serialized to JSON for PayInsuranceActivity. date_type
                    // is the four-letter string "null", not a null reference.
                    intent.putExtra("insurer_detail", new Gson().toJson(response.body()));
                    intent.putExtra("insurance_name", companyName);
                    intent.putExtra("insurance_code", insuranceCode);
                    intent.putExtra("dob", dateOfBirth);
                    intent.putExtra("date_type", "null");
                    startActivity(intent);
                    Log.d("Success_Response", (new Gson().toJson(response.body())));
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(PrimeLifeInsuranceActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Reached on network or conversion errors, not on HTTP error codes, which arrive
                // in onResponse with a null body.
                mProgressDialog.dismiss();
                new CustomToastNew(PrimeLifeInsuranceActivity.this).showErrorToast(t.getLocalizedMessage());
            }
        });
    }
}
