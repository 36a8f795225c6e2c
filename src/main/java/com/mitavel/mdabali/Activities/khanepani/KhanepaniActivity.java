/*
 * Collects a water-bill lookup in steps. onCreate fetches the counter list once, and tapping the
 * counter field opens a searchable dialog whose adapter calls setSelectedText. setSelectedText
 * stores counterId and provider and shows the month spinner only for counters that ask for a
 * month. Search then runs getBill, which sends those stored values with the customer code and
 * month. A successful bill is passed along with them to KhanepaniPaymentActivity.
 */
package com.mitavel.mdabali.Activities.khanepani;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InnerActivity.KhanepaniScheduleUtils.KhanepaniScheduleListActivity;
import com.mitavel.mdabali.Activities.khanepani.adapter.KhanepaniCounterAdapter;
import com.mitavel.mdabali.Activities.khanepani.khanepani_detail.KhanepaniPaymentActivity;
import com.mitavel.mdabali.Activities.khanepani.model.Khanepani_Bill_model;
import com.mitavel.mdabali.Activities.khanepani.model.Khanepani_counter_model;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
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
 * Water bill (Khanepani): pick a counter, enter the customer code (and month where the counter
 * asks for one), look up the bill and go on to KhanepaniPaymentActivity. The alarm icon opens the
 * Khanepani schedules with the counters.
 */
public class KhanepaniActivity extends BaseActivity {

    /**
     * Public so KhanepaniPaymentActivity builds its payment endpoint from the same base; endpoint
     * names are appended directly.
     */
    public static final String BASE_URL_V2 = "https://coop-bank.example/mobilebanking/api/v2/";

