/*
 * Loads the remittance history once, when the screen is created, into a vertical list. The request
 * carries only the caller's identity: cooperative id, mobile and SIM1 IMSI. It is JWT-encoded and
 * then base64-encoded three times, with the progress dialog covering the call. A usable list goes
 * to RemitHistoryAdapter, any other reply with a body reveals the no-data text, and a missing body
 * or transport failure shows an error toast.
 */
package com.mitavel.mdabali.Activities.EsewaRemit;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.EsewaRemit.Adapter.RemitHistoryAdapter;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.RemittanceHistoryResponse.RemitHistoryResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.ActivityRemittanceHistoryBinding;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/** The customer's remittances, sent and received, grouped by date; a row opens its slip. */
public class RemittanceHistoryActivity extends BaseActivity {
    private ActivityRemittanceHistoryBinding binding;
    TransparentProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRemittanceHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        progressDialog = new TransparentProgressDialog(this);
        binding.backBtn.setOnClickListener(view -> onBackPressed());
        // The layout manager is set before any adapter exists, so the list is ready when the reply
        // sets one.
        binding.remitHistoryRv.setLayoutManager(new LinearLayoutManager(this));
        fetchRemitHistory();
    }

    private void fetchRemitHistory() {
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            // The body has no query fields, only the values that identify the caller.
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", TelephonyInfo.getInstance(this).getImsiSIM1());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        RestClient.getClient().fetchRemitHistory("https://cooperative.example/mobilebanking/remit/api/v1/fetchRemitHistory", encoded)
                .enqueue(new Callback<RemitHistoryResponse>() {
                    @Override
                    public void onResponse(Response<RemitHistoryResponse> response) {
                        progressDialog.dismiss();
                        RemitHistoryResponse body = response.body();
                        if (body == null) {
                            new CustomToastNew(RemittanceHistoryActivity.this).showErrorToast("Server/Network Issue");
                        } else if (body.getStatus().equals("success") && body.getData() != null && !body.getData().isEmpty()) {
                            binding.remitHistoryRv.setAdapter(new RemitHistoryAdapter(RemittanceHistoryActivity.this, body.getData()));
                        } else {
                            // The no-data text is only ever made visible. This screen loads once
                            // per creation, so it is never hidden again.
                            binding.noDataTv.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // On transport failure the list stays empty and the no-data text stays
                        // hidden, so only the toast explains.
                        progressDialog.dismiss();
                        new CustomToastNew(RemittanceHistoryActivity.this).showErrorToast("Server/Network Issue");
                    }
                });
    }
}
