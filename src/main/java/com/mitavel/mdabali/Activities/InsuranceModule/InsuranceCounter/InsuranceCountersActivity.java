/*
 * Shows insurance counters in a three-column grid, fetched from the server when the device is
 * online, along with a back control and a shortcut to the scheduled-payment list. onCreate sets
 * the layout and hands off to initUI. initUI binds views, creates the progress dialog and
 * connection checker, wires clicks, and picks a language code. It starts getInsuranceCounters only
 * if a connection is present. The callback stores the returned list, builds a new adapter over it
 * and dismisses the dialog on every path.
 */
package com.mitavel.mdabali.Activities.InsuranceModule.InsuranceCounter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InnerActivity.InsuranceScheduleUtils.InsuranceScheduleListActivity;
import com.mitavel.mdabali.Activities.InsuranceModule.InsuranceCounter.Adapter.InsuranceCounterAdapter;
import com.mitavel.mdabali.Activities.InsuranceModule.InsuranceCounter.Model.InsuranceCounterModel;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;

import java.util.List;

import retrofit.Callback;
import retrofit.Response;

public class InsuranceCountersActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.insurance_rv)
    RecyclerView rvInsuranceCounters;
    @BindView(R.id.backLL)
    LinearLayout ivBack;

    @BindView(R.id.schedule_payment_icon)
    ImageView mSchedulePaymentBtn;

    String selectedLanguage;
    String language;

    /**
     * Holds whatever the last successful reply returned; it is null until then.
     */
    List<InsuranceCounterModel.Data> dataList;
    InsuranceCounterAdapter insuranceCounterAdapter;
    TransparentProgressDialog mProgressDialog;

    ConnectionDetector connectionDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_counters);

        initUI();
    }

    private void initUI() {
        ButterKnife.bind(this);
        mProgressDialog = new TransparentProgressDialog(this);
        connectionDetector = new ConnectionDetector(this);

        ivBack.setOnClickListener(this);

        // The stored preference must be non-null, or equalsIgnoreCase throws. "ne" in any case
        // maps to "NP", and every other value, such as "en", maps to "EN".
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        if (selectedLanguage.equalsIgnoreCase("ne")) {
            language = "NP";
        } else {
            language = "EN";
        }

        mSchedulePaymentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(InsuranceCountersActivity.this, InsuranceScheduleListActivity.class));
            }
        });

        // When offline, only a toast appears, no request is made and the grid stays without an
        // adapter.
        if (connectionDetector.isConnected()) {
            getInsuranceCounters();

        } else {
            new CustomToastNew(InsuranceCountersActivity.this).showNetworkToast("Sorry, No Internet Connection");
        }
    }

    private void getInsuranceCounters() {
        mProgressDialog.show();

        RestClient.getClient().getInsuranceCounters("https://cooperative.example/mobilebanking/v2/api/ay123opZ2V0SW5zdXJhbmNlQ291bnRlcnM=")
                .enqueue(new Callback<InsuranceCounterModel>() {
            @Override
            public void onResponse(Response<InsuranceCounterModel> response) {
                Log.d("response", (new Gson().toJson(response)));
                // A null body, from an HTTP error or an empty reply, gets a generic toast rather
                // than server text.
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(InsuranceCountersActivity.this).showInfoToast("Server/Network Issue");
                    return;
                }
                // The status must match "success" exactly, and it must be non-null whenever a body
                // exists.
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    Log.d("Success_Response", (new Gson().toJson(response.body())));
                    dataList = response.body().getData();
                    Log.d("insuranceCounters", (new Gson().toJson(dataList)));
                    //adapter
                    rvInsuranceCounters.setLayoutManager(new GridLayoutManager(InsuranceCountersActivity.this, 3));
                    insuranceCounterAdapter = new InsuranceCounterAdapter(InsuranceCountersActivity.this, dataList);
                    rvInsuranceCounters.setAdapter(insuranceCounterAdapter);
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(InsuranceCountersActivity.this).showInfoToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Network and conversion failures show the same generic text as a null body.
                mProgressDialog.dismiss();
                new CustomToastNew(InsuranceCountersActivity.this).showInfoToast("Server/Network Issue");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The activity itself is registered only on backLL, so that is the one case handled; any
        // other id falls through with no effect.
        switch (v.getId()) {
            case R.id.backLL:
                onBackPressed();
                break;
        }
    }
}
