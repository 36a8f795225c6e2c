/*
 * Fetches the merchant shop list for the signed-in user once, at creation, and shows it in a
 * vertical RecyclerView through ShoppingListMerchantAdapter. A progress dialog covers the single
 * request and is dismissed in both callbacks. A failure or a non-success reply ends with an error
 * toast and leaves the list empty.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.ShoppingListMerchantAdapter;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.MerchantShpppingList;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/** Cashless banking: the merchant shops; a row opens its details, its scan control the QR scanner to pay it. */
public class MerchantActivity extends BaseActivity {
    TransparentProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant);
        findViewById(R.id.merchant_back_btn).setOnClickListener(v -> onBackPressed());
        RecyclerView recyclerView = findViewById(R.id.merchant_shop_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        progressDialog = new TransparentProgressDialog(this);
        progressDialog.show();
        JSONObject json = new JSONObject();
        try {
            // The mobile number comes from the stored user info JSON, parsed with Gson. A
            // JSONException here is only printed, and the code goes on to send the request with
            // the keys put so far.
            json.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            json.put("IMEI", TelephonyInfo.getInstance(this).getImsiSIM1());
            json.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON goes through encodeToJWT and then base64EncodeNtimes with a count of 3, the
        // same encoding used by the flight search and NEA bill requests.
        RestClient.getClient().getShoppingListMerchant(AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(json), 3))
                .enqueue(new Callback<MerchantShpppingList>() {
                    @Override
                    public void onResponse(Response<MerchantShpppingList> response) {
                        progressDialog.dismiss();
                        MerchantShpppingList body = response.body();
                        // All three checks must pass, so a success reply with null data falls to
                        // the else branch and shows its message.
                        if (body != null && "success".equals(body.getStatus()) && body.getData() != null) {
                            recyclerView.setAdapter(new ShoppingListMerchantAdapter(body.getData(), MerchantActivity.this));
                        } else {
                            // With no body, a fixed network text is shown instead of the server
                            // message.
                            new CustomToastNew(MerchantActivity.this).showErrorToast(body == null ? "Server/Network Issue" : body.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        progressDialog.dismiss();
                        new CustomToastNew(MerchantActivity.this).showErrorToast("Server/Network Issue");
                    }
                });
    }
}
