/*
 * Shows the stored user's payment-request transaction history for a date range, which defaults to
 * the last seven days. Two date fields open pickers that write yyyy-MM-dd text, and a from-date
 * pick also sets startDate, the earliest day the to-date picker allows. Loading always takes two
 * network steps. getToken fetches an access token into the token field, and only its success
 * callback calls fetchTranHistory. fetchTranHistory sends that token as a bearer header along with
 * two multipart JSON parts. A Success result is passed to the list adapter; other outcomes end in
 * an error toast or leave the list unchanged.
 */
package com.mitavel.mdabali.Activities.ETeller;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.Activities.ETeller.Adapter.ETellerPaymentHistoryAdapter;
import com.mitavel.mdabali.Activities.ETeller.Model.ClientAliasModel;
import com.mitavel.mdabali.Activities.ETeller.Model.ETellerHistoryModel;
import com.mitavel.mdabali.Activities.ETeller.Model.ETellerPaymentHistoryRequest;
import com.mitavel.mdabali.Activities.ETeller.Model.GetTokenResponse;
import com.mitavel.mdabali.Activities.ETeller.Model.SetupDataResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.RetroFitHelper.ServerSetting;
import com.mitavel.mdabali.Utils.CustomToastNew;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit.Callback;
import retrofit.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ETellerPaymentRequestHistoryActivity extends BaseActivity {
    @BindView(R.id.e_teller_payment_req_rv) RecyclerView recyclerView;
    @BindView(R.id.e_teller_history_back_btn) LinearLayout mBackBtn;
    @BindView(R.id.from_date_edt) EditText mFromDateEdt;
    @BindView(R.id.to_date_edt) EditText mToDateEdt;
    @BindView(R.id.filter_btn) Button mFilterBtn;
    /**
     * Shown when each request starts and dismissed in the response and failure callbacks.
     */
    TransparentProgressDialog progressDialog;
    /**
     * User record parsed once in onCreate from the stored JSON; every history request takes its
     * customer code from this object.
     */
    RegisterReturn registerReturn;
    ETellerPaymentHistoryAdapter eTellerPaymentHistoryAdapter;
    /**
     * Media type given to every part built by createPartFromString.
     */
    private static final String MULTIPART_FORM_DATA = "multipart/form-data";

    /**
     * Epoch milliseconds of the current from date. The to-date picker uses it as its minimum, so a
     * to date cannot be picked before the from date.
     */
    long startDate;
    /**
     * These hold only the default range text written in onCreate. Later picks go straight into the
     * EditTexts, and fetchTranHistory reads from those.
     */
    String fromDate,toDate;
    /**
     * Backing list passed to the adapter at creation; fresh results reach the adapter through
     * updateData, not through this field.
     */
    List<ETellerHistoryModel.Data> dataArrayList = new ArrayList<>();
    /**
     * Access token written by getToken's success callback and read by fetchTranHistory to build
     * the Authorization value.
     */
    String token;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_teller_payment_request_history);
        // Must run before any bound view below is touched, because it fills the @BindView fields.
        ButterKnife.bind(this);
        mBackBtn.setOnClickListener(view -> {
            onBackPressed();
        });

        progressDialog = new TransparentProgressDialog(this);
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        eTellerPaymentHistoryAdapter = new ETellerPaymentHistoryAdapter(this,dataArrayList);
        recyclerView.setAdapter(eTellerPaymentHistoryAdapter);

        Calendar previousDateCal = Calendar.getInstance();
        // Adding -7 to DAY_OF_WEEK moves the calendar back seven days. For example, if today is
        // the 10th, the default from date is the 3rd.
        previousDateCal.add(Calendar.DAY_OF_WEEK,-7);
        Date previousDate = previousDateCal.getTime();
        // Seeds startDate with the default from date, so the to-date picker has a lower bound
        // before any from date is picked.
        startDate = previousDate.getTime();
        fromDate = new SimpleDateFormat("yyyy-MM-dd").format(previousDate);
        toDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        mFromDateEdt.setText(fromDate);
        mToDateEdt.setText(toDate);

        mFromDateEdt.setOnClickListener(view -> {
            // The picker opens on today's date.
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, (datePicker, year1, month1, dayOfMonth1) -> {

                // DatePicker months are zero-based, so one is added. The branches below zero-pad
                // month and day to match yyyy-MM-dd; for example, month1 2 and day 5 end in
                // "-03-05".
                month1 = month1 + 1;
                if (month1 < 10 && dayOfMonth1 < 10) {
                    mFromDateEdt.setText(year1 + "-" + "0" + month1 + "-" + "0" + dayOfMonth1);
                } else if (month1 < 10) {
                    mFromDateEdt.setText(year1 + "-" + "0" + month1 + "-" + dayOfMonth1);
                } else if (dayOfMonth1 < 10) {
                    mFromDateEdt.setText(year1 + "-" + month1 + "-" + "0" + dayOfMonth1);
                } else {
                    mFromDateEdt.setText(year1 + "-" + month1 + "-" + dayOfMonth1);
                }

                // Reads back the text just written and parses it to a Date at midnight in the
                // default time zone, so startDate follows the chosen day. If parsing fails, the
                // previous startDate stays.
                String str_date = mFromDateEdt.getText().toString();
                try {
                    Date date = new SimpleDateFormat("yyyy-MM-dd").parse(str_date);
                    startDate = date.getTime();
                    Log.d("hmbssbsd", String.valueOf(date.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }, year, month, dayOfMonth);

            // No day after today can be chosen.
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            datePickerDialog.setTitle("Select From Date");
            datePickerDialog.show();
        });

        mToDateEdt.setOnClickListener(view -> {
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, (datePicker, year1, month1, dayOfMonth1) -> {

                // Same zero-based month correction and padding as the from-date picker. Picking a
                // to date does not change startDate.
                month1 = month1 + 1;
                if (month1 < 10 && dayOfMonth1 < 10) {
                    mToDateEdt.setText(year1 + "-" + "0" + month1 + "-" + "0" + dayOfMonth1);
                } else if (month1 < 10) {
                    mToDateEdt.setText(year1 + "-" + "0" + month1 + "-" + dayOfMonth1);
                } else if (dayOfMonth1 < 10) {
                    mToDateEdt.setText(year1 + "-" + month1 + "-" + "0" + dayOfMonth1);
                } else {
                    mToDateEdt.setText(year1 + "-" + month1 + "-" + dayOfMonth1);
                }


            }, year, month, dayOfMonth);
            // The lower bound is read each time the dialog opens, so it reflects the latest
            // from-date pick.
            datePickerDialog.getDatePicker().setMinDate(startDate);
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            datePickerDialog.setTitle("Select To Date");
            datePickerDialog.show();
        });

        // Filtering always fetches a new token first, then reloads using the current field text.
        mFilterBtn.setOnClickListener(view -> {
            getToken();
        });

        // The first load uses the default seven-day range.
        getToken();
    }

    /**
     * Requests an access token asynchronously. Only a non-null body leads on to fetchTranHistory,
     * and this callback is the only caller of that method.
     */
    private void getToken(){
        progressDialog.show();
        Callback<GetTokenResponse> callback_ = new Callback<GetTokenResponse>() {
            @Override
            public void onResponse(Response<GetTokenResponse> response) {
                // A null body, such as one from an error status, is reported the same way as a
                // network failure.
                if(response.body() != null){
                    progressDialog.dismiss();
                    token = response.body().getAccessToken();
                    fetchTranHistory();
                }else {
                    progressDialog.dismiss();
                    new CustomToastNew(ETellerPaymentRequestHistoryActivity.this).showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                new CustomToastNew(ETellerPaymentRequestHistoryActivity.this).showErrorToast("Server/Network Issue");
            }
        };
        // The token endpoint address passes through ServerSetting.apply, and the result is
        // delivered to callback_.
        RestClient.getClient().getETellerToken(ServerSetting.apply("http://203.0.113.15:29111/token"),"admin","YOUR_PASSWORD","password").enqueue(callback_);
    }

    /**
     * Builds the two JSON payloads, posts them with the bearer token, and then either shows the
     * returned rows or an error.
     */
    private void fetchTranHistory(){
        progressDialog.show();
        ClientAliasModel clientAliasModel = new ClientAliasModel();
        // The client alias is the COOPERATIVE_ID string resource; the empty-string prefix only
        // forces a String.
        clientAliasModel.setClientAlias("" + getResources().getString(R.string.COOPERATIVE_ID));
        Log.d("clientAliasModel", new Gson().toJson(clientAliasModel));

        ETellerPaymentHistoryRequest eTellerPaymentRequest = new ETellerPaymentHistoryRequest();
        eTellerPaymentRequest.setCustomerCode(registerReturn.getCustomercode());
        // The transaction type is fixed to "P" for every request sent from this screen.
        eTellerPaymentRequest.setTranType("P");
        // Dates are read from the fields at call time, so whatever the pickers last wrote is what
        // gets sent.
        eTellerPaymentRequest.setFromDate(mFromDateEdt.getText().toString());
        eTellerPaymentRequest.setToDate(mToDateEdt.getText().toString());

        Log.d("eTellerPaymentRequest", new Gson().toJson(eTellerPaymentRequest));

        // A separate Retrofit instance with a Gson converter is built on each call, against the
        // address returned by ServerSetting.apply.
        RestClient.RetroApiInterface api = new Retrofit.Builder()
                .baseUrl(ServerSetting.apply("http://203.0.113.15:29111/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(RestClient.RetroApiInterface.class);

        try {
            // Sends the token with a "Bearer " prefix, and each model serialized to JSON as its
            // own multipart/form-data part.
            api.fetchPaymentRequestTranHistory(
                    "Bearer " + token,
                    createPartFromString(new Gson().toJson(clientAliasModel)),
                    createPartFromString(new Gson().toJson(eTellerPaymentRequest))
            ).enqueue(new retrofit2.Callback<SetupDataResponse>() {
                @Override
                public void onResponse(Call<SetupDataResponse> call, retrofit2.Response<SetupDataResponse> response) {
                    if (response.body() != null) {
                        Log.d("e_teller_setup_response", new Gson().toJson(response.body()));
                        progressDialog.dismiss();
                        ETellerHistoryModel eTellerHistoryModel;
                        try {
                            // The response's data field carries the history as JSON text. A parse
                            // error becomes null, so it takes the same error path as a missing
                            // result type.
                            eTellerHistoryModel = new Gson().fromJson(
                                    response.body().getData(),
                                    new TypeToken<ETellerHistoryModel>(){}.getType()
                            );
                        } catch (Exception ex) {
                            eTellerHistoryModel = null;
                        }
                        if (eTellerHistoryModel == null || eTellerHistoryModel.getResultType() == null) {
                            new CustomToastNew(ETellerPaymentRequestHistoryActivity.this).showErrorToast("Server/Network Issue");
                        } else if(eTellerHistoryModel.getResultType().contains("Success")){
                            eTellerPaymentHistoryAdapter.updateData(eTellerHistoryModel.getData());
                        }else if(eTellerHistoryModel.getResultType().contains("Failure")){
                            // Shows the server's own message instead of the generic text.
                            new CustomToastNew(ETellerPaymentRequestHistoryActivity.this).showErrorToast(eTellerHistoryModel.getMessage());
                        }
                    } else {
                        progressDialog.dismiss();
                        new CustomToastNew(ETellerPaymentRequestHistoryActivity.this).showErrorToast("Server/Network Issue");
                    }
                }

                @Override
                public void onFailure(Call<SetupDataResponse> call, Throwable throwable) {
                    progressDialog.dismiss();
                    new CustomToastNew(ETellerPaymentRequestHistoryActivity.this).showErrorToast("Server/Network Issue");
                }
            });
        } catch (Exception ex) {
            // Reached only if building or enqueuing the call throws synchronously; errors during
            // the request go to onFailure instead.
            Log.i("ContentValues", "getSetupData: " + ex.getLocalizedMessage());
            new CustomToastNew(this).showErrorToast("Server/Network Issue");
        }
    }
    /**
     * Wraps a string as a multipart/form-data request body. A null string yields null rather than
     * a body.
     */
    public static RequestBody createPartFromString(String descriptionString) {
        if (descriptionString == null) {
            return null;
        } else {
            return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), descriptionString);
        }
    }
}
