/*
 * Runs a fund transfer as a chain of callbacks. Continue checks the form and calls
 * verifyBeneficiary. A successful lookup stores the account and opens the confirmation dialog,
 * whose confirm opens the PIN dialog. onPinEntered then sends the transfer, and a success reply
 * shows the dialog leading to the slip. The fields account_number, ac_name, amount and description
 * are filled earlier in this chain and read by later steps, so the transfer and the slip depend on
 * a lookup having succeeded first. Both requests start from request(), which carries the
 * cooperative ID, the user's mobile and the SIM identifier.
 */
package com.mitavel.mdabali.Activities.fundTransfer;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.MobileBanking.MobileBankingResponse;
import com.mitavel.mdabali.Activities.fundTransfer.GetBeneficiaryDetailsResponse.GetBeneficiaryDetailsResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.EnglishNumberToWords;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Transfer within the institution to an account given by its number or by its holder's mobile
 * number. Continue checks the form and looks the beneficiary up; the confirmation sheet, the PIN
 * and access code then send the transfer, and its success dialog opens the slip.
 */
public class FundTransfer2Activity extends BaseActivity implements PinDialogFragment.PinDialogCallback, FundTransferConfirmationDialog.OkayBtnInterface {
    /**
     * Base of both endpoints; the endpoint name is appended directly, so the trailing slash must
     * stay.
     */
    static final String URL = "https://coop-bank.example/mobilebanking/api/v2/";

    @BindView(R.id.fund_transfer_new_back_btn)
    LinearLayout mBackBtn;
    @BindView(R.id.ac_num_edt)
    EditText mAcNoEdt;
    @BindView(R.id.ac_holder_name_edt)
    EditText mAcHolderNameEdt;
    @BindView(R.id.amount_edt)
    EditText mAmountEdt;
    @BindView(R.id.amount_til)
    TextInputLayout mAmountTil;
    @BindView(R.id.description_til)
    TextInputLayout mDescriptionTil;
    @BindView(R.id.description_edt)
    EditText mDescriptionEdt;
    @BindView(R.id.ft_new_continue_btn)
    Button mContinueBtn;
    @BindView(R.id.ft_type_chip_group)
    ChipGroup mFtTypeChipGroup;
    @BindView(R.id.ac_num_tv)
    TextView mAcNoTv;
    @BindView(R.id.mobile_num_tv)
    TextView mMobileNumTv;
    @BindView(R.id.mobile_num_edt)
    EditText mMobileNumEdt;
    @BindView(R.id.mobile_num_til)
    TextInputLayout mMobileNumTil;
    @BindView(R.id.ac_num_til)
    TextInputLayout mAcNoTil;
    @BindView(R.id.ac_holder_name_til)
    TextInputLayout mAcHolderNameTil;
    @BindView(R.id.ac_holder_name_tv)
    TextView mAcHolderNameTv;
    @BindView(R.id.response_tv)
    TextView mResponseTv;
    @BindView(R.id.ft_new_amount_in_words_edt)
    EditText mAmountInWordsEdt;
    @BindView(R.id.response_cv)
    MaterialCardView mResponseCv;

