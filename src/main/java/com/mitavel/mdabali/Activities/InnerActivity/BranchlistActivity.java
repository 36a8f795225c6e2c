/*
 * Shows the cooperative's branch list. On creation it checks connectivity, then posts an encoded
 * request for branch information. On a "success" reply it fills the header views from the first
 * returned entry and a RecyclerView from the remaining entries. The progress dialog is shown
 * before the request and dismissed on each exit path of the callback. The adapter receives this
 * activity and calls back through the MailInterface methods, which open a mail or call dialog for
 * a chosen branch.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Adapter.BranchListAdaptor;
import com.mitavel.mdabali.Adapter.CBSBranchesAdapter2;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.BranchesCallDialog;
import com.mitavel.mdabali.BranchesMailDialog;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.BranchInfo;
import com.mitavel.mdabali.Pojo.Receive.CBS_Branches_Model;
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

public class BranchlistActivity extends BaseActivity implements CBSBranchesAdapter2.MailInterface {

    List<BranchInfo> branchInfos;

    BranchListAdaptor branchListAdaptor;

    TransparentProgressDialog mProgressDialog;

    CBSBranchesAdapter2 cbsBranchesAdapter;

    /**
     * Full reply list, with the head office entry at index 0; it is set only after a successful
     * response.
     */
    ArrayList<CBS_Branches_Model.Data> cbsBranchesModelList;

    String imei;

    @BindView(R.id.activity_branchlist_recyclerview)
    RecyclerView mRecyclerview;

    @BindView(R.id.back_branchlist)
    LinearLayout mBackBtn;

    @BindView(R.id.head_office_name)
    TextView mName;

    @BindView(R.id.head_office_location)
    TextView mLocation;

    @BindView(R.id.head_office_ward_no)
    TextView mWardNo;

    @BindView(R.id.head_office_type)
    TextView mType;

    ConnectionDetector connectionDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branchlist_new);
        // Binding must run before the listener below is attached, because mBackBtn stays null
        // until ButterKnife fills it.
        ButterKnife.bind(this);

        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        declarations();
    }

    private void declarations() {
        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
        mProgressDialog = new TransparentProgressDialog(this);
        imei = telephonyInfo.getImsiSIM1();

        Gson gson = new Gson();
        GlobalState g = GlobalState.singleton;
        connectionDetector = new ConnectionDetector(this);

       // Without a connection no request is made and the progress dialog is never shown; only a
       // short toast appears, using the GlobalState singleton as its context.
       if (connectionDetector.isConnected()){
           getBranchLists();
       }else {
           Toast.makeText(g,"Sorry, No Internet Connection", Toast.LENGTH_SHORT).show();
       }
    }


    private void getBranchLists() {
        // Shown here and dismissed in the success branch, the error branch, the catch block and
        // onFailure, so every outcome closes it.
        mProgressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            // If put fails, the exception is only printed and the request still goes out with
            // whatever the object holds.
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON payload becomes a JWT, which is then base64-encoded three times; the decode log
        // below undoes the same three layers in reverse order, and the server must do the same.
        String encodeData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject),3);
        Log.d("encodeData1", encodeData);
        Log.d("decodeddata1",AppFunction.decodeToJWT(AppFunction.base64DecodeNtimes(encodeData,3)));

        RestClient.getClient().getCBSBranches("https://mobilebanking.example/mobilebanking/api/v2/fetchBranchInformation", encodeData).enqueue(new Callback<CBS_Branches_Model>() {
            @Override
            public void onResponse(Response<CBS_Branches_Model> response) {

                try {


                    Log.d("responseeeee", new Gson().toJson(response));


                    // A null body or a missing status makes this line throw, and the catch below
                    // turns that into the generic error toast.
                    if (response.body().getStatus().equals("success")) {
                        mProgressDialog.dismiss();
                        Log.d("Success_Response", new Gson().toJson(response.body()));

                        cbsBranchesModelList = response.body().getData();

                        // the first entry is the head office, the rest are listed below it
                        mName.setText(cbsBranchesModelList.get(0).getBrName());
                        mLocation.setText(cbsBranchesModelList.get(0).getDistrictName());
                        mWardNo.setText("Ward No.: " + cbsBranchesModelList.get(0).getWardNo());
                        // The type code "MUN" is shown as "Municipality"; any other code is shown
                        // exactly as received.
                        if (cbsBranchesModelList.get(0).getVdcMunType().equalsIgnoreCase("MUN"))
                            mType.setText("Municipality");
                        else
                            mType.setText(cbsBranchesModelList.get(0).getVdcMunType());

                        // Copies every entry except index 0, so a reply of 5 entries gives 4 rows.
                        // An empty list never reaches this point, because get(0) above throws
                        // first and lands in the catch.
                        ArrayList<CBS_Branches_Model.Data> filtered = new ArrayList<>();
                        for (int i = 0; i < cbsBranchesModelList.size(); i++) {
                            if (i != 0) {
                                filtered.add(cbsBranchesModelList.get(i));
                            }
                        }

                        // The layout manager and adapter are replaced on each successful reply, so
                        // the list shows only the latest data.
                        mRecyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        cbsBranchesAdapter = new CBSBranchesAdapter2(BranchlistActivity.this, filtered);
                        mRecyclerview.setAdapter(cbsBranchesAdapter);





                    } else {
                        mProgressDialog.dismiss();
                        CustomToastNew customToast = new CustomToastNew(BranchlistActivity.this);
                        customToast.showErrorToast(response.body().getMessage());
                    }

               } catch (Exception e) {
                    // Any exception while reading the reply or updating views ends here, including
                    // an empty data list, and shows a fixed message instead of the server's.
                    mProgressDialog.dismiss();
                    CustomToastNew customToast = new CustomToastNew(BranchlistActivity.this);
                    customToast.showErrorToast("Server/Network Issue");
                }


            }

            @Override
            public void onFailure(Throwable t) {

                // Transport failures show the throwable's localized message as the toast text.
                mProgressDialog.dismiss();
                CustomToastNew customToast = new CustomToastNew(BranchlistActivity.this);
                customToast.showErrorToast(t.getLocalizedMessage());

            }
        });


    }

    @Override
    public void openMailDialog(CBS_Branches_Model.Data data) {
        // Called through CBSBranchesAdapter2.MailInterface with the tapped branch's data; the
        // dialog is shown on the support fragment manager.
        BranchesMailDialog mailDialog = new BranchesMailDialog(BranchlistActivity.this,data);
        mailDialog.show(getSupportFragmentManager(),mailDialog.getTag());
    }

    @Override
    public void openCallDialog(CBS_Branches_Model.Data data) {
        // Same route as openMailDialog, but opens the call dialog for the branch.
        BranchesCallDialog callDialog = new BranchesCallDialog(BranchlistActivity.this,data);
        callDialog.show(getSupportFragmentManager(),callDialog.getTag());
    }
}
