/*
 * Builds a request holding only the app's cooperative ID, turns it into a three-times
 * Base64-encoded JWT, and posts it asynchronously, then parses the raw string answer with Gson.
 * The view field is shared with onScreenPause, which nulls it, and both callbacks test it before
 * doing anything, so late answers are dropped. postDataForStockMarket itself calls the view
 * unchecked, so it needs an attached screen.
 */
package com.mitavel.mdabali.PresenterImpl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.StockMarket;
import com.mitavel.mdabali.Pojo.StockSummary;
import com.mitavel.mdabali.Presenter.StockMarketPresenter;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.View.IStockView;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import retrofit.Callback;
import retrofit.Response;

/**
 * Fetches the share prices: the answer's "status" and "message", the listed companies under
 * "data" and the market summary under "summary".
 */
public class StockMarketPresenterImpl implements StockMarketPresenter {
    private IStockView view;

    public StockMarketPresenterImpl(IStockView view) {
        this.view = view;
    }

    @Override
    public void postDataForStockMarket() {
        // Opened before the request is built; each path through the callbacks that reaches the
        // view dismisses it.
        view.showProgress(GlobalServiceCase.STOCK_MARKET);
        JSONObject json = new JSONObject();
        try {
            // The cooperative ID comes from the app's string resources through the global
            // singleton, not from the caller.
            json.put("cooperativeID", GlobalState.singleton.getString(R.string.COOPERATIVE_ID));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same JWT and three-times Base64 encoding as the other presenters.
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(json), 3);
        RestClient.getClient().getStockMarket("https://coop-banking.example/mobilebanking/v2/api/fetchStockMarket", encoded)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response) {
                        // Screen already paused: nothing to dismiss or report.
                        if (view == null) {
                            return;
                        }
                        view.dismissProgress(GlobalServiceCase.STOCK_MARKET);
                        // A missing body, as with an error HTTP status, is shown as a network
                        // issue.
                        if (response.body() == null) {
                            view.onServerNetworkIssue(GlobalServiceCase.STOCK_MARKET);
                            return;
                        }
                        Gson gson = new Gson();
                        // Parsed into a tree once so status, "data" and "summary" are all read
                        // from the same object.
                        JsonObject body = JsonParser.parseString(response.body()).getAsJsonObject();
                        // Reads the top-level status and message; the list keys are ignored by
                        // this mapping.
                        MessageAndStatus status = gson.fromJson(body, MessageAndStatus.class);
                        // Case-sensitive match; a null or different status goes to the refusal
                        // branch.
                        if ("success".equals(status.getStatus())) {
                            // The TypeToken subclass keeps the element type through erasure so
                            // Gson builds StockMarket objects.
                            List<StockMarket> stocks = gson.fromJson(body.get("data"), new TypeToken<List<StockMarket>>() {
                            }.getType());
                            // StockSummary has no fields, so each element is an empty object and
                            // only the list's length reflects the answer. Example: a "summary"
                            // array of 3 entries gives 3 empty objects.
                            List<StockSummary> summary = gson.fromJson(body.get("summary"), new TypeToken<List<StockSummary>>() {
                            }.getType());
                            // A missing "data" or "summary" key reaches the view as null, since
                            // Gson returns null for a null element.
                            view.onSuccessStockList(stocks, summary);
                        } else {
                            view.onInvalidResponseFromStock(status);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Same guard as onResponse: failures after a pause are dropped.
                        if (view != null) {
                            view.dismissProgress(GlobalServiceCase.STOCK_MARKET);
                            view.onServerNetworkIssue(GlobalServiceCase.STOCK_MARKET);
                        }
                    }
                });
    }

    @Override
    public void onScreenPause() {
        // Detaches the view; the call itself is not cancelled.
        view = null;
    }
}
