/*
 * Shows the user's transaction history for a date range, fetched from a remote endpoint. On view
 * creation it binds views, reads the preferred calendar ("AD" or "BS") from shared preferences and
 * fills a default range of the last seven days into fromDate, toDate and the two date labels. If
 * the device is connected it then requests history. The same request runs again on
 * swipe-to-refresh with the stored range, and from passDates when the filter dialog reports a new
 * range and service id. Each response callback switches between the RecyclerView and the
 * empty-state layout and clears both the progress dialog and the refresh spinner.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.TransactionHistory.TransactionHistoryFilterFragment;
import com.mitavel.mdabali.Adapter.TransactionHistoryAdapter;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Pojo.User;
import com.mitavel.mdabali.Presenter.TransHistoryPresenter;
import com.mitavel.mdabali.PresenterImpl.TransHistoryPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToast;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.Utils.UnicodeUtils;
import com.mitavel.mdabali.View.ITransHistoryView;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history.HistoryItem;
import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history.TransactionHistoryResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * Implementing callBackTransactionHistory lets the filter dialog hand its chosen range back
 * through passDates once this fragment is registered with setmCallBack.
 */
public class TransactionHistoryFragment extends Fragment implements ITransHistoryView, AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, TransactionHistoryFilterFragment.callBackTransactionHistory {

    private static final String TAG = "TransactionHistory";

    /**
     * Mutable static value that fetchTransactionHistory passes to getTransactionHistory as the
     * request URL on every call.
     */
    public static String base_url = "https://cooperative.example/mobilebanking/api/v2/fetchMobilePaymentTransactionList";

    /**
     * Replaced wholesale by each successful response rather than appended to; it starts empty
     * until the first response arrives.
     */
    List<HistoryItem> transactionHistoryList = new ArrayList<>();
    TransactionHistoryAdapter transactionHistoryAdapter;

    TransparentProgressDialog mProgressDialog;

    TransHistoryPresenter transHistoryPresenter;

    @BindView(R.id.fragment_transaction_history_list_view)
    RecyclerView mTransactionHistoryListView;

    @BindView(R.id.iv_filterTransactions)
    TextView ivFilter;


    @BindView(R.id.fragment_transaction_swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.emptyLayoutTranscationHistory)
    View emptyLayoutTranscationHistory;

    /**
     * Looked up inside the empty layout by declarations rather than bound by ButterKnife, so they
     * stay null until that method runs.
     */
    TextView emptyLayoutDescription, emptyLayoutTitle;

    /**
     * Holds the SIM1 value from TelephonyInfo, which goes into each User built for a request.
     */
    String imei;
    RegisterReturn registerReturn;


    TransactionHistoryFilterFragment transactionHistoryFilterFragment;

    ProgressBar progressBar;

    @BindView(R.id.tv_fromDate_tran_history)
    TextView tvFromDate;

    @BindView(R.id.tv_toDate_tran_history)
    TextView tvToDate;


