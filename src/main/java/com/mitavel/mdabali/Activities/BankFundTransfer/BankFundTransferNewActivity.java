/*
 * Runs a three-step interbank transfer screen. Step one takes the sender details and amount, step
 * two the beneficiary and destination bank, and step three shows a confirmation summary that is
 * sent once a PIN is entered. onCreate requests the bank list, and only a success response with at
 * least one bank reveals the form and starts the source-account and service-charge requests. The
 * Continue buttons and onBackPressed share screen_position and move one step at a time, and each
 * forward step saves the field values that the summary and the transfer request later read. Every
 * request puts its parameters in a JSON object, wraps it with AppFunction.encodeToJWT and
 * base64-encodes the result three times before posting. After a transfer response the beneficiary
 * is saved to the local database, and the history sheet can refill step two from it through
 * setTransactionData.
 */
package com.mitavel.mdabali.Activities.BankFundTransfer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.BankFundTransfer.IBFTServiceChargeResponse.IBFTServiceChargeResponse;
import com.mitavel.mdabali.Activities.BankFundTransfer.Response.BankFundTransferResponse.BankFundTransferResponse;
import com.mitavel.mdabali.Activities.BankFundTransfer.Response.BankListResponse;
import com.mitavel.mdabali.Activities.BankFundTransfer.Response.DataItem;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.BankTransferParameters;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;
import com.mitavel.mdabali.sqlite.DatabaseAccessHelper;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Implements PinOnlyFragment.PinDialogCallback so the PIN dialog opened from the confirmation step
 * reports back through onPinEntered, which builds and sends the transfer request.
 */
public class BankFundTransferNewActivity extends BaseActivity implements PinOnlyFragment.PinDialogCallback {
    private static final String TAG = "BankFundTransferNewActi";
    /**
     * These are not bound by annotation. onCreate finds them inside the emptyLayout view and sets
     * the "no bank services" heading and description.
     */
    TextView emptyLayoutDescription, emptyLayoutHeading;
    @BindView(R.id.bank_fund_transfer_back_btn)
    LinearLayout mBackBtn;
    @BindView(R.id.ibft_service_charge_tv)
    TextView mServiceChargeTv;

    @BindView(R.id.fund_transfer_indicator_one)
    TextView oneIndicator;
    @BindView(R.id.fund_transfer_indicator_two)
    TextView twoIndicator;
    @BindView(R.id.service_charge_cv)
    MaterialCardView mServiceChargeCv;
    @BindView(R.id.sender_cv)
    MaterialCardView mSenderCv;
    @BindView(R.id.beneficiary_cv)
    MaterialCardView mBeneficiaryCv;

    /**
     * Both confirmation cards are shown together on entering step three and hidden together when
     * going back to step two.
     */
    @BindView(R.id.confirm_cv1)
    CardView mConfirmCv1;

