/*
 * Offers two cheque services, a cheque request and a cheque stop, and sends each one after the
 * user enters a PIN. A tile click records the service code in bankingType ("cr" or "cs"). The stop
 * path first asks for a cheque number, and then both paths open PinDialogFragment, whose
 * onPinEntered callback builds MobileBankingParameters and hands them to MobileBankingPresenter.
 * Results come back through the IMobileBankingView methods, which show or hide the progress dialog
 * and display the server message in a dialog or an error toast. The user's mobile number and the
 * value read from TelephonyInfo in onCreate go with every request.
 */
package com.mitavel.mdabali.Activities.Cheque;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.MiniStatementDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.MobileBankingParameters;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Presenter.MobileBankingPresenter;
import com.mitavel.mdabali.PresenterImpl.MobileBankingPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.View.IMobileBankingView;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

public class ChequeActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback, IMobileBankingView {
    /**
     * The three views are bound by ButterKnife.bind in initUI and are null until then.
     */
    @BindView(R.id.ll_chequeRequest)
    ConstraintLayout llChequeReq;
    @BindView(R.id.ll_chequeStop)
    ConstraintLayout llChequeStop;
    @BindView(R.id.iv_back_cheque)
    LinearLayout ivBack;
    TelephonyInfo telephonyInfo;
    RegisterReturn registerReturn;
    MobileBankingPresenter mobileBankingPresenter;
    TransparentProgressDialog mProgressDialog;
    /**
     * Kept as a field so that onPinEntered can read the cheque number after its dialog is
     * dismissed; it is set only on the stop path.
     */
    EditText mChequeNumber;
    AlertDialog alertDialog;
    MiniStatementDialog miniStatementDialog;
    /**
     * Holds the value from getImsiSIM1; it remains null while READ_PHONE_STATE is not granted and
     * is then sent as null.
     */
    String imei;
    /**
     * Set by the tile click before any dialog opens, and read in onPinEntered to choose the
     * request form.
     */
    String bankingType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheque);
        initUI();
        // Parses the stored user JSON, whose mobile number goes into each request.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);

        // imei is filled here when READ_PHONE_STATE is already granted. After a fresh request it is
        // filled in onRequestPermissionsResult once the permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // The request code 1788 must match the one checked in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1788);
        } else {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because just one permission is requested; a denial or a
        // cancelled request leaves imei unchanged.
        if (requestCode == 1788 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        }
    }

    private void initUI() {
        // Must run before the listeners below, because they use the bound views.
        ButterKnife.bind(this);
        ivBack.setOnClickListener(v -> onBackPressed());
        mProgressDialog = new TransparentProgressDialog(this);
        // The presenter receives this activity as its view, so its results reach the callbacks
        // further down.
        mobileBankingPresenter = new MobileBankingPresenterImpl(this);
        llChequeReq.setOnClickListener(v -> {
            bankingType = "cr";
            mobileBankingDialog();
        });

        llChequeStop.setOnClickListener(v -> {
            bankingType = "cs";
            getChequeNumber();
        });

    }

    private void getChequeNumber() {
        AlertDialog.Builder requestPin = new AlertDialog.Builder(ChequeActivity.this);
        View requestPinLayout = getLayoutInflater().inflate(R.layout.dialog_cheque_request, null);
        requestPin.setView(requestPinLayout);
        requestPin.setCancelable(false);
        mChequeNumber = requestPinLayout.findViewById(R.id.dialog_pin_validation_cheque_number_edit_text);
        Button okay = requestPinLayout.findViewById(R.id.dialog_pin_validation_okay_button);
        Button cancel = requestPinLayout.findViewById(R.id.dialog_pin_validation_cancel_button);
        AlertDialog dialog = requestPin.create();
        okay.setOnClickListener(v -> {
            // Only a zero-length entry is rejected, so whitespace or any other text passes to the
            // PIN step unchanged.
            if (mChequeNumber.getText().toString().isEmpty()) {
                new CustomToastNew(ChequeActivity.this).showErrorToast("Please fill all fields");

            } else {
                dialog.dismiss();
                mobileBankingDialog();
            }

        });

        cancel.setOnClickListener(v -> dialog.dismiss());

        if (dialog != null) {
            dialog.show();
        }
    }

    private void mobileBankingDialog() {
        // This activity is passed as the PinDialogCallback, so the entered PIN comes back through
        // onPinEntered.
        new PinDialogFragment(ChequeActivity.this).show(getSupportFragmentManager(), "cheque_activities");

    }

    @Override
    public void onPinEntered(String code, String signature) {
        // For "cs" the seven-argument constructor adds the cheque number typed earlier, which must
        // still be in mChequeNumber; "cr" uses the six-argument form without it.
        if (bankingType.equals("cs")) {
            mobileBankingPresenter.postDataForMobileBanking(new MobileBankingParameters(registerReturn.getMobile(), getResources().getString(R.string.COOPERATIVE_ID), imei, code, bankingType, signature,
                    mChequeNumber.getText().toString()));

        } else {
            mobileBankingPresenter.postDataForMobileBanking(new MobileBankingParameters(registerReturn.getMobile(), getResources().getString(R.string.COOPERATIVE_ID), imei, code, bankingType, signature));
        }
    }

    @Override
    public void onSuccessMobileBanking(MessageAndStatus messageAndStatus) {
        // openSuccessDialog also dismisses the progress dialog before it shows the server message.
        openSuccessDialog(messageAndStatus);
        String messageStatus = new Gson().toJson(messageAndStatus);
        Log.e("messageStatus", messageStatus);

    }

    private void openSuccessDialog(MessageAndStatus messageAndStatus) {
        mProgressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(messageAndStatus.getMessage());
        Log.e("askas", new Gson().toJson(messageAndStatus.getMessage()));
        builder.setCancelable(false);
        // Back presses and outside taps cannot dismiss the dialog, so the Okay button is the only
        // way to close it.
        builder.setPositiveButton("Okay", (dialog, id) -> dialog.cancel());

        alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onInvalidResponseMobileBanking(MessageAndStatus messageAndStatus) {
        // Unlike the success path, this one does not dismiss the progress dialog itself; it only
        // shows the server message.
        new CustomToastNew(this).showErrorToast(messageAndStatus.getMessage());

    }

    @Override
    public void showProgress(GlobalServiceCase gsc) {
        // Only MOBILE_BANKING has a progress indicator; other service cases are ignored.
        switch (gsc) {
            case MOBILE_BANKING:
                mProgressDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void dismissProgress(GlobalServiceCase gsc) {
        switch (gsc) {
            case MOBILE_BANKING:
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onScreenPause() {
        // Forwards the pause to the presenter unchanged.
        mobileBankingPresenter.onScreenPause();
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase gsc) {
        // The same generic message is shown for every service case.
        new CustomToastNew(this).showErrorToast("Server/Network Issue");
    }
}