    /**
     * Shared preferences file holding the "date_type" key; a missing key falls back to "AD".
     */
    public static final String MY_PREFS_NAME = "Date_type";
    String dateType;
    NepaliDateConverterUtils dateConverter;
    /**
     * Default range set by setUpLanguage: "yyyy-MM-dd" on the AD path, "year/month/dd" on the BS
     * path. passDates does not overwrite these, so a later refresh asks for this default range
     * again.
     */
    String fromDate, toDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_transactions_natural, container, false);

        // Binding must come before declarations, which reads mSwipeRefreshLayout and
        // emptyLayoutTranscationHistory.
        ButterKnife.bind(this, root);
        declarations();

        // Must exist before setUpLanguage, because the BS path converts dates with it.
        dateConverter = new NepaliDateConverterUtils();

        SharedPreferences prefs = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        dateType = prefs.getString("date_type", "AD");
        Log.d("date_type==>Cashless", dateType);

        // Fills fromDate and toDate before the first fetch, so the initial request carries the
        // default range instead of null dates.
        setUpLanguage();

        imei = TelephonyInfo.getInstance(getActivity()).getImsiSIM1();
        // Parses the stored user JSON once; onRefresh and passDates reuse registerReturn for the
        // mobile number.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);

        if (new ConnectionDetector(getActivity()).isConnected()) {
            User user = new User(registerReturn.getMobile(), imei, getResources().getString(R.string.COOPERATIVE_ID));
            fetchTransactionHistory(user, fromDate, toDate, dateType, "0");
        } else {
            emptyLayoutTranscationHistory.setVisibility(View.VISIBLE);
            emptyLayoutDescription.setText("You have not made any transactions!!");
        }

        // A fresh filter dialog is created on each tap, and this fragment is registered as its
        // callback so the chosen dates reach passDates.
        ivFilter.setOnClickListener(v -> {
            transactionHistoryFilterFragment = new TransactionHistoryFilterFragment("Transaction_History");
            transactionHistoryFilterFragment.show(getChildFragmentManager(),
                    transactionHistoryFilterFragment.getTag());
            transactionHistoryFilterFragment.setmCallBack(this);
        });


        return root;
    }

    private void setUpLanguage() {
        // Any value other than "BS", including the "AD" default, takes the English path.
        if (dateType.equals("BS")) {
            getNepaliDate();
        } else {
            getEnglishDate();
        }
    }

    /**
     * Builds a JSON body with the cooperative id, mobile number, date range, date type and service
     * id. It encodes the body and enqueues the call asynchronously. Both the initial load and
     * onRefresh pass service id "0".
     */
    private void fetchTransactionHistory(User user, String fromDate, String toDate, String dateType, String service_id) {
        // The dialog opens before the request, and every response and failure branch below
        // dismisses it.
        showProgress(GlobalServiceCase.TRANS_HISTORY);
        Log.d("dateeeeee", fromDate+"  "+toDate);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("date_from", UnicodeUtils.toEnglish(fromDate));
            jsonObject.put("date_to", UnicodeUtils.toEnglish(toDate));

            jsonObject.put("date_type", dateType);
            jsonObject.put("service_id", service_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // request payload is JWT-encoded, then base64-encoded three times
        String Authorization = AppFunction.encodeToJWT(jsonObject);
        String encodedString = AppFunction.base64EncodeNtimes(Authorization, 3);
        // The encoded payload string is the only request data passed alongside the URL.
        Call<TransactionHistoryResponse> transactionHistoryResponseCall = RestClient.getClient().getTransactionHistory(base_url,encodedString);
        transactionHistoryResponseCall.enqueue(new Callback<TransactionHistoryResponse>() {
            @Override
            public void onResponse(Response<TransactionHistoryResponse> response) {
                // A non-success HTTP result or an empty body only shows an error toast and stops
                // the spinner; the list and empty layout keep their previous state.
                if (response.isSuccess() && response.body()!=null) {
                    TransactionHistoryResponse transactionHistoryResponse = response.body();
                    Log.d("TRANSACTION DATA", new Gson().toJson(transactionHistoryResponse));
                    // The status check ignores case, so both "success" and "SUCCESS" reach the
                    // list branch.
                    if (transactionHistoryResponse.getStatus().equalsIgnoreCase("success")) {
                        dismissProgress(GlobalServiceCase.TRANS_HISTORY);
                        transactionHistoryList = response.body().getData();
                        Log.d("responsee", new Gson().toJson(transactionHistoryResponse));

                        // A zero-length data list shows the empty-state layout and hides the
                        // RecyclerView.
                        if(transactionHistoryList.size()==0){
                            emptyLayoutTranscationHistory.setVisibility(View.VISIBLE);
                            mTransactionHistoryListView.setVisibility(View.GONE);
                            emptyLayoutDescription.setText("You have not made any transactions!!");
                            mSwipeRefreshLayout.setRefreshing(false);
                        } else{
                            emptyLayoutTranscationHistory.setVisibility(View.GONE);
                            mTransactionHistoryListView.setVisibility(View.VISIBLE);

                            // Each response gets a new adapter and layout manager instead of
                            // updating the existing adapter's data.
                            transactionHistoryAdapter = new TransactionHistoryAdapter(getActivity(), transactionHistoryList);
                            LinearLayoutManager humanLayoutManager = new LinearLayoutManager(getContext());
                            mTransactionHistoryListView.setLayoutManager(humanLayoutManager);
                            mTransactionHistoryListView.setAdapter(transactionHistoryAdapter);
                            transactionHistoryAdapter.notifyDataSetChanged();
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                    } else {
                        dismissProgress(GlobalServiceCase.TRANS_HISTORY);
                        new CustomToast(getActivity()).showErrorToast(transactionHistoryResponse.getMessage());
                        emptyLayoutTranscationHistory.setVisibility(View.VISIBLE);
                        mTransactionHistoryListView.setVisibility(View.VISIBLE);
                        emptyLayoutDescription.setText("You have not made any transactions!!");
                        mSwipeRefreshLayout.setRefreshing(false);
                    }


                } else {
                    dismissProgress(GlobalServiceCase.TRANS_HISTORY);
                    mSwipeRefreshLayout.setRefreshing(false);
                    new CustomToast(getActivity()).showErrorToast("Unexpected Error");
                }

            }

            @Override
            public void onFailure(Throwable t) {

                dismissProgress(GlobalServiceCase.TRANS_HISTORY);
                emptyLayoutTranscationHistory.setVisibility(View.VISIBLE);
                mTransactionHistoryListView.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
                emptyLayoutDescription.setText("You have not made any transactions!!");
                new CustomToast(getActivity()).showErrorToast("Unexpected Error");
            }
        });


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    /**
     * Needs ButterKnife binding done first, since it dereferences bound views.
     */
    public void declarations() {
        // The presenter is built with this fragment as its view; onScreenPause forwards to it.
        transHistoryPresenter = new TransHistoryPresenterImpl(this);
        mProgressDialog = new TransparentProgressDialog(getActivity());

        // Registers this fragment so a swipe gesture calls onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);

        emptyLayoutDescription = emptyLayoutTranscationHistory.findViewById(R.id.emptyDescriptionTV);
        emptyLayoutTitle = emptyLayoutTranscationHistory.findViewById(R.id.emptyHeadingTV);
    }

    @Override
    public void onRefresh() {
        if (new ConnectionDetector(getActivity()).isConnected()) {
            User user = new User(registerReturn.getMobile(), imei, getResources().getString(R.string.COOPERATIVE_ID));
            fetchTransactionHistory(user, fromDate, toDate, dateType, "0");
        } else {
            emptyLayoutTranscationHistory.setVisibility(View.VISIBLE);
            emptyLayoutDescription.setText("You have not made any transactions!!");
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onSuccessTransactionHistory(List<HistoryItem> transactionHistoryList) {
        this.transactionHistoryList = transactionHistoryList;
        mSwipeRefreshLayout.setRefreshing(false);

        if (transactionHistoryList.size() == 0) {
            emptyLayoutTranscationHistory.setVisibility(View.VISIBLE);
            mTransactionHistoryListView.setVisibility(View.GONE);
            emptyLayoutDescription.setText("You have not made any transactions!!");
        } else {
            mTransactionHistoryListView.setVisibility(View.VISIBLE);
            emptyLayoutTranscationHistory.setVisibility(View.GONE);

            Log.d("Transaction", new Gson().toJson(transactionHistoryList));
            transactionHistoryAdapter = new TransactionHistoryAdapter(getActivity(), transactionHistoryList);
            LinearLayoutManager humanLayoutManager = new LinearLayoutManager(getContext());
            mTransactionHistoryListView.setLayoutManager(humanLayoutManager);
            mTransactionHistoryListView.setAdapter(transactionHistoryAdapter);
            transactionHistoryAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onInvalidResponseFromTransactionHistory(MessageAndStatus status) {
        // Stops only the refresh spinner and shows the message; the progress dialog is left as it
        // is.
        mSwipeRefreshLayout.setRefreshing(false);
        Toast.makeText(getActivity(), status.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(GlobalServiceCase serviceCase) {

        switch (serviceCase) {

            case TRANS_HISTORY:
                mProgressDialog.show();
                break;
            default:
                break;
        }

    }

    @Override
    public void dismissProgress(GlobalServiceCase serviceCase) {

        switch (serviceCase) {

            case TRANS_HISTORY:
                // Guards against a dismiss that arrives before declarations has created the
                // dialog.
                if (mProgressDialog != null)
                    mProgressDialog.dismiss();
                break;
            default:
                break;
        }

    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase serviceCase) {

        switch (serviceCase) {

            case TRANS_HISTORY:
                Toast.makeText(getActivity(), "Server/Network Issue", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onScreenPause() {
        transHistoryPresenter.onScreenPause();
    }


    @Override
    public void passDates(String fromDate, String toDate, String dateType,String service_id) {
        tvToDate.setText(toDate);
        tvFromDate.setText(fromDate);

        User user = new User(registerReturn.getMobile(), imei, getResources().getString(R.string.COOPERATIVE_ID));
        fetchTransactionHistory(user, fromDate, toDate, dateType, service_id);
    }


    /**
     * Builds the BS default range: each AD date is formatted as "yyyy-MM-dd" and split on "-" into
     * year, month and day. Integer.parseInt then turns the month part "07" into 7 before
     * conversion.
     */
    private void getNepaliDate() {
        Calendar fromDateCal = Calendar.getInstance();
        // Moving back seven days lets Calendar roll over month and year boundaries.
        fromDateCal.add(Calendar.DATE, -7);
        Date fromDateVAR = fromDateCal.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String fDate = dateFormat.format(fromDateVAR);
        String[] subFDate = fDate.split("-");


        Calendar toDate2 = Calendar.getInstance();
        Date toDateVAR = toDate2.getTime();
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        String tDate = dateFormat2.format(toDateVAR);
        String[] subToDate = tDate.split("-");

        // The two conversions are independent; if one fails, only that end of the range keeps its
        // previous value (null on first load).
        convertFromDate(Integer.parseInt(subFDate[0]), Integer.parseInt(subFDate[1]), Integer.parseInt(subFDate[2]));
        convertToDate(Integer.parseInt(subToDate[0]), Integer.parseInt(subToDate[1]), Integer.parseInt(subToDate[2]));

    }

    private void convertFromDate(int year, int month, int day) {
        try {
            Model nepaliDate = dateConverter.getNepaliDate(year, month, day);
            // Joins the converted year, the month text from getNepaliMonth and the day padded to
            // two digits (day 5 becomes "05") with "/" separators.
            fromDate = nepaliDate.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(nepaliDate.getMonth())) + "/" + String.format(Locale.US, "%02d", nepaliDate.getDay());
            tvFromDate.setText(fromDate);

            Log.d("FromdateCashless", fromDate);

        } catch (IllegalArgumentException e) {
            Toast.makeText(getActivity(), "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    private void convertToDate(int year, int month, int day) {
        try {
            Model nepaliDate = dateConverter.getNepaliDate(year, month, day);
            toDate = nepaliDate.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(nepaliDate.getMonth())) + "/" + String.format(Locale.US, "%02d", nepaliDate.getDay());
            tvToDate.setText(toDate);

            Log.d("TodateCashless", toDate);

        } catch (IllegalArgumentException e) {
            Toast.makeText(getActivity(), "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the AD default range as "yyyy-MM-dd" strings. Adding -7 to DAY_OF_WEEK moves the
     * calendar back seven days, as Calendar treats that field as a day offset when adding.
     */
    private void getEnglishDate() {
        Calendar fromDateCal = Calendar.getInstance();
        fromDateCal.add(Calendar.DAY_OF_WEEK, -7);
        Date fromDateVAR = fromDateCal.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String fDate = dateFormat.format(fromDateVAR);
        fromDate = fDate;



        Calendar toDate2 = Calendar.getInstance();
        Date toDateVAR = toDate2.getTime();
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        String tDate = dateFormat2.format(toDateVAR);
        toDate = tDate;

        tvFromDate.setText(fromDate);
        tvToDate.setText(toDate);

    }
}
