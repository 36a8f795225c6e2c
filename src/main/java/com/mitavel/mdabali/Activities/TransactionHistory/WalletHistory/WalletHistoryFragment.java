/*
 * Fetches the signed-in customer's wallet history for a date range and shows it in a list, or
 * shows an empty layout when nothing usable comes back. onCreateView binds the views, fills the
 * from and to labels with a range ending today, then calls fetchWalletHistory; the same method
 * runs on each refresh tap. The request reads its dates back from those two labels, so they are
 * the state shared between setup and fetching.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory.pojo.WalletTransactionResponse;
import com.mitavel.mdabali.Adapter.TransactionHistoryAdapter;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Wallet loads of the last seven days (fetchWalletHistory), in the history list's rows; refresh
 * loads them again.
 */
public class WalletHistoryFragment extends Fragment {
    static final String URL = "https://cooperative.example/mobilebanking/api/v2/fetchWalletHistory";

    @BindView(R.id.fragment_wallet_history_rv)
    RecyclerView mRv;
    @BindView(R.id.tv_fromDate_wallet)
    TextView tvFromDate;
    @BindView(R.id.tv_toDate_wallet)
    TextView tvToDate;
    @BindView(R.id.emptyLayoutWalletHistory)
    View emptyLayoutWalletHistory;
    @BindView(R.id.wallet_history_tv_refresh)
    TextView mRefresh;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet_history, container, false);
        ButterKnife.bind(this, view);
        // Both dates use the yyyy-MM-dd pattern with Locale.US, so the digits stay ASCII whatever
        // the device locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar from = Calendar.getInstance();
        // Calendar rolls the month and year as needed. On the 10th of a month the from date is the
        // 3rd; on the 3rd, after a 31-day month, it is the 27th of that month.
        from.add(Calendar.DATE, -7);
        tvFromDate.setText(format.format(from.getTime()));
        tvToDate.setText(format.format(Calendar.getInstance().getTime()));
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Refresh reruns the fetch with the dates already on screen, not with a recomputed range.
        mRefresh.setOnClickListener(v -> fetchWalletHistory());
        fetchWalletHistory();
        return view;
    }

    /**
     * Builds the request JSON, encodes it and sends it. Each reply either sets a new adapter or
     * shows the empty layout; an existing adapter is never updated.
     */
    private void fetchWalletHistory() {
        JSONObject json = new JSONObject();
        try {
            json.put("cooperativeID", getString(R.string.COOPERATIVE_ID));
            // Requires stored valid-user info that Gson parses to a RegisterReturn; the mobile
            // number saved there is sent as req_mobile.
            json.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            json.put("IMEI", TelephonyInfo.getInstance(getActivity()).getImsiSIM1());
            json.put("date_from", tvFromDate.getText().toString());
            json.put("date_to", tvToDate.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON goes through AppFunction.encodeToJWT, then AppFunction.base64EncodeNtimes with
        // a count of 3; the resulting string is the only payload argument of the call.
        String request = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(json), 3);
        RestClient.getClient().fetchWalletHistory(URL, request).enqueue(new Callback<WalletTransactionResponse>() {
            @Override
            public void onResponse(Response<WalletTransactionResponse> response) {
                WalletTransactionResponse body = response.body();
                // The list shows only when the body is non-null, its status is exactly "success"
                // and its data list is non-empty. An empty list, any other status or a missing
                // body all lead to the empty layout. Data must be non-null whenever status is
                // success, since isEmpty is called on it.
                if (body != null && "success".equals(body.getStatus()) && !body.getData().isEmpty()) {
                    emptyLayoutWalletHistory.setVisibility(View.GONE);
                    mRv.setVisibility(View.VISIBLE);
                    mRv.setAdapter(new TransactionHistoryAdapter(getActivity(), body.getData()));
                } else {
                    emptyLayoutWalletHistory.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                }
            }

            // A network or conversion failure also shows the empty layout, and adds an error
            // toast.
            @Override
            public void onFailure(Throwable t) {
                emptyLayoutWalletHistory.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
                new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
            }
        });
    }
}
