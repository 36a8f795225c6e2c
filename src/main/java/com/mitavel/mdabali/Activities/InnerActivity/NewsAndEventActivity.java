/*
 * Fetches news and events for this institution as soon as the screen opens and fills a ListView
 * with their titles. The request carries the user's mobile and a SIM identifier. The progress
 * dialog stays up until either callback dismisses it. A tap passes the whole NewsEvent object on
 * to the detail screen.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.NewsEvent;
import com.mitavel.mdabali.Pojo.Receive.News_Events_Model;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;

/** Lists the institution's news and events by title; a tap opens the item in DetailNewsActivity. */
public class NewsAndEventActivity extends BaseActivity {
    ListView newsList;
    TransparentProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_and_event);
        newsList = findViewById(R.id.news_list);
        findViewById(R.id.news_back).setOnClickListener(v -> onBackPressed());
        progressDialog = new TransparentProgressDialog(this);
        getNewsEvents();
    }

    private void getNewsEvents() {
        progressDialog.show();
        JSONObject json = new JSONObject();
        try {
            json.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The mobile comes from the stored login info parsed with Gson, so that stored value
            // must be present for getMobile to be reached.
            json.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            json.put("IMEI", TelephonyInfo.getInstance(this).getImsiSIM1());
        } catch (JSONException e) {
            // A JSONException is only printed, so the request is still sent without the field that
            // failed and any after it.
            e.printStackTrace();
        }
        // The JSON goes through AppFunction.encodeToJWT and then base64EncodeNtimes with a count
        // of 3 before being passed to getNewsEvents with the URL.
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(json), 3);
        RestClient.getClient().getNewsEvents("https://coop-banking.example/mobilebanking/v2/api/fetchNewsEvents", encoded)
                .enqueue(new Callback<News_Events_Model>() {
                    @Override
                    public void onResponse(Response<News_Events_Model> response) {
                        progressDialog.dismiss();
                        // Only a body whose status equals success fills the list. A null body
                        // shows the generic network message; any other body shows the server's own
                        // message.
                        if (response.body() != null && "success".equals(response.body().getStatus())) {
                            showNews(response.body().getData());
                        } else {
                            new CustomToastNew(NewsAndEventActivity.this).showErrorToast(
                                    response.body() == null ? "Server/Network Issue" : response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        progressDialog.dismiss();
                        new CustomToastNew(NewsAndEventActivity.this).showErrorToast("Server/Network Issue");
                    }
                });
    }

    private void showNews(List<NewsEvent> news) {
        List<String> titles = new ArrayList<>();
        // titles keeps the order of news, so one list position indexes both; getData must not
        // return null here.
        for (NewsEvent item : news) {
            titles.add(item.getTitle());
        }
        newsList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // putExtra takes the NewsEvent as a Serializable or Parcelable, so the detail screen
        // receives the full item, not just its title.
        newsList.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, DetailNewsActivity.class).putExtra("news", news.get(position))));
    }
}
