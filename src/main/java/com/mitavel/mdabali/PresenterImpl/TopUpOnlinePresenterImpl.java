/*
 * Copies the top-up parameters into a JSON request, encodes it as a three-times Base64-encoded
 * JWT, and posts it to TOP_UP_URL. The answer is a MessageAndStatus that is handed to the view
 * unchanged. The view field is shared with onScreenPause, which nulls it, and both callbacks check
 * it so that late answers are dropped.
 */
package com.mitavel.mdabali.PresenterImpl;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.TopUpParameters;
import com.mitavel.mdabali.Presenter.TopUpOnlinePresenter;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.View.ITopupOnlineView;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/** Sends an online top-up (mobile, internet) from the account and hands the answer to the screen. */
public class TopUpOnlinePresenterImpl implements TopUpOnlinePresenter {
    /**
     * Public, so other classes can post to the same top-up address.
     */
    public static final String TOP_UP_URL = "https://bank.example/mobilebanking/api/v2/mobileTopup";

    private ITopupOnlineView view;

    public TopUpOnlinePresenterImpl(ITopupOnlineView view) {
        this.view = view;
    }

    @Override
    public void postDataForTopUpOnlinePresenter(TopUpParameters topUpParameters) {
        // Null parameters, such as those left by the shorter TopUpParameters constructors, leave
        // their keys out of the request.
        JSONObject request = new JSONObject();
        try {
            request.put("cooperativeID", topUpParameters.getCooperativeID());
            request.put("IMEI", topUpParameters.getImei());
            request.put("req_mobile", topUpParameters.getMobile());
            request.put("access_code", topUpParameters.getAccessCode());
            request.put("pin", topUpParameters.getPin());
            request.put("amount", topUpParameters.getAmount());
            // The JSON key is spelled "beneficiary", whereas the getter it reads is spelled
            // getBeneficaryNumber.
            request.put("beneficiary", topUpParameters.getBeneficaryNumber());
            // networkType, though a TopUpParameters field, is not one of the keys sent.
            request.put("service_type", topUpParameters.getServiceType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Shown only after the request JSON is complete; the callbacks dismiss it.
        view.showProgress(GlobalServiceCase.ONLINE_TOPUP);
        RestClient.getClient().postTopUpOnline(TOP_UP_URL, AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(request), 3))
                .enqueue(new Callback<MessageAndStatus>() {
                    @Override
                    public void onResponse(Response<MessageAndStatus> response) {
                        // The screen paused during the call; the answer is ignored.
                        if (view == null) {
                            return;
                        }
                        view.dismissProgress(GlobalServiceCase.ONLINE_TOPUP);
                        // A missing body, as with an error HTTP status, is treated as a network
                        // issue.
                        if (response.body() == null) {
                            view.onServerNetworkIssue(GlobalServiceCase.ONLINE_TOPUP);
                        } else if ("success".equals(response.body().getStatus())) {
                            view.onSuccessTopUpOnline(response.body());
                        } else {
                            view.onInvalidResponseFromTopUpOnline(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Same guard as onResponse, so a failure after a pause is dropped.
                        if (view != null) {
                            view.dismissProgress(GlobalServiceCase.ONLINE_TOPUP);
                            view.onServerNetworkIssue(GlobalServiceCase.ONLINE_TOPUP);
                        }
                    }
                });
    }

    @Override
    public void onScreenPause() {
        // Detaches the view; the request keeps running and its answer is discarded by the guards.
        view = null;
    }
}
