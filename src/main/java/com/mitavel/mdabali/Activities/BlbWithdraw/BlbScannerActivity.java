/*
 * Scans a QR code with the camera, unpacks it into a branch code, employee id, collector name and
 * MFI flag, and uses these to fetch the user's accounts from a remote service before opening the
 * withdraw screen. handleResult passes the raw text to passScannedData. On valid data that calls
 * getToken, whose callback stores an access token in a field and only then calls
 * getUserAccountInfo, which sends the token as a bearer header. Each failure path shown either
 * reports an error toast and re-arms the scanner view, or navigates away. Returned account numbers
 * are saved in the "MyPrefs" preferences, and onCreate and onResume read the first one back to
 * decide whether the history button is visible.
 */
package com.mitavel.mdabali.Activities.BlbWithdraw;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.Result;
import com.mitavel.mdabali.Activities.BlbWithdraw.Model.BlbWithdrawModel;
import com.mitavel.mdabali.Activities.BlbWithdraw.Model.GetAccountInfoRequest;
import com.mitavel.mdabali.Activities.BlbWithdraw.Model.GetAccountInfoResponse;
import com.mitavel.mdabali.Activities.ETeller.Model.ClientAliasModel;
import com.mitavel.mdabali.Activities.ETeller.Model.GetTokenResponse;
import com.mitavel.mdabali.Activities.ETeller.Model.SetupDataResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.RetroFitHelper.ServerSetting;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

