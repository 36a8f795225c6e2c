/*
 * Shows the wallets available to the current user as a three-column grid of icons. onCreate sets
 * up view binding, the progress dialog and the back button, reads the SIM identifier and then
 * calls fetchWalletList. That method builds a JSON request, encodes it and sends it
 * asynchronously; the callback either fills the grid or shows an error toast. Each callback branch
 * dismisses the dialog shown when the request starts.
 */
package com.mitavel.mdabali.Activities.wallet;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.wallet.WalletListResponse.WalletListResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.ActivityChooseWalletBinding;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class ChooseWalletActivity extends BaseActivity {

    private ActivityChooseWalletBinding binding;
    TransparentProgressDialog progressDialog;
    String imei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChooseWalletBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        progressDialog = new TransparentProgressDialog(this);

        binding.backBtn.setOnClickListener(view -> {
            ChooseWalletActivity.this.onBackPressed();
        });

        // The value from getImsiSIM1() is what is sent under the "IMEI" key.
        imei = TelephonyInfo.getInstance(ChooseWalletActivity.this).getImsiSIM1();

        // Must come after progressDialog is created, because fetchWalletList shows it first.
        fetchWalletList();
    }

    private void fetchWalletList() {
        progressDialog.show();

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The stored user-info JSON is parsed into RegisterReturn on each call, so that
            // preference must hold valid user info.
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
        } catch (JSONException e) {
            // A failed put is only printed, and the request still goes out with the keys added
            // before it.
            e.printStackTrace();
        }

        String encodedString = AppFunction.encodeToJWT(jsonObject);
        // The server receives the JWT string after three rounds of Base64 encoding.
        String base64EncodedString = AppFunction.base64EncodeNtimes(encodedString, 3);
        Log.d("walletListEncoded", base64EncodedString);
        // Undoes both steps only to log the plain payload; the decoded string is not sent.
        String walletListDecoded = AppFunction.decodeToJWT(AppFunction.base64DecodeNtimes(base64EncodedString, 3));
        Log.d("walletListDecoded", walletListDecoded);

        RestClient.getClient().fetchWalletList("https://cooperative.example/mobilebanking/wallet/api/v1/ay123opZmV0Y2hXYWxsZXRMaXN0", base64EncodedString).enqueue(new Callback<WalletListResponse>() {
            @Override
            public void onResponse(Response<WalletListResponse> response) {
                if (response.body() != null) {
                    if (response.body().getStatus().equals("success")) {
                        // An empty list dismisses the dialog without setting an adapter or showing
                        // a message.
                        if (response.body().getData().size() > 0) {
                            progressDialog.dismiss();
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(ChooseWalletActivity.this, 3);
                            binding.walletRv.setLayoutManager(gridLayoutManager);

                            WalletIconAdapter walletIconAdapter = new WalletIconAdapter(ChooseWalletActivity.this, response.body().getData());
                            binding.walletRv.setAdapter(walletIconAdapter);

                        } else {
                            progressDialog.dismiss();
                        }

                    } else {
                        progressDialog.dismiss();
                        new CustomToastNew(ChooseWalletActivity.this).showErrorToast(response.body().getMessage());
                    }
                } else {
                    // A null body, as for a non-success HTTP reply, gets the same message as a
                    // transport failure in onFailure.
                    progressDialog.dismiss();
                    new CustomToastNew(ChooseWalletActivity.this).showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                new CustomToastNew(ChooseWalletActivity.this).showErrorToast("Server/Network Issue");
            }
        });

    }


}
