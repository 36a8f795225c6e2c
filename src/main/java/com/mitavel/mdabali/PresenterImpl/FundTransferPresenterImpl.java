/*
 * Copies the input's ten fields into a JSON request, encodes it as a three-times Base64-encoded
 * JWT, and posts it to the shop-payment confirmation call. The view is set once and never cleared,
 * and both callbacks call it without a check, so the screen must still be able to take these calls
 * when the answer arrives.
 */
package com.mitavel.mdabali.PresenterImpl;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.FundTransferInput;
import com.mitavel.mdabali.Pojo.Receive.ConfirmShopPaymentModel;
import com.mitavel.mdabali.Presenter.FundTransferPresenter;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.View.IFundTransferView;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Posts the payment to the shop-payment confirmation service, with the same fields and encoding as
 * the scanner's own cashless payment, and hands the answer to the view: success, the server's
 * refusal, or a network issue.
 */
public class FundTransferPresenterImpl implements FundTransferPresenter {
    IFundTransferView view;

    public FundTransferPresenterImpl(IFundTransferView view) {
        this.view = view;
    }

    @Override
    public void postDataForFundTransferPresenter(FundTransferInput input) {
        // Shown before the JSON is built; each callback dismisses it before reporting.
        view.showProgress(GlobalServiceCase.FUND_TRANSFER);
        JSONObject json = new JSONObject();
        // org.json removes the mapping for a null value, so any input field that is null is left
        // out of the request rather than sent as null.
        try {
            json.put("shop_id", input.getShopId());
            json.put("ac_no", input.getAccountNumber());
            json.put("req_mobile", input.getMobile());
            json.put("access_code", input.getAccessCode());
            json.put("amount", input.getAmount());
            json.put("type", input.getType());
            json.put("IMEI", input.getImei());
            json.put("pin", input.getPin());
            json.put("cooperativeID", input.getCooperativeID());
            json.put("description", input.getDescription());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same JWT and three-times Base64 encoding as the other presenters.
        RestClient.getClient().confirmShopPayment(AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(json), 3))
                .enqueue(new Callback<ConfirmShopPaymentModel>() {
                    @Override
                    public void onResponse(Response<ConfirmShopPaymentModel> response) {
                        // Dismissed before branching, so the spinner ends whichever of the three
                        // outcomes follows.
                        view.dismissProgress(GlobalServiceCase.FUND_TRANSFER);
                        ConfirmShopPaymentModel body = response.body();
                        // A null body, as with an error HTTP status, counts as a network issue.
                        if (body == null) {
                            view.onServerNetworkIssue(GlobalServiceCase.FUND_TRANSFER);
                        } else if ("success".equals(body.getStatus())) {
                            view.onSuccessFundTransfer(body);
                        } else {
                            // The whole body is passed on so the view can show the server's own
                            // message.
                            view.onInvalidResponseFromFundTransfer(body);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        view.dismissProgress(GlobalServiceCase.FUND_TRANSFER);
                        // Failures are reported with the same handler as a missing body.
                        view.onServerNetworkIssue(GlobalServiceCase.FUND_TRANSFER);
                    }
                });
    }
}