import java.util.ArrayList;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit.Callback;
import retrofit.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BlbScannerActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    /**
     * Torch state for the flash button; it starts false and is changed only by the click listener
     * set in onStart.
     */
    boolean flashOn = false;
    @BindView(R.id.blb_scanner_back_btn)
    LinearLayout ivBack;
    @BindView(R.id.blb_scanner)
    ZXingScannerView mScannerView;
    @BindView(R.id.view_history_btn)
    Button mViewHistoryBtn;
    @BindView(R.id.flash_btn)
    ImageView mFlashBtn;
    /**
     * Holds the parsed scan when the raw text is tried first, or when the decoded text lacks
     * "BranchCode"; blbWithdrawModel2 holds it when the decoded text contains "BranchCode".
     */
    BlbWithdrawModel blbWithdrawModel;

    /**
     * Values from the last accepted QR code: passScannedData sets them, and getUserAccountInfo and
     * the withdraw intent read them.
     */
    String mBranchCode, mEmpId, mIsMfi, mCollectorName;

    BlbWithdrawModel blbWithdrawModel2;
    private static final String MULTIPART_FORM_DATA = "multipart/form-data";
    TransparentProgressDialog progressDialog;
    /**
     * Static, so the last decoded payload is shared by every instance of this activity and
     * outlives any single instance.
     */
    public static String scanned_data_decoded;

    /**
     * Set only in getToken's success callback, which then calls getUserAccountInfo, so the bearer
     * header is built after the token arrives.
     */
    String token;

    /**
     * The logged-in user's record, read from GlobalState; its customer code goes into the account
     * info request.
     */
    RegisterReturn registerReturn;

    /**
     * Mirrors the "blb_withdraw_acc_num" preference, the first account number saved by the last
     * successful lookup.
     */
    String accNumDefault;
    SharedPreferences sharedPreferences;
    String MyPREFERENCES = "MyPrefs";
    /**
     * Key under which the full list of account numbers is stored as a JSON array.
     */
    String accNumKey = "accNumKeyForBlbWithdraw";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blb_scanner);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(v -> onBackPressed());
        progressDialog = new TransparentProgressDialog(BlbScannerActivity.this);
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);

        sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        // An empty value means no account has been saved yet, which hides the history button.
        accNumDefault = sharedPreferences.getString("blb_withdraw_acc_num", "");

        if(!accNumDefault.isEmpty()) mViewHistoryBtn.setVisibility(View.VISIBLE);
        else mViewHistoryBtn.setVisibility(View.GONE);

        // Finishes this screen after opening history, so it is removed from the back stack.
        mViewHistoryBtn.setOnClickListener(v -> {
            startActivity(new Intent(BlbScannerActivity.this, BlbWithdrawHistoryActivity.class));
            finish();
        });
        askPermission();
    }

    /**
     * Requests the camera only when it is not yet granted, using request code 1. The request is
     * asynchronous, so this returns before the user answers.
     */
    private void askPermission() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(BlbScannerActivity.this,
                    new String[]{Manifest.permission.CAMERA},
                    1);
        }
    }

    /**
     * Re-reads the saved account number, since a lookup may have stored one while this screen was
     * in the background. It also sets this activity as result handler before starting the camera,
     * so scans reach handleResult.
     */
    @Override
    public void onResume() {
        sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        accNumDefault = sharedPreferences.getString("blb_withdraw_acc_num", "");
        if(!accNumDefault.isEmpty()) mViewHistoryBtn.setVisibility(View.VISIBLE);
        else mViewHistoryBtn.setVisibility(View.GONE);
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
        super.onResume();
    }

    /**
     * Releases the camera whenever the screen leaves the foreground; onResume opens it again.
     */
    @Override
    public void onPause() {
        mScannerView.stopCamera();
        super.onPause();
    }

    @Override
    protected void onStart() {
        mScannerView.startCamera();
        askPermission();
        // The icon shows the opposite of the torch state: turning the flash on shows the flash-off
        // icon, inviting the next tap to switch it off.
        mFlashBtn.setOnClickListener(v -> {
            if (!flashOn) {
                mFlashBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_off));
                mScannerView.setFlash(true);
                flashOn = true;

            } else {
                mFlashBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_on));
                mScannerView.setFlash(false);
                flashOn = false;
            }
        });
        super.onStart();
    }

    @Override
    public void handleResult(Result rawResult) {
        Log.v("blb_scanner_data", rawResult.getText());
        passScannedData(rawResult.getText());
    }

    /**
     * Accepts only text that does not parse directly as a model, that base64-decodes, and whose
     * decoded JSON holds a non-empty BranchCode and EmpId. For example, JSON wrapped in base64
     * with both fields set reaches getToken, while the same JSON scanned unencoded is rejected at
     * the final else.
     */
    private void passScannedData(String scannedData) {
        if (scannedData == null) {
            new CustomToastNew(this).showErrorToast("Invalid QR data");
            startActivity(new Intent(BlbScannerActivity.this, Dashboard_V2_Activity.class));
            finish();
        } else {
            try {
                // Gson throws on malformed JSON; the catch turns that into null, which sends the
                // text on to base64 decoding.
                blbWithdrawModel = new Gson().fromJson(scannedData, new TypeToken<BlbWithdrawModel>() {
                }.getType());
            } catch (Exception ex) {
                Log.d("error_blb_qr", ex.getLocalizedMessage());
                blbWithdrawModel = null;
            }
            // A raw text that already parses to a model skips this block and falls through to the
            // final else as invalid.
            if (blbWithdrawModel == null) {
                //first decode base64
                scanned_data_decoded = AppFunction.base64Decode(scannedData);
                if (scanned_data_decoded != null) {
                    Log.d("scanned_data_decoded", scanned_data_decoded);
                    // Both branches parse the decoded text the same way; this check only chooses
                    // which field receives the model.
                    if (scanned_data_decoded.contains("BranchCode")) {
                        try {
                            blbWithdrawModel2 = new Gson().fromJson(scanned_data_decoded, new TypeToken<BlbWithdrawModel>() {
                            }.getType());
                        } catch (Exception ex) {
                            blbWithdrawModel2 = null;
                        }

                        if (blbWithdrawModel2 == null) {
                            new CustomToastNew(this).showErrorToast("Invalid QR data");
                            // Re-registering the handler and restarting the camera lets the view
                            // deliver the next scan.
                            mScannerView.setResultHandler(BlbScannerActivity.this);
                            mScannerView.startCamera();
                        } else {
                            mBranchCode = blbWithdrawModel2.getBranchCode();
                            mCollectorName = blbWithdrawModel2.getCollectorName();
                            mEmpId = blbWithdrawModel2.getEmpId();
                            mIsMfi = blbWithdrawModel2.getIsMfi();

                            // Both branch code and employee id must be present and non-empty
                            // before any network call is made.
                            if (mBranchCode != null && !mBranchCode.isEmpty() && mEmpId != null && !mEmpId.isEmpty()) {
                                getToken();
                            } else {
                                new CustomToastNew(this).showErrorToast("Invalid QR data");
                            }
                        }
                    } else {
                        try {
                            blbWithdrawModel = new Gson().fromJson(scanned_data_decoded, new TypeToken<BlbWithdrawModel>() {
                            }.getType());
                            Log.d("decoded_model", new Gson().toJson(blbWithdrawModel));
                        } catch (Exception ex) {
                            blbWithdrawModel = null;
                        }

                        if (blbWithdrawModel == null) {
                            new CustomToastNew(this).showErrorToast("Invalid QR data");
                            mScannerView.setResultHandler(BlbScannerActivity.this);
                            mScannerView.startCamera();
                        } else {
                            mBranchCode = blbWithdrawModel.getBranchCode();
                            mCollectorName = blbWithdrawModel.getCollectorName();
                            mEmpId = blbWithdrawModel.getEmpId();
                            mIsMfi = blbWithdrawModel.getIsMfi();
                            // The four fields are copied before the check, so they keep the values
                            // from this scan even when it is rejected.
                            Log.d("blb_qr_data", mBranchCode + " " + mEmpId);
                            if (mBranchCode != null && !mBranchCode.isEmpty() && mEmpId != null && !mEmpId.isEmpty()) {
                                getToken();
                            } else {
                                new CustomToastNew(this).showErrorToast("Invalid QR data");
                                mScannerView.setResultHandler(BlbScannerActivity.this);
                                mScannerView.startCamera();
                            }
                        }
                    }
                } else {
                    new CustomToastNew(this).showErrorToast("Invalid QR data");
                    mScannerView.setResultHandler(BlbScannerActivity.this);
                    mScannerView.startCamera();
                }
            } else {
                new CustomToastNew(this).showErrorToast("Invalid QR data");
                mScannerView.setResultHandler(BlbScannerActivity.this);
                mScannerView.startCamera();
            }
        }
    }

    /**
     * First network step: fetches an access token, and shows the progress dialog until either
     * callback dismisses it.
     */
    private void getToken() {
        progressDialog.show();
        RestClient.getClient().getETellerToken(ServerSetting.apply("http://203.0.113.10:29111/token"), "admin", "admin",
                "password").enqueue(new Callback<GetTokenResponse>() {
            @Override
            public void onResponse(Response<GetTokenResponse> response) {
                // A missing body is handled the same way as a network failure.
                if (response.body() != null) {
                    progressDialog.dismiss();
                    token = response.body().getAccessToken();
                    getUserAccountInfo();
                } else {
                    progressDialog.dismiss();
                    new CustomToastNew(BlbScannerActivity.this).showErrorToast("Server/Network Issue");
                    mScannerView.setResultHandler(BlbScannerActivity.this);
                    mScannerView.startCamera();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                new CustomToastNew(BlbScannerActivity.this).showErrorToast("Server/Network Issue");
                mScannerView.setResultHandler(BlbScannerActivity.this);
                mScannerView.startCamera();
            }
        });
    }

    /**
     * Second network step: sends the client alias and an account request, built from the scanned
     * branch code and employee id plus the user's customer code, as two multipart parts with the
     * bearer token. On success it saves the account numbers and opens BlbWithdrawActivity.
     */
    private void getUserAccountInfo() {
        progressDialog.show();
        ClientAliasModel clientAliasModel = new ClientAliasModel();
        clientAliasModel.setClientAlias("103");
        Log.d("clientAliasModel", new Gson().toJson(clientAliasModel));
        GetAccountInfoRequest getAccountInfoRequest = new GetAccountInfoRequest();
        getAccountInfoRequest.setBrCode(mBranchCode);
        getAccountInfoRequest.setCustomerCode(registerReturn.getCustomercode());
        getAccountInfoRequest.setEmpId(mEmpId);
        Log.d("getAccountInfoRequest", new Gson().toJson(getAccountInfoRequest));

        // Builds a separate Retrofit instance on each call, with a Gson converter, instead of
        // using RestClient.getClient(); the base URL goes through ServerSetting.apply.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerSetting.apply("http://203.0.113.10:29111/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RestClient.RetroApiInterface service = retrofit.create(RestClient.RetroApiInterface.class);

        // This try only catches exceptions thrown while building or enqueueing the call; errors
        // after enqueueing arrive in onFailure.
        try {
            service.getUserAccountInfo("Bearer " + token, createPartFromString(new Gson().toJson(clientAliasModel)),
                    createPartFromString(new Gson().toJson(getAccountInfoRequest))).enqueue(new retrofit2.Callback<SetupDataResponse>() {
                @Override
                public void onResponse(Call<SetupDataResponse> call, retrofit2.Response<SetupDataResponse> response) {
                    if (response.body() != null) {
                        Log.d("get_ac_info_response", new Gson().toJson(response.body()));
                        progressDialog.dismiss();
                        GetAccountInfoResponse getAccountInfoResponse;
                        try {
                            // The data carried by the response envelope is parsed again into
                            // GetAccountInfoResponse; any parsing exception becomes null and is
                            // reported below.
                            getAccountInfoResponse = (GetAccountInfoResponse) new Gson().
                                    fromJson(response.body().getData(), new TypeToken<GetAccountInfoResponse>() {
                                    }.getType());
                        } catch (Exception ex) {
                            getAccountInfoResponse = null;
                        }

                        if (getAccountInfoResponse == null || getAccountInfoResponse.getResultType() == null) {
                            new CustomToastNew(BlbScannerActivity.this).showErrorToast("Server/Network Issue");
                            mScannerView.setResultHandler(BlbScannerActivity.this);
                            mScannerView.startCamera();
                            return;
                        }

                        // The match uses contains, so any result type that includes "Success" or
                        // "Failure" counts. If it includes neither, no message is shown and the
                        // scanner is not re-armed.
                        if (getAccountInfoResponse.getResultType().contains("Success")) {
                            if (getAccountInfoResponse.getData().size() > 0) {
                                // The first returned account becomes the default that controls the
                                // history button.
                                String accNum = getAccountInfoResponse.getData().get(0).getAccountNo();

                                sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

                                // For two accounts "A1" and "A2", the list ["A1","A2"] is stored
                                // under accNumKey and "A1" under "blb_withdraw_acc_num".
                                ArrayList<String> accNumList = new ArrayList<>();
                                for(GetAccountInfoResponse.ResponseData data : getAccountInfoResponse.getData()) {
                                    accNumList.add(data.getAccountNo());
                                }

                                Log.d("accNumList", new Gson().toJson(accNumList));

                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                String json = new Gson().toJson(accNumList);
                                editor.putString(accNumKey, json);
                                editor.putString("blb_withdraw_acc_num", accNum);
                                // apply writes to disk asynchronously but updates the in-memory
                                // preferences at once, so onResume sees the new value.
                                editor.apply();

                                // This activity is not finished here, so returning from the
                                // withdraw screen comes back to it and onResume restarts the
                                // camera.
                                startActivity(new Intent(BlbScannerActivity.this, BlbWithdrawActivity.class).
                                        putExtra("user_data", new Gson().toJson(getAccountInfoResponse.getData())).
                                        putExtra("emp_id", mEmpId).
                                        putExtra("branch_code", mBranchCode).
                                        putExtra("collector_name", mCollectorName));
                            } else {
                                new CustomToastNew(BlbScannerActivity.this).showErrorToast("No account found");
                                mScannerView.setResultHandler(BlbScannerActivity.this);
                                mScannerView.startCamera();
                            }
                        } else if (getAccountInfoResponse.getResultType().contains("Failure")) {
                            // Shows the server's own message as the error text.
                            new CustomToastNew(BlbScannerActivity.this).showErrorToast(getAccountInfoResponse.getMessage());
                            mScannerView.setResultHandler(BlbScannerActivity.this);
                            mScannerView.startCamera();
                        }
                    } else {
                        progressDialog.dismiss();
                        new CustomToastNew(BlbScannerActivity.this).showErrorToast("Server/Network Issue");
                        mScannerView.setResultHandler(BlbScannerActivity.this);
                        mScannerView.startCamera();
                    }
                }

                @Override
                public void onFailure(Call<SetupDataResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    new CustomToastNew(BlbScannerActivity.this).showErrorToast("Server/Network Issue");
                    mScannerView.setResultHandler(BlbScannerActivity.this);
                    mScannerView.startCamera();
                }
            });

        } catch (Exception ex) {
            progressDialog.dismiss();
            Log.i("ContentValues", "getSetupData: " + ex.getLocalizedMessage());
            new CustomToastNew(this).showErrorToast("Server/Network Issue");
            mScannerView.setResultHandler(BlbScannerActivity.this);
            mScannerView.startCamera();
        }
    }

    /**
     * Returns null for a null string; otherwise wraps the text in a request body with the
     * multipart/form-data media type.
     */
    public static RequestBody createPartFromString(final String string) {
        return string == null ? null : RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), string);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(BlbScannerActivity.this, Dashboard_V2_Activity.class));
        finish();
    }
}
