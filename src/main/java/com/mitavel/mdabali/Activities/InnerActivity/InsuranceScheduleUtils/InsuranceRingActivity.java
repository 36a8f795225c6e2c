/*
 * Shows a scheduled insurance reminder when it fires and lets the user fetch that policy's details
 * for payment. onCreate reads the policy fields, the alarm id and the interval from the launching
 * intent. It then stops AlarmService, deletes the alarm if it is a one-time schedule, and picks
 * the insurer icon from the code. The proceed button builds a JSON request from the same fields
 * plus the logged-in user's mobile number, encodes it, and posts it through RestClient. A
 * "success" status opens PayInsuranceActivity with the returned details; any other outcome
 * dismisses the progress dialog and shows an error toast.
 */
package com.mitavel.mdabali.Activities.InnerActivity.InsuranceScheduleUtils;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.AlarmService;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.RingActivityViewModel;
import com.mitavel.mdabali.Activities.InsuranceModule.InsuranceBillDetail.Model.InsurancePolicyDetailsModel;
import com.mitavel.mdabali.Activities.InsuranceModule.payInsurance.PayInsuranceActivity;
import com.mitavel.mdabali.BaseActivity;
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

public class InsuranceRingActivity extends BaseActivity {
    @BindView(R.id.date_of_birth_tv)
    TextView dateOfBirthTv;
    @BindView(R.id.policy_no_tv)
    TextView policyNoTv;
    @BindView(R.id.insurance_schedule_img)
    ImageView mImage;
    @BindView(R.id.insurance_schedule_name)
    TextView mName;
    @BindView(R.id.insurance_schedule_back_btn)
    LinearLayout mBackBtn;
    @BindView(R.id.insurance_scheduled_proceed_btn)
    MaterialButton mProceedBtn;

    /**
     * Copied from the intent extras in onCreate and reused by the proceed click, so the request
     * and the payment screen carry exactly what the reminder was created with.
     */
    String insurance_code, date_of_birth, policy_no, insurance_name,interval;

    private RingActivityViewModel ringActivityViewModel;
    /**
     * Id of the stored alarm that launched this screen; used only to delete that alarm when the
     * interval is one-time.
     */
    int alarmId;

