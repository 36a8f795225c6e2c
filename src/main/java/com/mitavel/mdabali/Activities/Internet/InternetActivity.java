/*
 * Lets the user pay internet bills. Each provider card either opens a separate payment screen or
 * runs a lookup-and-pay flow inside this screen. The VNET and WLINK flows ask for a username and
 * call a lookup endpoint. The WES and ARW flows go further: they show account details with a plan
 * spinner, then a PIN dialog whose callback, onPinEntered, builds the confirmation request. Lookup
 * and confirm payloads are JSON objects passed through encodeToJWT and then base64-encoded three
 * times. Steps share state through fields: serviceType picks the confirm branch, and the lookup
 * data, gateway id, plan code and amount saved by earlier steps are read once the PIN arrives.
 */
package com.mitavel.mdabali.Activities.Internet;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.ADSL.ADSLPaymentActivity;
import com.mitavel.mdabali.Activities.Internet.Adapter.NetmaxAdapter;
import com.mitavel.mdabali.Activities.Internet.Barahi.BarahiInternetActivity;
import com.mitavel.mdabali.Activities.Internet.Broadlink.BroadlinkActivity;
import com.mitavel.mdabali.Activities.Internet.NetMaxMerchantListResponse.NetMaxMerchantListDataItem;
import com.mitavel.mdabali.Activities.Internet.NetMaxMerchantListResponse.NetMaxMerchantListResponse;
import com.mitavel.mdabali.Activities.Internet.pokharaInternet.PokharaInternetPaymentActivity;
import com.mitavel.mdabali.Activities.Internet.wlink.WorldLinkActivity;
import com.mitavel.mdabali.Activities.Internet.wlink.wlinkResponse.WLinkResponse;
import com.mitavel.mdabali.Adapter.VianetAdapter;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.ArrownetDetailsModel;
import com.mitavel.mdabali.Pojo.Receive.Confirm_Khanepani_Payment_Model;
import com.mitavel.mdabali.Pojo.Receive.VainetBills;
import com.mitavel.mdabali.Pojo.Receive.VianetResponse;
import com.mitavel.mdabali.Pojo.Receive.WebsurferDetailsModel;
import com.mitavel.mdabali.Pojo.Receive.WorldLinkResponse;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Implements PinDialogCallback so that the PinDialogFragment built with this activity can hand the
 * entered PIN and access code back to onPinEntered, which starts the confirm request.
 */
public class InternetActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback {
    @BindView(R.id.activity_internet_back_btn)
    LinearLayout mBackBtn;
    @BindView(R.id.activity_internet_parent)
    ConstraintLayout mParent;
    @BindView(R.id.activity_internet_subisu_cv)
    ConstraintLayout mSubisuCv;
    @BindView(R.id.activity_internet_vianet_cv)
    ConstraintLayout mVianetCv;
    @BindView(R.id.activity_internet_adsl_cv)
    ConstraintLayout mADSLCv;
    @BindView(R.id.activity_internet_worldlink_cv)
    ConstraintLayout mWorldlinkCv;
    @BindView(R.id.activity_internet_websurfer_cv)
    ConstraintLayout mWebSurferCv;
    @BindView(R.id.activity_internet_ntfiber_cv)
    ConstraintLayout mNtFiberCv;
    @BindView(R.id.activity_internet_ntcwimax_cv)
    ConstraintLayout mNtcWimaxCv;
    @BindView(R.id.activity_internet_classictech_cv)
    ConstraintLayout mClassicTechCv;
    @BindView(R.id.activity_internet_techmind_cv)
    ConstraintLayout mTechmindCv;
    @BindView(R.id.activity_internet_pokhara_internet)
    ConstraintLayout mPokharaInternet;
    @BindView(R.id.activity_internet_arrownet_cv)
    ConstraintLayout mArrownetCv;
    @BindView(R.id.activity_internet_broadlink_cv)
    ConstraintLayout mBroadlinkCv;
    @BindView(R.id.activity_internet_barahi_cv)
    ConstraintLayout mBarahiCv;
    @BindView(R.id.activity_internet_netmax)
    ConstraintLayout netMax;

    /**
     * Filled with the merchant list fetched at startup by getNetMaxMerchantList; it stays empty if
     * that fetch fails or returns no items.
     */
    @BindView(R.id.netmax_rv)
    RecyclerView mNetMaxRv;
    /**
     * Replaced by a new instance on each successful, non-empty merchant fetch and never reused
     * between fetches.
     */
    NetmaxAdapter adapter;



    /**
     * Data part of the last VNET lookup whose data status was true, kept from getVianetUserDetails
     * before the package dialog opens.
     */
    VianetResponse.Data vianetResponse;
    WorldLinkResponse.Data worldLinkResponse;
    /**
     * Whole body of the last WLINK lookup that reported "success", stored just before this screen
     * hands off to WorldLinkActivity.
     */
    WLinkResponse wLinkResponse;
    /**
     * Single progress dialog shared by every request in this screen; it is created in initUI, so
     * it exists before any click handler or the startup fetch can call show().
     */
    TransparentProgressDialog mProgressDialog;
    TelephonyInfo telephonyInfo;
    /**
     * Holds the getImsiSIM1 value and stays null until READ_PHONE_STATE is granted; both confirm
     * payloads send it under "IMEI", and Android's JSONObject.put drops the key when the value is
     * null.
     */
    String imei;
    /**
     * Request code that ties the permission request in onCreate to its result in
     * onRequestPermissionsResult; it has no other use.
     */
    public static final int MY_PERMISSIONS_WRITE_PHONE_STATE = 18833;
    VianetAdapter vianetAdapter;

    //Netmax Starts
    List<NetMaxMerchantListDataItem> netMaxMerchantListDataItems = new ArrayList<>();