    @BindView(R.id.confirm_cv2)
    CardView mConfirmCv2;
    @BindView(R.id.fund_transfer_indicator_three)
    TextView threeIndicator;
    @BindView(R.id.indicator_line_two)
    View twoLine;
    @BindView(R.id.indicator_line_one)
    View oneLine;
    @BindView(R.id.bank_fund_transfer_amount_til)
    TextInputLayout mAmountTil;
    @BindView(R.id.sender_full_name)
    EditText mSenderFullName;
    @BindView(R.id.sender_contact_no)
    EditText mSenderContactNo;
    @BindView(R.id.beneficiary_full_name)
    EditText mBeneficiaryFullName;
    @BindView(R.id.beneficiary_account_no)
    EditText mBeneficiaryAccountNo;
    @BindView(R.id.beneficiary_address)
    EditText mBeneficiaryAddress;
    @BindView(R.id.confirm_date)
    TextView mDate;
    @BindView(R.id.confirm_day_tv)
    TextView mDayTv;
    @BindView(R.id.confirm_amount_tv)
    TextView mAmountTv;
    @BindView(R.id.confirm_from_name_tv)
    TextView fromNameTv;
    @BindView(R.id.confirm_from_address_tv)
    TextView fromAddressTv;
    @BindView(R.id.confirm_from_contact_no_tv)
    TextView fromContactNoTv;
    @BindView(R.id.confirm_from_ac_no_tv)
    TextView fromAcNoTv;
    @BindView(R.id.confirm_to_name_tv)
    TextView toNameTv;
    @BindView(R.id.confirm_to_address_tv)
    TextView toAdressTv;
    @BindView(R.id.confirm_to_ac_no)
    TextView toAcNo;
    @BindView(R.id.confirm_remarks_tv)
    TextView remarksTv;
    @BindView(R.id.confirm_bank_name_tv)
    TextView mBankNameTv;
    /**
     * Holds the DataItem objects from the bank list response, so a position in this spinner is
     * also an index into dataItems.
     */
    @BindView(R.id.destination_bank_spinner)
    SearchableSpinner mDestinationBankSpinner;
    /**
     * Holds account number strings whose positions match both accNumberList and accessCodeList.
     */
    @BindView(R.id.source_ac_no_spinner)
    AppCompatSpinner mSourceAcNoSpinner;
    @BindView(R.id.bank_fund_transfer_amount_edt)
    EditText mAmountEdt;
    @BindView(R.id.bank_fund_transfer_remarks)
    EditText mRemarksEdt;
    @BindView(R.id.bank_fund_transfer_continue_btn)
    Button mSenderContinueBtn;
    @BindView(R.id.bank_fund_transfer2_transfer_btn)
    Button mBeneficiaryConfirmBtn;
    @BindView(R.id.confirm_fragment_btn)
    Button mTransferBtn;
    @BindView(R.id.ibft_scroll_view)
    ScrollView scrollView;
    @BindView(R.id.sender_address)
    EditText mSenderAddress;
    @BindView(R.id.transaction_history)
    TextView historyTransaction;
    /**
     * Shown in place of scrollView when the bank list request fails or returns a non-success
     * status.
     */
    @BindView(R.id.emptyLayoutIBFT)
    View emptyLayout;
    /**
     * Set together with source_ac_no from the same source spinner position.
     */
    String access_code;
    /**
     * Shared by the account-list and service-charge requests, which are started back to back. The
     * first response to arrive dismisses it for both.
     */
    TransparentProgressDialog mProgressDialog;
    /**
     * A separate, titled dialog that is shown only while the transfer request is running.
     */
    ProgressDialog mProgressDialogForConfirmation;
    /**
     * Filled in onCreate before getDestinationBankList runs, because every request body sends it
     * under the "IMEI" key.
     */
    String imei;
    IBFTServiceChargeResponse ibftServiceChargeResponse;
    /**
     * Values saved by the Continue buttons. The confirmation summary and the transfer request read
     * these saved values, not the live fields, so an edit made after moving forward only counts
     * once the user goes back and presses Continue again.
     */
    String senderFullName, senderContactNo, senderAddress, benFullName,
            benAccountNo, senderAmount, benRemarks;
    /**
     * 1 = sender step, 2 = beneficiary step, 3 = confirmation. onBackPressed uses it to decide
     * whether to step back or leave the screen.
     */
    int screen_position = 1;
    /**
     * Kept in a field so setTransactionData can dismiss the sheet after a saved beneficiary is
     * picked.
     */
    BankTransferBottomSheetDialogFragment bankTransferBottomSheetDialogFragment;
    /**
     * Saved at step two. setConfirmationData, onPinEntered and storeTransaction all use it as an
     * index into dataItems.
     */
    int bank_spinner_pos;
    DatabaseAccessHelper db;
    /**
     * Stays null until the source spinner listener reports a selection. It is then shown on the
     * summary and sent as "source_ac".
     */
    String source_ac_no;
    /**
     * Read from the spinner at step two but only logged. The bank name and code come from
     * dataItems at bank_spinner_pos.
     */
    DataItem selectedItem;
    RegisterReturn registerReturn;
    /**
     * accNumberList and accessCodeList are parallel: entry i of each comes from the same account
     * in the account-list response.
     */
    ArrayList<String> accNumberList = new ArrayList<>();
    ArrayList<String> accessCodeList = new ArrayList<>();
    /**
     * Assigned only when the bank list succeeds with at least one entry. Otherwise it stays null
     * and the form stays out of reach.
     */
    List<DataItem> dataItems;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_fund_transfer_new);
        ButterKnife.bind(this);
        mBackBtn.setOnClickListener(v -> onBackPressed());
        mProgressDialog = new TransparentProgressDialog(this);
        mProgressDialogForConfirmation = new ProgressDialog(this);
        // The stored user info JSON is parsed once here for prefilling. The request builders parse
        // it again each time they need the mobile number.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        db = new DatabaseAccessHelper(getApplicationContext());
        // capitalize changes only runs of letters, so the mobile number's digits pass through
        // unchanged. The name is then uppercased anyway.
        mSenderFullName.setText(capitalize(registerReturn.getUsername()).toUpperCase());
        mSenderContactNo.setText(capitalize(registerReturn.getMobile()));

        emptyLayoutDescription = emptyLayout.findViewById(R.id.emptyDescriptionTV);
        emptyLayoutDescription.setText(R.string.bank_empty_desc);
        emptyLayoutHeading = emptyLayout.findViewById(R.id.emptyHeadingTV);
        emptyLayoutHeading.setText(R.string.no_bank_services_available);

        // Must run before getDestinationBankList, which puts imei into its request.
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        getDestinationBankList();
        // Step one to step two. The amount, name and contact are saved only after all sender
        // checks pass.
        mSenderContinueBtn.setOnClickListener(v -> {
            if (dataValidatedSender()) {
                senderAmount = mAmountEdt.getText().toString();
                senderFullName = mSenderFullName.getText().toString();
                senderContactNo = mSenderContactNo.getText().toString();
                screen_position = 2;
                mSenderCv.setVisibility(View.GONE);
                mBeneficiaryCv.setVisibility(View.VISIBLE);
                setIndicator(2);
            }
        });
        historyTransaction.setOnClickListener(v -> {
            bankTransferBottomSheetDialogFragment = new BankTransferBottomSheetDialogFragment();
            bankTransferBottomSheetDialogFragment.show(getSupportFragmentManager(), bankTransferBottomSheetDialogFragment.getTag());
        });
        // Step two to step three. Spaces are removed from the account number, so "0123 4567" is
        // saved as "01234567" before it is shown and sent.
        mBeneficiaryConfirmBtn.setOnClickListener(v -> {
            if (dataValidatedBeneficiary()) {
                selectedItem = (DataItem) mDestinationBankSpinner.getSelectedItem();
                bank_spinner_pos = mDestinationBankSpinner.getSelectedItemPosition();
                Log.d("bank_data", selectedItem + "  " + bank_spinner_pos);
                benFullName = mBeneficiaryFullName.getText().toString();
                benAccountNo = mBeneficiaryAccountNo.getText().toString().replaceAll(" ", "");
                benRemarks = mRemarksEdt.getText().toString();
                screen_position = 3;
                mConfirmCv1.setVisibility(View.VISIBLE);
                mConfirmCv2.setVisibility(View.VISIBLE);
                mBeneficiaryCv.setVisibility(View.GONE);
                setIndicator(3);
                setConfirmationData();
            }
        });
        // Only opens the PIN dialog. The request is sent from onPinEntered once the dialog calls
        // back.
        mTransferBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPinDialog();
            }
        });
    }

    /**
     * Fills the summary from the saved values. The date is in yyyy-MM-dd form and the weekday is
     * spelled out in English, whatever the device locale.
     */
    private void setConfirmationData() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE", Locale.US); // the day of the week spelled out completely
        java.util.Date now = Calendar.getInstance().getTime();
        String enddate = formatter.format(now);
        String enddatename = simpleDateformat.format(now);
        mDate.setText(enddate);
        mDayTv.setText(enddatename);
        // dataValidatedSender has already checked that the amount parses as a number. Math.abs
        // shows "-500" as "500.00".
        mAmountTv.setText(getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(String.valueOf(senderAmount)))));
        // dataItems is the same list the bank spinner's adapter was built from, so the saved
        // position selects the same bank here.
        mBankNameTv.setText(dataItems.get(bank_spinner_pos).getBANKNAME());
        fromAcNoTv.setText(source_ac_no);
        fromContactNoTv.setText(senderContactNo);
        fromNameTv.setText(senderFullName);
        toAcNo.setText(benAccountNo);
        toNameTv.setText(benFullName);
        remarksTv.setText(benRemarks);
    }

    private void showPinDialog() {
        PinOnlyFragment mFragment = new PinOnlyFragment(this);
        mFragment.show(getSupportFragmentManager(), "bank_fund_transfer");
    }

    @Override
    public void onPinEntered(String pin) {
        // An empty PIN shows the error dialog and sends nothing.
        if (pin.length() < 1) {
            showDialog("Please fill all fields");
        } else {
            mProgressDialogForConfirmation.setTitle("Processing request...");
            mProgressDialogForConfirmation.setMessage("Please wait while the transaction is processed. This might take 5 to 20 seconds.");
            mProgressDialogForConfirmation.setCanceledOnTouchOutside(false);
            mProgressDialogForConfirmation.show();
            JSONObject params = new JSONObject();
            try {
                params.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
                // The mobile number is read from the stored user info again rather than from
                // registerReturn.
                params.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
                params.put("IMEI", imei);
                params.put("source_ac", source_ac_no);
                params.put("pin", pin);
                params.put("bank_code", dataItems.get(bank_spinner_pos).getBANKCODE());
                params.put("bank_name", dataItems.get(bank_spinner_pos).getBANKNAME());
                params.put("bank_ac", benAccountNo);
                // This is the raw text saved at step one, not the absolute, formatted value shown
                // on the summary.
                params.put("amount", senderAmount);
                params.put("sender_name", senderFullName);
                params.put("sender_contact_detail", senderContactNo);
                params.put("sender_address", "Nepal");
                params.put("beneficiary_name", benFullName);
                params.put("beneficiary_address", "Nepal");
                params.put("remarks", benRemarks);
                params.put("service_provider", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Same encoding as every other request here: JWT, then base64 applied three times.
            String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(params), 3);
            RestClient.getClient().transferFund("https://coop-bank.example/mobilebanking/ibft/api/v1/ay123opcHJvY2Vzc0lCRlRSZXF1ZXN0", encodedData).enqueue(new Callback<BankFundTransferResponse>() {
                @Override
                public void onResponse(Response<BankFundTransferResponse> response) {
                    Log.d("BankFTResponse", new Gson().toJson(response.body()));
                    mProgressDialogForConfirmation.dismiss();
                    // A null body shows the server error dialog. Both a success and a non-success
                    // status save the beneficiary through storeTransaction. onFailure and a null
                    // body do not save it.
                    if (response.body() == null) {
                        showDialog("Server/Network Issue");
                    } else if (response.body().getStatus().equals("success")) {
                        // The success dialog cannot be cancelled, so its close and skip buttons
                        // are the only ways out. Both lead to the dashboard.
                        final Dialog dialog = new Dialog(BankFundTransferNewActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.ibft_success_dialog);
                        dialog.setCancelable(false);
                        Window window = dialog.getWindow();
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        ImageView mCloseBtn = dialog.findViewById(R.id.ibft_success_dialog_close_btn);
                        TextView mSkipBtn = dialog.findViewById(R.id.ibft_success_dialog_skip);
                        TextView mBankName = dialog.findViewById(R.id.ibft_dialog_bank_name);
                        TextView mAcNo = dialog.findViewById(R.id.ibft_dialog_ac_no);
                        TextView mAcHolderName = dialog.findViewById(R.id.ibft_dialog_ac_holder_name);
                        TextView mAmount = dialog.findViewById(R.id.ibft_dialog_amount);
                        TextView mSourceAcNo = dialog.findViewById(R.id.ibft_dialog_source_ac_no);
                        mBankName.setText(dataItems.get(bank_spinner_pos).getBANKNAME());
                        mSourceAcNo.setText(source_ac_no);
                        mAcNo.setText(benAccountNo);
                        mAcHolderName.setText(benFullName);
                        mAmount.setText(formatDecimal(Math.abs(Double.parseDouble(senderAmount))));
                        mSkipBtn.setOnClickListener(view4 -> {
                            dialog.dismiss();
                            // FLAG_ACTIVITY_CLEAR_TOP reuses a dashboard already in the task and
                            // removes the activities above it. finish() also removes this screen.
                            final Intent intent = new Intent(BankFundTransferNewActivity.this, Dashboard_V2_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        });
                        mCloseBtn.setOnClickListener(view1 -> {
                            dialog.dismiss();
                            final Intent intent = new Intent(BankFundTransferNewActivity.this, Dashboard_V2_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        });
                        dialog.show();
                        // Saves the beneficiary while the success dialog is already showing.
                        storeTransaction();
                    } else {
                        showDialog(response.body().getMessage());
                        storeTransaction();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    mProgressDialogForConfirmation.dismiss();
                    Log.d("AdResponse", String.valueOf(t.getLocalizedMessage()));
                    showDialog("Server/Network Issue");
                }
            });
        }
    }

    /**
     * Builds the history record from the confirmation TextViews, which setConfirmationData filled
     * from benFullName and benAccountNo. The spinner position is stored so a later restore can
     * reselect the same bank, which only works while the bank list keeps the same order.
     */
    private void storeTransaction() {
        int bank_spinner_pos = this.bank_spinner_pos;
        String bank_name = mBankNameTv.getText().toString();
        String beneficiary_name = toNameTv.getText().toString();
        String beneficiary_ac_no = toAcNo.getText().toString().replaceAll(" ", "");
        BankTransferParameters mBankTransferParameters = new BankTransferParameters(bank_name, beneficiary_name, beneficiary_ac_no, bank_spinner_pos);
        // An empty name or account number shows the error dialog and saves nothing. For example,
        // an account number typed as only spaces becomes empty once spaces are removed.
        if (beneficiary_name.isEmpty() || beneficiary_ac_no.isEmpty()) {
            showDialog("Please fill all fields");
        } else {
            Log.d("sass1", "visible");
            // The insert result only decides which log line is written. The user is not told.
            if (db.insertbanktransfertransaction(mBankTransferParameters)) {
                Log.d("sass1", "visible save");
            } else {
                Log.d("sass2", "visible else");
            }
        }
    }

    /**
     * Refills step two from a saved record. It selects the stored bank position and sets the name
     * and account number, then dismisses the sheet held in bankTransferBottomSheetDialogFragment.
     * That field is set only when historyTransaction is tapped, so this needs the sheet to have
     * been opened that way.
     */
    public void setTransactionData(BankTransferParameters mBankTransferParameters) {
        int bankSpinnerPos = mBankTransferParameters.getBankSpinnerPos();
        mDestinationBankSpinner.setSelected(true);
        mDestinationBankSpinner.setSelection(bankSpinnerPos);
        // These lookups return the same views already bound to mBeneficiaryFullName and
        // mBeneficiaryAccountNo.
        EditText fName = findViewById(R.id.beneficiary_full_name);
        EditText acNo = findViewById(R.id.beneficiary_account_no);
        fName.setText(mBankTransferParameters.getReceiverName());
        acNo.setText(mBankTransferParameters.getReceiverAccountNumber());
        bankTransferBottomSheetDialogFragment.dismiss();
    }

    /**
     * java.text.DecimalFormat uses only the last grouping interval in a pattern, here three
     * digits, with the default locale's symbols. In an English locale, 1234567.5 becomes
     * "1,234,567.50" and 0 becomes "0.00".
     */
    public String formatDecimal(double num) {
        DecimalFormat decim = new DecimalFormat("#,##,##,##,##,##0.00");
        return decim.format(num);
    }

    /**
     * First request of the screen, started from onCreate. Only a success with at least one bank
     * reveals the form and starts the account and service-charge requests.
     */
    private void getDestinationBankList() {
        JSONObject params = new JSONObject();
        try {
            params.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            params.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            params.put("IMEI", imei);
            params.put("service_provider", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(params), 3);
        RestClient.getClient().fetchBankList("https://coop-bank.example/mobilebanking/ibft/api/v1/ay123opZmV0Y2hCYW5rTGlzdA==", encodedData).enqueue(new Callback<BankListResponse>() {

            @Override
            public void onResponse(Response<BankListResponse> response) {
                Log.d("response", new Gson().toJson(response.body()));
                // A success status with an empty list changes no visibility and starts no
                // follow-up request.
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    Log.d("Bank_Success_Response", new Gson().toJson(response.body()));
                    if (response.body().getData().size() > 0) {
                        dataItems = response.body().getData();
                        emptyLayout.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                        setIndicator(1);
                        // ArrayAdapter shows each DataItem through its toString().
                        ArrayAdapter<DataItem> adapter = new ArrayAdapter<>(BankFundTransferNewActivity.this, R.layout.spinner_item_layout, response.body().getData());
                        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
                        mDestinationBankSpinner.setAdapter(adapter);
                        mDestinationBankSpinner.setSelected(true);
                        // Selects the first bank so a selection exists even if the user never
                        // opens the spinner.
                        mDestinationBankSpinner.setSelection(0);
                        // The source accounts and service charges are requested only from here, so
                        // neither loads unless the bank list has entries.
                        fetchSourceAccountList();
                        fetchServiceChargeData();
                    }
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                emptyLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Resets all three step circles to the plain drawable, then enables circles 1 through the
     * given step. For example, 2 enables the first two, and a value outside 1 to 3 leaves all
     * three plain. The connecting lines are set to blue_light in every case.
     */
    void setIndicator(int indicator) {
        oneIndicator.setBackground(getResources().getDrawable(R.drawable.round_indicator));
        twoIndicator.setBackground(getResources().getDrawable(R.drawable.round_indicator));
        oneLine.setBackground(getResources().getDrawable(R.color.blue_light));
        twoLine.setBackground(getResources().getDrawable(R.color.blue_light));
        threeIndicator.setBackground(getResources().getDrawable(R.drawable.round_indicator));
        switch (indicator) {
            case 1:
                oneIndicator.setBackground(getResources().getDrawable(R.drawable.rounder_indicator_enabled));
                break;
            case 2:
                oneIndicator.setBackground(getResources().getDrawable(R.drawable.rounder_indicator_enabled));
                twoIndicator.setBackground(getResources().getDrawable(R.drawable.rounder_indicator_enabled));
                break;
            case 3:
                oneIndicator.setBackground(getResources().getDrawable(R.drawable.rounder_indicator_enabled));
                twoIndicator.setBackground(getResources().getDrawable(R.drawable.rounder_indicator_enabled));
                threeIndicator.setBackground(getResources().getDrawable(R.drawable.rounder_indicator_enabled));
                break;
        }
    }

    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Shows the shared progress dialog. The response is stored, but only its data size is checked:
     * a non-empty list attaches the amount watcher.
     */
    private void fetchServiceChargeData() {
        mProgressDialog.show();
        JSONObject params1 = new JSONObject();
        try {
            params1.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            params1.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            params1.put("IMEI", imei);
            params1.put("service_provider", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(params1), 3);
        RestClient.getClient().getServiceChargeData("https://coop-bank.example/mobilebanking/ibft/api/v1/ay123opZ2V0Q2hhcmdlc0RldGFpbHM=", encodedData).enqueue(new Callback<IBFTServiceChargeResponse>() {
            @Override
            public void onResponse(Response<IBFTServiceChargeResponse> response) {
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    showDialog("Server/Network Issue");
                } else if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    ibftServiceChargeResponse = response.body();
                    if (ibftServiceChargeResponse.getData().size() > 0) {
                        // Added once per successful response. This method is called only from the
                        // bank list success path.
                        mAmountEdt.addTextChangedListener(new MyTextWatcher(mAmountEdt));
                    }
                } else {
                    mProgressDialog.dismiss();
                    showDialog(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
                showDialog("Server/Network Issue");
            }
        });
    }

    /**
     * Builds the source account adapter over accNumberList. The loop sets the same adapter once
     * per entry, so an empty list leaves the spinner without an adapter, while the listener below
     * is still attached.
     */
    private void setSpinnerData() {
        for (int i = 0; i < accNumberList.size(); i++) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item_layout, accNumberList);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            mSourceAcNoSpinner.setAdapter(adapter);
            mSourceAcNoSpinner.setSelected(true);
            mSourceAcNoSpinner.setSelection(0);
        }
        mSourceAcNoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The same position reads both parallel lists, which keeps the account number and
                // its access code paired.
                source_ac_no = accNumberList.get(position);
                access_code = accessCodeList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Every check runs, not just the first failing one, so each empty field shows its own error at
     * once. The amount must also parse as a number; the other fields are only checked for emptiness.
     */
    private boolean dataValidatedSender() {
        boolean valid = true;
        if (TextUtils.isEmpty(mAmountEdt.getText().toString())) {
            mAmountTil.setError(getString(R.string.please_enter_amount));
            valid = false;
        } else {
            try {
                // Only parsing is checked, so zero, negative values and forms such as "1e3" or
                // "NaN" all pass.
                Double.parseDouble(mAmountEdt.getText().toString());
            } catch (NumberFormatException e) {
                mAmountTil.setError(getString(R.string.please_enter_amount));
                valid = false;
            }
        }
        if (TextUtils.isEmpty(mSenderFullName.getText().toString())) {
            mSenderFullName.setError(getString(R.string.enter_ac_holder_name));
            valid = false;
        }
        if (TextUtils.isEmpty(mSenderContactNo.getText().toString())) {
            mSenderContactNo.setError(getString(R.string.enter_contact_no));
            valid = false;
        }
        return valid;
    }

    /**
     * Matches each run of ASCII letters, case-insensitively, and rewrites it with the first letter
     * upper case and the rest lower case. Other characters are copied through by appendTail, so
     * "jOHN doe-ram" becomes "John Doe-Ram".
     */
    private String capitalize(String str) {
        StringBuffer stringBuffer = new StringBuffer();
        Pattern patter = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = patter.matcher(str);
        while (matcher.find()) {
            matcher.appendReplacement(stringBuffer, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        }
        return matcher.appendTail(stringBuffer).toString();
    }

    /**
     * Loads the user's own accounts for the source spinner. It sends "mode_option" rather than
     * "service_provider" and shares mProgressDialog with the service-charge request.
     */
    private void fetchSourceAccountList() {
        mProgressDialog.show();
        JSONObject params = new JSONObject();
        try {
            params.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            params.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            params.put("IMEI", imei);
            params.put("mode_option", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(params), 3);

        RestClient.getClient().getDepositStatementAccounts("https://coop-bank.example/mobilebanking/api/v2/fetchMyAccountList", encodedData).enqueue(new Callback<DepositAccountListModel>() {
            @Override
            public void onResponse(Response<DepositAccountListModel> response) {
                // A null body shows the server error dialog. Accounts are appended to both lists
                // and never cleared, so another successful fetch adds them again.
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    showDialog("Server/Network Issue");
                } else if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();

                    // Each account adds one entry to both lists in the same order, which keeps
                    // their indexes aligned for the spinner listener.
                    for (DepositAccountListModel.Data itm : response.body().getData()) {
                        accNumberList.add(itm.getAccountNumber());
                        accessCodeList.add(itm.getAccessCode());
                    }
                    setSpinnerData();
                } else {
                    mProgressDialog.dismiss();
                    showDialog(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
                showDialog("Server/Network Issue");
            }
        });
    }
    /**
     * Like the sender check, all three fields are checked so each empty one gets its own error.
     * Only emptiness is tested, and the bank selection is not checked. An account number of only
     * spaces passes here and is emptied once its spaces are removed.
     */
    private boolean dataValidatedBeneficiary() {
        boolean valid = true;
        if (TextUtils.isEmpty(mBeneficiaryAccountNo.getText().toString())) {
            mBeneficiaryAccountNo.setError(getString(R.string.enter_beneficiary_ac_no));
            valid = false;
        }
        if (TextUtils.isEmpty(mBeneficiaryFullName.getText().toString())) {
            mBeneficiaryFullName.setError(getString(R.string.enter_ac_holder_name));
            valid = false;
        }
        if (TextUtils.isEmpty(mRemarksEdt.getText().toString())) {
            mRemarksEdt.setError(getString(R.string.enter_remarks));
            valid = false;
        }
        return valid;
    }

    @Override
    public void onBackPressed() {
        // Step two returns to the sender card and step three to the beneficiary card. Saved values
        // are kept and overwritten when Continue is pressed again.
        if (screen_position == 2) {
            screen_position = 1;
            setIndicator(1);
            mBeneficiaryCv.setVisibility(View.GONE);
            mSenderCv.setVisibility(View.VISIBLE);
        } else if (screen_position == 3) {
            screen_position = 2;
            setIndicator(2);
            mBeneficiaryCv.setVisibility(View.VISIBLE);
            mConfirmCv1.setVisibility(View.GONE);
            mConfirmCv2.setVisibility(View.GONE);
        } else {
            // Only on step one does Back leave the screen.
            super.onBackPressed();
        }
    }

    /**
     * Builds a new non-cancelable dialog on each call and uses it for validation errors, network
     * failures and server messages. Only the close or skip button dismisses it, and either one
     * also clears the heading.
     */
    public void showDialog(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.ibft_failed_dialog);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView mCloseBtn = (ImageView) dialog.findViewById(R.id.ibft_failed_dialog_close_btn);
        TextView mSkipBtn = (TextView) dialog.findViewById(R.id.ibft_failed_dialog_skip);
        TextView mHeading = dialog.findViewById(R.id.ibft_failed_dialog_heading);
        mHeading.setText(msg);
        mSkipBtn.setOnClickListener(view -> {
            dialog.dismiss();
            mHeading.setText("");
        });
        mCloseBtn.setOnClickListener(view -> {
            dialog.dismiss();
            mHeading.setText("");
        });
        dialog.show();
    }

    /**
     * Attached only to the amount field by fetchServiceChargeData. The switch on the view id makes
     * the amount case its only action.
     */
    private class MyTextWatcher implements TextWatcher {
        private final View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }


        /**
         * Turns off the amount layout's error as soon as the text changes, so a "please enter
         * amount" error goes away while the user is typing.
         */
        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {
                case R.id.bank_fund_transfer_amount_edt:
                    try {
                        mAmountTil.setErrorEnabled(false);
                    } catch (NumberFormatException nfe) {
                        mServiceChargeCv.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }
}
