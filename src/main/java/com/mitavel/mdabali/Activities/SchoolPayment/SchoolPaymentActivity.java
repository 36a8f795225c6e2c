/*
 * Shows a two-column grid of entries fetched from a server when the screen opens. onCreate binds
 * the views, loads the stored user record and selected language, then starts the fetch. The fetch
 * shows a progress dialog, posts a JSON body with the cooperative ID and a type of 1, and on a
 * response whose status is true builds the adapter from the returned list. Every other outcome
 * shows the empty-state text and dismisses the dialog. The options menu opens the dashboard from
 * its scan item.
 */
package com.mitavel.mdabali.Activities.SchoolPayment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.Activities.SchoolPayment.Adapter.SchoolPaymentAdapter;
import com.mitavel.mdabali.Activities.SchoolPayment.Model.DataItem;
import com.mitavel.mdabali.Activities.SchoolPayment.Model.SchoolListResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class SchoolPaymentActivity extends BaseActivity {
    @BindView(R.id.activity_school_payment_empty_layout)
    TextView mEmptyLayout;
    RecyclerView mRecyclerView;
    AppCompatImageView ivBackCashlessPayment;
    @BindView(R.id.backLL)
    LinearLayout backLL;
    //Progress Dialog
    TransparentProgressDialog mProgressDialog;

    //loggedInUser
    RegisterReturn registerReturn;
    String imei;

    SchoolPaymentAdapter adapter;
    String selectedLanguage = "en";
    /**
     * Created empty in the constructor so the field is non-null before the response replaces it
     * with the server's list.
     */
    List<DataItem> schoolListResponses;

    public SchoolPaymentActivity(){
        schoolListResponses = new ArrayList<>();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_payment);
        // Must run before the click listener below, since backLL is null until binding assigns it.
        ButterKnife.bind(this);

        backLL.setOnClickListener(v -> onBackPressed());

         mRecyclerView = findViewById(R.id.activity_school_payment_recylerview);
        mProgressDialog = new TransparentProgressDialog(this);
        // Parses the stored user JSON; Gson returns null here if the stored string is null.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(),RegisterReturn.class);
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        // Runs on every creation of the activity, so a rotation or re-creation triggers a new
        // fetch.
        callRetrofitforShoppingListMerchant();
    }

    public void callRetrofitforShoppingListMerchant() {
        // Every branch of the callback dismisses this dialog, so it closes whether the call
        // succeeds, reports a false status or fails.
        mProgressDialog.show();
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            mainObject.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The call is queued, not run in place; the callback later touches views directly, so the
        // activity's views must already be set up as done in onCreate.
        RestClient.getClient().getSchoolList("http://203.0.113.10:8081/merchant/fetch_all", mainObject.toString()).enqueue(new Callback<SchoolListResponse>() {
            @Override
            public void onResponse(Response<SchoolListResponse> response) {

                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        schoolListResponses = response.body().getData();
                        // An empty list shows the empty text but still goes on to set an empty
                        // adapter, so the grid and the message coexist.
                        if (schoolListResponses.size()==0){
                            mEmptyLayout.setVisibility(View.VISIBLE);
                        }

                        // Two columns per row, so for example five entries fill three rows, with
                        // the last row holding one.
                        mRecyclerView.setLayoutManager(new GridLayoutManager(SchoolPaymentActivity.this,2));
                        adapter = new SchoolPaymentAdapter(schoolListResponses, SchoolPaymentActivity.this);
                        mRecyclerView.setAdapter(adapter);
                        Log.d("merchantShoppingList",new Gson().toJson(response.body().getData()));
                        mProgressDialog.dismiss();
                    }else{
                        // A body with status false shows the server's message as a toast alongside
                        // the empty text.
                        mEmptyLayout.setVisibility(View.VISIBLE);
                        new CustomToastNew(SchoolPaymentActivity.this).showInfoToast(response.body().getMessage());
                        mProgressDialog.dismiss();
                    }
                } else {
                    // Reached when the response carries no parsed body, for example when the
                    // server answers with an error code.
                    mEmptyLayout.setVisibility(View.VISIBLE);
                    mProgressDialog.dismiss();
                }
            }
            @Override
            public void onFailure(Throwable t) {
                // Network or parse failures land here and show only the empty text, with no
                // message to the user.
                mEmptyLayout.setVisibility(View.VISIBLE);
                mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Encodes the UTF-8 bytes with Base64.DEFAULT, which wraps lines and adds a trailing newline,
     * so "ab" becomes "YWI=" followed by a line break; returns null only if the UTF-8 lookup
     * throws.
     */
    public static String base64Encode(String token) {
        String base64encoded = null;
        try {
            base64encoded = Base64.encodeToString(token.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return base64encoded;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Returns true so the toolbar's up arrow is handled here and goes back like the back
            // key.
            case android.R.id.home:
                onBackPressed();
                return true;

            // Starts the dashboard but then breaks out instead of returning, so the item also
            // passes to the superclass handler.
            case R.id.scanQR:
                startActivity(new Intent(SchoolPaymentActivity.this, Dashboard_V2_Activity.class));
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_scan_qr, menu);
        // Returning true makes the inflated scan menu visible.
        return true;
    }
}
