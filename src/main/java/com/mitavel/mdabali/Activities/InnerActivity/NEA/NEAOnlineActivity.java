/*
 * Runs the NEA bill lookup and the list of scheduled payments on one screen. onCreate wires the
 * controls, observes stored alarms through AlarmsListViewModel, and loads the counter list when a
 * connection exists. Once loaded, the counter list feeds the picker dialog and is handed as JSON
 * to the scheduling screen. setSelectedText records the chosen counter's office code, which
 * fetchBill later sends. onToggle and onDelete change an alarm's schedule and then save the change
 * through the view model.
 */
package com.mitavel.mdabali.Activities.InnerActivity.NEA;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.AlarmRecyclerViewAdapter;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.AlarmsListViewModel;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.OnToggleAlarmListener;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.SchedulePaymentActivity;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.data.Alarm;
import com.mitavel.mdabali.Adapter.NeaOnlineCounterAdapter;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.NeaOnlineBill;
import com.mitavel.mdabali.Pojo.Receive.OnlineCounterList;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import retrofit.Callback;
import retrofit.Response;

/**
 * Electricity (NEA) bill: pick a counter, enter the SC number and consumer ID, look up the bill
 * (then NEAOnlineShowBillActivity pays it). Also lists the scheduled NEA payments; the alarm icon
 * opens SchedulePaymentActivity with the counters.
 */
public class NEAOnlineActivity extends BaseActivity implements OnToggleAlarmListener {

    /**
     * Endpoint names such as getOnlineCounterList and getNeaBills are appended to this base.
     */
    public static final String BASE_URL_V2 = "https://bank.example/mobilebanking/api/v2/";

