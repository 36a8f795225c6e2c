/*
 * Screen opened when a scheduled Khanepani payment falls due. onCreate reads the counter,
 * customer, provider, interval and alarm id extras under the keys KhanepaniAlarm.schedule writes
 * and shows them. It then stops AlarmService and, for a One Time schedule, deletes the stored
 * alarm through RingActivityViewModel. The proceed button builds a bill-details request and sends
 * it with Retrofit; a success status opens KhanepaniPaymentActivity with the returned bill, and
 * any other outcome ends in a snackbar or toast. The progress dialog appears on click and is
 * dismissed on each response path.
 */
package com.mitavel.mdabali.Activities.InnerActivity.KhanepaniScheduleUtils;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.AlarmService;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.RingActivityViewModel;
import com.mitavel.mdabali.Activities.khanepani.khanepani_detail.KhanepaniPaymentActivity;
import com.mitavel.mdabali.Activities.khanepani.model.Khanepani_Bill_model;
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

public class KhanepaniRingActivity extends BaseActivity {

    @BindView(R.id.activity_ring_clock)
    ImageView clock;
    @BindView(R.id.counter_tv)
    TextView counterTv;
    @BindView(R.id.customer_code_tv)
    TextView customerCodeTv;
    @BindView(R.id.khanepani_schedule_back_btn)
    LinearLayout mBackBtn;
    @BindView(R.id.main_layout_khanepani_ring)
    ConstraintLayout constraintLayout;
    @BindView(R.id.khanepani_scheduled_proceed_btn)
    MaterialButton mProceedBtn;
    ObjectAnimator rotateAnimation;
    /**
     * gateway_id is filled only from a successful bill response.
     */
    String counterId, customer_code, provider, gateway_id, interval;
    int alarmId, monthId;
    private RingActivityViewModel ringActivityViewModel;
    String counterName;
    TransparentProgressDialog progressDialog;

    /**
     * Base for the bill-details call; the endpoint name is appended when the request is made.
     */
    public static final String BASE_URL_V2 = "https://coop-bank.example/mobilebanking/api/v2/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khanepani_ring);
        ButterKnife.bind(this);
        progressDialog = new TransparentProgressDialog(this);
        ringActivityViewModel = ViewModelProviders.of(this).get(RingActivityViewModel.class);

        mBackBtn.setOnClickListener(v -> {
            onBackPressed();
        });

        // getExtras() throws if the activity was started without extras, so this screen relies on
        // the alarm path to supply them.
        Log.d("alarm_intent2", String.valueOf(getIntent().getExtras().getInt("alarmId")));

        counterName = getIntent().getStringExtra("COUNTER_NAME");
        counterId = getIntent().getStringExtra("COUNTER_ID");
        customer_code = getIntent().getStringExtra("CUSTOMER_CODE");
        provider = getIntent().getStringExtra("PROVIDER");
        interval = getIntent().getStringExtra("interval");
        alarmId = getIntent().getExtras().getInt("alarmId");
        // A missing int extra reads as 0 from the Bundle.
        monthId = getIntent().getExtras().getInt("MONTH_ID");

        counterTv.setText(counterName);
        customerCodeTv.setText(customer_code);

        Intent intent = new Intent(getApplicationContext(), AlarmService.class);
        // AlarmService is stopped as soon as this screen opens, whether or not the user goes on to
        // pay.
        getApplicationContext().stopService(intent);

        // Recurring schedules stay in storage; a One Time schedule is deleted by its alarmId once
        // it has fired and this screen has opened. A null interval extra throws here.
        if (interval.equals("One Time")) {
            ringActivityViewModel.deleteSingleKhanepani(alarmId);
        }

        mProceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                //encoding the request here and logging its decoded form
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
                    // The mobile number comes from the user-info JSON stored in GlobalState,
                    // parsed with Gson into RegisterReturn; if that JSON is absent, Gson returns
                    // null and getMobile throws an exception that is not a JSONException.
                    jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
                    jsonObject.put("counterValue", counterId);
                    jsonObject.put("customerCode", customer_code);
                    jsonObject.put("monthID", monthId);
                    jsonObject.put("provider", provider);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // encoded_data is base64 applied in 3 rounds over the encodeToJWT output; the
                // decode line applies the same count of 3 in reverse, and only encoded_data is
                // sent.
                String encoded_data = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
                Log.d("encoded==>>sefswf", encoded_data);
                String decoded_data = AppFunction.decodeToJWT(AppFunction.base64DecodeNtimes(encoded_data, 3));
                Log.d("decoded_data", decoded_data);
                // The full URL is BASE_URL_V2 followed by getKhapaniBillDetails, spelled the same
                // way in the path and in the client method name.
                RestClient.getClient().getKhapaniBillDetails(BASE_URL_V2 + "getKhapaniBillDetails", encoded_data).enqueue(new Callback<Khanepani_Bill_model>() {
                    @Override
                    public void onResponse(Response<Khanepani_Bill_model> response) {
                        try {
                            Log.d("Asfasdfaf", new Gson().toJson(response.body()));
                            // A null body or null status throws here and falls into the catch
                            // below, which shows the network toast.
                            if (response.body().getStatus().equals("success")) {
                                progressDialog.dismiss();
                                Log.d("Success_Response", new Gson().toJson(response.body()));
                                gateway_id = response.body().getGateway_id();
                                Khanepani_Bill_model khanepani_bill_model = response.body();
                                // KhanepaniPaymentActivity gets the bill plus the counter,
                                // customer, gateway and provider values under lowercase keys,
                                // unlike the uppercase keys read in onCreate.
                                Intent startingIntent = new Intent(KhanepaniRingActivity.this, KhanepaniPaymentActivity.class);
                                startingIntent.putExtra("khanepani_bill", khanepani_bill_model);
                                startingIntent.putExtra("counter_id", counterId);
                                startingIntent.putExtra("customer_code", customer_code);
                                startingIntent.putExtra("gateway_id", gateway_id);
                                startingIntent.putExtra("provider", provider);
                                startActivity(startingIntent);

                            } else {
                                progressDialog.dismiss();
                                // Shows the server's message as the snackbar text, with the action
                                // text in red.
                                Snackbar snackbar = Snackbar
                                        .make(constraintLayout, response.body().getMessage(), Snackbar.LENGTH_LONG)
                                        .setAction("Retry", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                            }
                                        });
                                snackbar.setActionTextColor(Color.RED);

                                View sbView = snackbar.getView();
                                // The message view is found by Material's snackbar_text id so its
                                // text can be turned yellow.
                                TextView textView = sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(Color.YELLOW);
                                snackbar.show();
                            }
                        } catch (Exception e) {
                            // Any exception in handling the response, including a null body, ends
                            // here with the dialog dismissed and a generic network toast.
                            progressDialog.dismiss();
                            Log.e("catch", e.getLocalizedMessage());
                            new CustomToastNew(KhanepaniRingActivity.this).showNetworkToast("Server/Network Issue");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Retrofit calls onFailure when the request itself fails, for example with
                        // no connection or a timeout, instead of onResponse.
                        progressDialog.dismiss();
                        new CustomToastNew(KhanepaniRingActivity.this).showNetworkToast("Server/Network Issue");
                    }
                });

            }
        });
    }
}
