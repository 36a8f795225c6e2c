/*
 * Runs a scheduled mobile top-up when its alarm fires. It reads the top-up details from the
 * launching intent, shows the number and amount, and stops the running AlarmService. If the
 * schedule is "One Time", it also deletes that schedule. When the intent carries both a PIN and an
 * access code, it submits the top-up at once through TopUpOnlinePresenter. The proceed button is
 * set up in every case and opens a PIN dialog whose callback submits the same request with the
 * entered values. The presenter reports back through the ITopupOnlineView methods below: progress,
 * a success dialog, or error toasts.
 */
package com.mitavel.mdabali.Activities.InnerActivity.TopUpScheduleUtils;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.AlarmService;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.RingActivityViewModel;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Pojo.TopUpParameters;
import com.mitavel.mdabali.Presenter.TopUpOnlinePresenter;
import com.mitavel.mdabali.PresenterImpl.TopUpOnlinePresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.View.ITopupOnlineView;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

public class TopUpRingActivity extends BaseActivity implements ITopupOnlineView, PinDialogFragment.PinDialogCallback {
    @BindView(R.id.activity_ring_clock)
    ImageView clock;
    @BindView(R.id.mobile_number_tv)
    TextView mobileNumberTv;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.top_up_schedule_back_btn)
    LinearLayout mBackBtn;
    @BindView(R.id.top_up_scheduled_proceed_btn)
    MaterialButton mProceedBtn;
    /**
     * Holds the first SIM's IMSI; it is filled only if READ_PHONE_STATE was already granted when
     * onCreate ran, otherwise it stays null and is sent as null.
     */
    TelephonyInfo telephonyInfo;
    String imei;
    ObjectAnimator rotateAnimation;
    TransparentProgressDialog mProgressDialog;
    TopUpOnlinePresenter topUpOnlinePresenter;
    private RingActivityViewModel ringActivityViewModel;


    /**
     * These fields are copied from the launching intent's extras in onCreate and reused by both
     * submit paths.
     */
    String mobile_number;
    String pin;
    String amount;
    String topup_service_type;
    String accessCode;
    String interval;
    int alarmId;


    /**
     * Request code sent with the READ_PHONE_STATE permission request in onCreate.
     */
    public static final int MY_PERMISSIONS_WRITE_PHONE_STATE = 18833;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_top_up_ring);
        ButterKnife.bind(this);

        // The identifier is read only when permission is already held; if it is not, permission is
        // requested and this screen carries on without waiting for the answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {

            /**
             * to get the IMSI of the first SIM, used as the device identifier.
             */
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();


        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, MY_PERMISSIONS_WRITE_PHONE_STATE);

        }

        mProgressDialog = new TransparentProgressDialog(this);
        topUpOnlinePresenter = new TopUpOnlinePresenterImpl(this);
        // Activity-scoped view model, used here only to delete a finished one-time schedule.
        ringActivityViewModel = ViewModelProviders.of(this).get(RingActivityViewModel.class);


        mBackBtn.setOnClickListener(view -> {
            onBackPressed();
        });

        // The keys must match those the scheduling side puts in the intent; note that "interval"
        // is lower case while the others are upper case.
        mobile_number = getIntent().getStringExtra("MOBILE_NUMBER");
        amount = getIntent().getStringExtra("AMOUNT");
        topup_service_type = getIntent().getStringExtra("TOP_UP_SERVICE_TYPE");
        pin = getIntent().getStringExtra("PIN");
        accessCode = getIntent().getStringExtra("ACCESS_CODE");
        interval = getIntent().getStringExtra("interval");

        // Bundle.getInt returns 0 when "alarmId" is absent.
        alarmId = getIntent().getExtras().getInt("alarmId");

        mobileNumberTv.setText(mobile_number);
        amountTv.setText(amount);


        // Ends the AlarmService once this screen is up; stopService has no effect if the service
        // is not running.
        Intent intent = new Intent(getApplicationContext(), AlarmService.class);
        getApplicationContext().stopService(intent);


        // Only a one-time schedule is removed by its id; repeating schedules stay stored so they
        // can fire again.
        if (interval.equals("One Time")) {
            ringActivityViewModel.deleteSingleTopUp(alarmId);
        }


        // Automatic path: the request is sent only when both secrets were saved with the schedule.
        // The sender's own mobile is parsed with Gson from the stored user-info JSON. Any
        // exception, such as a parse failure, is logged and shown as a toast instead of being
        // sent.
        if (pin != null && accessCode != null) {
            try {

                topUpOnlinePresenter.postDataForTopUpOnlinePresenter(
                        new TopUpParameters(
                                mobile_number,
                                new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile(),
                                accessCode,
                                amount,
                                topup_service_type,
                                imei,
                                pin,
                                getResources().getString(R.string.COOPERATIVE_ID)
                        )
                );

            } catch (Exception e) {
                Log.d("exception==>", e.getLocalizedMessage());
                new CustomToastNew(TopUpRingActivity.this).showInfoToast(e.getLocalizedMessage());

            }
        }


        // Manual path, available even after the automatic submit, for example to retry after an
        // error.
        mProceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showPinDialog();

            }
        });


    }

    public void showPinDialog() {
        // This activity is handed in as the PinDialogCallback, so the dialog's result arrives in
        // onPinEntered.
        PinDialogFragment.newInstance(this).show(this.getSupportFragmentManager(), "topup");
    }


    @Override
    public void onPinEntered(String checkpin, String accessCode) {
        try {

            topUpOnlinePresenter.postDataForTopUpOnlinePresenter(
                    new TopUpParameters(
                            mobile_number,
                            new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile(),
                            accessCode,
                            amount,
                            topup_service_type,
                            imei,
                            checkpin,
                            getResources().getString(R.string.COOPERATIVE_ID)
                    )
            );
        } catch (Exception e) {
            Log.d("exception==>", e.getLocalizedMessage());
            new CustomToastNew(TopUpRingActivity.this).showInfoToast(e.getLocalizedMessage());

        }

    }

    @Override
    public void onSuccessTopUpOnline(MessageAndStatus messageAndStatus) {
        openSuccessDialog(messageAndStatus);
    }

    @Override
    public void onInvalidResponseFromTopUpOnline(MessageAndStatus messageAndStatus) {
        new CustomToastNew(TopUpRingActivity.this).showErrorToast(messageAndStatus.getMessage());

    }

    /**
     * The dialog only closes when Okay is pressed or it is cancelled; the activity stays open.
     */
    public void openSuccessDialog(MessageAndStatus messageAndStatus) {
        AlertDialog.Builder builder = new AlertDialog.Builder(TopUpRingActivity.this);
        builder.setMessage(messageAndStatus.getMessage());
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Okay",
                (dialog, id) -> dialog.cancel());

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    @Override
    public void showProgress(GlobalServiceCase globalServiceCase) {
        // Only ONLINE_TOPUP shows the spinner. A failure to show, for example once the window is
        // gone, is logged instead of crashing.
        switch (globalServiceCase) {
            case ONLINE_TOPUP:
                try {
                    mProgressDialog.show();
                } catch (Exception e) {
                    Log.d("Exception_e", e.toString());
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void dismissProgress(GlobalServiceCase globalServiceCase) {
        switch (globalServiceCase) {
            case ONLINE_TOPUP:
                // The null check avoids a crash if a dismiss callback arrives before the dialog
                // exists.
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
        topUpOnlinePresenter.onScreenPause();
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase globalServiceCase) {
        // The same fixed message is shown whatever service case is passed.
        new CustomToastNew(TopUpRingActivity.this).showErrorToast("Server/Network Issue");

    }


}