    /**
     * Shown when the request starts and dismissed on every response and failure path below.
     */
    TransparentProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_ring);
        ButterKnife.bind(this);

        mProgressDialog = new TransparentProgressDialog(this);
        ringActivityViewModel = ViewModelProviders.of(this).get(RingActivityViewModel.class);

        mBackBtn.setOnClickListener(v -> onBackPressed());

        date_of_birth = getIntent().getStringExtra("DATE_OF_BIRTH");
        policy_no = getIntent().getStringExtra("POLICY_NUMBER");
        insurance_code = getIntent().getStringExtra("INSURANCE_CODE");
        insurance_name = getIntent().getStringExtra("INSURANCE_NAME");
        // insurance_code and interval are dereferenced with equals below, so the launching intent
        // must supply them; the key for interval is lowercase, unlike the others.
        interval = getIntent().getStringExtra("interval");

        dateOfBirthTv.setText(date_of_birth);
        policyNoTv.setText(policy_no);
        mName.setText(insurance_name);

        // getInt returns 0 when the extra is absent, and that 0 would then be the id passed to
        // deleteSingleInsurance.
        alarmId = getIntent().getExtras().getInt("alarmId");

        // Stops AlarmService, matched by class, as soon as the screen is created and before any
        // user action.
        Intent intent = new Intent(getApplicationContext(), AlarmService.class);
        getApplicationContext().stopService(intent);


        // Only an interval equal to exactly "One Time" removes the stored alarm by id; any other
        // value leaves it stored.
        if(interval.equals("One Time")){
            ringActivityViewModel.deleteSingleInsurance(alarmId);
        }


        /**
         * First check the insurance code and then set the insurance icons based on them
         */
        if (insurance_code.equals("CITIZENLIFE")) {
            mImage.setImageDrawable(getResources().getDrawable(R.drawable.img_citizen_insurance));
        } else if (insurance_code.equals("RELIANCELIFE")) {
            mImage.setImageDrawable(getResources().getDrawable(R.drawable.img_reliance_insurance));
        } else if (insurance_code.equals("RELIABLE")) {
            mImage.setImageDrawable(getResources().getDrawable(R.drawable.img_reliable_insurance));
        } else if (insurance_code.equals("SUNLIFE")) {
            mImage.setImageDrawable(getResources().getDrawable(R.drawable.img_sunnepal_insurance));
        } else if (insurance_code.equals("NLINSURANCE")) {
            mImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_nepal_life_insurance));
        } else if (insurance_code.equals("JTINSURANCE")) {
            mImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_jyoti_insurance));
        } else if (insurance_code.equals("ASIANLIFE")) {
            mImage.setImageDrawable(getResources().getDrawable(R.drawable.asian_life_insurance));
        } else if (insurance_code.equals("GURANSLIFE")) {
            mImage.setImageDrawable(getResources().getDrawable(R.drawable.gurans_life_insurance));
        } else if (insurance_code.equals("NLIFE")) {
            mImage.setImageDrawable(getResources().getDrawable(R.drawable.national_life_insurance));
        } else if (insurance_code.equals("PRABHULIFE")) {
            mImage.setImageDrawable(getResources().getDrawable(R.drawable.prabhu_life));
        } else if (insurance_code.equals("SURYALIFE")) {
            mImage.setImageDrawable(getResources().getDrawable(R.drawable.surya_life));
        } else if (insurance_code.equals("MAHALAXMILIFE")) {
            mImage.setImageDrawable(getResources().getDrawable(R.drawable.mahalaxmi_life));
        } else if (insurance_code.equals("SANIMALIFE")) {
            mImage.setImageDrawable(getResources().getDrawable(R.drawable.sanima_life));
        }  else if (insurance_code.equals("PRIMELIFE")) {
            mImage.setImageDrawable(getResources().getDrawable(R.drawable.prime_life));
        } else if (insurance_code.equals("PRIMELOAN")) {
            // PRIMELOAN reuses the same drawable as PRIMELIFE. A code not listed here matches no
            // branch, so the image keeps whatever the layout set.
            mImage.setImageDrawable(getResources().getDrawable(R.drawable.prime_life));
        }

        // Each tap builds and sends a new request from the fields captured in onCreate.
        mProceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mProgressDialog.show();

                JSONObject requestJson = new JSONObject();

                // The cooperative id comes from a string resource. The mobile number comes from
                // parsing GlobalState's stored user-info JSON into RegisterReturn on every tap.
                try {
                    requestJson.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
                    requestJson.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
                    requestJson.put("insuranceCode", insurance_code);
                    requestJson.put("dateofBirth", date_of_birth);
                    requestJson.put("policyNo", policy_no);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The JSON is passed to AppFunction.encodeToJWT, and the result goes through
                // base64EncodeNtimes with a count of 3; that final string is the only payload
                // given to getInsurancePolicyDetails.
                String strNoSpaces = AppFunction.encodeToJWT(requestJson);
                String base64 = AppFunction.base64EncodeNtimes(strNoSpaces, 3);

                // The call is queued asynchronously, so the callbacks run after onClick returns
                // and reach the activity's fields and the dialog from there.
                RestClient.getClient().getInsurancePolicyDetails("https://mobile-api.example/mobilebanking/v2/api/ay123opZ2V0SW5zdXJhbmNlUG9saWN5RGV0YWlscw==", base64).enqueue(new Callback<InsurancePolicyDetailsModel>() {
                    @Override
                    public void onResponse(Response<InsurancePolicyDetailsModel> response) {
                        Log.d("ins_response", new Gson().toJson(response.body()));
                        // Retrofit gives a null body for non-2xx responses, which is reported as an
                        // error. The status text must be exactly "success".
                        if (response.body() == null) {
                            mProgressDialog.dismiss();
                            new CustomToastNew(InsuranceRingActivity.this).showErrorToast(response.message());
                        } else if (response.body().getStatus().equals("success")) {
                            mProgressDialog.dismiss();
                            Intent intent = new Intent(InsuranceRingActivity.this, PayInsuranceActivity.class);
                            intent.putExtra("insurer_detail", new Gson().toJson(response.body()));
                            intent.putExtra("insurance_code", insurance_code);
                            intent.putExtra("dob", date_of_birth);
                            // This activity is not finished here, so going back from the payment
                            // screen returns to the reminder.
                            startActivity(intent);
                            Log.d("Success_Response", new Gson().toJson(response.body()));
                        } else {
                            mProgressDialog.dismiss();
                            new CustomToastNew(InsuranceRingActivity.this).showErrorToast(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mProgressDialog.dismiss();
                        new CustomToastNew(InsuranceRingActivity.this).showErrorToast(t.getLocalizedMessage());
                    }
                });
            }
        });
    }

}
