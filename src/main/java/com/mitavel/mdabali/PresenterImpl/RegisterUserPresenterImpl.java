/*
 * Copies the User into a JSON request, encodes it as a three-times Base64-encoded JWT, and posts
 * it to the registration address through the LoginV2 call. The view field is shared with
 * onScreenPause, which clears it; both callbacks check it first so late answers are dropped. On
 * success the view gets a RegisterReturn; otherwise it gets a MessageAndStatus, or null when the
 * body is missing.
 */
package com.mitavel.mdabali.PresenterImpl;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Login.LoginV2Response;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Pojo.User;
import com.mitavel.mdabali.Presenter.RegisterUserPresenter;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.View.IRegisterUserView;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Sends the registration (mobile number, PIN, device and push token) in the app's request protocol
 * and tells the screen the registered customer, or the server's refusal.
 */
public class RegisterUserPresenterImpl implements RegisterUserPresenter {
    private IRegisterUserView view;

    public RegisterUserPresenterImpl(IRegisterUserView view) {
        this.view = view;
    }

    @Override
    public void postDataForRegisterUser(User user) {
        // Built before showProgress, unlike the other presenters; the order makes no difference
        // because nothing here reports back until the callback runs.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", user.getCooperativeID());
            jsonObject.put("mobileno", user.getMobileno());
            jsonObject.put("IMEI", user.getImei());
            jsonObject.put("pin", user.getPin());
            // A User made with the three-argument constructor has no PIN or installation ID, so
            // both keys are omitted.
            jsonObject.put("installationId", user.getInstallationId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        view.showProgress(GlobalServiceCase.REGISTER_USER);
        // The registration answer reuses LoginV2Response, so its status, message and userdetail
        // fields describe this call as well.
        RestClient.getClient().callLoginV2Api("https://bank.example/mobilebanking/api/v2/android_register", encodedData)
                .enqueue(new Callback<LoginV2Response>() {
                    @Override
                    public void onResponse(Response<LoginV2Response> response) {
                        // The screen paused during the call; the answer is dropped.
                        if (view == null) {
                            return;
                        }
                        view.dismissProgress(GlobalServiceCase.REGISTER_USER);
                        LoginV2Response body = response.body();
                        if (body == null) {
                            // A missing body goes to the refusal handler with null rather than to
                            // the network-issue handler, so onInvalidRegisterUser must accept
                            // null.
                            view.onInvalidRegisterUser(null);
                        } else if ("success".equals(body.getStatus())) {
                            // Copies the three customer fields out of userdetail into the value
                            // the screen shows.
                            view.onSuccessRegisterUser(new RegisterReturn(body.getUserdetail().getUsername(),
                                    body.getUserdetail().getMobile(), body.getUserdetail().getCustomercode()));
                        } else {
                            // Refusal: the server's status and message are passed on unchanged.
                            MessageAndStatus messageAndStatus = new MessageAndStatus();
                            messageAndStatus.setStatus(body.getStatus());
                            messageAndStatus.setMessage(body.getMessage());
                            view.onInvalidRegisterUser(messageAndStatus);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Same guard as onResponse, so a failure after a pause is dropped.
                        if (view != null) {
                            view.dismissProgress(GlobalServiceCase.REGISTER_USER);
                            view.onServerNetworkIssue(GlobalServiceCase.REGISTER_USER);
                        }
                    }
                });
    }

    @Override
    public void onScreenPause() {
        // Detaches the view; the request keeps running and its answer is ignored.
        view = null;
    }
}