    EditText mCounterEditText, mScNumberEditText, mCustomerIdEditText;
    /**
     * Null until getCounters succeeds; both the counter field and the schedule icon depend on it.
     */
    List<OnlineCounterList.counterlist> onlineCounterlist;
    /**
     * Kept so that setSelectedText can dismiss the dialog. It holds the most recently shown dialog
     * and is null before the first showCounterDialog call.
     */
    AlertDialog counterDialog;
    /**
     * Set only by setSelectedText, so it stays null until a counter has been chosen through it.
     */
    String officeCode;
    private AlarmsListViewModel alarmsListViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nea_online);

        mCounterEditText = findViewById(R.id.nea_counter_edit_text);
        mScNumberEditText = findViewById(R.id.nea_sc_number_edit_text);
        mCustomerIdEditText = findViewById(R.id.nea_customer_id_edit_text);
        findViewById(R.id.iv_nea_online_back).setOnClickListener(v -> onBackPressed());
        // The list is serialized at click time, so it reflects whatever getCounters has loaded by
        // then.
        findViewById(R.id.nea_schedule_icon).setOnClickListener(v -> startActivity(
                new Intent(this, SchedulePaymentActivity.class).putExtra("counter_list", new Gson().toJson(onlineCounterlist))));
        mCounterEditText.setOnClickListener(v -> {
            // Before the counters load, or when offline, the list is null, so a toast is shown
            // instead of the dialog.
            if (onlineCounterlist == null) {
                new CustomToastNew(this).showErrorToast("Sorry, counters unavailable.");
            } else {
                showCounterDialog();
            }
        });
        findViewById(R.id.nea_get_bill_button).setOnClickListener(v -> {
            // Fields are checked in this order: counter, SC number, customer ID. Only the first
            // empty one is reported.
            if (mCounterEditText.getText().length() < 1) {
                new CustomToastNew(this).showErrorToast("Please select counter");
            } else if (mScNumberEditText.getText().length() < 1) {
                new CustomToastNew(this).showErrorToast("Please enter SC Number");
            } else if (mCustomerIdEditText.getText().length() < 1) {
                new CustomToastNew(this).showErrorToast("Please enter Customer ID");
            } else {
                // officeCode goes into the request; the counter name is only carried through to
                // the bill screen.
                fetchBill(this, officeCode, mCounterEditText.getText().toString(),
                        mScNumberEditText.getText().toString(), mCustomerIdEditText.getText().toString());
            }
        });

        AlarmRecyclerViewAdapter alarmAdapter = new AlarmRecyclerViewAdapter(this);
        RecyclerView scheduleList = findViewById(R.id.nea_schedule_list_rv);
        scheduleList.setLayoutManager(new LinearLayoutManager(this));
        scheduleList.setAdapter(alarmAdapter);
        // Scoped to this activity, so the same view model and its LiveData survive a configuration
        // change.
        alarmsListViewModel = ViewModelProviders.of(this).get(AlarmsListViewModel.class);
        // Observed with this activity as lifecycle owner, so updates stop once the activity is
        // destroyed. A null list is skipped rather than clearing the adapter.
        alarmsListViewModel.getAlarmsLiveData().observe(this, alarms -> {
            if (alarms != null) {
                alarmAdapter.setAlarms(alarms);
            }
        });

        // Without a connection no request is made, onlineCounterlist stays null and the counter
        // field only shows a toast.
        if (new ConnectionDetector(this).isConnected()) {
            getCounters();
        } else {
            new CustomToastNew(this).showNetworkToast("Sorry, No Internet Connection");
        }
    }

    private void getCounters() {
        TransparentProgressDialog progressDialog = new TransparentProgressDialog(this);
        progressDialog.show();
        RestClient.getClient().getOnlineCounterList(BASE_URL_V2 + "getOnlineCounterList").enqueue(new Callback<OnlineCounterList>() {
            @Override
            public void onResponse(Response<OnlineCounterList> response) {
                progressDialog.dismiss();
                if (response.body() != null && "success".equals(response.body().getStatus())) {
                    // Replaces any earlier list; the dialog builds its adapter from this value
                    // each time it opens.
                    onlineCounterlist = response.body().getCounterlist();
                } else {
                    // With no body, the HTTP status message is shown instead of a server message.
                    new CustomToastNew(NEAOnlineActivity.this).showErrorToast(response.body() != null ? response.body().getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                new CustomToastNew(NEAOnlineActivity.this).showNetworkToast("Server/Network Issue");
            }
        });
    }

    /**
     * Looks up the NEA bill of a consumer and opens NEAOnlineShowBillActivity with it.
     */
    public static void fetchBill(Activity activity, String officeCode, String counter, String scNo, String consumerId) {
        // The request carries cooperativeID, the user's mobile, officeCode, scNo and consumerId.
        // The counter is not sent; it only travels to the next screen. The method is static and
        // does all its UI through the activity argument, so it needs no NEAOnlineActivity
        // instance.
        JSONObject request = new JSONObject();
        try {
            request.put("cooperativeID", activity.getResources().getString(R.string.COOPERATIVE_ID));
            request.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            request.put("officeCode", officeCode);
            request.put("scNo", scNo);
            request.put("consumerId", consumerId);
        } catch (JSONException e) {
            // A JSONException is only printed; encoding and the request still go ahead.
            e.printStackTrace();
        }
        // Encoded the same way as the other v2 requests: encodeToJWT, then base64EncodeNtimes with
        // a count of 3.
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(request), 3);
        TransparentProgressDialog progressDialog = new TransparentProgressDialog(activity);
        progressDialog.show();
        RestClient.getClient().getNeaBills(BASE_URL_V2 + "getNeaBills", encodedData).enqueue(new Callback<NeaOnlineBill>() {
            @Override
            public void onResponse(Response<NeaOnlineBill> response) {
                progressDialog.dismiss();
                if (response.body() != null && "success".equals(response.body().getStatus())) {
                    // The bill screen gets the inputs back as extras, together with the whole
                    // response body. That body must be Parcelable or Serializable to go into the
                    // Intent.
                    activity.startActivity(new Intent(activity, NEAOnlineShowBillActivity.class)
                            .putExtra("officeCode", officeCode)
                            .putExtra("consumerId", consumerId)
                            .putExtra("scNo", scNo)
                            .putExtra("counter", counter)
                            .putExtra("neaOnlineBill", response.body()));
                } else {
                    new CustomToastNew(activity).showErrorToast(response.body() != null ? response.body().getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                new CustomToastNew(activity).showNetworkToast("Server/Network Issue");
            }
        });
    }

    public void showCounterDialog() {
        // A new dialog and a new adapter are built on every call, so the filter text starts empty
        // each time.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_nea_online_counter, null);
        builder.setView(view);
        counterDialog = builder.create();
        EditText etFilter = view.findViewById(R.id.dialog_nea_online_counter_edittext);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel_destination);
        RecyclerView rvCounters = view.findViewById(R.id.dialog_nea_online_counter_recyclerview);
        // Receives onlineCounterlist directly; the counter field's click handler calls this method
        // only once that list is non-null.
        NeaOnlineCounterAdapter counterAdapter = new NeaOnlineCounterAdapter(this, onlineCounterlist);
        rvCounters.setLayoutManager(new LinearLayoutManager(this));
        rvCounters.setAdapter(counterAdapter);
        // Clearing the text fires onTextChanged with an empty string, which resets the filter.
        ivCancel.setOnClickListener(v -> etFilter.setText(""));
        etFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter text is lower-cased before matching, so "ABC" filters as "abc".
                counterAdapter.getFilter().filter(s.toString().toLowerCase());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        counterDialog.show();
    }

    public void setSelectedText(OnlineCounterList.counterlist counterlist) {
        // Expects showCounterDialog to have created counterDialog. It closes the picker, shows the
        // counter name and keeps that counter's office code for fetchBill.
        counterDialog.dismiss();
        mCounterEditText.setText(counterlist.getName());
        officeCode = counterlist.getValue_OfficeCode();
    }

    @Override
    public void onToggle(Alarm alarm) {
        // Flips the schedule: a started alarm is cancelled and any other alarm is scheduled. The
        // changed alarm is then saved through the view model.
        if (alarm.isStarted()) {
            alarm.cancelAlarm(this);
        } else {
            alarm.schedule(this);
        }
        alarmsListViewModel.update(alarm);
    }

    @Override
    public void onDelete(Alarm alarm) {
        // Deletion waits for the confirm button; the cancel button only closes the dialog and
        // leaves the alarm as it is.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = getLayoutInflater().inflate(R.layout.delete_confirmation, null);
        builder.setView(v);
        AlertDialog dialog = builder.create();
        ((MaterialButton) v.findViewById(R.id.btn_cancel)).setOnClickListener(view -> dialog.dismiss());
        ((MaterialButton) v.findViewById(R.id.btn_confirm)).setOnClickListener(view -> {
            // The system alarm is cancelled before the stored row is deleted, and the dialog
            // closes only after both steps.
            alarm.cancelAlarm(this);
            alarmsListViewModel.deleteSingle(alarm);
            dialog.dismiss();
        });
        dialog.show();
    }
}
