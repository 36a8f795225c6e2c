/*
 * On create it wires a list whose rows open the detail screen, then requests the history from the
 * server. The request body is JSON with the cooperative ID, the logged-in user's mobile number and
 * the getImsiSIM1 value under the IMEI key. The body is turned into a JWT and base64-encoded three
 * times. On success the reply's data replaces the history list, each entry becomes one text row,
 * and the reply message goes into the empty-state text view. Any other status, a null body or a
 * network failure shows an error toast instead. The progress dialog is shown before the call and
 * dismissed in both callbacks.
 */
package com.mitavel.mdabali.Activities.CashlessPayment.CashlessTransactionHistory;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.CashlessPayment.CashlessTransactionDetails.CashlessTransactionDetailsActivity;
import com.mitavel.mdabali.Activities.CashlessPayment.CashlessTransactionHistory.model.Cashless_Transaction_History_Model;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * The user's cashless (merchant) payments. A row opens CashlessTransactionDetailsActivity with the
 * row as JSON under CASHLESS_TRANSACTION_DETAILS.
 */
public class CashlessTransactionHistoryActivity extends BaseActivity {
    static final String URL = "https://cooperative.example/mobilebanking/api/v2/getCashlessHistory";

    TransparentProgressDialog mProgressDialog;
    /**
     * Replaced, not filled, on success. Its indexes match list positions because the rows are
     * built from it in order.
     */
    List<Cashless_Transaction_History_Model.Data> history = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashless_transaction_history);
        findViewById(R.id.iv_cashlessHistory_back).setOnClickListener(v -> onBackPressed());
        mProgressDialog = new TransparentProgressDialog(this);
        ListView list = findViewById(R.id.lv_cashlessHistory);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, CashlessTransactionDetailsActivity.class);
            // The row position indexes history directly, which holds because the adapter's rows
            // were built from this same list in order.
            intent.putExtra(CashlessTransactionDetailsActivity.CASHLESS_TRANSACTION_DETAILS, new Gson().toJson(history.get(position)));
            startActivity(intent);
        });
        fetchHistory(list);
    }

    private void fetchHistory(ListView list) {
        mProgressDialog.show();
        JSONObject json = new JSONObject();
        try {
            json.put("cooperativeID", getString(R.string.COOPERATIVE_ID));
            json.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            json.put("IMEI", TelephonyInfo.getInstance(this).getImsiSIM1());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The server receives the JWT wrapped in three layers of base64.
        String request = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(json), 3);
        RestClient.getClient().getCashlessHistory(URL, request).enqueue(new Callback<Cashless_Transaction_History_Model>() {
            @Override
            public void onResponse(Response<Cashless_Transaction_History_Model> response) {
                // Dismissed first in both callbacks, so the dialog closes on every outcome.
                mProgressDialog.dismiss();
                Cashless_Transaction_History_Model body = response.body();
                // Success requires a non-null body and status exactly "success". The
                // constant-first comparison sends a null status to the error branch.
                if (body != null && "success".equals(body.getStatus())) {
                    history = body.getData();
                    List<String> rows = new ArrayList<>();
                    for (Cashless_Transaction_History_Model.Data data : history) {
                        // Row text: shop name, two spaces, currency, amount, newline, date, e.g.
                        // "<shop>  <rs> 250" above "<sys_date>".
                        rows.add(data.getShop_name() + "  " + getString(R.string.rs) + " " + data.getAmount() + "\n" + data.getSys_date());
                    }
                    ((TextView) findViewById(R.id.tv_cashlessHistory_empty)).setText(body.getMessage());
                    // A new adapter is set for each reply, so the rows always mirror the current
                    // history list.
                    list.setAdapter(new ArrayAdapter<>(CashlessTransactionHistoryActivity.this, R.layout.spinner_item_header, rows));
                } else {
                    // A null body shows a generic message; otherwise the server's own message is
                    // shown.
                    new CustomToastNew(CashlessTransactionHistoryActivity.this).showErrorToast(body == null ? "Server/Network Issue" : body.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                // A failed call leaves any previous list and history unchanged.
                new CustomToastNew(CashlessTransactionHistoryActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }
}