    TransparentProgressDialog mProgressDialog;
    /**
     * Filled in stages: imei in onCreate, amount and description when Continue passes its checks,
     * and account_number, ac_name and mobile_num from a successful lookup. onPinEntered and the
     * slip read them later.
     */
    String imei, account_number, ac_name, mobile_num, amount, description;
    /**
     * Starts false, so Continue reads the account-number field until the mobile chip is checked.
     * It picks both the field Continue reads and the key the lookup sends.
     */
    boolean byMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_transfer2);
        ButterKnife.bind(this);
        mProgressDialog = new TransparentProgressDialog(this);
        // Read once here from TelephonyInfo's getImsiSIM1 and sent under the IMEI key in every
        // request built by request().
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        mBackBtn.setOnClickListener(view -> onBackPressed());
        // Both fields are output only: the amount in words is filled by the watcher below, and the
        // holder name by a successful lookup.
        mAmountInWordsEdt.setEnabled(false);
        mAcHolderNameEdt.setEnabled(false);

        // The chips choose how the beneficiary is given: by account number or by mobile number.
        mFtTypeChipGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Any other checked id counts as account-number mode, including View.NO_ID when no
            // chip is checked.
            byMobile = checkedId == R.id.mobile_num_chip;
            int mobile = byMobile ? View.VISIBLE : View.GONE;
            int account = byMobile ? View.GONE : View.VISIBLE;
            mMobileNumTv.setVisibility(mobile);
            mMobileNumTil.setVisibility(mobile);
            mAcNoTv.setVisibility(account);
            mAcNoTil.setVisibility(account);
            // Clearing the name and hiding the result card stops a lookup made in the other mode
            // from staying on screen. account_number and ac_name are not reset here.
            mAcHolderNameEdt.setText("");
            mResponseCv.setVisibility(View.GONE);
        });

        mAmountEdt.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable editable) {
                // Any edit to the amount clears an earlier error on it.
                mAmountTil.setErrorEnabled(false);
                try {
                    // Only whole numbers within long range get words. For "1500", parseLong gives
                    // 1500 and the field shows the converted words plus " rupees". Empty text,
                    // "12.5" or an out-of-range value throws NumberFormatException and empties the
                    // field.
                    mAmountInWordsEdt.setText(EnglishNumberToWords.convert(Long.parseLong(editable.toString())) + " rupees");
                } catch (NumberFormatException e) {
                    mAmountInWordsEdt.setText("");
                }
            }
        });

        mContinueBtn.setOnClickListener(view -> {
            // Reads whichever beneficiary field matches the current mode; the other field is
            // ignored even if it holds text.
            String beneficiary = (byMobile ? mMobileNumEdt : mAcNoEdt).getText().toString().trim();
            // Checks run in order: beneficiary and amount must be filled, then the trimmed
            // description needs at least 5 characters. Only the first failing check is reported.
            if (beneficiary.isEmpty() || mAmountEdt.getText().toString().trim().isEmpty()) {
                new CustomToastNew(this).showErrorToast("Please fill all fields");
            } else if (mDescriptionEdt.getText().toString().trim().length() < 5) {
                mDescriptionTil.setError(getResources().getString(R.string.description_error));
            } else {
                mDescriptionTil.setErrorEnabled(false);
                // The amount is kept as trimmed text and sent as a string; only the slip parses it
                // as a number.
                amount = mAmountEdt.getText().toString().trim();
                description = mDescriptionEdt.getText().toString().trim();
                verifyBeneficiary(beneficiary);
            }
        });
    }

    /**
     * Builds the fields shared by both requests. req_mobile is taken from the stored user-info
     * string, parsed by Gson into RegisterReturn.
     */
    private JSONObject request() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
        object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
        object.put("IMEI", imei);
        return object;
    }

    /** Looks the beneficiary up; its account and name then go to the confirmation sheet. */
    private void verifyBeneficiary(String beneficiary) {
        // The progress dialog stays up until one of the two callbacks below dismisses it.
        mProgressDialog.show();
        JSONObject object = new JSONObject();
        try {
            object = request();
            // The beneficiary goes under mobile_no or account_no, depending on byMobile at the
            // moment of the call.
            object.put(byMobile ? "mobile_no" : "account_no", beneficiary);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The endpoint name is appended to URL. The body is the object passed through encodeToJWT
        // and then base64EncodeNtimes with a count of 3, the same encoding the transfer uses.
        RestClient.getClient().verifyBeneficiaryDetails(URL + "verifyBeneficiaryDetails",
                AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(object), 3)).enqueue(new Callback<GetBeneficiaryDetailsResponse>() {
            @Override
            public void onResponse(Response<GetBeneficiaryDetailsResponse> response) {
                mProgressDialog.dismiss();
                GetBeneficiaryDetailsResponse body = response.body();
                // A null body is reported like a network failure. The card and any earlier lookup
                // values stay as they were.
                if (body == null) {
                    new CustomToastNew(FundTransfer2Activity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                // The card is shown for both outcomes: name and account on success, the server
                // message otherwise.
                mResponseCv.setVisibility(View.VISIBLE);
                // Only the exact status "success" counts; any other status, null included, takes
                // the else branch.
                if ("success".equals(body.getStatus())) {
                    account_number = body.getData().getAccountNumber();
                    ac_name = body.getData().getAccountName();
                    // mobile_num is kept only in mobile mode; in account mode the confirmation
                    // dialog receives null.
                    mobile_num = byMobile ? beneficiary : null;
                    mAcHolderNameEdt.setText(ac_name);
                    mResponseTv.setText(ac_name + "\n" + account_number);
                    // This activity is the dialog's OkayBtnInterface, so the dialog's confirm call
                    // leads to the PIN step.
                    new FundTransferConfirmationDialog(FundTransfer2Activity.this, account_number, ac_name, amount, description, mobile_num)
                            .show(getSupportFragmentManager(), "ft_confirmation");
                } else {
                    // On failure the name field is cleared, but account_number and ac_name keep
                    // the values of any earlier successful lookup.
                    mAcHolderNameEdt.setText("");
                    mResponseTv.setText(body.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(FundTransfer2Activity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    @Override
    public void confirm() {
        // The PIN dialog reports back to this activity through onPinEntered.
        new PinDialogFragment(this).show(getSupportFragmentManager(), "mobile_banking");
    }

    @Override
    public void onPinEntered(String pin, String accessCode) {
        // Both the PIN and the access code are required; nothing is sent otherwise.
        if (pin.isEmpty() || accessCode.isEmpty()) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
            return;
        }
        mProgressDialog.show();
        JSONObject object = new JSONObject();
        try {
            object = request();
            object.put("access_code", accessCode);
            object.put("pin", pin);
            object.put("type", "ft");
            // The account from the lookup is sent even in mobile mode; the mobile number itself is
            // not part of this request.
            object.put("account_no", account_number);
            object.put("amount", amount);
            object.put("description", description);
            object.put("account_holder_name", ac_name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The transfer goes to the fundTransfer endpoint with the same encoding as the lookup, and
        // its reply is read as MobileBankingResponse.
        RestClient.getClient().mobileBanking(URL + "fundTransfer",
                AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(object), 3)).enqueue(new Callback<MobileBankingResponse>() {
            @Override
            public void onResponse(Response<MobileBankingResponse> response) {
                mProgressDialog.dismiss();
                if (response.body() == null) {
                    new CustomToastNew(FundTransfer2Activity.this).showErrorToast("Server/Network Issue");
                } else if (response.body().getStatus().equals("success")) {
                    // Only a success status reaches the slip path; other statuses show the
                    // server's message.
                    showSuccessDialog();
                } else {
                    new CustomToastNew(FundTransfer2Activity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(FundTransfer2Activity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Every button dismisses the dialog and finishes this activity, so the transfer screen is not
     * shown again. Only View slip opens another screen first, and outside touches do not close the
     * dialog.
     */
    private void showSuccessDialog() {
        View view = getLayoutInflater().inflate(R.layout.internal_ft_success_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        dialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.internal_ft_okay).setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        ((ImageView) view.findViewById(R.id.close_btn)).setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        view.findViewById(R.id.internal_ft_view_slip).setOnClickListener(v -> {
            dialog.dismiss();
            // For the slip, the stored amount text is parsed, made positive and formatted with two
            // decimals. DecimalFormat groups by the last interval of the pattern, which is 3
            // digits, so 1234567 becomes "1,234,567.00".
            startActivity(new Intent(this, InternalFtSlipActivity.class)
                    .putExtra("account_number", account_number)
                    .putExtra("ac_name", ac_name)
                    .putExtra("amount", new DecimalFormat("#,##,##,##,##,##0.00").format(Math.abs(Double.parseDouble(amount)))));
            finish();
        });
        dialog.show();
    }
}
