/*
 * Shows withdrawal history for one of the user's saved account numbers over a chosen date range.
 * onCreate wires the views, sets the range to the last seven days, fills the account spinner from
 * a JSON list kept in shared preferences, and hooks up two date pickers and the filter button.
 * Choosing an account or tapping filter calls getToken. getToken fetches an access token and, only
 * when a body arrives, calls fetchTranHistory. That method posts the customer code, the account
 * and the two date texts as multipart parts, then shows the parsed reply in the header views and
 * the list adapter. The token and acc_num fields carry state between these steps.
 */
package com.mitavel.mdabali.Activities.BlbWithdraw;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.Activities.BlbWithdraw.Adapter.BlbHistoryAdapter;
import com.mitavel.mdabali.Activities.BlbWithdraw.Model.BlbHistoryModel;
import com.mitavel.mdabali.Activities.BlbWithdraw.Model.BlbHistoryRequest;
import com.mitavel.mdabali.Activities.ETeller.Model.ClientAliasModel;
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

public class BlbWithdrawHistoryActivity extends BaseActivity {


    @BindView(R.id.blb_history_rv)
    RecyclerView recyclerView;
    SharedPreferences sharedPreferences;
    TransparentProgressDialog progressDialog;
    RegisterReturn registerReturn;
    /**
     * token is set by getToken and read by fetchTranHistory. fromDate and toDate only seed the
     * date fields, because the request reads the edit texts instead.
     */
    String token, fromDate, toDate;
    /**
     * Account number picked in the spinner. It is null until an item is selected, and while it is
     * null the filter button does nothing.
     */
    String acc_num;
    private static final String MULTIPART_FORM_DATA = "multipart/form-data";
    @BindView(R.id.blb_history_back_btn)
    LinearLayout mBackBtn;
    @BindView(R.id.from_date_edt)
    EditText mFromDateEdt;
    @BindView(R.id.to_date_edt)
    EditText mToDateEdt;
    @BindView(R.id.filter_btn)
    Button mFilterBtn;
    @BindView(R.id.customer_name)
    TextView mCustomerName;
    @BindView(R.id.account_num)
    TextView mAccNum;
    @BindView(R.id.account_type)
    TextView mAcType;
    /**
     * This is the same list instance handed to the adapter in onCreate, and it starts empty.
     */
    List<BlbHistoryModel.Data.Detail> dataArrayList = new ArrayList<BlbHistoryModel.Data.Detail>();
    BlbHistoryAdapter blbHistoryAdapter;

