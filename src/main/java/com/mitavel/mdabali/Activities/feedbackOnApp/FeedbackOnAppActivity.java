/*
 * Fetches the customer's app feedback once, when the screen is created, and shows it through
 * ViewFeedbacksAdapter in a vertical list. fetchFeedbacks shows a progress dialog, sends the
 * encoded customer details and dismisses the dialog in both callbacks. A success reply sets a new
 * adapter; anything else shows an error toast.
 */
package com.mitavel.mdabali.Activities.feedbackOnApp;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.viewFeedback.adapter.ViewFeedbacksAdapter;
import com.mitavel.mdabali.Activities.viewFeedback.model.FetchFeedbackResponse;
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

/** Lists the feedback the customer has given on the app (fetchFeedbacks). */
public class FeedbackOnAppActivity extends BaseActivity {
    RecyclerView feedbackRv;
    TransparentProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_on_app);
        feedbackRv = findViewById(R.id.feedback_rv);
        // The layout manager is set before any adapter arrives, so the list can lay out as soon as
        // the reply sets one.
        feedbackRv.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.feedback_back).setOnClickListener(v -> onBackPressed());
        // Created before fetchFeedbacks, which shows it immediately.
        progressDialog = new TransparentProgressDialog(this);
        fetchFeedbacks();
    }

    private void fetchFeedbacks() {
        progressDialog.show();
        JSONObject json = new JSONObject();
        try {
            json.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // Requires stored valid-user info that Gson parses to a RegisterReturn; its mobile
            // number is sent as req_mobile.
            json.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            json.put("IMEI", TelephonyInfo.getInstance(this).getImsiSIM1());
        } catch (JSONException e) {
            // Only logged; the request still goes out with whatever keys were put before it.
            e.printStackTrace();
        }
        // Uses the same encoding as the document list request: AppFunction.encodeToJWT, then
        // base64EncodeNtimes with a count of 3, producing the call's payload argument.
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(json), 3);
        RestClient.getClient().fetchFeedbacks("https://coop-banking.example/mobilebanking/v2/api/fetchAppFeedbacks", encoded)
                .enqueue(new Callback<FetchFeedbackResponse>() {
                    @Override
                    public void onResponse(Response<FetchFeedbackResponse> response) {
                        // Dismissed first, so the dialog closes whatever the reply holds.
                        progressDialog.dismiss();
                        // Success needs a status of exactly "success"; the data is handed to the
                        // adapter as it is, with no empty or null check here.
                        if (response.body() != null && "success".equals(response.body().getStatus())) {
                            feedbackRv.setAdapter(new ViewFeedbacksAdapter(FeedbackOnAppActivity.this, response.body().getData()));
                        } else {
                            // A missing body gives a fixed network message; a body with another
                            // status shows the server's message.
                            new CustomToastNew(FeedbackOnAppActivity.this).showErrorToast(
                                    response.body() == null ? "Server/Network Issue" : response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A transport failure also dismisses the dialog and shows the fixed
                        // network message.
                        progressDialog.dismiss();
                        new CustomToastNew(FeedbackOnAppActivity.this).showErrorToast("Server/Network Issue");
                    }
                });
    }
}
