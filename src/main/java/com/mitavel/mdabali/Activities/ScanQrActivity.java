/*
 * Scans QR codes for merchant payments, either live through the camera view or from a gallery
 * image that is cropped and then decoded with ZXing, and sends every decoded text to passData.
 * Text containing the marker substring checked there is wrapped with the user's mobile, device
 * identifier and cooperative ID, encoded, and posted to the server for validation; a successful
 * reply is handed to another activity. Other text must base64-decode into a merchant model with a
 * non-empty account number and shop ID, which opens an amount-and-description dialog, then a PIN
 * fragment whose callback submits the transfer through FundTransferPresenter. The presenter
 * reports back through the IFundTransferView methods. Account number, shop ID, amount field and
 * description are instance fields filled in that order by these steps, and the failure paths
 * re-register this activity as scan handler and restart the camera so another code can be read.
 */
package com.mitavel.mdabali.Activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.mitavel.mdabali.Activities.InnerActivity.MerchantActivity;
import com.mitavel.mdabali.Activities.MobileBanking.MobileBankingResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.FonepayQR.ChooseQRTypeActivity;
import com.mitavel.mdabali.FonepayQR.FonepayQRActivity.FonepayQrActivity;
import com.mitavel.mdabali.FonepayQR.FonepayQRDialog;
import com.mitavel.mdabali.FonepayQR.ValidateQRResponse.ValidateQrResponse;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Pojo.FundTransferInput;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.Receive.MerchantShpppingList;
import com.mitavel.mdabali.Pojo.Receive.Merchant_Qr_Model;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Presenter.FundTransferPresenter;
import com.mitavel.mdabali.PresenterImpl.FundTransferPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.View.IFundTransferView;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.IOException;
import java.io.InputStream;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Serves as scan result handler, fund transfer view and PIN dialog callback at once, so the
 * scanner, the presenter and the PIN fragment all call back into this one instance and share its
 * fields.
 */
public class ScanQrActivity extends BaseActivity implements IFundTransferView, ZXingScannerView.ResultHandler, PinDialogFragment.PinDialogCallback {

    private static final int MY_CAMERA_REQUEST_CODE = 100;
    private static final int STORAGE_REQUEST_CODE = 400;
    /**
     * Matched in onActivityResult to tell the gallery pick apart from the crop result, which comes
     * back under the crop library's own request code.
     */
    private static final int IMAGE_PICK_GALLERY_CODE = 1000;

    GlobalState state;
    RegisterReturn registerReturn;
    /**
     * Filled in init from TelephonyInfo.getImsiSIM1 and sent as the IMEI value in every request
     * built here.
     */
    String imei;
    FundTransferPresenter fundTransferPresenter;
    /**
     * Set by passData from the decoded merchant QR and read later by onPinEntered and
     * cashlessPayment, so a valid scan must come before any payment submit.
     */
    String accNo;
    String shop_id;
    /**
     * Trimmed description from the fund-transfer dialog, stored when its OK button passes
     * validation and sent with the PIN step.
     */
    String description;
    ZXingScannerView mScannerView;
    /**
     * Most recently built payment dialog; openSuccessDialog dismisses it, so one of the dialog
     * builders must have run before a success callback arrives.
     */
    AlertDialog alertDialog;
    @BindView(R.id.flash_btn)
    ImageView mFlashBtn;
    @BindView(R.id.view_from_gallery)
    Button mViewGalleryBtn;
    /**
     * Same permission that checkStoragePermission tests, requested under STORAGE_REQUEST_CODE.
     */
    String[] storagePermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Amount field of the last fund-transfer dialog, kept as a field because onPinEntered and
     * cashlessPayment read its text after that dialog is dismissed.
     */
    EditText mAmount;
    @BindView(R.id.view_history_btn)
    Button mViewHistoryBtn;
    @BindView(R.id.materialToolbar)
    MaterialToolbar mToolbar;
    @BindView(R.id.galleryscanner)
    ImageView mGalleryscan;
    ProgressDialog mProgressDialog;
    /**
     * Taken from the "shopping_list" intent extra in onCreate and, in this class, only logged.
     */
    MerchantShpppingList.data shoppingList;

    FonepayQRDialog fonepayQRDialog;