    /**
     * Preferences file and key under which the saved account numbers are stored as a JSON string
     * array.
     */
    String MyPREFERENCES = "MyPrefs";
    String accNumKey = "accNumKeyForBlbWithdraw";
    @BindView(R.id.ac_no_spinner)
    AppCompatSpinner mAcNoSpinner;
    /**
     * Epoch millis of the current from date, used as the lower bound of the to-date picker. It
     * starts seven days back and is updated each time a from date is picked.
     */
    long startDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blb_withdraw_history);
        ButterKnife.bind(this);

        mBackBtn.setOnClickListener(v -> onBackPressed());
        progressDialog = new TransparentProgressDialog(this);

        // Logged-in user info is read from a JSON string in GlobalState. Its customer code goes
        // into every history request.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);

        //setup recyclerview
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        blbHistoryAdapter = new BlbHistoryAdapter(this, dataArrayList);
        recyclerView.setAdapter(blbHistoryAdapter);

        // Default range: the from date is seven days before now and the to date is today, both
        // written as yyyy-MM-dd text into the edit fields.
        Calendar calendar = Calendar.getInstance();
        //Go back 7 days from today
        calendar.add(Calendar.DAY_OF_WEEK, -7);
        //Cast calendar instance value to Date
        // then convert to required date format using SimpleDateFormat
        Date date = calendar.getTime();
        // This initial startDate keeps the current time of day, while a from date picked later is
        // parsed to midnight.
        startDate = date.getTime();
        fromDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
        toDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());

        mFromDateEdt.setText(fromDate);
        mToDateEdt.setText(toDate);

        mFromDateEdt.setOnClickListener(fromDate -> {

            final Calendar c = Calendar.getInstance(Locale.ENGLISH);
            int mYear = c.get(Calendar.YEAR); // current year
            // The picker opens on today. The month is made 1-based here and turned back to 0-based
            // in the constructor call below.
            int mMonth = 1 + c.get(Calendar.MONTH); // current month
            int mDay = c.get(Calendar.DAY_OF_MONTH); // current day


            // date picker dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, (view, year, monthOfYear, dayOfMonth) -> {
                // DatePicker months are 0-based, so one is added. Each branch pads month and day
                // to two digits, so month index 2 and day 5 give year-03-05.
                monthOfYear = monthOfYear + 1;
                if (monthOfYear < 10 && dayOfMonth < 10) {
                    mFromDateEdt.setText(year + "-0" + monthOfYear + "-0" + dayOfMonth);
                } else if (monthOfYear >= 10 && dayOfMonth < 10) {
                    mFromDateEdt.setText(year + "-" + monthOfYear + "-0" + dayOfMonth);
                } else if (monthOfYear < 10 && dayOfMonth >= 10) {
                    mFromDateEdt.setText(year + "-0" + monthOfYear + "-" + dayOfMonth);
                } else {
                    mFromDateEdt.setText(year + "-" + monthOfYear + "-" + dayOfMonth);
                }

                // The text just written is parsed back to millis so the to-date picker cannot
                // start earlier. A parse failure is only printed and leaves the previous startDate
                // in place.
                String dtStart = mFromDateEdt.getText().toString();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date1 = format.parse(dtStart);
                    startDate = date1.getTime();
                    Log.d("hmbssbsd", String.valueOf(startDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }, mYear, mMonth - 1, mDay);
            // Dates after today cannot be picked.
            datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            datePickerDialog.setTitle("Select From Date");
            datePickerDialog.show();

        });


        mToDateEdt.setOnClickListener(toDate -> {

            final Calendar c = Calendar.getInstance(Locale.ENGLISH);
            int mYear = c.get(Calendar.YEAR); // current year
            int mMonth = 1 + c.get(Calendar.MONTH); // current month
            int mDay = c.get(Calendar.DAY_OF_MONTH); // current day


            // date picker dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, (view, year, monthOfYear, dayOfMonth) -> {
                monthOfYear = monthOfYear + 1;
                if (monthOfYear < 10 && dayOfMonth < 10) {
                    mToDateEdt.setText(year + "-0" + monthOfYear + "-0" + dayOfMonth);
                } else if (monthOfYear >= 10 && dayOfMonth < 10) {
                    mToDateEdt.setText(year + "-" + monthOfYear + "-0" + dayOfMonth);
                } else if (monthOfYear < 10 && dayOfMonth >= 10) {
                    mToDateEdt.setText(year + "-0" + monthOfYear + "-" + dayOfMonth);
                } else {
                    mToDateEdt.setText(year + "-" + monthOfYear + "-" + dayOfMonth);
                }

            }, mYear, mMonth - 1, mDay);
            // The to date is bounded below by startDate and above by today.
            datePickerDialog.getDatePicker().setMinDate(startDate);
            datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            datePickerDialog.setTitle("Select To Date");
            datePickerDialog.show();

        });


        sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // When nothing was saved, this is null and Gson returns null. The spinner and its listener
        // are then never set up, so no fetch can start.
        String accountNum = sharedPreferences.getString(accNumKey, null);
        ArrayList<String> accNumList = (ArrayList<String>) new Gson().fromJson(accountNum, new TypeToken<ArrayList<String>>() {
        }.getType());
        Log.d("accNumList", new Gson().toJson(accNumList));

        //setSpinner
        if (accNumList != null) {
            for (int i = 0; i < accNumList.size(); i++) {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(BlbWithdrawHistoryActivity.this, R.layout.spinner_item_layout, accNumList);

                adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
                mAcNoSpinner.setAdapter(adapter);
                mAcNoSpinner.setSelected(true);
                // Preselects the first account. Android reports the initial selection to the
                // listener once the spinner is laid out, which starts the first fetch without a
                // tap.
                mAcNoSpinner.setSelection(0);

            }
            mAcNoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Index i maps straight into accNumList because the adapter was built from
                    // that list. Each selection starts a new token request and history fetch.
                    acc_num = accNumList.get(i);
                    Log.d("acc_num", acc_num);
                    if (acc_num != null) {
                        getToken();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }

        mFilterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the fetch again with the dates now in the edit texts. It is ignored until
                // an account has been chosen.
                if (acc_num != null && !acc_num.isEmpty()) {
                    getToken();
                }
            }
        });

    }

    /**
     * Requests an access token with a password grant. When a body arrives, it stores the token and
     * goes on to fetchTranHistory; otherwise it shows a generic error. This call uses the older
     * retrofit Callback, whose onResponse gets only the response.
     */
    private void getToken() {

        progressDialog.show();
        RestClient.getClient().getETellerToken(ServerSetting.apply("http://203.0.113.15:29111/token"), "YOUR_USERNAME", "YOUR_PASSWORD", "password").enqueue(new Callback<GetTokenResponse>() {
            @Override
            public void onResponse(Response<GetTokenResponse> response) {
                if (response.body() != null) {
                    // The dialog is dismissed here, and fetchTranHistory shows it again right
                    // away.
                    progressDialog.dismiss();

                    token = response.body().getAccessToken();

                    fetchTranHistory();

                } else {
                    progressDialog.dismiss();
                    new CustomToastNew(BlbWithdrawHistoryActivity.this).showErrorToast("Server/Network Issue");

                }
            }

            @Override
            public void onFailure(Throwable e) {
                progressDialog.dismiss();
                new CustomToastNew(BlbWithdrawHistoryActivity.this).showErrorToast("Server/Network Issue");
            }
        });

    }

    /**
     * Builds a new Retrofit client on each call and sends the client alias and the request as two
     * JSON multipart parts. It then parses the data field of the reply as BlbHistoryModel. It
     * needs token already set by getToken.
     */
    private void fetchTranHistory() {
        progressDialog.show();
        ClientAliasModel clientAliasModel = new ClientAliasModel();
        // The same fixed client alias is sent with every history request.
        clientAliasModel.setClientAlias("103");

        Log.d("clientAliasModel", new Gson().toJson(clientAliasModel));

        BlbHistoryRequest blbHistoryRequest = new BlbHistoryRequest();
        blbHistoryRequest.setCustomerCode(registerReturn.getCustomercode());
        blbHistoryRequest.setAccountNo(acc_num);
        // The dates are read from the edit texts as yyyy-MM-dd strings, not from the fromDate and
        // toDate fields.
        blbHistoryRequest.setFromDate(mFromDateEdt.getText().toString());
        blbHistoryRequest.setToDate(mToDateEdt.getText().toString());
        blbHistoryRequest.setIsMfi("false");

        Log.d("blbHistoryRequest", new Gson().toJson(blbHistoryRequest));

        Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerSetting.apply("http://203.0.113.15:29111/")).addConverterFactory(GsonConverterFactory.create()).build();
        RestClient.RetroApiInterface request = retrofit.create((RestClient.RetroApiInterface.class));
        try {
            // The token is prefixed with Bearer. Both parts are JSON text wrapped by
            // createPartFromString.
            Call<SetupDataResponse> getCardList = request.fetchBlbTranHistory("Bearer " + token, createPartFromString(new Gson().toJson(clientAliasModel)), createPartFromString(new Gson().toJson(blbHistoryRequest)));
            getCardList.enqueue(new retrofit2.Callback<SetupDataResponse>() {
                @Override
                public void onResponse(Call<SetupDataResponse> call, retrofit2.Response<SetupDataResponse> response) {
                    // retrofit2 gives a null body for a non-2xx status. That case and a missing
                    // body both show the generic error toast.
                    if (response.body() != null) {
                        Log.d("blb_history_response", new Gson().toJson(response.body()));
                        progressDialog.dismiss();

                        BlbHistoryModel blbHistoryModel;
                        try {
                            // Malformed data is caught and treated as null, which falls through to
                            // the generic error toast.
                            blbHistoryModel = new Gson().fromJson(response.body().getData(), new TypeToken<BlbHistoryModel>() {
                            }.getType());
                        } catch (Exception ex) {
                            blbHistoryModel = null;
                        }

                        // The result type is matched by substring. A result containing neither
                        // word updates nothing and shows no toast.
                        if (blbHistoryModel == null || blbHistoryModel.getResultType() == null) {
                            new CustomToastNew(BlbWithdrawHistoryActivity.this).showErrorToast("Server/Network Issue");
                        } else if (blbHistoryModel.getResultType().contains("Success")) {
                            mCustomerName.setText(blbHistoryModel.getData().getCustomerName());
                            mAccNum.setText(getString(R.string.ac_no) + " " + blbHistoryModel.getData().getAcNo());
                            mAcType.setText(blbHistoryModel.getData().getAcType());
                            // The header views and the list are replaced only on success. On a
                            // failure reply, the previous results stay on screen.
                            blbHistoryAdapter.updateData(blbHistoryModel.getData().getDetail());
                        } else if (blbHistoryModel.getResultType().contains("Failure")) {
                            new CustomToastNew(BlbWithdrawHistoryActivity.this).showErrorToast(blbHistoryModel.getMessage());
                        }
                    } else {
                        progressDialog.dismiss();
                        new CustomToastNew(BlbWithdrawHistoryActivity.this).showErrorToast("Server/Network Issue");
                    }
                }

                @Override
                public void onFailure(Call<SetupDataResponse> call, Throwable e) {
                    progressDialog.dismiss();
                    new CustomToastNew(BlbWithdrawHistoryActivity.this).showErrorToast("Server/Network Issue");
                }


            });
        } catch (Exception e) {
            Log.i("ContentValues", "getSetupData: " + e.getLocalizedMessage());
            new CustomToastNew(this).showErrorToast("Server/Network Issue");

        }
    }

    /**
     * Wraps a string as a request part with media type multipart/form-data. A null string gives a
     * null part.
     */
    public static RequestBody createPartFromString(String descriptionString) {
        if (descriptionString == null) {
            return null;
        }
        return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), descriptionString);
    }

    @Override
    public void onBackPressed() {
        // Back always opens BlbScannerActivity and finishes this screen, instead of returning to
        // whatever screen came before.
        startActivity(new Intent(this, BlbScannerActivity.class));
        finish();
    }
}