    //Netmax Ends


    // websurfer
    EditText websurfer_username, websurfer_customer_id;
    /**
     * WES state filled in stages: websurferUser and websurferCustomerid by the username dialog,
     * websurferGatewayID by the lookup response, and plan code and amount by the spinner, all read
     * by confirmWebSurferPayment.
     */
    String websurferUser, websurferCustomerid, serviceType, websurferPin, websurfer_plan_amount, websurfer_plan_code, websurferGatewayID;
    /**
     * Lookup data that confirmWebSurferPayment reads for customer name, customer id and session
     * id, so it must be set before a WES PIN is entered.
     */
    WebsurferDetailsModel.Data websurferResponse;
    /**
     * Plan list from the WES lookup; spinner positions index into it, so it must match the labels
     * built by setWebsurferPackageSpinner.
     */
    ArrayList<WebsurferDetailsModel.Data.WebsurferPlans> websurferBills = new ArrayList<>();

    // arrownet
    String arrownetUser, arrownetPin, arrownet_amount, package_id, arrownet_gatewayID;
    /**
     * Lookup data that confirmArrownetPayment reads for the customer's full name.
     */
    ArrownetDetailsModel.Data arrownetResponse;
    /**
     * Plan list from the ARW lookup; the spinner listener indexes it by position, so it must hold
     * the list that built the spinner's labels.
     */
    ArrayList<ArrownetDetailsModel.Data.ArrownetBills> arrownetBills = new ArrayList<>();

    EditText mAccessCode;
    String[] accessCodes = {"a", "b", "c", "d", "e"};
    EditText arrownet_username;
    /**
     * Assigned only when the ARW payment dialog is inflated, and setArrownetPackageSpinner depends
     * on that assignment having happened first.
     */
    Spinner mArrownetPackage;
    EditText mAmount;
    String utilityType;
    /**
     * Assigned only when the WES payment dialog is inflated; setWebsurferPackageSpinner would fail
     * if it ran before that.
     */
    Spinner mWebsurferPackage;
    String selectedAccessCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up each
        // @BindView id in the current content view.
        setContentView(R.layout.activity_natural_internet);
        ButterKnife.bind(this);
        // Back arrow reuses the system back behaviour, so it leaves this screen the same way the
        // device back button does.
        mBackBtn.setOnClickListener(view -> onBackPressed());

