/*
 * Loads the user's loan accounts into a list. A tap on a row fetches that account's details and
 * starts the loan information screen. Both requests pass through data(), which adds the mobile,
 * the imei field and the cooperative ID to a request map, then wraps the map's Base64 form in a
 * fixed prefix and suffix. The user info and imei are read once in onCreate and reused for every
 * request. loanAccounts is replaced by the account response and backs both the list rows and the
 * tap lookup.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Loan.LoanInformation.LoanInformationActivity;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.LoanAccountDetails;
import com.mitavel.mdabali.Pojo.Receive.LoanAccountReturn;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;

import java.util.ArrayList;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;

/**
 * The user's loan accounts. Picking one fetches its details and opens LoanInformationActivity with
 * them under "detailtype" ("value" is "details"). Requests use the app's "data" field format.
 */
public class LoanTypeActivity extends BaseActivity {
    /**
     * A full address, passed to the client on each call rather than built from a base.
     */
    static final String LOAN_ACCOUNTS_URL = "https://cooperative.example/mobilebanking/api/v2/fetchLoanAccountList";

    TransparentProgressDialog mProgressDialog;
    RegisterReturn registerReturn;
    String imei;
    /**
     * Starts empty, and the list has no rows until the response arrives. It is then replaced by
     * the response list, whose order matches the rows.
     */
    List<LoanAccountReturn.data> loanAccounts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_type);
        findViewById(R.id.iv_loanType_back).setOnClickListener(v -> onBackPressed());
        mProgressDialog = new TransparentProgressDialog(this);
        // The stored user info is parsed once here; data() reads the mobile from it on every
        // request.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        ListView list = findViewById(R.id.lv_loanType_accounts);
        // position indexes loanAccounts directly. This works because the rows are built from that
        // list in the same order.
        list.setOnItemClickListener((parent, view, position, id) -> fetchDetails(loanAccounts.get(position).getAccountNumber()));
        fetchAccounts(list);
    }

    /**
     * Changes the passed map: a caller's own keys, such as account_number, end up alongside
     * mobile, imei and cooperativeID.
     */
    private String data(HashMap<String, String> params) {
        params.put("mobile", registerReturn.getMobile());
        params.put("imei", imei);
        params.put("cooperativeID", getString(R.string.COOPERATIVE_ID));
        // The map's toString form, such as {mobile=..., imei=...}, is what gets encoded, so key
        // order follows HashMap iteration. Base64.DEFAULT also inserts line breaks, which become
        // part of the payload.
        return "aaa35zzz@#*({" + Base64.encodeToString(params.toString().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT) + "||})%";
    }

    private void fetchAccounts(ListView list) {
        mProgressDialog.show();
        RestClient.getClient().getLoanAcccountList(LOAN_ACCOUNTS_URL, data(new HashMap<>())).enqueue(new Callback<LoanAccountReturn>() {
            @Override
            public void onResponse(Response<LoanAccountReturn> response) {
                mProgressDialog.dismiss();
                LoanAccountReturn body = response.body();
                // On success the rows are filled. Otherwise the server message, or a network text
                // when there is no body, goes into the empty-state view rather than a toast.
                if (body != null && "success".equals(body.getStatus())) {
                    loanAccounts = body.getData();
                    List<String> rows = new ArrayList<>();
                    for (LoanAccountReturn.data account : loanAccounts) {
                        // Each row shows the product name above the account number.
                        rows.add(account.getProductName() + "\n" + account.getAccountNumber());
                    }
                    list.setAdapter(new ArrayAdapter<>(LoanTypeActivity.this, R.layout.spinner_item_header, rows));
                } else {
                    ((TextView) findViewById(R.id.tv_loanType_empty)).setText(body == null ? "Server/Network Issue" : body.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Each callback dismisses the progress dialog, so it closes on both reply and
                // failure.
                mProgressDialog.dismiss();
                new CustomToastNew(LoanTypeActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    private void fetchDetails(String accountNumber) {
        mProgressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("account_number", accountNumber);
        // This call takes no URL argument, unlike the account list call; the account number
        // travels inside the encoded data.
        RestClient.getClient().getLoanAccountDetails(data(params)).enqueue(new Callback<LoanAccountDetails>() {
            @Override
            public void onResponse(Response<LoanAccountDetails> response) {
                mProgressDialog.dismiss();
                LoanAccountDetails body = response.body();
                if (body != null && "success".equals(body.getStatus())) {
                    Intent intent = new Intent(LoanTypeActivity.this, LoanInformationActivity.class);
                    intent.putExtra("value", "details");
                    // The data object goes in as an extra, so its type must be Parcelable or
                    // Serializable.
                    intent.putExtra("detailtype", body.getData());
                    startActivity(intent);
                } else {
                    new CustomToastNew(LoanTypeActivity.this).showErrorToast(body == null ? "Server/Network Issue" : body.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(LoanTypeActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }
}
