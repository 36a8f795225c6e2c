/*
 * Builds a request holding only the app's cooperative ID, turns it into a JWT that is
 * Base64-encoded three times, and posts it asynchronously; the callback parses the raw string body
 * with Gson. The view field is the only shared state. onScreenPause sets it to null, and both
 * callbacks check it first, so an answer that arrives after the screen has left is dropped.
 * postDataForForex calls showProgress without a check, so it must run while the view is attached.
 */
package com.mitavel.mdabali.PresenterImpl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Pojo.CurrentDate;
import com.mitavel.mdabali.Pojo.Forex;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Presenter.ForexPresenter;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.View.IForexView;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import retrofit.Callback;
import retrofit.Response;

/**
 * Fetches the day's exchange rates: the answer's "status" and "message", the rates under "data"
 * and the day (English and Nepali) under "date".
 */
public class ForexPresenterImpl implements ForexPresenter {
    private IForexView view;

    public ForexPresenterImpl(IForexView view) {
        this.view = view;
    }

    @Override
    public void postDataForForex() {
        // The spinner opens before the request is built; every callback path that reaches the view
        // closes it again.
        view.showProgress(GlobalServiceCase.FOREX);
        JSONObject json = new JSONObject();
        try {
            json.put("cooperativeID", GlobalState.singleton.getString(R.string.COOPERATIVE_ID));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JWT is Base64-encoded three times over, the same encoding the other presenters in
        // this package use for their requests.
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(json), 3);
        RestClient.getClient().getForexRates("https://coop-banking.example/mobilebanking/v2/api/fetchForexRates", encoded)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response) {
                        // The screen paused while the call was in flight, so there is nothing to
                        // update.
                        if (view == null) {
                            return;
                        }
                        view.dismissProgress(GlobalServiceCase.FOREX);
                        // A missing body, as with an error HTTP status, is reported the same way
                        // as a failed connection.
                        if (response.body() == null) {
                            view.onServerNetworkIssue(GlobalServiceCase.FOREX);
                            return;
                        }
                        Gson gson = new Gson();
                        // Parsed once into a tree so the same object is read three times: status
                        // and message, then "data", then "date".
                        JsonObject body = JsonParser.parseString(response.body()).getAsJsonObject();
                        MessageAndStatus status = gson.fromJson(body, MessageAndStatus.class);
                        // Case-sensitive and null-safe, so a missing status falls into the refusal
                        // branch.
                        if ("success".equals(status.getStatus())) {
                            // The anonymous TypeToken subclass keeps the List<Forex> element type
                            // that erasure would otherwise lose.
                            List<Forex> rates = gson.fromJson(body.get("data"), new TypeToken<List<Forex>>() {
                            }.getType());
                            // Gson returns null for a null element, so a missing "data" or "date"
                            // key reaches the view as a null argument.
                            view.onSuccessForexList(rates, gson.fromJson(body.get("date"), CurrentDate.class));
                        } else {
                            view.onInvalidResponseFromForex(status);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Same guard as onResponse, so a failure after onScreenPause is dropped.
                        if (view != null) {
                            view.dismissProgress(GlobalServiceCase.FOREX);
                            view.onServerNetworkIssue(GlobalServiceCase.FOREX);
                        }
                    }
                });
    }

    @Override
    public void onScreenPause() {
        // Only detaches the view; the request itself keeps running.
        view = null;
    }
}
