/*
 * Scans QR codes with the camera and, for a valid branch code, launches ETellerActivity with the
 * parsed model as JSON. The scanner view delivers each result to handleResult, which hands the
 * text to passScannedData. That method accepts a code only if its raw text does not parse as a
 * model directly but does parse after base64 decoding, and only if it has non-empty branch and
 * cooperative ids. After most rejections it re-registers the handler and restarts the camera so
 * scanning continues. Buttons open the history screen, a bottom sheet of codes, and a flash
 * toggle.
 */
package com.mitavel.mdabali.Activities.ETeller;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.Result;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ETellerScannerActivity extends BaseActivity implements ZXingScannerView.ResultHandler{
    @BindView(R.id.e_teller_scanner) ZXingScannerView mScannerView;
    @BindView(R.id.e_teller_scanner_back_btn) LinearLayout ivBack;
    @BindView(R.id.scanner_title) TextView mTitle;
    @BindView(R.id.view_history_btn) Button mViewHistoryBtn;
    @BindView(R.id.e_teller_codes_btn) Button mETellerCodesBtn;
    @BindView(R.id.flash_btn) ImageView mFlashBtn;
    /**
     * Tracks the flash state for the toggle; the icon shown is the opposite of the current state.
     */
    boolean flashOn = false;
    String mBranchId;
    String mCooperativeId;
    String mBranchName;
    String mBranchAddress;
    /**
     * Static, so the last decoded scan text is shared across instances and outlives this activity.
     * It is set on every scan whose raw text did not parse directly.
     */
    public static String scanned_data_decoded;
    /**
     * Holds the raw-text parse and the parse of decoded text that lacks branch_id; eTellerQrModel2
     * holds decoded text that contains branch_id.
     */
    ETellerQrModel eTellerQrModel;
    ETellerQrModel eTellerQrModel2;
    ETellerBottomSheet eTellerBottomSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_teller_scanner);
        ButterKnife.bind(this);

        ivBack.setOnClickListener(view -> onBackPressed());
        mViewHistoryBtn.setOnClickListener(view -> {
            startActivity(new Intent(ETellerScannerActivity.this, ETellerHistoryActivity.class));
            // This scanner is closed as soon as the history screen opens.
            finish();
        });

        mETellerCodesBtn.setOnClickListener(view -> {
            eTellerBottomSheet = new ETellerBottomSheet();
            eTellerBottomSheet.show(getSupportFragmentManager(), eTellerBottomSheet.getTag());
        });

        // Asks for camera access only when it has not been granted yet, using request code 1.
        askPermission();
    }

    private void askPermission(){
        if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ETellerScannerActivity.this, new String[]{android.Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onResume() {
        // The handler is set before the camera starts so that results reach handleResult; onPause
        // stops the camera again.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
        super.onResume();
    }

    @Override
    public void onPause() {
        mScannerView.stopCamera();  // to pause the camera preview
        super.onPause();
    }

    @Override
    protected void onStart() {
        // onStart also starts the camera and re-checks permission. It installs the flash listener
        // again each time the activity becomes visible.
        mScannerView.startCamera();
        askPermission();
        mFlashBtn.setOnClickListener(view -> {
            // Turning the flash on switches the icon to the flash-off image, which shows what the
            // next tap will do.
            if(!flashOn) {
                mFlashBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_off));
                mScannerView.setFlash(true);
                flashOn = true;
            }else{
                mFlashBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_on));
                mScannerView.setFlash(false);
                flashOn = false;
            }
        });
        super.onStart();
    }

    @Override
    public void handleResult(Result result) {
        Log.v("e_teller_scanner_data",result.getText()); // Prints scan results
        passScannedData(result.getText());
    }

    private void passScannedData(String qrData){
        // Null text is the one rejection that leaves the scanner: it opens the dashboard and
        // finishes this activity.
        if(qrData == null){
            new CustomToastNew(ETellerScannerActivity.this).showErrorToast("Invalid QR data");
            startActivity(new Intent(ETellerScannerActivity.this, Dashboard_V2_Activity.class));
            finish();
        } else {
            // Attempt to parse the QR data
            try {
                // The first attempt reads the raw text as JSON; any exception is treated as no
                // model.
                eTellerQrModel = new Gson().fromJson(qrData, new TypeToken<ETellerQrModel>() {}.getType());
            } catch (Exception e) {
                Log.d("error_teller_qr", e.getLocalizedMessage());
                eTellerQrModel = null;
            }

            // If the first parsing attempt fails, handle the decoded QR data
            if (eTellerQrModel == null) {
                // The raw text is treated as base64; a null decode result is reported as invalid.
                scanned_data_decoded = AppFunction.base64Decode(qrData);
                if (scanned_data_decoded != null) {
                    // Check if decoded data contains 'branch_id'
                    if (scanned_data_decoded.contains("branch_id")) {
                        // Parse the decoded data
                        try {
                            // Decoded text that mentions branch_id is parsed into eTellerQrModel2;
                            // a parse error is treated as no model.
                            eTellerQrModel2 = new Gson().fromJson(scanned_data_decoded, new TypeToken<ETellerQrModel>() {}.getType());
                        } catch (Exception e) {
                            eTellerQrModel2 = null;
                        }

                        // Handle the second parsing result
                        if (eTellerQrModel2 != null) {
                            mBranchId = eTellerQrModel2.getBranch_id();
                            mCooperativeId = eTellerQrModel2.getCooperative_id();
                            mBranchName = eTellerQrModel2.getBranch_name();
                            mBranchAddress = eTellerQrModel2.getBranch_address();

                            // Both ids must be non-null and non-empty. Branch name and address are
                            // not checked.
                            if (mBranchId == null || mBranchId.isEmpty() || mCooperativeId == null || mCooperativeId.isEmpty()) {
                                new CustomToastNew(ETellerScannerActivity.this).showErrorToast("Invalid QR data");
                            }else {
                                // Proceed with valid data
                                startActivity(new Intent(ETellerScannerActivity.this, ETellerActivity.class).putExtra("teller_qr_data", new Gson().toJson(eTellerQrModel2)));
                            }
                        } else {
                            new CustomToastNew(ETellerScannerActivity.this).showErrorToast("Invalid QR data");
                        }

                        // Runs whether or not ETellerActivity was started, so this path always
                        // leaves the scanner listening again.
                        mScannerView.setResultHandler(this);
                        mScannerView.startCamera();
                    } else {
                        // Handle additional parsing if needed
                        try {
                            // Decoded text without branch_id still gets a parse attempt, into
                            // eTellerQrModel.
                            eTellerQrModel = new Gson().fromJson(scanned_data_decoded, new TypeToken<ETellerQrModel>() {}.getType());
                            Log.d("decoded_model", new Gson().toJson(eTellerQrModel));
                        } catch (Exception e) {
                            eTellerQrModel = null;

                        }
                        if (eTellerQrModel == null) {
                            new CustomToastNew(ETellerScannerActivity.this).showErrorToast("Invalid QR data");
                            mScannerView.setResultHandler(this);
                            mScannerView.startCamera();
                        } else {
                            mBranchId = eTellerQrModel.getBranch_id();
                            mCooperativeId = eTellerQrModel.getCooperative_id();
                            mBranchName = eTellerQrModel.getBranch_name();
                            mBranchAddress = eTellerQrModel.getBranch_address();
                            Log.d("teller_qr_data", mBranchId + " " + mCooperativeId);

                            // Same id checks as above. On this path, however, a valid code starts
                            // ETellerActivity without restarting the camera here; onResume
                            // restarts it when the activity resumes.
                            if (mBranchId == null || mBranchId.isEmpty() || mCooperativeId == null || mCooperativeId.isEmpty()) {
                                new CustomToastNew(ETellerScannerActivity.this).showErrorToast("Invalid QR data");
                                mScannerView.setResultHandler(this);
                                mScannerView.startCamera();
                            }else {
                                // Proceed with valid data
                                startActivity(new Intent(ETellerScannerActivity.this, ETellerActivity.class).putExtra("teller_qr_data", new Gson().toJson(eTellerQrModel)));
                            }
                        }
                    }
                } else {
                    new CustomToastNew(ETellerScannerActivity.this).showErrorToast("Invalid QR data");
                    mScannerView.setResultHandler(this);
                    mScannerView.startCamera();
                }
            } else {
                // Reached when the raw text already parsed to a model directly. Such codes are
                // rejected and scanning resumes.
                new CustomToastNew(ETellerScannerActivity.this).showErrorToast("Invalid QR data");
                mScannerView.setResultHandler(this);
                mScannerView.startCamera();
            }
        }
    }
}
