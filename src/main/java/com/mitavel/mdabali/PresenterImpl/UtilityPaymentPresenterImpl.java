/*
 * Turns UtilityParameters into a JSON request, signs and encodes it, posts it through RestClient
 * and routes the MessageAndStatus answer to the screen. The screen gets showProgress before the
 * call and dismissProgress before each outcome, all tagged UTILITY_PAYMENT. onScreenPause drops
 * the screen reference, and both callbacks check it first, so an answer that arrives after a pause
 * reaches nothing.
 */
package com.mitavel.mdabali.PresenterImpl;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.UtilityParameters;
import com.mitavel.mdabali.Presenter.UtilityPaymentPresenter;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.View.IUtilityPaymentView;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Pays a utility bill (Subisu internet, DishHome and SIM TV) from the account through the same
 * confirmUtilityPayment request the other utility screens send, and hands the answer to the screen.
 */
public class UtilityPaymentPresenterImpl implements UtilityPaymentPresenter {
    public static final String UTILITY_PAYMENT_URL = "https://bank.example/mobilebanking/api/v2/confirmUtilityPayment";

    private IUtilityPaymentView view;

    public UtilityPaymentPresenterImpl(IUtilityPaymentView view) {
        this.view = view;
    }

    @Override
    public void PostDataForUtilityPayment(UtilityParameters utilityParameters) {
        JSONObject request = new JSONObject();
        try {
            // Some keys take differently named fields: access_code gets the account type,
            // beneficiary gets the ID and service gets the network type.
            request.put("cooperativeID", utilityParameters.getCooperativeID());
            request.put("IMEI", utilityParameters.getImei());
            request.put("req_mobile", utilityParameters.getMobile());
            request.put("access_code", utilityParameters.getAccountType());
            request.put("pin", utilityParameters.getPin());
            request.put("amount", utilityParameters.getAmount());
            request.put("beneficiary", utilityParameters.getID());
            request.put("service", utilityParameters.getNetworkType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        view.showProgress(GlobalServiceCase.UTILITY_PAYMENT);
        // The JSON is signed into a JWT, and that token is then base64-encoded three times, each
        // layer encoding the text of the one before.
        RestClient.getClient().postUtilityPayment(UTILITY_PAYMENT_URL, AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(request), 3))
                .enqueue(new Callback<MessageAndStatus>() {
                    @Override
                    public void onResponse(Response<MessageAndStatus> response) {
                        // The view is null after onScreenPause, so the answer is ignored, progress
                        // dismissal included.
                        if (view == null) {
                            return;
                        }
                        view.dismissProgress(GlobalServiceCase.UTILITY_PAYMENT);
                        // A missing body, such as on an error status whose body Retrofit does not
                        // convert, counts as a network issue.
                        if (response.body() == null) {
                            view.onServerNetworkIssue(GlobalServiceCase.UTILITY_PAYMENT);
                        } else if ("success".equals(response.body().getStatus())) {
                            view.onSuccessUtilityPayment(response.body());
                        } else {
                            view.onInvalidResponseUtilityPayment(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (view != null) {
                            view.dismissProgress(GlobalServiceCase.UTILITY_PAYMENT);
                            view.onServerNetworkIssue(GlobalServiceCase.UTILITY_PAYMENT);
                        }
                    }
                });
    }

    @Override
    public void onScreenPause() {
        // Later callbacks see null and return, but the request in flight is not cancelled.
        view = null;
    }
}