    /**
     * Prefix joined with fixed API paths for the QR validation and cashless payment requests.
     */
    public static final String base_url = "https://coop.example/";

    /**
     * Tracks the torch state because the button toggles it; when the flash is turned on the icon
     * switches to the flash-off drawable, showing the next action.
     */
    boolean flashOn = false;
    Merchant_Qr_Model merchant_qr_model;
    Gson gson;

    /**
     * Static, so the last scanned text and its base64-decoded form are shared by all instances and
     * stay readable from other classes after this activity finishes.
     */
    public static String scanned_data, scanned_data_decoded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        // Binding must happen before any @BindView field is used; the toolbar and button listeners
        // below would otherwise hit null views.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mViewHistoryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history button leaves this screen for the QR type chooser and finishes, so
                // back from there does not return here.
                startActivity(new Intent(ScanQrActivity.this, ChooseQRTypeActivity.class));
                finish();
            }
        });
        mViewGalleryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without storage permission the tap only requests it; the gallery opens on a
                // later tap once the permission is held.
                if (!checkStoragePermission()) {
                    requestStoragePermission();
                } else {
                    pickGallery();
                }
            }
        });
        // Looked up by id rather than bound; it has to be set here because the flash listener and
        // the onStart and onResume camera calls use it.
        mScannerView = findViewById(R.id.zxscan);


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

        // init has to run before any scan result arrives, since passData and onPinEntered use
        // imei, registerReturn and the presenter it sets up.
        askPermission();
        init();

        // The extra may be absent, in which case the cast yields null and Gson logs the text null.
        shoppingList = (MerchantShpppingList.data) getIntent().getSerializableExtra("shopping_list");
        Log.d("shoppingData", new Gson().toJson(shoppingList));
    }

    /**
     * Requests the camera only when it is not already granted.
     */
    private void askPermission() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onResume() {
        // The handler is registered before the camera starts so the first decoded frame reaches
        // handleResult.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Stopping the camera on pause frees it while the screen is in the background; onResume
        // starts it again.
        mScannerView.stopCamera();
        super.onPause();
    }

    @Override
    protected void onStart() {
        mScannerView.startCamera();
        askPermission();
        super.onStart();
    }

    private void init() {
        // The dialog is not cancelable, so it stays up until a presenter callback or a
        // cashlessPayment response dismisses it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Please wait...");
        mProgressDialog.setCancelable(false);
        gson = new Gson();
        state = GlobalState.singleton;
        // The stored user info JSON is parsed once here; its mobile number is sent as the
        // requesting mobile in the transfer inputs.
        registerReturn = gson.fromJson(state.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
        imei = telephonyInfo.getImsiSIM1();
        fundTransferPresenter = new FundTransferPresenterImpl(this);

    }

    private boolean checkStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == (PackageManager.PERMISSION_GRANTED);
    }

    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, storagePermission, STORAGE_REQUEST_CODE);
    }

    private void pickGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, IMAGE_PICK_GALLERY_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // First stage: the picked image URI goes to the cropper with guidelines shown, and the
        // cropped result returns to this method later under the crop request code.
        if (resultCode == RESULT_OK && requestCode == IMAGE_PICK_GALLERY_CODE) {
            CropImage.activity(data.getData())
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(this);

        }
        // A separate if, not else, because the crop result is a second, later call with a
        // different request code.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                Log.i("resultUri", resultUri.toString());
                InputStream inputStream = null;
                try {
                    inputStream = getContentResolver().openInputStream(resultUri);
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

                    // scanQRImage returns null when no code is found, and passData treats null as
                    // a cancel, sending the user to the dashboard.
                    String decodedData = scanQRImage(bitmap);
                    passData(decodedData);
                    Log.i("QrTest", "Decoded string=" + decodedData);
                } catch (IOException e) {
                    new CustomToastNew(this).showErrorToast("Invalid QR data");
                    e.printStackTrace();
                } finally {
                    // The stream is closed in finally so it is released whether decoding succeeded
                    // or threw.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects amount and description for a merchant scanned by passData; the account number field
     * is hidden because the account comes from the QR.
     */
    public void openFundTransferAlertDialog() {
        AlertDialog.Builder mDialog = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.dialog_fund_transfer, null);
        mDialog.setView(mView);
        mDialog.setCancelable(false);
        EditText mPin = mView.findViewById(R.id.dialog_fund_transfer_pin_edit_text);
        // Assigned to the field, not a local, because onPinEntered reads the amount after this
        // dialog has gone.
        mAmount = mView.findViewById(R.id.dialog_fund_transfer_amount_edit_text);
        EditText mAccountNo = mView.findViewById(R.id.dialog_fund_transfer_account_number_edit_text);
        EditText et_description = mView.findViewById(R.id.et_FT_description);
        TextView mTvheading = mView.findViewById(R.id.dialog_fund_transfer_title);
        Button Ok = mView.findViewById(R.id.dialog_fund_transfer_okay_button);
        Button Cancel = mView.findViewById(R.id.dialog_fund_transfer_cancel_button);
        // Stored in the shared field so the OK and Cancel handlers and openSuccessDialog can
        // dismiss it.
        alertDialog = mDialog.create();
        mAccountNo.setVisibility(View.GONE);
        Ok.setOnClickListener(v -> {
            // Checks run in order: amount present, description present, then amount parsed as an
            // int (else refused) and required above zero. The amount is sent as the trimmed text, not as the
            // parsed number.
            if (mAmount.getText().length() < 1) {
                new CustomToastNew(this).showErrorToast("Please fill all fields");
            } else if (et_description.getText().toString().isEmpty()) {
                new CustomToastNew(this).showErrorToast("Please fill all fields");
            } else {
                int amount;
                // For example "1.5" or "abc" makes parseInt throw and is refused here, while "0"
                // or "-5" parse and stop at the next check; "150" passes both.
                try {
                    amount = Integer.parseInt(mAmount.getText().toString());
                } catch (NumberFormatException e) {
                    new CustomToastNew(this).showErrorToast("Please enter a valid amount");
                    return;
                }
                if (amount <= 0) {
                    new CustomToastNew(this).showErrorToast("Amount should be greater than 0");
                } else {
                    alertDialog.dismiss();
                    description = et_description.getText().toString().trim();
                    // The PIN step starts only after this dialog is dismissed and the description
                    // is stored, since onPinEntered needs both.
                    mobileBankingDialog();
                }
            }
        });
        // Cancelling re-arms the scanner so a new code can be read.
        Cancel.setOnClickListener(v -> {
            alertDialog.dismiss();
            mScannerView.setResultHandler(this);
            mScannerView.startCamera();
        });
        alertDialog.show();
    }

    private void mobileBankingDialog() {
        // The fragment is given this activity as its callback, so the entered PIN and access code
        // arrive in onPinEntered; non-cancelable means only its own controls close it.
        PinDialogFragment pinDialogFragment = new PinDialogFragment(this);
        pinDialogFragment.show(getSupportFragmentManager(), "mobile_banking");
        pinDialogFragment.setCancelable(false);
    }

    /**
     * Single-dialog form of the payment that gathers amount, access code and PIN together and
     * submits them without a description.
     */
    private void displayConfirmationDialog(String accNo, String shop_id) {
        Log.d("accNo", accNo);
        Log.d("shop_id", shop_id);
        AlertDialog.Builder mDialog = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.dialog_merchant_payment_qr, null);
        mDialog.setView(mView);
        alertDialog = mDialog.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        EditText et_amount = mView.findViewById(R.id.dialog_merchant_payment_QR_amount);
        EditText et_access_code = mView.findViewById(R.id.dialog_merchant_payment_QR_access_code);
        EditText et_pin = mView.findViewById(R.id.dialog_merchant_payment_QR_pin);
        Button btn_confirm = mView.findViewById(R.id.dialog_merchant_payment_QR_confirmBtn);
        Button btn_cancel = mView.findViewById(R.id.dialog_merchant_payment_QR_cancelBtn);
        et_access_code.setOnClickListener(v -> {
            // The access code is picked from a fixed list of five values rather than typed.
            String[] codes = new String[]{"a", "b", "c", "d", "e"};
            AlertDialog.Builder builder = new AlertDialog.Builder(ScanQrActivity.this);
            builder.setTitle("Select Access Code");
            builder.setItems(codes, (dialog, which) -> {
                et_access_code.setText(codes[which]);
                dialog.dismiss();
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        });

        btn_confirm.setOnClickListener(v -> {
            if (et_access_code.getText().toString().isEmpty() || et_pin.getText().toString().isEmpty() || et_amount.getText().toString().isEmpty()) {
                new CustomToastNew(this).showErrorToast("Please fill all fields");
            } else {
                // PINs shorter than five characters are refused, for example "1234"; length is the
                // only check made.
                if (et_pin.getText().toString().length() < 5) {
                    new CustomToastNew(this).showErrorToast("Please enter correct pin");
                } else {
                    // Uses the nine-argument FundTransferInput, without the description that
                    // onPinEntered passes.
                    fundTransferPresenter.postDataForFundTransferPresenter(
                            new FundTransferInput(
                                    accNo,
                                    registerReturn.getMobile(),
                                    et_access_code.getText().toString(),
                                    et_amount.getText().toString().trim(),
                                    "CASHLESSPAY",
                                    imei,
                                    et_pin.getText().toString(),
                                    getResources().getString(R.string.COOPERATIVE_ID),
                                    shop_id
                            )
                    );
                }
            }
        });
        btn_cancel.setOnClickListener(v -> {
            alertDialog.dismiss();
            mScannerView.setResultHandler(this);
            mScannerView.startCamera();
        });
    }

    @Override
    public void onSuccessFundTransfer(MessageAndStatus s) {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        openSuccessDialog(s);
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void onInvalidResponseFromFundTransfer(MessageAndStatus
                                                          messageAndStatus) {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        new CustomToastNew(this).showErrorToast(messageAndStatus.getMessage());
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void showProgress(GlobalServiceCase globalServiceCase) {
        mProgressDialog.show();
    }

    @Override
    public void dismissProgress(GlobalServiceCase globalServiceCase) {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Scanning is restarted only when a request's progress dialog was showing at the time.
     */
    @Override
    public void onScreenPause() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mScannerView.setResultHandler(this);
            mScannerView.startCamera();
        }
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase globalServiceCase) {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        new CustomToastNew(this).showErrorToast("Server/Network Issue");
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    public void openSuccessDialog(MessageAndStatus msg) {
        // Dismisses the payment dialog held in the field; the local alertDialog below shadows that
        // field, so the field keeps pointing at the payment dialog.
        alertDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg.getMessage());
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Okay", (dialog, id) -> {
                    dialog.cancel();
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void handleResult(Result result) {
        Log.v("newScanner", result.getText());
        passData(result.getText());
    }

    public void passData(String scanned_data) {
        // Null comes from a gallery image with no readable code; it is treated as a cancel and
        // leaves to the dashboard.
        if (scanned_data == null) {
            new CustomToastNew(this).showInfoToast("Cancelled");
            startActivity(new Intent(ScanQrActivity.this, Dashboard_V2_Activity.class));
            finish();
        } else if (scanned_data.contains("fonepay")) {
            Log.d("fonepay_qr", scanned_data);
            JSONObject fonepay_data_object = new JSONObject();
            try {
                fonepay_data_object.put("IMEI", imei);
                // Reads the mobile from the stored user info again instead of from registerReturn;
                // both come from the same GlobalState value.
                fonepay_data_object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
                fonepay_data_object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
                fonepay_data_object.put("qr_message", scanned_data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The payload is turned into a JWT and then base64-encoded three times;
            // cashlessPayment encodes its payload the same way.
            String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(fonepay_data_object), 3);

            Log.d("encoded==>>", encodedData);

            // The round-trip decode feeds only the log line below and does not change what is
            // sent.
            String decodedData = AppFunction.base64DecodeNtimes(encodedData, 3);
            String decodedConv = AppFunction.decodeToJWT(decodedData);
            Log.d("decodedConv==>>", decodedConv);

            RestClient.getClient().verifyFonepayQR(base_url + "mobilebanking/qr/api/v1/ay123opUXJWZXJpZmljYXRpb24=", encodedData).enqueue(new Callback<ValidateQrResponse>() {
                @Override
                public void onResponse(Response<ValidateQrResponse> response) {

                    // A null body is treated like a network failure; a body with status "success"
                    // opens the next activity with the whole reply serialized to JSON as an extra,
                    // and any other status shows the server message.
                    if (response.body() == null) {
                        new CustomToastNew(ScanQrActivity.this).showErrorToast("Server/Network Issue");
                        mScannerView.setResultHandler(ScanQrActivity.this);
                        mScannerView.startCamera();
                    } else if (response.body().getStatus().equals("success")) {
                        Log.d("fonepay_response", new Gson().toJson(response.body()));
                        startActivity(new Intent(ScanQrActivity.this, FonepayQrActivity.class).putExtra("fonepay_qr_data", new Gson().toJson(response.body())));
                        mScannerView.setResultHandler(ScanQrActivity.this);
                        mScannerView.startCamera();

                    } else {
                        Log.d("fonepay_response", new Gson().toJson(response.body()));
                        new CustomToastNew(ScanQrActivity.this).showErrorToast(response.body().getMessage());
                        mScannerView.setResultHandler(ScanQrActivity.this);
                        mScannerView.startCamera();
                    }

                }

                @Override
                public void onFailure(Throwable t) {
                    new CustomToastNew(ScanQrActivity.this).showErrorToast("Server/Network Issue");
                    mScannerView.setResultHandler(ScanQrActivity.this);
                    mScannerView.startCamera();

                }
            });

        } else {
            Log.d("QrActivity", "Scanned");

            // Kept in the static field before parsing so it is available even when the text turns
            // out to be invalid.
            ScanQrActivity.scanned_data = scanned_data;

            Log.d("scanned_data", scanned_data);
            try {
                // Plain JSON parses here, while non-JSON text throws and is caught, leaving the
                // model null and moving on to the base64 attempt.
                merchant_qr_model = new Gson().fromJson(ScanQrActivity.scanned_data, new TypeToken<Merchant_Qr_Model>() {
                }.getType());
            } catch (Exception e) {
                merchant_qr_model = null;
            }
            Log.d("merchantQRModel", new Gson().toJson(merchant_qr_model));
            // Only base64-encoded merchant data is accepted; plain JSON is rejected
            if (merchant_qr_model == null) {
                // Second attempt: the text is base64-decoded, kept in the static field, and parsed
                // into the same model type.
                scanned_data_decoded = AppFunction.base64Decode(scanned_data);
                try {
                    merchant_qr_model = new Gson().fromJson(scanned_data_decoded, new TypeToken<Merchant_Qr_Model>() {
                    }.getType());
                    Log.d("decoded_model", new Gson().toJson(merchant_qr_model));
                } catch (Exception e) {
                    merchant_qr_model = null;
                }
                if (merchant_qr_model == null) {
                    new CustomToastNew(this).showErrorToast("Invalid QR data");
                    mScannerView.setResultHandler(this);
                    mScannerView.startCamera();
                } else {
                    accNo = merchant_qr_model.getAcc_no();
                    shop_id = merchant_qr_model.getShopId();

                    Log.d("qr_data", accNo + " " + shop_id);

                    // Account number and shop ID must both be present and then both non-empty;
                    // each failure gives the same toast and re-arms the scanner.
                    if (accNo == null || shop_id == null) {
                        new CustomToastNew(this).showErrorToast("Invalid QR data");
                        mScannerView.setResultHandler(this);
                        mScannerView.startCamera();
                    } else {
                        if (accNo.isEmpty() || shop_id.isEmpty()) {
                            new CustomToastNew(this).showErrorToast("Invalid QR data");
                            mScannerView.setResultHandler(this);
                            mScannerView.startCamera();
                        } else {
                            // The scanner is not re-armed on this path; Cancel in the dialog or a
                            // later presenter callback restarts it.
                            openFundTransferAlertDialog();
                        }
                    }
                }
            } else {
                new CustomToastNew(this).showErrorToast("Invalid QR data");
                mScannerView.setResultHandler(this);
                mScannerView.startCamera();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always lands on the dashboard and finishes this activity, whatever screen preceded
        // it.
        super.onBackPressed();
        startActivity(new Intent(this, Dashboard_V2_Activity.class));
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_cashless_payment, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The shops item opens the merchant list, and the up arrow goes through onBackPressed so
        // it behaves like back; every item returns true.
        int id = item.getItemId();
        switch (id) {
            case R.id.cashlessShops:
                startActivity(new Intent(this, MerchantActivity.class));
                return true;
            case android.R.id.home:
                onBackPressed();
        }
        return true;
    }

    @Override
    public void onPinEntered(String pin, String access_code) {
        if (pin.length() < 1) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        } else {
            if (access_code.isEmpty()) {
                new CustomToastNew(this).showErrorToast("Please fill all fields");
            } else {
                fundTransferPresenter.postDataForFundTransferPresenter(
                        new FundTransferInput(
                                accNo,
                                registerReturn.getMobile(),
                                access_code,
                                mAmount.getText().toString().trim(),
                                "CASHLESSPAY",
                                imei,
                                pin,
                                getResources().getString(R.string.COOPERATIVE_ID),
                                shop_id,
                                description
                        )
                );
            }
        }
    }

    /**
     * Sends the same payment fields as the presenter call, but as a JSON payload posted directly;
     * the progress dialog shown here is dismissed in every response and failure branch.
     */
    private void cashlessPayment(String pin, String access_code) {
        mProgressDialog.show();
        Log.d("jsdjsdbjsdb", base_url + "mobilebanking/v1/api/ay123opY29uZmlybU1lcmNoYW50U2hvcFBheW1lbnQ=");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shop_id", shop_id);
            jsonObject.put("ac_no", accNo);
            jsonObject.put("req_mobile", registerReturn.getMobile());
            jsonObject.put("access_code", access_code);
            jsonObject.put("amount", mAmount.getText().toString().trim());
            jsonObject.put("type", "CASHLESSPAY");
            jsonObject.put("IMEI", imei);
            jsonObject.put("pin", pin);
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("description", description);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Encoded as a JWT then base64 three times, matching the QR validation payload in
        // passData.
        String encodedMobileData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);

        RestClient.getClient().cashlessPayment(base_url + "mobilebanking/v1/api/ay123opY29uZmlybU1lcmNoYW50U2hvcFBheW1lbnQ=", encodedMobileData).enqueue(new Callback<MobileBankingResponse>() {
            @Override
            public void onResponse(Response<MobileBankingResponse> response) {
                Log.d("cashless_res==>>", new Gson().toJson(response.body()));
                // A null body is reported as a network issue; on success the reply's data is shown
                // as a success toast, otherwise the server message as an error. These branches
                // restart the camera without re-registering the result handler.
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    mScannerView.startCamera();
                    new CustomToastNew(ScanQrActivity.this).showErrorToast("Server/Network Issue");
                } else if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    mScannerView.startCamera();
                    Log.d("Conv_response", new Gson().toJson(response.body()));
                    new CustomToastNew(ScanQrActivity.this).showSuccessToast(response.body().getData());

                } else {
                    mProgressDialog.dismiss();
                    mScannerView.startCamera();
                    Log.d("Conv", response.body().getMessage());
                    new CustomToastNew(ScanQrActivity.this).showErrorToast(response.body().getMessage());

                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                mScannerView.startCamera();
                Log.d("failureResssss", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(ScanQrActivity.this).showErrorToast("Server/Network Issue");

            }
        });
    }

    /**
     * Static and free of instance state, so it only needs the bitmap; it returns null when nothing
     * can be decoded.
     */
    public static String scanQRImage(Bitmap bMap) {
        String contents = null;

        // One ARGB int per pixel, so a 400 by 300 bitmap fills 120000 entries, read row by row
        // with the width as stride.
        int[] intArray = new int[bMap.getWidth() * bMap.getHeight()];

        bMap.getPixels(intArray, 0, bMap.getWidth(), 0, 0, bMap.getWidth(), bMap.getHeight());

        // The pixels become a luminance source, which HybridBinarizer turns into black and white
        // for the reader.
        LuminanceSource source = new RGBLuminanceSource(bMap.getWidth(), bMap.getHeight(), intArray);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        // MultiFormatReader tries every format it supports, so a barcode that is not a QR code can
        // also produce text here.
        Reader reader = new MultiFormatReader();
        try {
            Result result = reader.decode(bitmap);
            contents = result.getText();
        } catch (Exception e) {
            Log.e("QrTest", "Error decoding barcode", e);
        }
        return contents;
    }
}
