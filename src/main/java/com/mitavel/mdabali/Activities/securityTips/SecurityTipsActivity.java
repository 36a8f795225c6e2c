/*
 * Shows the security tips screen: it binds its views, wires the back button, then sends one
 * request for the tips and fills the list when the server answers with success. The request body
 * is a JSON object holding the cooperative id, the saved user's mobile and the value stored as
 * imei, encoded by AppFunction before sending. The progress dialog is shown before the call and
 * dismissed in both callbacks, so every outcome clears it. Any other outcome shows an error toast
 * with the server's message or a generic network text.
 */
package com.mitavel.mdabali.Activities.securityTips;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.securityTips.Adapter.SecurityTipsAdapter;
import com.mitavel.mdabali.Activities.securityTips.Response.SecurityTipsResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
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

public class SecurityTipsActivity extends BaseActivity {

    String imei;
    TransparentProgressDialog progressDialog;

    @BindView(R.id.security_tips_back_btn)
    LinearLayout mBackBtn;

    @BindView(R.id.security_tips_rv)
    RecyclerView mSecurityTipsRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_tips);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);

        // Set before getSecurityTips runs, because the request body reads it.
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();

        mBackBtn.setOnClickListener(view -> {
            onBackPressed();
        });

        // Created before getSecurityTips, which shows it at once.
        progressDialog = new TransparentProgressDialog(this);

        getSecurityTips();
    }

    private void getSecurityTips() {

        progressDialog.show();

        JSONObject json = new JSONObject();

        // A JSONException is only printed, so a failed put still sends the object without that
        // key.
        try {
            json.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The mobile comes from the saved valid-user JSON, parsed by Gson into RegisterReturn.
            json.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            json.put("IMEI", imei);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON becomes a JWT, which base64EncodeNtimes then processes with a count of 3; the
        // result desEncrypted is the body sent below.
        String jwtEncoded = AppFunction.encodeToJWT(json);
        String desEncrypted = AppFunction.base64EncodeNtimes(jwtEncoded, 3);

        Log.d("security_tips_encoded", desEncrypted);

        jwtEncoded = AppFunction.encodeToJWT(json);

        String encoded = AppFunction.base64EncodeNtimes(jwtEncoded, 3);

        Log.d("security_tips_decoded", encoded);

        // enqueue runs the call asynchronously, so the list is built only later, inside
        // onResponse.
        RestClient.getClient().getSecurityTips("https://cooperative.example/mobilebanking/v2/api/ay123opZmV0Y2hTZWN1cml0eVRpcHM=", desEncrypted).enqueue(new Callback<SecurityTipsResponse>() {
            @Override
            public void onResponse(Response<SecurityTipsResponse> response) {

                Log.d("security_tips_response", new Gson().toJson(response.body()));

                progressDialog.dismiss();

                // Three outcomes: a body with status "success" fills the list, any other body
                // shows the server's message, and no body shows a generic error.
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    Log.d("success_Response", new Gson().toJson(response.body()));

                    // The layout manager and adapter are set only on success, so on any error the
                    // list stays empty.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(SecurityTipsActivity.this);
                    mSecurityTipsRv.setLayoutManager(layoutManager);

                    SecurityTipsAdapter securityTipsAdapter = new SecurityTipsAdapter(SecurityTipsActivity.this, response.body().getData());
                    mSecurityTipsRv.setAdapter(securityTipsAdapter);
                } else if (response.body() != null) {
                    new CustomToastNew(SecurityTipsActivity.this).showErrorToast(response.body().getMessage());
                } else {
                    new CustomToastNew(SecurityTipsActivity.this).showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // The dialog is closed first so the error toast is not left behind a spinner.
                progressDialog.dismiss();
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(SecurityTipsActivity.this).showErrorToast("Server/Network Issue");
            }
        });

    }




}