        // If the phone-state permission is already held, the SIM value is read at once; otherwise
        // a request is made and the value is read later in onRequestPermissionsResult if the user
        // grants it.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, MY_PERMISSIONS_WRITE_PHONE_STATE);

        }

        // Runs whatever the permission outcome, so the card flows work without permission and
        // confirm payloads then go out without an IMEI value.
        initUI();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The length check guards against an empty grantResults array, which Android delivers when
        // the request is interrupted; only a grant of the first permission fills imei.
        if (requestCode == MY_PERMISSIONS_WRITE_PHONE_STATE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        }
    }

    private void initUI() {
        // Must run before the click listeners and the startup fetch below, since all of them call
        // mProgressDialog.show().
        mProgressDialog = new TransparentProgressDialog(InternetActivity.this);


        // Five cards share InternetPaymentActivity and differ only by the "internet_type" extra,
        // so that screen must recognise each of these strings.
        mSubisuCv.setOnClickListener(view -> startActivity(new Intent(InternetActivity.this, InternetPaymentActivity.class).putExtra("internet_type", "Subi")));
        mNtFiberCv.setOnClickListener(view -> startActivity(new Intent(InternetActivity.this, InternetPaymentActivity.class).putExtra("internet_type", "NTFTTH")));
        mNtcWimaxCv.setOnClickListener(view -> startActivity(new Intent(InternetActivity.this, InternetPaymentActivity.class).putExtra("internet_type", "NTWIMAX")));
        mClassicTechCv.setOnClickListener(view -> startActivity(new Intent(InternetActivity.this, InternetPaymentActivity.class).putExtra("internet_type", "CLTECH")));
        mTechmindCv.setOnClickListener(view -> startActivity(new Intent(InternetActivity.this, InternetPaymentActivity.class).putExtra("internet_type", "TECHMIND")));
        // These four providers have their own activities and get no extras, so they start with no
        // state from this screen.
        mADSLCv.setOnClickListener(view -> startActivity(new Intent(InternetActivity.this, ADSLPaymentActivity.class)));
        mPokharaInternet.setOnClickListener(view -> startActivity(new Intent(InternetActivity.this, PokharaInternetPaymentActivity.class)));
        mBroadlinkCv.setOnClickListener(view -> startActivity(new Intent(InternetActivity.this, BroadlinkActivity.class)));
        mBarahiCv.setOnClickListener(view -> startActivity(new Intent(InternetActivity.this, BarahiInternetActivity.class)));
        // Fetches the merchant list again on every tap instead of reusing the list loaded at
        // startup, so the next screen gets current data.
        netMax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProgressDialog.show();
                JSONObject mainJson = new JSONObject();
                try {
                    // Same request body as getNetMaxMerchantList; it is sent as plain JSON text,
                    // not through the JWT/base64 wrapping used by the other requests here.
                    mainJson.put("cooperativeID", 298);
                    mainJson.put("type", 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                RestClient.getClient()
                        .getNetMaxMerchantList("http://203.0.113.81:8081/merchant/fetch_all", mainJson.toString())
                        .enqueue(new retrofit.Callback<NetMaxMerchantListResponse>() {
                            @Override
                            public void onResponse(Response<NetMaxMerchantListResponse> response) {
                                if (response.isSuccess()) {
                                    netMaxMerchantListDataItems = response.body().getData();
                                    // An empty list only hides the progress dialog, with no toast
                                    // and no navigation, so the tap looks like it did nothing.
                                    if (netMaxMerchantListDataItems.size() == 0) {
                                        mProgressDialog.dismiss();
                                    } else {
                                        Intent intent = new Intent(InternetActivity.this, NetMaxActivity.class);
                                        // Only the first merchant is passed on; any others in the
                                        // response are not sent to NetMaxActivity.
                                        intent.putExtra("NetMaxMerchantData", netMaxMerchantListDataItems.get(0));
                                        startActivity(intent);
                                        mProgressDialog.dismiss();
                                    }
                                } else {
                                    // A non-success HTTP result shows a generic error toast;
                                    // onFailure below handles transport errors the same way.
                                    mProgressDialog.dismiss();
                                    new CustomToastNew(InternetActivity.this).showErrorToast("Server/Network Issue");
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                mProgressDialog.dismiss();
                                new CustomToastNew(InternetActivity.this).showErrorToast("Server/Network Issue");

                            }
                        });

            }
        });
        // VNET and WLINK do not set serviceType, because their flows never reach onPinEntered from
        // this screen.
        mVianetCv.setOnClickListener(view -> vianetDialog());
        mWorldlinkCv.setOnClickListener(view -> worldLinkDialog("WLINK"));
        mWebSurferCv.setOnClickListener(view -> {
            // serviceType must be set before the dialog opens, because onPinEntered reads it much
            // later to pick the confirm method.
            serviceType = "WES";
            websurferdialog();
        });
        mArrownetCv.setOnClickListener(view -> {
            serviceType = "ARW";
            arrownetDialog();
        });


        // Startup fetch that fills the merchant RecyclerView; it shows the shared progress dialog
        // while the screen first appears.
        getNetMaxMerchantList();

    }

    /**
     * Loads merchants for the on-screen list: it posts the fixed body, and on a non-empty success
     * it attaches a new NetmaxAdapter; on an empty list, an HTTP error or a failure it only
     * dismisses the progress dialog.
     */
    private void getNetMaxMerchantList(){
        mProgressDialog.show();
        JSONObject mainJson = new JSONObject();
        try {
            mainJson.put("cooperativeID", 298);
            mainJson.put("type", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RestClient.getClient()
                .getNetMaxMerchantList("http://203.0.113.81:8081/merchant/fetch_all", mainJson.toString())
                .enqueue(new retrofit.Callback<NetMaxMerchantListResponse>() {
                    @Override
                    public void onResponse(Response<NetMaxMerchantListResponse> response) {
                        // The body is logged before the success check, so an error response logs
                        // as a null body rather than failing here.
                        Log.d("netmax_res", new Gson().toJson(response.body()));
                        if (response.isSuccess()) {
                            netMaxMerchantListDataItems = response.body().getData();
                            if (netMaxMerchantListDataItems.size() == 0) {
                                mProgressDialog.dismiss();
                            } else {
                                mProgressDialog.dismiss();
                                // The layout manager is set on each successful load, right before
                                // the adapter, so the list is never attached without one.
                                mNetMaxRv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                adapter = new NetmaxAdapter(netMaxMerchantListDataItems, InternetActivity.this);
                                mNetMaxRv.setAdapter(adapter);
                                Log.d("merchantShoppingList", new Gson().toJson(response.body().getData()));
                            }
                        } else {
                            mProgressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mProgressDialog.dismiss();
                    }
                });
    }

    /**
     * Reuses the WLINK username layout and its view ids; only the OK action differs, calling the
     * VNET lookup.
     */
    public void vianetDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_worldlink_username);
        // Not cancelable, so only the OK or Cancel buttons close it; a tap outside or the back key
        // leaves it open.
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        EditText usersid = dialog.findViewById(R.id.dialog_worldlink_edittext_edit_text);
        Button ok = dialog.findViewById(R.id.dialog_worldlink_okay_button);
        Button cancel = dialog.findViewById(R.id.dialog_worldlink_cancel_button);
        ok.setOnClickListener(view -> {
            // The check is not trimmed, so whitespace-only input passes and goes to the lookup.
            if (usersid.getText().toString().isEmpty()) {
                new CustomToastNew(this).showErrorToast("Username Should not be Empty");
                return;
            }
            // The input dialog closes and the progress dialog shows before the request; the
            // callbacks below are responsible for dismissing it.
            dialog.dismiss();
            mProgressDialog.show();
            getVianetUserDetails(usersid.getText().toString());

        });
        cancel.setOnClickListener(view -> dialog.dismiss());
        dialog.show();


    }

    /**
     * Builds the VNET lookup payload with a lowercased beneficiary (for example "User01" becomes
     * "user01") and req_mobile taken from the stored user-info JSON parsed as RegisterReturn.
     */
    public void getVianetUserDetails(String username) {
        JSONObject userInfo = new JSONObject();
        try {
            userInfo.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            userInfo.put("beneficiary", username.toLowerCase());
            userInfo.put("service", "VNET");
            userInfo.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Wraps the payload with encodeToJWT, then base64-encodes it three times; decoded undoes
        // the same steps and is used only for the log lines below.
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(userInfo), 3);
        String decoded = AppFunction.decodeToJWT(AppFunction.base64DecodeNtimes(encoded, 3));
        Log.d("ASdfasdf", encoded);
        Log.d("ASdfasdf", decoded);
        Log.d("encoded==>>sefswf", encoded);

        RestClient.getClient()
                .getVianetUserDetails("https://api.coop-banking.example/mobilebanking/api/v2/getUserDetailsForPayment",
                        encoded).enqueue(new Callback<VianetResponse>() {
            @Override
            public void onResponse(Response<VianetResponse> response) {
                Log.d("vianet_response", new Gson().toJson(response));
                try {
                    // Four outcomes: a top-level "success" with a true data status opens the
                    // package dialog; a false data status shows a generic error; any other top
                    // status shows the server's message; any exception, such as a null body, shows
                    // a network toast.
                    if (response.body().getStatus().equals("success")) {
                        if (response.body().getData().getStatus()) {
                            Log.d("hihuhuhuhhuuh", new Gson().toJson(response.body()));
                            try {
                                vianetResponse = response.body().getData();
                                String gateway_id = response.body().getGateway_id();
                                Log.d("vianetResponse", new Gson().toJson(vianetResponse));
                                // Runs before the progress dialog is dismissed, so the package
                                // dialog opens while the spinner is still showing.
                                switchCustomerVianet(vianetResponse, gateway_id);
                                mProgressDialog.dismiss();
                            } catch (Exception e) {
                                mProgressDialog.dismiss();
                                e.printStackTrace();
                            }
                        } else {
                            mProgressDialog.dismiss();
                            new CustomToastNew(InternetActivity.this).showErrorToast("Internal Server Error");
                        }
                    } else {
                        mProgressDialog.dismiss();
                        new CustomToastNew(InternetActivity.this).showInfoToast(response.body().getMessage());
                    }
                } catch (Exception e) {
                    mProgressDialog.dismiss();
                    e.printStackTrace();
                    new CustomToastNew(InternetActivity.this).showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A transport failure only hides the progress dialog and shows no message to the
                // user.
                mProgressDialog.dismiss();
            }
        });

    }

    /**
     * A null bill list is treated as an unknown user; an empty but non-null list still opens the
     * package dialog with no rows.
     */
    private void switchCustomerVianet(VianetResponse.Data vianetResponse, String gateway_id) {

        if (vianetResponse.getBills() != null) {
            Log.d("sdhikasassasd", new Gson().toJson(vianetResponse.getBills()));
            Log.d("sdhikasassasd", new Gson().toJson(gateway_id));
            showVianetPackageDialog(vianetResponse.getBills(), gateway_id, vianetResponse.getCustomer_name(), vianetResponse.getSession_id(), vianetResponse.getCustomer_id());
        } else {
            new CustomToastNew(this).showErrorToast("Username not found!!!");
        }

    }

    /**
     * Shows the bills in a list inside a non-cancelable dialog. The adapter receives the dialog,
     * gateway id, customer name, session id and customer id along with the bills, so whatever a
     * row tap does is handled inside VianetAdapter.
     */
    private void showVianetPackageDialog(ArrayList<VainetBills> packages, String gateway_id, String customer_name, String session_id, String customer_id) {
        Dialog dialog = new Dialog(InternetActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_worldlink_volume);
        final RecyclerView recyclerView = dialog.findViewById(R.id.volume_view);
        vianetAdapter = new VianetAdapter(InternetActivity.this, packages, dialog, gateway_id, customer_name, session_id, customer_id);
        // Although named mOK, it is bound to the dialog's cancel button id and only closes the
        // dialog.
        final Button mOK = dialog.findViewById(R.id.dialog_package_cancel_cancel_button);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(vianetAdapter);
        dialog.show();
        mOK.setOnClickListener(view -> dialog.dismiss());
    }


    //worldlink functionality
    public void worldLinkDialog(final String service) {
        // service is passed through unchanged to the lookup; initUI calls this with "WLINK".
        Log.d("tag", service);
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_worldlink_username);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        EditText usersid = dialog.findViewById(R.id.dialog_worldlink_edittext_edit_text);
        Button ok = dialog.findViewById(R.id.dialog_worldlink_okay_button);
        Button cancel = dialog.findViewById(R.id.dialog_worldlink_cancel_button);

        ok.setOnClickListener(view -> {
            if (usersid.getText().toString().isEmpty()) {
                new CustomToastNew(this).showErrorToast("Username Should not be Empty");
                return;
            }
            dialog.dismiss();
            mProgressDialog.show();
            // The raw text goes to the lookup, which lowercases it but does not trim it.
            callRetrofitforWorldLink(usersid.getText().toString(), service);
        });
        cancel.setOnClickListener(view -> dialog.dismiss());

        dialog.show();


    }

    /**
     * Looks up a WLINK account with the same payload shape and encoding as the VNET lookup, but
     * uses a different endpoint and response type.
     */
    public void callRetrofitforWorldLink(String username, String service) {
        JSONObject userInfo = new JSONObject();
        try {
            userInfo.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            userInfo.put("beneficiary", username.toLowerCase());
            userInfo.put("service", service);
            userInfo.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(userInfo), 3);
        String decoded = AppFunction.decodeToJWT(AppFunction.base64DecodeNtimes(encoded, 3));
        Log.d("encoded==>>", encoded);
        Log.d("decoded==>>", decoded);
        RestClient.getClient()
                .getWLinkUserDetails("https://api.coop-banking.example/mobilebanking/api/v2/getUserDetailsWorldlink",
                        encoded).enqueue(new Callback<WLinkResponse>() {
            @Override
            public void onResponse(Response<WLinkResponse> response) {
                Log.d("worldlink_response", new Gson().toJson(response));
                try {
                    // Unlike VNET, there is no inner data-status check: a top-level "success" is
                    // enough to hand off to WorldLinkActivity.
                    if (response.body().getStatus().equals("success")) {
                        Log.d("sadasd", new Gson().toJson(response.body()));

                        try {
                            wLinkResponse = response.body();
                            Log.d("worldLinkResponse", new Gson().toJson(wLinkResponse));
                            mProgressDialog.dismiss();
                            Intent toWorlddLink = new Intent(InternetActivity.this, WorldLinkActivity.class);
                            // The username forwarded is the one returned in the response data, not
                            // the text the user typed.
                            toWorlddLink.putExtra("username", response.body().getData().getUsername());
                            startActivity(toWorlddLink);
                            // finish() removes this screen from the back stack, so backing out of
                            // WorldLinkActivity skips past it.
                            finish();
                        } catch (Exception e) {
                            mProgressDialog.dismiss();
                            e.printStackTrace();
                        }


                    } else {
                        mProgressDialog.dismiss();
                        Log.d("klndsjsdj", new Gson().toJson(response.body().getGatewayId()));
                        // A non-success status shows the server message as an error toast, where
                        // the VNET flow shows it as an info toast.
                        new CustomToastNew(InternetActivity.this).showErrorToast(response.body().getMessage());
                    }
                } catch (Exception e) {
                    // Covers a null body or missing fields; the user sees a generic network
                    // message.
                    mProgressDialog.dismiss();
                    e.printStackTrace();
                    new CustomToastNew(InternetActivity.this).showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // String.valueOf keeps the log call from failing when the throwable has no
                // message.
                Log.d("wlink_failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(InternetActivity.this).showErrorToast("Server/Network Issue");
                mProgressDialog.dismiss();
            }
        });


    }


    //websurfer Starts

    private void websurferdialog() {

        // Collects both a username and a customer id for WES; the two EditTexts are kept in fields
        // so the OK handler can read them.
        Dialog dialog = new Dialog(InternetActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_websurfer_username);
        dialog.setCancelable(false);
        websurfer_username = dialog.findViewById(R.id.dialog_websurfer_username);
        websurfer_customer_id = dialog.findViewById(R.id.dialog_websurfer_customerid);
        Button ok = dialog.findViewById(R.id.dialog_websurfer_okay);
        Button cancel = dialog.findViewById(R.id.dialog_websurfer_cancel);

        ok.setOnClickListener(view -> {
            // Both fields are required, and the check uses the untrimmed text.
            if (websurfer_username.getText().toString().isEmpty() || websurfer_customer_id.getText().toString().isEmpty()) {
                new CustomToastNew(this).showErrorToast("Please fill all fields");
                return;
            }
            dialog.dismiss();
            mProgressDialog.show();
            // The trimmed values are stored for the confirm step; the lookup below receives the
            // same trimmed text and lowercases it.
            websurferUser = websurfer_username.getText().toString().trim();
            websurferCustomerid = websurfer_customer_id.getText().toString().trim();
            getWebsurferUserdetails(websurfer_username.getText().toString().trim(), websurfer_customer_id.getText().toString().trim());
        });
        cancel.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
        // The window size is set after show(), so the match-parent width is applied to the window
        // that is already displayed.
        dialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

    }

    /**
     * WES lookup: the payload adds a lowercased customer_id to the usual beneficiary, cooperative
     * id, req_mobile and service fields, and is wrapped with the same JWT and triple-base64 steps.
     */
    private void getWebsurferUserdetails(String username, String customerid) {
        JSONObject userInfo = new JSONObject();
        try {
            userInfo.put("beneficiary", username.toLowerCase());
            userInfo.put("customer_id", customerid.toLowerCase());
            userInfo.put("cooperativeID", this.getResources().getString(R.string.COOPERATIVE_ID));
            userInfo.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            userInfo.put("service", "WES");


        } catch (JSONException e) {
            e.printStackTrace();

        }
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(userInfo), 3);
        String decoded = AppFunction.decodeToJWT(AppFunction.base64DecodeNtimes(encoded, 3));
        Log.d("ASdfasdf", encoded);
        Log.d("ASdfasdf", decoded);
        Log.d("encoded==>>sefswf", encoded);
        RestClient.getClient()
                .getWebsurferUserDetails("https://api.coop-banking.example/mobilebanking/api/v2/getUserDetailsForPayment",
                        encoded).enqueue(new Callback<WebsurferDetailsModel>() {
            @Override
            public void onResponse(Response<WebsurferDetailsModel> response) {
                Log.d("websurferuserdetails", new Gson().toJson(response));
                try {
                    if (response.body().getStatus().equals("success")) {
                        Log.d("yswefywefwe", new Gson().toJson(response.body()));
                        try {

                            // Order matters: displayWebsurferPaymentDialog assigns
                            // mWebsurferPackage, and websurferBills must be replaced before the
                            // spinner adapter is set, because the selection listener indexes that
                            // list by position.
                            mProgressDialog.dismiss();
                            websurferResponse = response.body().getData();
                            websurferGatewayID = response.body().getGateway_id();
                            Log.d("websurferresponsessss", new Gson().toJson(websurferResponse));
                            displayWebsurferPaymentDialog(websurferResponse, websurferGatewayID);
                            websurferBills = response.body().getData().getAvailable_plans();
                            Log.d("packagesssss", new Gson().toJson(websurferBills));
                            setWebsurferPackageSpinner(websurferBills);


                        } catch (Exception e) {
                            mProgressDialog.dismiss();
                            e.printStackTrace();
                        }

                    } else {
                        // A non-success status shows the server message as an info toast; the
                        // lookup data fields keep their earlier values.
                        mProgressDialog.dismiss();
                        new CustomToastNew(InternetActivity.this).showInfoToast(response.body().getMessage());
                    }
                } catch (Exception e) {
                    // Exceptions here only hide the progress dialog, with no message to the user.
                    e.printStackTrace();
                    mProgressDialog.dismiss();


                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A transport failure only hides the progress dialog.
                mProgressDialog.dismiss();


            }
        });

    }

    /**
     * Builds spinner labels from getBouque in list order, so spinner position i matches
     * websurferBills entry i.
     */
    private void setWebsurferPackageSpinner(ArrayList<WebsurferDetailsModel.Data.WebsurferPlans> packages) {
        List<String> packagesObjList = new ArrayList<>();
        for (WebsurferDetailsModel.Data.WebsurferPlans webisurferPackageObject : packages) {
            packagesObjList.add(webisurferPackageObject.getBouque());
        }


        // The closed spinner uses the app's header item layout, while the drop-down list uses the
        // platform's standard row.
        ArrayAdapter<String> websurferSpinnerAdapter = new ArrayAdapter<>(
                this, R.layout.spinner_item_header, packagesObjList
        );

        websurferSpinnerAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item
        );

        mWebsurferPackage.setAdapter(websurferSpinnerAdapter);
    }

    /**
     * Opens the WES details dialog right away with an empty spinner; the caller fills the spinner
     * afterwards through setWebsurferPackageSpinner.
     */
    private void displayWebsurferPaymentDialog(WebsurferDetailsModel.Data responseObject, String gateway_id) {

        // Initialize Alert Dialog
        Log.d("ajsgsaisa", new Gson().toJson(responseObject));
        Log.d("gatewayID", gateway_id);
        AlertDialog.Builder builder = new AlertDialog.Builder(InternetActivity.this);

        View dialogWebSurferView = getLayoutInflater().inflate(R.layout.dialog_websurfer_payment_dialog, null);

        builder.setView(dialogWebSurferView);

        AlertDialog dialog = builder.create();
        dialog.show();

        TextView mCustomerName = dialogWebSurferView.findViewById(R.id.websurfer_customer_name);
        TextView mPlanname = dialogWebSurferView.findViewById(R.id.websurfer_planname);
        TextView mPlanStart = dialogWebSurferView.findViewById(R.id.websurfer_plan_start_date);
        TextView mPlanEnd = dialogWebSurferView.findViewById(R.id.websurfer_plan_end_date);
        // Stored in a field rather than a local so that setWebsurferPackageSpinner, called later
        // by the lookup callback, can attach the adapter.
        mWebsurferPackage = dialogWebSurferView.findViewById(R.id.websurfer_plan_spinner);
        EditText mAmount = dialogWebSurferView.findViewById(R.id.websurfer_amount);
        Button mConfirmPayment = dialogWebSurferView.findViewById(R.id.websurfer_confirm_payment);
        Button mCancel = dialogWebSurferView.findViewById(R.id.websurfer_cancel);

        mCustomerName.setText("Customer Name : " + responseObject.getCustomer_name());
        mPlanname.setText("Current Plan : " + responseObject.getCurrent_plan());
        mPlanStart.setText("New Plan Start : " + responseObject.getNew_plan_start_date()
        );
        mPlanEnd.setText("Current Plan Expire : " + responseObject.getCurrent_plan_expire_date()
        );

        // On selection, the plan code and price are saved for confirmWebSurferPayment and the
        // price is shown. When the adapter is attached, the spinner selects its first row, which
        // normally fires this too and prefills the amount.
        mWebsurferPackage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                websurfer_plan_code = websurferBills.get(position).getCode();
                Log.d("websurfer_plan_code", String.valueOf(websurfer_plan_code));
                websurfer_plan_amount = websurferBills.get(position).getPrice();
                Log.d("koasjiassa", websurfer_plan_amount);
                // Confirmation sends websurfer_plan_amount, not this field's text; the field only
                // controls whether Confirm goes ahead.
                mAmount.setText(websurfer_plan_amount);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mConfirmPayment.setOnClickListener(view -> {
            // An empty amount means no plan was selected yet, so Confirm stops with a toast and
            // the dialog stays open.
            if (mAmount.getText().toString().isEmpty()) {
                new CustomToastNew(InternetActivity.this).showErrorToast("Please fill all the fields");
                return;
            }

            dialog.dismiss();
            // Opens the PIN dialog; the payment only continues if onPinEntered runs with
            // serviceType still "WES".
            internetPaymentDialog();
        });

        mCancel.setOnClickListener(view -> dialog.dismiss());
    }

    //Arrownet starts

    private void arrownetDialog() {
        // ARW username dialog; it stores the EditText in a field, as the WES dialog does.
        Dialog dialog = new Dialog(InternetActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_arrownet_username);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        arrownet_username = dialog.findViewById(R.id.dialog_arrownet_username);
        Button ok = dialog.findViewById(R.id.dialog_arrownet_okay);
        Button cancel = dialog.findViewById(R.id.dialog_arrownet_cancel);

        ok.setOnClickListener(view -> {
            if (arrownet_username.getText().toString().isEmpty()) {
                new CustomToastNew(this).showErrorToast("Username Should not be Empty");
                return;
            }
            dialog.dismiss();
            mProgressDialog.show();
            // arrownetUser keeps the trimmed text for the confirm payload, while the lookup on the
            // next line receives the untrimmed text.
            arrownetUser = arrownet_username.getText().toString().trim();
            getArrownetUserDetails(arrownet_username.getText().toString());
        });
        cancel.setOnClickListener(view -> dialog.dismiss());
        dialog.show();

    }

    /**
     * ARW lookup: same payload shape and encoding as VNET, with service "ARW" and a lowercased
     * beneficiary.
     */
    private void getArrownetUserDetails(String username) {
        JSONObject userInfo = new JSONObject();
        try {
            userInfo.put("cooperativeID", this.getResources().getString(R.string.COOPERATIVE_ID));
            userInfo.put("beneficiary", username.toLowerCase());
            userInfo.put("service", "ARW");
            userInfo.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(userInfo), 3);
        String decoded = AppFunction.decodeToJWT(AppFunction.base64DecodeNtimes(encoded, 3));
        Log.d("ASdfasdf", encoded);
        Log.d("ASdfasdf", decoded);
        Log.d("encoded==>>sefswf", encoded);

        RestClient.getClient()
                .getArrownetUserDetails("https://api.coop-banking.example/mobilebanking/api/v2/getUserDetailsForPayment",
                        encoded).enqueue(new Callback<ArrownetDetailsModel>() {
            @Override
            public void onResponse(Response<ArrownetDetailsModel> response) {
                Log.d("responseArrownet", new Gson().toJson(response));
                try {
                    if (response.body().getStatus().equals("success")) {
                        // getStatus returns an object here, so .equals(true) is used; a null
                        // status throws and lands in the outer catch, which only hides the
                        // progress dialog.
                        if (response.body().getData().getStatus().equals(true)) {
                            Log.d("hihuhuhuhhuuh", new Gson().toJson(response.body()));
                            try {
                                // Same order as the WES flow: the dialog assigns mArrownetPackage
                                // before the plan list is stored and the spinner adapter is set.
                                mProgressDialog.dismiss();
                                arrownetResponse = response.body().getData();
                                arrownet_gatewayID = response.body().getGateway_id();
                                Log.d("arrownetresponsessss", new Gson().toJson(arrownetResponse));
                                displayArrownetPaymentDialog(arrownetResponse, arrownet_gatewayID);
                                arrownetBills = response.body().getData().getPlan_details();
                                Log.d("packagesssss", new Gson().toJson(arrownetBills));
                                setArrownetPackageSpinner(arrownetBills);


                            } catch (Exception e) {
                                mProgressDialog.dismiss();
                                e.printStackTrace();
                            }

                        } else {
                            mProgressDialog.dismiss();
                            // Reached when the account lookup reports a false data status; the
                            // user sees a generic error.
                            new CustomToastNew(InternetActivity.this).showErrorToast("Internal Server Error");
                        }
                    } else {
                        mProgressDialog.dismiss();
                        new CustomToastNew(InternetActivity.this).showInfoToast(response.body().getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mProgressDialog.dismiss();


                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A transport failure only hides the progress dialog.
                mProgressDialog.dismiss();


            }
        });

    }

    /**
     * Opens the ARW details dialog showing name, days remaining and current plan; the caller fills
     * its plan spinner afterwards.
     */
    private void displayArrownetPaymentDialog(ArrownetDetailsModel.Data data, String gateway_id) {
        // Initialize Alert Dialog
        Log.d("ajsgsaisa", new Gson().toJson(data));
        Log.d("gatewayID", gateway_id);
        AlertDialog.Builder builder = new AlertDialog.Builder(InternetActivity.this);

        View dialogArrownetView = getLayoutInflater().inflate(R.layout.dialog_arrownet_payment_dialog, null);

        builder.setView(dialogArrownetView);

        AlertDialog dialog = builder.create();
        dialog.show();

        TextView mCustomerName = dialogArrownetView.findViewById(R.id.arrownet_customer_name);
        TextView mUsername = dialogArrownetView.findViewById(R.id.arrownet_username);
        TextView mDaysRemaining = dialogArrownetView.findViewById(R.id.arrownet_days_remaining);
        TextView mPlanname = dialogArrownetView.findViewById(R.id.arrownet_planname);
        // Stored in a field so that setArrownetPackageSpinner can attach the adapter after this
        // dialog exists.
        mArrownetPackage = dialogArrownetView.findViewById(R.id.arrownet_package_spinner);
        EditText mAmount = dialogArrownetView.findViewById(R.id.arrownet_amount);
        Button mConfirmPayment = dialogArrownetView.findViewById(R.id.arrownet_confirm_payment);
        Button mCancel = dialogArrownetView.findViewById(R.id.arrownet_cancel);


        // Set Customer Name Field
        mCustomerName.setText("Customer Name : " + data.getFull_name());
        mDaysRemaining.setText("Days remaining : " + String.valueOf(data.getDays_remaining()));
        mPlanname.setText("Current Plan : " + data.getCurrent_plan());


        //wireSpinners
        mArrownetPackage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // package_id actually holds the plan's duration value, which
                // confirmArrownetPayment sends as "aduration".
                package_id = arrownetBills.get(position).getDuration();
                Log.d("packageDd", String.valueOf(package_id));
                arrownet_amount = arrownetBills.get(position).getAmount();
                Log.d("aksashassaas", arrownet_amount);
                // The shown amount is for display; confirmation sends the arrownet_amount field
                // set on the line above.
                mAmount.setText(arrownet_amount);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // After confirm button is clicked
        mConfirmPayment.setOnClickListener(view -> {
            // An empty amount means no plan was selected yet, so Confirm stops with a toast.
            if (mAmount.getText().toString().isEmpty()) {
                new CustomToastNew(InternetActivity.this).showErrorToast("Please fill all the fields");
                return;
            }
            dialog.dismiss();

            // Hands off to the shared PIN dialog; routing back to the ARW confirm depends on
            // serviceType being "ARW".
            internetPaymentDialog();
        });

        mCancel.setOnClickListener(view -> dialog.dismiss());

    }

    /**
     * Spinner labels come from getInfo in list order, so position i matches arrownetBills entry i.
     */
    private void setArrownetPackageSpinner(ArrayList<ArrownetDetailsModel.Data.ArrownetBills> packages1) {
        List<String> packagesObjList = new ArrayList<>();
        for (ArrownetDetailsModel.Data.ArrownetBills ArrownetPackageObject : packages1) {
            packagesObjList.add(ArrownetPackageObject.getInfo());
        }


        ArrayAdapter<String> ArrownetSpinnerAdapter = new ArrayAdapter<>(
                this, R.layout.spinner_item_header, packagesObjList
        );

        ArrownetSpinnerAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item
        );
        mArrownetPackage.setAdapter(ArrownetSpinnerAdapter);


    }


    /**
     * Shows the PIN fragment with this activity as its callback; the tag names it in the fragment
     * manager.
     */
    public void internetPaymentDialog() {

        PinDialogFragment pinDialogFragment = new PinDialogFragment(this);
        pinDialogFragment.show(getSupportFragmentManager(), "internet_payment");
    }

    @Override
    public void onPinEntered(String pin, String accessCode) {
        // Both the PIN and the access code must be non-empty before any request is sent.
        if (accessCode.length() < 1 || pin.length() < 1) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
            return;
        }
        // serviceType is set by the WES and ARW card clicks, the only paths here that open the PIN
        // dialog; any other value does nothing.
        if (serviceType.equals("ARW")) {
            confirmArrownetPayment(accessCode, pin);

        } else if (serviceType.equals("WES")) {
            confirmWebSurferPayment(accessCode, pin);

        }
    }


    /**
     * Sends the ARW payment. Each value comes from an earlier step: username from the input
     * dialog, amount and duration from the spinner, gateway id and full name from the lookup.
     */
    private void confirmArrownetPayment(String accessCode, String pin) {
        mProgressDialog.show();
        JSONObject confirmInfo = new JSONObject();
        try {
            confirmInfo.put("cooperativeID", this.getResources().getString(R.string.COOPERATIVE_ID));
            confirmInfo.put("IMEI", imei);
            confirmInfo.put("beneficiary", arrownetUser);
            confirmInfo.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            confirmInfo.put("access_code", accessCode);
            confirmInfo.put("service", "ARW");
            confirmInfo.put("pin", pin);
            // Comes from the spinner selection; if no row was ever selected it is null and the key
            // is dropped from the payload.
            confirmInfo.put("amount", arrownet_amount);
            confirmInfo.put("gateway_id", arrownet_gatewayID);
            // Throws if no ARW lookup has succeeded, because arrownetResponse would still be null.
            confirmInfo.put("acustomer_name", arrownetResponse.getFull_name());
            confirmInfo.put("aduration", package_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // payload carries the pin and access code, so it is not logged
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(confirmInfo), 3);
        RestClient.getClient()
                .confirmbKhapaniPayment("https://api.coop-banking.example/mobilebanking/api/v2/confirmUtilityPayment",
                        encoded).enqueue(new Callback<Confirm_Khanepani_Payment_Model>() {
            @Override
            public void onResponse(Response<Confirm_Khanepani_Payment_Model> response) {
                Log.d("arrownetConfirmResponse", new Gson().toJson(response));
                // A null body, for example from a non-2xx response, gets a generic network toast
                // before any status is read.
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(InternetActivity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                // A "success" status opens the blocking success dialog; any other status shows the
                // server message as an info toast.
                if (response.body().getStatus().equals("success")) {
                    if (response.body().getStatus().equals("success")) {
                        mProgressDialog.dismiss();
                        Log.d("Success_Response", new Gson().toJson(response.body()));
                        showSuccessAlertDialog(response.body().getMessage());
                    } else {
                        mProgressDialog.dismiss();
                        new CustomToastNew(InternetActivity.this).showInfoToast(response.body().getMessage());
                    }
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(InternetActivity.this).showInfoToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(InternetActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Sends the WES payment using the trimmed username, the selected plan's code and price, and
     * the customer id, name and session id from the stored lookup data.
     */
    private void confirmWebSurferPayment(String accessCode, String pin) {
        mProgressDialog.show();
        JSONObject confirmInfo = new JSONObject();
        try {
            confirmInfo.put("cooperativeID", this.getResources().getString(R.string.COOPERATIVE_ID));
            confirmInfo.put("IMEI", imei);
            confirmInfo.put("beneficiary", websurferUser);
            confirmInfo.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            confirmInfo.put("access_code", accessCode);
            confirmInfo.put("pin", pin);
            confirmInfo.put("service", "WES");
            confirmInfo.put("amount", websurfer_plan_amount);
            confirmInfo.put("gateway_id", websurferGatewayID);
            // These values depend on websurferResponse set by a successful WES lookup; without one
            // the call throws before the request is sent.
            confirmInfo.put("wscustomer_name", websurferResponse.getCustomer_name());
            confirmInfo.put("wscustomer_id", websurferResponse.getCustomer_id());
            confirmInfo.put("wssession_id", websurferResponse.getSession_id());
            confirmInfo.put("wscode", websurfer_plan_code);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // payload carries the pin and access code, so it is not logged
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(confirmInfo), 3);
        RestClient.getClient()
                .confirmbKhapaniPayment("https://api.coop-banking.example/mobilebanking/api/v2/confirmUtilityPayment",
                        encoded).enqueue(new Callback<Confirm_Khanepani_Payment_Model>() {
            @Override
            public void onResponse(Response<Confirm_Khanepani_Payment_Model> response) {
                Log.d("arrownetConfirmResponse", new Gson().toJson(response));
                // Null-body handling matches the ARW confirm, so both flows show the same message
                // for an empty response.
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(InternetActivity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                if (response.body().getStatus().equals("success")) {
                    if (response.body().getStatus().equals("success")) {
                        mProgressDialog.dismiss();
                        Log.d("Success_Response", new Gson().toJson(response.body()));
                        showSuccessAlertDialog(response.body().getMessage());
                    } else {
                        mProgressDialog.dismiss();
                        new CustomToastNew(InternetActivity.this).showInfoToast(response.body().getMessage());
                    }
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(InternetActivity.this).showInfoToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(InternetActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Shows the server's success message in a non-cancelable dialog; its Okay button is the only
     * way out and also leaves this screen through onBackPressed.
     */
    private void showSuccessAlertDialog(String message) {
        Log.d("notify", message);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Okay", (dialogInterface, i) -> {
            dialogInterface.dismiss();
            onBackPressed();
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


}