    EditText edCounter, edCustomerCode;
    View monthsLayout;
    List<Khanepani_counter_model.Data> counterList;
    AlertDialog counterDialog;
    /**
     * Empty until a counter is picked; setSelectedText fills both and getBill sends them.
     */
    String counterId = "", provider = "";
    /**
     * Holds the spinner position and is sent as monthID, even when the month row is hidden.
     */
    int monthId = 0;
    TransparentProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khanepani);
        progressDialog = new TransparentProgressDialog(this);
        edCounter = findViewById(R.id.ed_counter_water);
        edCustomerCode = findViewById(R.id.ed_coustomer_id_water);
        monthsLayout = findViewById(R.id.khanepani_months);
        findViewById(R.id.iv_khanepani_back).setOnClickListener(v -> onBackPressed());
        // The schedule screen receives counterList as Gson JSON, in whatever state the fetch has
        // left it.
        findViewById(R.id.khanepani_schedule_icon).setOnClickListener(v -> startActivity(
                new Intent(this, KhanepaniScheduleListActivity.class).putExtra("counter_list", new Gson().toJson(counterList))));
        ((Spinner) findViewById(R.id.sp_month_water)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored as is, so 0 stands for the spinner's first entry.
                monthId = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        edCounter.setOnClickListener(v -> {
            // counterList stays null until getCounters succeeds, so the dialog cannot open before
            // then or after a failed fetch.
            if (counterList == null) {
                new CustomToastNew(this).showErrorToast("Sorry, counters unavailable.");
            } else {
                showCounterDialog();
            }
        });
        findViewById(R.id.btn_search_water).setOnClickListener(v -> {
            // Only emptiness is checked. The counter text is set by setSelectedText, and the month
            // is not validated.
            if (edCounter.getText().toString().isEmpty() || edCustomerCode.getText().toString().isEmpty()) {
                new CustomToastNew(this).showErrorToast("Please fill all fields");
            } else {
                getBill();
            }
        });

        // Counters are fetched only if a connection exists at creation; nothing here fetches them
        // again later.
        if (new ConnectionDetector(this).isConnected()) {
            getCounters();
        } else {
            new CustomToastNew(this).showNetworkToast("Sorry, No Internet Connection");
        }
    }

    private void getCounters() {
        progressDialog.show();
        RestClient.getClient().getKhapaniCounters(BASE_URL_V2 + "getKhapaniCounters").enqueue(new Callback<Khanepani_counter_model>() {
            @Override
            public void onResponse(Response<Khanepani_counter_model> response) {
                progressDialog.dismiss();
                // A status other than "success" shows the server message; a null body falls back
                // to the HTTP message of the response.
                if (response.body() != null && "success".equals(response.body().getStatus())) {
                    counterList = response.body().getData();
                } else {
                    new CustomToastNew(KhanepaniActivity.this).showErrorToast(response.body() != null ? response.body().getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                new CustomToastNew(KhanepaniActivity.this).showNetworkToast("Server/Network Issue");
            }
        });
    }

    /**
     * Builds the bill lookup from the stored counter, provider and month plus the trimmed customer
     * code.
     */
    private void getBill() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("counterValue", counterId);
            jsonObject.put("customerCode", edCustomerCode.getText().toString().trim());
            jsonObject.put("monthID", monthId);
            jsonObject.put("provider", provider);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same encoding as the other requests: encodeToJWT on the object, then base64EncodeNtimes
        // with a count of 3.
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        progressDialog.show();
        RestClient.getClient().getKhapaniBillDetails(BASE_URL_V2 + "getKhapaniBillDetails", encodedData).enqueue(new Callback<Khanepani_Bill_model>() {
            @Override
            public void onResponse(Response<Khanepani_Bill_model> response) {
                progressDialog.dismiss();
                if (response.body() != null && "success".equals(response.body().getStatus())) {
                    // The bill object travels as a Serializable extra. The payment screen reads it
                    // back under the same key, together with counter_id, customer_code, gateway_id
                    // and provider.
                    startActivity(new Intent(KhanepaniActivity.this, KhanepaniPaymentActivity.class)
                            .putExtra("khanepani_bill", response.body())
                            .putExtra("counter_id", counterId)
                            .putExtra("customer_code", edCustomerCode.getText().toString().trim())
                            .putExtra("gateway_id", response.body().getGateway_id())
                            .putExtra("provider", provider));
                } else {
                    new CustomToastNew(KhanepaniActivity.this).showErrorToast(response.body() != null ? response.body().getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                new CustomToastNew(KhanepaniActivity.this).showNetworkToast("Server/Network Issue");
            }
        });
    }

    /**
     * Each call builds a new dialog and adapter over the current counterList, so earlier filtering
     * does not carry over. counterDialog keeps the latest dialog so setSelectedText can dismiss
     * it.
     */
    public void showCounterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_nea_online_counter, null);
        builder.setView(view);
        counterDialog = builder.create();
        EditText search = view.findViewById(R.id.dialog_nea_online_counter_edittext);
        // Clearing the search text makes the watcher filter with an empty query, which shows all
        // counters again.
        view.findViewById(R.id.iv_cancel_destination).setOnClickListener(v -> search.setText(""));
        RecyclerView recyclerView = view.findViewById(R.id.dialog_nea_online_counter_recyclerview);
        KhanepaniCounterAdapter adapter = new KhanepaniCounterAdapter(this, counterList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter lower-cases both the name and the query itself, so lowering the case
                // here only repeats that step.
                adapter.getFilter().filter(s.toString().toLowerCase());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        counterDialog.show();
    }

    /**
     * Called by KhanepaniCounterAdapter on a tap: it dismisses the dialog from showCounterDialog
     * and records the counter's value and provider for getBill. The month row appears only when
     * has_month is exactly "true".
     */
    public void setSelectedText(Khanepani_counter_model.Data counter) {
        counterDialog.dismiss();
        edCounter.setText(counter.getName());
        counterId = counter.getValue();
        provider = counter.getProvider();
        monthsLayout.setVisibility("true".equals(counter.getHas_month()) ? View.VISIBLE : View.GONE);
    }
}
