/*
 * Shows the user's past queries as a refreshable vertical list. When the view is created, it reads
 * a SIM identifier and the chosen language, then fetches the conversations if a connection is
 * present; a swipe on the refresh layout repeats the fetch. Each fetch puts the request fields in
 * a JSON object, wraps it as a JWT that is base64-encoded three times, and posts it. The callback
 * installs a fresh adapter over the returned data. Every outcome clears both the progress dialog
 * and the refresh spinner.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.suggestionNew.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Chatbot.Adapter.ConversationsAdapter;
import com.mitavel.mdabali.Activities.Chatbot.Model.ConversationsModel;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class SuggestionConversationFragment extends Fragment {

    /**
     * Assigned by ButterKnife.bind in onCreateView, so it is usable from onViewCreated onward.
     */
    @BindView(R.id.conversationRecyclerView)
    RecyclerView conversationRV;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Shown at the start of every fetch and dismissed in each branch of the callback.
     */
    TransparentProgressDialog mProgressDialog;
    ConnectionDetector connectionDetector;
    /**
     * imei holds the value returned by TelephonyInfo.getImsiSIM1 and is sent as the request's IMEI
     * field; selectedLanguage picks the NP or EN request language.
     */
    String selectedLanguage, imei;
    /**
     * Replaced with the data list of each successful response.
     */
    ArrayList<ConversationsModel.Data> dataArrayList;

    // newInstance constructor for creating fragment with arguments
    public static SuggestionConversationFragment newInstance(int page, String title) {
        SuggestionConversationFragment fragmentFirst = new SuggestionConversationFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    /**
     * A public no-argument constructor is needed so the fragment manager can re-instantiate the
     * fragment.
     */
    public SuggestionConversationFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_suggestion_conversation, container, false);
        // Fills the @BindView fields from the inflated view; onViewCreated relies on
        // swipeRefreshLayout being set here.
        ButterKnife.bind(this, view);

        getArguments().getInt("someInt", 0);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These helpers take the host activity, which is attached by the time onViewCreated runs.
        mProgressDialog = new TransparentProgressDialog(getActivity());
        connectionDetector = new ConnectionDetector(getActivity());
        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(getActivity());
        // Keeps the soft keyboard hidden while this page is shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        imei = telephonyInfo.getImsiSIM1();
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();

        // The refresh spinner is cleared in both branches. When offline, no request is sent and
        // only a toast appears.
        if (connectionDetector.isConnected()) {
            swipeRefreshLayout.setRefreshing(false);
            getConversationDetails();
        } else {
            swipeRefreshLayout.setRefreshing(false);
            new CustomToastNew(getActivity()).showNetworkToast("Sorry, No Internet Connection");
        }

        // The swipe listener is registered after the first load, and a pull fetches again without
        // checking connectivity first.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            getConversationDetails();
        });
    }


    /**
     * Builds and sends the request for the user's conversations, then fills the RecyclerView from
     * the response. The initial load and every swipe-to-refresh call this method.
     */
    private void getConversationDetails() {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The mobile number is parsed from the stored user-info JSON on each call.
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            // A stored language of "ne" (any case) sends "NP"; every other value, such as "en",
            // sends "EN".
            jsonObject.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");
            jsonObject.put("only_active", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The value sent is the JWT form of the JSON, base64-encoded three times in a row.
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        Log.d("encoded==>>", encoded);

        // The encoded value is decoded back locally only to log it; the request still uses the
        // encoded string.
        String decodedd = AppFunction.base64DecodeNtimes(encoded, 3);
        final String cleanEncrypted = AppFunction.decodeToJWT(decodedd);
        Log.d("decodedConv==>>", cleanEncrypted);

        RestClient.getClient().getConversation("https://cooperative.example/mobilebanking/api/v2/fetchCustomerQueryRequest", encoded).enqueue(new Callback<ConversationsModel>() {
            @Override
            public void onResponse(Response<ConversationsModel> response) {
                // Success needs a non-null body whose status is exactly "success". Any other
                // status takes the else branch, which only clears the indicators.
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    swipeRefreshLayout.setRefreshing(false);
                    Log.d("Conv_response", new Gson().toJson(response.body()));
                    dataArrayList = response.body().getData();
                    Log.d("ConvdataArrayList==", new Gson().toJson(dataArrayList));

                    // If the fragment has left its activity before the reply arrives, it stops
                    // here, after the indicators are already cleared, because the layout manager
                    // and adapter need a context.
                    if (getActivity() == null) {
                        return;
                    }
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    conversationRV.setLayoutManager(linearLayoutManager);

                    // A new adapter is created on each success, so a refresh replaces the whole
                    // list rather than appending to it.
                    ConversationsAdapter conversationsAdapter = new ConversationsAdapter(response.body().getData(), getActivity());
                    conversationRV.setAdapter(conversationsAdapter);

                } else {
                    mProgressDialog.dismiss();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                Log.d("failureResssss", String.valueOf(t.getLocalizedMessage()));
                // The error toast is shown only while the fragment is still attached to an
                // activity.
                if (getActivity() != null) {
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                }
            }
        });

    }

}
