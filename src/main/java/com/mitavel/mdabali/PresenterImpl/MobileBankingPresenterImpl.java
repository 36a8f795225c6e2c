/*
 * Copies the parameters into a JSON request, encodes it as a three-times Base64-encoded JWT, and
 * posts it to URL. Rather than clearing its view, this presenter pauses by cancelling the stored
 * Call. The view is kept and used by the callbacks without a check. The text sent to the view is
 * the answer's message, or its data when message is null.
 */
package com.mitavel.mdabali.PresenterImpl;

import com.mitavel.mdabali.Activities.MobileBanking.MobileBankingResponse;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.MobileBankingParameters;
import com.mitavel.mdabali.Presenter.MobileBankingPresenter;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.View.IMobileBankingView;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * Posts the parameters to the online mobile-banking service, in the same protocol and to the same
 * address as the online banking screen, and hands the answer to the view: its message on
 * "success", else the server's refusal.
 */
public class MobileBankingPresenterImpl implements MobileBankingPresenter {
    /**
     * Full address passed to the mobileBanking call on each request.
     */
    static final String URL = "https://cooperative.example/mobilebanking/api/v2/mobileBankingOnline";

    IMobileBankingView view;
    /**
     * Holds only the latest request; a second post replaces it, so onScreenPause can cancel only
     * that one.
     */
    Call<MobileBankingResponse> call;

    public MobileBankingPresenterImpl(IMobileBankingView view) {
        this.view = view;
    }

    @Override
    public void postDataForMobileBanking(MobileBankingParameters parameters) {
        view.showProgress(GlobalServiceCase.MOBILE_BANKING);
        JSONObject json = new JSONObject();
        try {
            json.put("cooperativeID", parameters.getCooperativeID());
            json.put("req_mobile", parameters.getMobile());
            json.put("IMEI", parameters.getImei());
            json.put("pin", parameters.getPin());
            json.put("type", parameters.getBankingType());
            json.put("access_code", parameters.getAccessCode());
            // A null cheque number, like any null field, leaves its key out of the request.
            json.put("cheque_number", parameters.getChequeNumber());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Kept in the field so onScreenPause can cancel this request.
        call = RestClient.getClient().mobileBanking(URL, AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(json), 3));
        call.enqueue(new Callback<MobileBankingResponse>() {
            @Override
            public void onResponse(Response<MobileBankingResponse> response) {
                view.dismissProgress(GlobalServiceCase.MOBILE_BANKING);
                MobileBankingResponse body = response.body();
                if (body == null) {
                    view.onServerNetworkIssue(GlobalServiceCase.MOBILE_BANKING);
                } else {
                    // Rebuilt so the view receives one type whichever field carried the text.
                    MessageAndStatus result = new MessageAndStatus();
                    result.setStatus(body.getStatus());
                    // Example: {"status":"failed","message":null,"data":"Insufficient balance"}
                    // gives the message "Insufficient balance"; when message is present, data is
                    // ignored.
                    result.setMessage(body.getMessage() != null ? body.getMessage() : body.getData());
                    // Case-sensitive; any other status, including null, is treated as a refusal.
                    if ("success".equals(body.getStatus())) {
                        view.onSuccessMobileBanking(result);
                    } else {
                        view.onInvalidResponseMobileBanking(result);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                view.dismissProgress(GlobalServiceCase.MOBILE_BANKING);
                view.onServerNetworkIssue(GlobalServiceCase.MOBILE_BANKING);
            }
        });
    }

    @Override
    public void onScreenPause() {
        // The call is null until the first post, so a pause before any request does nothing.
        if (call != null) {
            call.cancel();
        }
    }
}
