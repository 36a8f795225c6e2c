/*
 * Drives the top-up form. A TextWatcher on the number field matches every edit against the
 * operator patterns, sets service_type_for_api and loads that operator's preset amounts. Submit
 * checks network, operator and amount in turn, then opens the PIN sheet. Its callback hands all
 * fields to TopUpOnlinePresenter, which answers through the ITopupOnlineView methods. On success
 * the form is saved, the card is refreshed and the fields are cleared, and the watcher turns the
 * cleared field back into the operator chooser.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Amount.AmountAdapter;
import com.mitavel.mdabali.Activities.InnerActivity.TopUpScheduleUtils.TopUpScheduleListActivity;
import com.mitavel.mdabali.Activities.NtcDataPack.NtcDataPackActivity;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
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
import com.mitavel.mdabali.sqlite.DatabaseAccessHelper;

import java.util.List;

/**
 * Mobile top-up from the account: the number picks the operator (NTC prepaid/postpaid, Ncell,
 * CDMA, Smart Cell), a preset or typed amount, then the PIN sheet and the top-up request. A paid
 * top-up is kept in the app's SQLite as a recent number; the schedule icon leads to the top-up
 * schedules.
 */
public class OnlineTopUpActivity extends BaseActivity implements ITopupOnlineView, AmountAdapter.AmountInterface,
        PinDialogFragment.PinDialogCallback {
    @BindView(R.id.serviceImage)
    ImageView serviceImage;
    @BindView(R.id.serviceName)
    TextView serviceName;
    @BindView(R.id.serviceView)
    HorizontalScrollView serviceView;
    @BindView(R.id.findContacts)
    ImageView getContacts;
    @BindView(R.id.serviceContent)
    LinearLayout serviceContent;
    @BindView(R.id.iv_back_mobileTopup)
    AppCompatImageView ivTopUpBack;
    @BindView(R.id.rv_topUp_amount)
    RecyclerView rvAmount;
    @BindView(R.id.llContent)
    LinearLayout llContents;
    @BindView(R.id.tv_getTopUpOfflineDetails)
    TextView tvRecentTransactions;
    @BindView(R.id.mv_recentTransaction)
    MaterialCardView mvRecentTransaction;
    @BindView(R.id.linearLayout3)
    LinearLayout backBUtton;
    @BindView(R.id.tv_recentTransaction)
    TextView tvRecentTransaction;
    @BindView(R.id.tvBeneficiaryNumber)
    TextView tvBeneficiaryNumber;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.btn_reuse_latestTransaction)
    TextView btnReUse;
    @BindView(R.id.ncell_data_pack_cv)
    MaterialCardView mNcellDataPackCv;
    @BindView(R.id.schedule_payment_icon)
    ImageView mSchedulePaymentBtn;
    @BindView(R.id.ntcDataPackCv)
    MaterialCardView mNtcDataPackCv;

    /**
     * Each pattern anchors the whole string, so NTC prepaid needs 984 or 986 followed by exactly
     * seven digits, ten in all. A nine-digit number starting 984 matches nothing.
     */
    String NTC_PREPAID_PATTERN = "^(984|986)\\d{7}$";
    String NTC_POSTPAID_PATTERN = "^(985)\\d{7}$";
    String NCELL_PATTERN = "^(980|981|982)\\d{7}$";
    String CDMA_PATTERN = "^(974|975)\\d{7}$";
    /**
     * Unlike the other patterns, this one takes nine digits in all: a leading 0 followed by eight
     * more.
     */
    String CDMA_PATTERN_2 = "^(0)\\d{8}$";
    String SMCELL_PATTERN = "^(961|962|988)\\d{7}$";

    AutoCompleteTextView mBeneficaryNum;
    EditText mAmount;
    Button mSubmit;
    /**
     * service_type_for_api holds the operator code set by showService, or null while the number
     * matches no operator; onSubmit refuses to continue while it is null.
     */
    String service_type_for_api, imei;
    TopUpOnlinePresenter topUpOnlinePresenter;
    TransparentProgressDialog mProgressDialog;
    RegisterReturn registerReturn;
    DatabaseAccessHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_top_up);
        ButterKnife.bind(this);
        mBeneficaryNum = findViewById(R.id.activity_online_top_up_beneficary_edit_text);
        mAmount = findViewById(R.id.activity_online_top_up_amount_edit_text);
        mSubmit = findViewById(R.id.activity_online_top_up_submit_button);
        mProgressDialog = new TransparentProgressDialog(this);
        topUpOnlinePresenter = new TopUpOnlinePresenterImpl(this);
        // Parsed once from the stored login info. Its mobile is sent alongside the beneficiary
        // number in every top-up request.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        db = new DatabaseAccessHelper(getApplicationContext());

        ivTopUpBack.setOnClickListener(v -> onBackPressed());
        backBUtton.setOnClickListener(v -> onBackPressed());
        mSchedulePaymentBtn.setOnClickListener(v -> startActivity(new Intent(this, TopUpScheduleListActivity.class)));
        mNtcDataPackCv.setOnClickListener(v -> startActivity(new Intent(this, NtcDataPackActivity.class)));
        // Request code 1 ties this pick to the check in onActivityResult.
        getContacts.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intent, 1);
        });
        // Copying the card's number into the field fires the watcher, so the operator and presets
        // follow as if the number were typed. mAmount is filled right after, so the delayed preset
        // click 100 ms later finds the amount non-empty and leaves the copied value in place.
        btnReUse.setOnClickListener(v -> {
            mBeneficaryNum.setText(tvBeneficiaryNumber.getText().toString().trim());
            mAmount.setText(tvAmount.getText().toString().trim());
        });
        tvRecentTransactions.setOnClickListener(v -> showRecentTopUps());
        mSubmit.setOnClickListener(v -> onSubmit());
        // The watcher is attached before any text is set in code, so contact picks, reuse and
        // recent picks all pass through it.
        validateBeneficiaryNumber();
        showLatestTopUp();
    }

    /** The operator follows the number as it is typed; an unknown number shows the operators. */
    private void validateBeneficiaryNumber() {
        mBeneficaryNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks run on every edit in this order, and the first match wins. A partially
                // typed number matches none and hides the amount section until it is complete. An
                // empty field stays black, so clearing after a success shows no error colour.
                String number = s.toString();
                if (number.matches(NTC_PREPAID_PATTERN)) {
                    showService(getString(R.string.ntc_prepaid), R.drawable.new_ntc_icon, "prepaid", "ntbt");
                } else if (number.matches(NTC_POSTPAID_PATTERN)) {
                    showService(getString(R.string.ntc_postpaid), R.drawable.new_ntc_icon, "postpaid", "ntpp");
                } else if (number.matches(NCELL_PATTERN)) {
                    showService(getString(R.string.ncell), R.drawable.new_ncell_icon, "topup", "ncbt");
                } else if (number.matches(CDMA_PATTERN) || number.matches(CDMA_PATTERN_2)) {
                    showService("CDMA", R.drawable.new_cdma, "topup", "CDMA");
                } else if (number.matches(SMCELL_PATTERN)) {
                    showService(getString(R.string.smartcell), R.drawable.new_smcell_icon, "smartcell", "SMCELL");
                } else {
                    service_type_for_api = null;
                    mBeneficaryNum.setTextColor(Color.parseColor(number.isEmpty() ? "#000000" : "#F44336"));
                    serviceView.setVisibility(View.VISIBLE);
                    serviceContent.setVisibility(View.GONE);
                    llContents.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showService(String name, int image, String amountType, String serviceType) {
        mBeneficaryNum.setTextColor(Color.parseColor("#000000"));
        serviceName.setText(name);
        serviceImage.setImageDrawable(getResources().getDrawable(image));
        serviceView.setVisibility(View.GONE);
        serviceContent.setVisibility(View.VISIBLE);
        llContents.setVisibility(View.VISIBLE);
        service_type_for_api = serviceType;
        rvAmount.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The amountType (prepaid, postpaid, topup or smartcell) goes to amountLoad together with
        // the list, and the adapter is rebuilt on every matching edit.
        rvAmount.setAdapter(new AmountAdapter(this, amountLoad(this, rvAmount, amountType)));
        // The 100 ms delay lets the RecyclerView lay out so that the first holder exists. A
        // missing holder is skipped, and the click fills a default only while the amount is still
        // empty.
        new Handler().postDelayed(() -> {
            RecyclerView.ViewHolder first = rvAmount.findViewHolderForAdapterPosition(0);
            if (first != null && mAmount.getText().length() == 0) {
                first.itemView.performClick();
            }
        }, 100);
    }

    /** A contact picked from the phone book fills the number, its last ten digits. */
    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        if (reqCode == 1 && resultCode == RESULT_OK && data != null) {
            try (Cursor c = getContentResolver().query(data.getData(), new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    // Non-digits are stripped and only the last ten digits are kept. A 13-digit
                    // result, such as country code 977 followed by a ten-digit number, keeps just
                    // the ten-digit number, which then fires the watcher to pick the operator.
                    String number = c.getString(0).replaceAll("[^0-9]", "");
                    mBeneficaryNum.setText(number.length() > 10 ? number.substring(number.length() - 10) : number);
                }
            }
        }
    }

    /**
     * Receives a preset amount through AmountAdapter.AmountInterface and overwrites whatever
     * amount was typed.
     */
    @Override
    public void Amount(String amount) {
        mAmount.setText(amount);
    }

    private void onSubmit() {
        // Checks stop at the first failure, so with no connection the number and amount are never
        // examined.
        if (!new ConnectionDetector(this).isConnected()) {
            new CustomToastNew(this).showNetworkToast("Sorry, No Internet Connection");
        } else if (service_type_for_api == null) {
            new CustomToastNew(this).showErrorToast("Please enter correct beneficiary number");
        } else if (mAmount.getText().toString().isEmpty()) {
            new CustomToastNew(this).showErrorToast("Please enter amount");
        } else if (Integer.parseInt(mAmount.getText().toString()) < 10) {
            new CustomToastNew(this).showErrorToast("Amount should be greater or equal to 10");
        } else {
            // Nothing is sent yet; the request starts only in onPinEntered, once the sheet returns
            // a PIN and an access code.
            PinDialogFragment.newInstance(this).show(getSupportFragmentManager(), "topup");
        }
    }

    @Override
    public void onPinEntered(String pin, String accessCode) {
        // Number and amount are read from the fields at this moment, so any edit made while the
        // PIN sheet was open is what gets sent.
        topUpOnlinePresenter.postDataForTopUpOnlinePresenter(new TopUpParameters(mBeneficaryNum.getText().toString(),
                registerReturn.getMobile(), accessCode, mAmount.getText().toString(), service_type_for_api, imei, pin,
                getResources().getString(R.string.COOPERATIVE_ID)));
    }

    /** The newest recent top-up on the card, or no card when none was paid yet. */
    private void showLatestTopUp() {
        TopUpParameters latest = db.getspecifics();
        mvRecentTransaction.setVisibility(latest == null ? View.GONE : View.VISIBLE);
        tvRecentTransaction.setVisibility(latest == null ? View.GONE : View.VISIBLE);
        if (latest != null) {
            tvBeneficiaryNumber.setText(latest.getBeneficaryNumber());
            tvAmount.setText(latest.getAmount());
        }
    }

    /** The recent numbers, newest first; a pick fills the form. */
    private void showRecentTopUps() {
        List<TopUpParameters> recent = db.getTopUpDetails();
        String[] rows = new String[recent.size()];
        // rows follows the order of recent, so which indexes the same record. An empty list shows
        // a dialog with the title and no items.
        for (int i = 0; i < rows.length; i++) {
            rows[i] = recent.get(i).getBeneficaryNumber() + ", " + getString(R.string.rs) + " " + recent.get(i).getAmount();
        }
        new AlertDialog.Builder(this).setTitle(R.string.recent_top_ups).setItems(rows, (dialog, which) -> {
            mBeneficaryNum.setText(recent.get(which).getBeneficaryNumber());
            mAmount.setText(recent.get(which).getAmount());
        }).show();
    }

    @Override
    public void onSuccessTopUpOnline(MessageAndStatus messageAndStatus) {
        // Saving must come before the fields are cleared below, because it reads them. The card is
        // refreshed right after so it shows this top-up.
        db.inserttopuptransaction(new TopUpParameters(mBeneficaryNum.getText().toString(), mAmount.getText().toString()));
        showLatestTopUp();
        // Clearing the number fires the watcher's no-match branch, which sets service_type_for_api
        // back to null and shows the operator chooser again.
        mBeneficaryNum.setText("");
        mAmount.setText("");
        new AlertDialog.Builder(this).setMessage(messageAndStatus.getMessage()).setCancelable(true)
                .setPositiveButton("Okay", (dialog, id) -> dialog.cancel()).show();
    }

    @Override
    public void onInvalidResponseFromTopUpOnline(MessageAndStatus messageAndStatus) {
        new CustomToastNew(this).showInfoToast(messageAndStatus.getMessage());
    }

    /**
     * The case argument is ignored; one progress dialog serves every presenter call.
     */
    @Override
    public void showProgress(GlobalServiceCase globalServiceCase) {
        mProgressDialog.show();
    }

    @Override
    public void dismissProgress(GlobalServiceCase globalServiceCase) {
        mProgressDialog.dismiss();
    }

    @Override
    public void onScreenPause() {
        topUpOnlinePresenter.onScreenPause();
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase globalServiceCase) {
        new CustomToastNew(this).showNetworkToast("Server/Network Issue");
    }
}
