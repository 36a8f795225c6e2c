/*
 * Runs an insurance bill lookup and payment screen for the insurer whose code and display name
 * arrive in the launching intent. The Get Details button reads the policy number and the date of
 * birth from three fields, zero-pads the month and day, and validates them. It then posts a JSON
 * request, encoded as a JWT and then base64 three times, to look up the policy. A successful
 * lookup stores the gateway, transaction and customer ids and opens PayInsuranceActivity with the
 * whole response. The Submit button opens a PIN dialog, whose answer calls back into onPinEntered
 * and sends a confirm request. That request reuses the ids from the last lookup and the date parts
 * from the last Get Details click, so it depends on both having run first.
 */
package com.mitavel.mdabali.Activities.InsuranceModule.InsuranceBillDetail;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.InsuranceModule.InsuranceBillDetail.Model.InsurancePolicyDetailsModel;
import com.mitavel.mdabali.Activities.InsuranceModule.payInsurance.PayInsuranceActivity;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.Confirm_Websurfer_Payment_Model;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Implements PinDialogCallback so a PinDialogFragment built with this activity can hand the
 * entered PIN and access code back to onPinEntered.
 */
public class InsuranceBillDetailsActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback {

    @BindView(R.id.iv_back_insurancePolicyDetail)
    LinearLayout ivBack;
    @BindView(R.id.btn_getPolicyDetails)
    Button btnGetDetails;
    @BindView(R.id.btn_submitInsurancePayment)
    Button btnSubmit;
    @BindView(R.id.et_policyNumber)
    AppCompatEditText etPolicyNumber;
    @BindView(R.id.et_dateOfBirthYear)
    AppCompatEditText etDateOfBirthYear;
    @BindView(R.id.et_dateOfBirthMonth)
    AppCompatEditText etDateOfBirthMonth;
    @BindView(R.id.et_dateOfBirthday)
    AppCompatEditText etDateOfBirthDay;
    @BindView(R.id.tv_customerName)
    TextView tvCustomerName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_productName)
    TextView tvProductName;
    @BindView(R.id.tv_nextDueDate)
    TextView tvNextDueDate;
    @BindView(R.id.et_amountToPay)
    TextInputEditText etAmountToPay;
    @BindView(R.id.ll_contents)
    CardView cvContents;
    @BindView(R.id.iv_insurance)
    ImageView ivInsurance;
    @BindView(R.id.tv_insurance_name)
    TextView tvInsuranceName;
    TransparentProgressDialog mProgressDialog;
    ConnectionDetector connectionDetector;
    RegisterReturn registerReturn;
    TelephonyInfo telephonyInfo;
    /**
     * Holds the value read from TelephonyInfo.getImsiSIM1, which is sent as "IMEI" in the confirm
     * request; it is set only when READ_PHONE_STATE is granted, either in initUI or in
     * onRequestPermissionsResult, and stays null otherwise.
     */
    String imei;
    /**
     * Customer id from the bills part of the last successful lookup, sent back unchanged as
     * "customerId" when confirming.
     */
    String customerID;
    String selectedLanguage;
    /**
     * Raw text of the year, month and day fields, captured again on every Get Details click.
     */
    String month, year, day;
    /**
     * Set by dateConversion from today's date after conversion, as plain numbers without padding.
     */
    String mMonth, mYear, mDay;
    /**
     * Gateway id from the last successful lookup response, sent as "gateway_id" in the confirm
     * request.
     */
    String gatewayID;
    String transactionID;
    /**
     * Insurer code from the intent; it picks the logo, decides whether the AD/BS choice is shown,
     * and is sent as "insuranceCode" in both requests, so the intent must carry it or the equals
     * calls in initUI throw.
     */
    String insurance_code;
    String insurance_name;
    /**
     * Two-character month and day built on each Get Details click; a single character gets a
     * leading zero, so "5" becomes "05" while "12" stays as it is.
     */
    String month_final;
    String day_final;
    /**
     * "NP" when the saved language is "ne" (any case), and "EN" for every other value.
     */
    String language;
    @BindView(R.id.dateTypeRadioGroup)
    RadioGroup dateTypeRadioGroup;
    @BindView(R.id.adRadioButton)
    RadioButton adRadioButton;
    @BindView(R.id.bsRadioButton)
    RadioButton bsRadioButton;
    String nepaliDate;
    NepaliDateConverterUtils dateConverter;
    /**
     * Today's converted date in the form year/month name/two-digit day, built by dateConversion.
     */
    String defaultDate;
    /**
     * Calendar system of the entered birth date; it starts as "AD", becomes "BS" only through the
     * radio group for NLINSURANCE, and is passed to the pay screen as "date_type".
     */
    String dateType = "AD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initUI, because view binding looks the ids up in this
        // content view.
        setContentView(R.layout.activity_insurance_policy_details);
        initUI();
    }

    private void initUI() {
        // Binding has to come first, since every @BindView field used below is null until it runs.
        ButterKnife.bind(this);
        dateConverter = new NepaliDateConverterUtils();

        insurance_code = getIntent().getStringExtra("insurance_code");
        insurance_name = getIntent().getStringExtra("insurance_name");

        tvInsuranceName.setText(insurance_name);

        // Codes with no match here keep whatever image the layout gives ivInsurance; PRIMELIFE and
        // PRIMELOAN share one drawable.
        if (insurance_code.equals("CITIZENLIFE")) {
            ivInsurance.setImageDrawable(getResources().getDrawable(R.drawable.img_citizen_insurance));
        } else if (insurance_code.equals("RELIANCELIFE")) {
            ivInsurance.setImageDrawable(getResources().getDrawable(R.drawable.img_reliance_insurance));
        } else if (insurance_code.equals("RELIABLE")) {
            ivInsurance.setImageDrawable(getResources().getDrawable(R.drawable.img_reliable_insurance));
        } else if (insurance_code.equals("SUNLIFE")) {
            ivInsurance.setImageDrawable(getResources().getDrawable(R.drawable.img_sunnepal_insurance));
        } else if (insurance_code.equals("NLINSURANCE")) {
            ivInsurance.setImageDrawable(getResources().getDrawable(R.drawable.ic_nepal_life_insurance));
        } else if (insurance_code.equals("JTINSURANCE")) {
            ivInsurance.setImageDrawable(getResources().getDrawable(R.drawable.ic_jyoti_insurance));
        } else if (insurance_code.equals("ASIANLIFE")) {
            ivInsurance.setImageDrawable(getResources().getDrawable(R.drawable.asian_life_insurance));
        } else if (insurance_code.equals("GURANSLIFE")) {
            ivInsurance.setImageDrawable(getResources().getDrawable(R.drawable.gurans_life_insurance));
        } else if (insurance_code.equals("NLIFE")) {
            ivInsurance.setImageDrawable(getResources().getDrawable(R.drawable.national_life_insurance));
        } else if (insurance_code.equals("PRABHULIFE")) {
            ivInsurance.setImageDrawable(getResources().getDrawable(R.drawable.prabhu_life));
        } else if (insurance_code.equals("SURYALIFE")) {
            ivInsurance.setImageDrawable(getResources().getDrawable(R.drawable.surya_life));
        } else if (insurance_code.equals("MAHALAXMILIFE")) {
            ivInsurance.setImageDrawable(getResources().getDrawable(R.drawable.mahalaxmi_life));
        } else if (insurance_code.equals("SANIMALIFE")) {
            ivInsurance.setImageDrawable(getResources().getDrawable(R.drawable.sanima_life));
        } else if (insurance_code.equals("PRIMELIFE")) {
            ivInsurance.setImageDrawable(getResources().getDrawable(R.drawable.prime_life));
        } else if (insurance_code.equals("PRIMELOAN")) {
            ivInsurance.setImageDrawable(getResources().getDrawable(R.drawable.prime_life));
        }

        mProgressDialog = new TransparentProgressDialog(this);
        connectionDetector = new ConnectionDetector(this);

        // Parsed from the stored user-info JSON; both request builders parse that JSON again for
        // the mobile number instead of reading this field.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);

        // The request code 1788 must match the literal checked in onRequestPermissionsResult, or
        // the SIM value is never read after a grant.
        int PERMISSION_ALL = 1788;
        String[] PERMISSIONS = {
                Manifest.permission.READ_PHONE_STATE,
        };

        // The SIM value is read when the permission is already granted, or once it is granted in
        // the prompt (onRequestPermissionsResult).
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous, so imei stays null until the user grants it;
            // JSONObject.put with a null value removes the key, which leaves "IMEI" out of a
            // confirm request sent before that.
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        } else {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        }

        // The back arrow acts the same as the system back action.
        ivBack.setOnClickListener(v -> {
            onBackPressed();
        });

        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        // selectedLanguage must not be null here, because equalsIgnoreCase is called on it.
        if (selectedLanguage.equalsIgnoreCase("ne")) {
            language = "NP";
        } else {
            language = "EN";
        }

        btnGetDetails.setOnClickListener(v -> {
            // Values are re-read on every click, so the request always uses what the fields hold
            // at that moment rather than an earlier lookup.
            year = etDateOfBirthYear.getText().toString();
            month = etDateOfBirthMonth.getText().toString();
            day = etDateOfBirthDay.getText().toString();

            // Padding runs before the empty check; an empty string has length 0 and passes through
            // unchanged, so the check below still sees it.
            if (month.length() == 1) {
                month_final = "0" + month;
            } else {
                month_final = month;
            }

            if (day.length() == 1) {
                day_final = "0" + day;
            } else {
                day_final = day;
            }
            Log.d("year_insurance", String.valueOf(year.length()));

            if (etPolicyNumber.getText().toString().isEmpty() || etDateOfBirthYear.getText().toString().isEmpty() || etDateOfBirthMonth.getText().toString().isEmpty() || etDateOfBirthDay.getText().toString().isEmpty()) {
                new CustomToastNew(InsuranceBillDetailsActivity.this).showErrorToast("Please fill all fields");
            } else {

                // The year is checked only for length; month and day go through Integer.parseInt,
                // which assumes digit-only text, and the accepted ranges are 1 to 12 for the month
                // and 1 to 32 for the day.
                if (year.length() < 4) {
                    new CustomToastNew(InsuranceBillDetailsActivity.this).showErrorToast("Invalid year");
                } else if (Integer.parseInt(month) > 12 || Integer.parseInt(month) < 1) {
                    new CustomToastNew(InsuranceBillDetailsActivity.this).showErrorToast("Invalid month");
                } else if (Integer.parseInt(day) > 32 || Integer.parseInt(day) < 1) {
                    new CustomToastNew(InsuranceBillDetailsActivity.this).showErrorToast("Invalid day");
                } else {
                    // The lookup builds its date from year, month_final and day_final as set just
                    // above, so this order matters.
                    getInsurancePolicyDetails();
                }
            }
        });

        btnSubmit.setOnClickListener(v -> {
            // The dialog returns its result through onPinEntered; "INSURANCE" is only the fragment
            // tag.
            new PinDialogFragment(this).show(getSupportFragmentManager(), "INSURANCE");
        });

        // Only the NLINSURANCE code shows the AD/BS choice; every other code hides it and forces
        // "AD", so no date type is sent for them.
        if (insurance_code.equals("NLINSURANCE")) {
            dateTypeRadioGroup.setVisibility(View.VISIBLE);
            // The "yyyy-MM-dd" pattern gives a 1-based month, so splitting on "-" yields year,
            // month and day as the converter expects them, with January as 1.
            String date = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
            Log.d("date", date);
            String[] separated = date.split("-");
            dateConversion(Integer.parseInt(separated[0]), Integer.parseInt(separated[1]), Integer.parseInt(separated[2]));
            dateTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Any checked id other than the BS button, including a cleared selection,
                    // falls back to "AD".
                    if (checkedId == R.id.bsRadioButton) {
                        dateType = "BS";
                    } else {
                        dateType = "AD";
                    }
                }
            });
        } else {
            dateTypeRadioGroup.setVisibility(View.GONE);
            dateType = "AD";
        }

    }

    /**
     * Sends the payment confirmation: the PIN and access code from the dialog, the typed amount,
     * the ids saved by the last lookup and the date of birth from the last Get Details click. The
     * progress dialog opened here is closed on every callback path, including the exception path.
     */
    private void confirmInsurancePayment(String accessCode, String pin) {
        mProgressDialog.show();
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObj.put("IMEI", imei);
            jsonObj.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObj.put("access_code", accessCode);
            jsonObj.put("pin", pin);
            // The amount is sent as the trimmed text of the field and is not parsed or
            // range-checked here.
            jsonObj.put("amount", etAmountToPay.getText().toString().trim());
            jsonObj.put("gateway_id", gatewayID);
            jsonObj.put("transactionId", transactionID);
            jsonObj.put("insuranceCode", insurance_code);
            jsonObj.put("dateofBirth", year + "-" + month_final + "-" + day_final);
            jsonObj.put("policyNo", etPolicyNumber.getText().toString().trim());
            jsonObj.put("customerId", customerID);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodedData;
        // Uses the same JWT then three-fold base64 encoding as the lookup request.
        encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObj), 3);
        RestClient.getClient().confirmMeroTVPayment("https://cooperative.example/mobilebanking/v2/api/ay123opY29uZmlybUluc3VyYW5jZVBheW1lbnQ=", encodedData).enqueue(new Callback<Confirm_Websurfer_Payment_Model>() {
            @Override
            public void onResponse(Response<Confirm_Websurfer_Payment_Model> response) {
                Log.d("responseeeeeeee", new Gson().toJson(response));
                Log.d("responseeeeeeee", new Gson().toJson(response.body()));
                // Any exception while reading the body or status still dismisses the dialog, so it
                // does not stay on screen, and shows an error message.
                try {
                    // Only an exact, case-sensitive "success" counts as paid; any other status
                    // shows the server's message as an info toast and leaves the form open.
                    if (response.body().getStatus().equals("success")) {
                        mProgressDialog.dismiss();
                        // On success, the dialog's Okay button closes this screen.
                        showSuccessAlertDialog(response.body().getMessage());
                    } else {
                        mProgressDialog.dismiss();
                        new CustomToastNew(InsuranceBillDetailsActivity.this).showInfoToast(response.body().getMessage());
                    }
                } catch (Exception e) {
                    mProgressDialog.dismiss();
                    e.printStackTrace();
                    new CustomToastNew(InsuranceBillDetailsActivity.this).showErrorToast("Unable to confirm the payment status. Please check before retrying.");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                // Reaching onFailure does not prove the payment failed, so the message asks the
                // user to check the status before trying again.
                new CustomToastNew(InsuranceBillDetailsActivity.this).showErrorToast("Network error. Please check your payment status before retrying.");
            }
        });
    }

    /**
     * Shows the server's success message in a dialog that cannot be cancelled, so Okay is the only
     * way out; Okay dismisses the dialog and then calls onBackPressed, which leaves the screen.
     */
    private void showSuccessAlertDialog(String message) {
        Log.d("notify", message);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Okay",
                (DialogInterface di, int i) -> {
                    di.dismiss();
                    onBackPressed();
                });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Opens a spinner date picker that starts at today and writes the chosen date into the given
     * field as year-MM-dd. The month from the picker is 0-based and gets 1 added, so picker month
     * 4 is written as "05".
     */
    private void showCalender(AppCompatEditText et) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (picker, year, month, dayOfMonth) -> {
            GregorianCalendar calendar1 = new GregorianCalendar();
            calendar1.setFirstDayOfWeek(Calendar.MONDAY);
            calendar1.set(Calendar.MONTH, picker.getMonth());
            calendar1.set(Calendar.DAY_OF_MONTH, picker.getDayOfMonth());
            calendar1.set(Calendar.YEAR, picker.getYear());

            DecimalFormat decimalFormat = new DecimalFormat("00");
            String result = String.format("%s-%S-%s", calendar1.get(Calendar.YEAR),
                    decimalFormat.format(calendar1.get(Calendar.MONTH) + 1),
                    decimalFormat.format(calendar1.get(Calendar.DAY_OF_MONTH)));

            et.setText(result);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        // Capping the picker at the current time keeps future dates from being chosen.
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Looks the policy up with the policy number and the padded date of birth, and adds
     * "dob_date_type" only for NLINSURANCE. On success it saves the ids that
     * confirmInsurancePayment later sends and opens PayInsuranceActivity.
     */
    private void getInsurancePolicyDetails() {
        mProgressDialog.show();
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObj.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObj.put("insuranceCode", insurance_code);
            jsonObj.put("dateofBirth", year + "-" + month_final + "-" + day_final);
            jsonObj.put("policyNo", etPolicyNumber.getText().toString().trim());
            if (insurance_code.equals("NLINSURANCE")) {
                jsonObj.put("dob_date_type", dateType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Payload is JWT-encoded, then base64-encoded three times
        String encodedData;
        encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObj), 3);
        Log.d("encodedData==>", encodedData);
        // Runs the encoded payload back through the reverse steps only so the decoded form can be
        // logged.
        String decoded = AppFunction.decodeToJWT(AppFunction.base64DecodeNtimes(encodedData, 3));
        Log.d("decodedData==>", decoded);

        RestClient.getClient().getInsurancePolicyDetails("https://cooperative.example/mobilebanking/v2/api/ay123opZ2V0SW5zdXJhbmNlUG9saWN5RGV0YWlscw==", encodedData).enqueue(new Callback<InsurancePolicyDetailsModel>() {
            @Override
            public void onResponse(Response<InsurancePolicyDetailsModel> response) {
                Log.d("ins_response", new Gson().toJson(response.body()));
                // A response with no body, as Retrofit gives for a non-2xx status, is reported
                // with the HTTP status message and stops here, before any getStatus call.
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(InsuranceBillDetailsActivity.this).showErrorToast(response.message());
                    return;
                }
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    // The payment from this screen sends the ids of the bill looked up.
                    gatewayID = response.body().getGateway_id();
                    transactionID = response.body().getBills().getTransactionId();
                    customerID = response.body().getBills().getCustomerId();
                    // The pay screen gets the full response as JSON plus the code, padded birth
                    // date and date type; this activity is not finished, so pressing back from the
                    // pay screen returns to this form.
                    Intent intent_paymentModes = new Intent(InsuranceBillDetailsActivity.this, PayInsuranceActivity.class);
                    intent_paymentModes.putExtra("insurer_detail", new Gson().toJson(response.body()));
                    intent_paymentModes.putExtra("insurance_code", insurance_code);
                    intent_paymentModes.putExtra("dob", year + "-" + month_final + "-" + day_final);
                    intent_paymentModes.putExtra("date_type", dateType);
                    startActivity(intent_paymentModes);
                    Log.d("Success_Response", new Gson().toJson(response.body()));
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(InsuranceBillDetailsActivity.this).showErrorToast(response.body().getMessage());
                }

            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                // On a network failure the content card and the Get Details button are shown and
                // Submit is hidden, so the user can only run the lookup again.
                cvContents.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.GONE);
                btnGetDetails.setVisibility(View.VISIBLE);
                new CustomToastNew(InsuranceBillDetailsActivity.this).showErrorToast(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onPinEntered(String pin, String accessCode) {
        // An empty PIN or access code stops here with a toast; both must be non-null, since length
        // and isEmpty are called on them directly.
        if(pin.length()<1){
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        }else if (accessCode.isEmpty()){
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        }else {
            confirmInsurancePayment(accessCode,pin);
        }
    }

    /**
     * Converts an AD year, month and day to BS through the converter and stores the result in
     * defaultDate and mYear/mMonth/mDay. A date outside the converter's range throws
     * IllegalArgumentException, which shows a toast and leaves those fields unchanged. The day is
     * zero-padded to two digits, so day 5 becomes "05".
     */
    private void dateConversion(int year, int month, int day) {
        try {
            Model nepaliDate = dateConverter.getNepaliDate(year, month, day);
            defaultDate = nepaliDate.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(nepaliDate.getMonth())) + "/" + String.format(Locale.US, "%02d", nepaliDate.getDay());
            mYear = String.valueOf(nepaliDate.getYear());
            mMonth = String.valueOf(nepaliDate.getMonth());
            mDay = String.valueOf(nepaliDate.getDay());
            Log.d("defaultDate", defaultDate);
        } catch (IllegalArgumentException e) {
            Toast.makeText(this, "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The SIM value is read only for request code 1788 with a first result of granted; a
        // denial or an empty result leaves imei null.
        if (requestCode == 1788 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        }
    }
}
