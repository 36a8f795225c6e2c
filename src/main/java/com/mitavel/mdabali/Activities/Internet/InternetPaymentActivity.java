/*
 * Drives one payment screen whose layout and flow are chosen by the "internet_type" intent extra.
 * For "Subi", "NTFTTH" and "NTWIMAX" the user enters a beneficiary number and an amount, which is
 * prefilled from a horizontal preset list. Submit then validates, shows a confirmation dialog and
 * then a PIN dialog, and onPinEntered sends the request through the utility-payment or top-up
 * presenter, whose view callbacks drive the progress dialog, toasts and result dialog. For
 * "CLTECH" and "TECHMIND" only a customer id is shown, and submit posts an encoded lookup request
 * directly, opening a details activity on success. service_type, set once in onCreate, is the
 * switch every later step reads, and imei is filled only once the phone-state permission is
 * granted.
 */
package com.mitavel.mdabali.Activities.Internet;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Amount.AmountAdapter;
import com.mitavel.mdabali.Activities.Amount.AmountModel;
import com.mitavel.mdabali.Activities.ClassicTech.ClassicTechActivity;
import com.mitavel.mdabali.Activities.ClassicTech.Response.ClassicTechGetDetailsResponse;
import com.mitavel.mdabali.Activities.Techmind.Response.TechMindGetDetailsResponse;
import com.mitavel.mdabali.Activities.Techmind.TechMindActivity;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Pojo.TopUpParameters;
import com.mitavel.mdabali.Pojo.UtilityParameters;
import com.mitavel.mdabali.Presenter.TopUpOnlinePresenter;
import com.mitavel.mdabali.Presenter.UtilityPaymentPresenter;
import com.mitavel.mdabali.PresenterImpl.TopUpOnlinePresenterImpl;
import com.mitavel.mdabali.PresenterImpl.UtilityPaymentPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.EnglishNumberToWords;
import com.mitavel.mdabali.View.ITopupOnlineView;
import com.mitavel.mdabali.View.IUtilityPaymentView;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * Implements both the utility-payment and top-up view interfaces, so one set of progress, toast
 * and result-dialog handlers serves both presenters; it also acts as the amount-list and
 * PIN-dialog callback.
 */
public class InternetPaymentActivity extends BaseActivity implements TextView.OnEditorActionListener, IUtilityPaymentView,
        ITopupOnlineView, AmountAdapter.AmountInterface, PinDialogFragment.PinDialogCallback {
    @BindView(R.id.activity_internet_payment_beneficiary_number_edt)
    EditText etBenificiaryNumber;
    @BindView(R.id.activity_internet_payment_amount_edt)
    EditText etAmount;
    @BindView(R.id.activity_internet_payment_customer_id_edt)
    EditText etCustomerId;
    @BindView(R.id.internet_payment_submit_btn)
    MaterialButton btnSubmit;
    @BindView(R.id.rv_internetPayment_amount)
    RecyclerView rvAmount;
    @BindView(R.id.activity_internet_payment_image)
    ImageView mImage;
    @BindView(R.id.activity_internet_payment_name)
    TextView mName;
    @BindView(R.id.activity_internet_payment_customer_id_tv)
    TextView mCustomerIdTv;
    @BindView(R.id.activity_internet_payment_amount_tv)
    TextView mAmountTv;
    @BindView(R.id.activity_internet_payment_beneficiary_number_tv)
    TextView mBeneficiaryNumberTv;
    @BindView(R.id.internet_payment_back_btn)
    LinearLayout mBackBtn;

    ConnectionDetector connectionDetector;
    Boolean isConnected;
    SimpleAdapter mAdapter;
    TransparentProgressDialog mProgressDialog;
    RegisterReturn registerReturn;
    UtilityPaymentPresenter utilityPaymentPresenter;
    TopUpOnlinePresenter topUpOnlinePresenter;
    AppCompatImageView ivBackInternetPayment;
    /**
     * Filled by getNumberFromPhone with one map per contact phone number, keyed "Name" and
     * "Phone".
     */
    ArrayList<Map<String, String>> mPeopleList;
    /**
     * Request code passed when asking for READ_PHONE_STATE and matched again in
     * onRequestPermissionsResult.
     */
    public static final int MY_PERMISSIONS_WRITE_PHONE_STATE = 18833;
    TelephonyInfo telephonyInfo;
    /**
     * Holds the value from getImsiSIM1 and is sent with every payment request; it stays null until
     * READ_PHONE_STATE is granted.
     */
    String imei;
    String phone;
    /**
     * Set in onCreate only for the five recognised internet_type codes; any other extra value
     * leaves it null.
     */
    String service_type;
    String topUpType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_natural_internet_payment);
        // initUI must run before the branches below, because it binds the views they change.
        initUI();
        mBackBtn.setOnClickListener(v -> {
            onBackPressed();
        });
        String internetType = getIntent().getStringExtra("internet_type");
        // Each branch sets the logo, title and service_type. "Subi" loads the "subisu" preset
        // amounts, while both NT codes load the "internet" presets.
        if (internetType.equals("Subi")) {
            mImage.setImageDrawable(getResources().getDrawable(R.drawable.subisulogo));
            mName.setText(getResources().getString(R.string.subisu));
            service_type = "Subi";
            getAmount("subisu");
        } else if (internetType.equals("NTFTTH")) {
            mImage.setImageDrawable(getResources().getDrawable(R.drawable.ntfiberlogo));
            mName.setText(getResources().getString(R.string.ntfiber_top_up));
            service_type = "NTFTTH";
            getAmount("internet");
        } else if (internetType.equals("NTWIMAX")) {
            mImage.setImageDrawable(getResources().getDrawable(R.drawable.ntwimaxlogo));
            mName.setText(getResources().getString(R.string.ntwimax_top_up));
            service_type = "NTWIMAX";
            getAmount("internet");
        } else if (internetType.equals("CLTECH")) {
            mImage.setImageDrawable(getResources().getDrawable(R.drawable.classictech));
            mName.setText(getResources().getString(R.string.classictech));
            service_type = "CLTECH";
            // For the two lookup services the amount and beneficiary inputs are hidden and the
            // customer-id input is shown, so submit becomes a details lookup rather than a
            // payment.
            mAmountTv.setVisibility(View.GONE);
            etAmount.setVisibility(View.GONE);
            rvAmount.setVisibility(View.GONE);
            mBeneficiaryNumberTv.setVisibility(View.GONE);
            etBenificiaryNumber.setVisibility(View.GONE);
            mCustomerIdTv.setVisibility(View.VISIBLE);
            etCustomerId.setVisibility(View.VISIBLE);
            btnSubmit.setText(getResources().getString(R.string.get_details));
        } else if (internetType.equals("TECHMIND")) {
            mImage.setImageDrawable(getResources().getDrawable(R.drawable.techminds_network_logo));
            mName.setText(getResources().getString(R.string.techmind));
            service_type = "TECHMIND";
            mAmountTv.setVisibility(View.GONE);
            etAmount.setVisibility(View.GONE);
            rvAmount.setVisibility(View.GONE);
            mBeneficiaryNumberTv.setVisibility(View.GONE);
            etBenificiaryNumber.setVisibility(View.GONE);
            mCustomerIdTv.setVisibility(View.VISIBLE);
            etCustomerId.setVisibility(View.VISIBLE);
            btnSubmit.setText(getResources().getString(R.string.get_details));

        }
    }

    /**
     * Lays out the preset amounts horizontally using the list amountLoad returns for amountType.
     * After 100 ms it clicks the first item, so its amount reaches etAmount through the adapter's
     * Amount callback.
     */
    private void getAmount(String amountType) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(InternetPaymentActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rvAmount.setLayoutManager(linearLayoutManager);
        final List<AmountModel> amountModelList = amountLoad(InternetPaymentActivity.this, rvAmount, amountType);
        AmountAdapter amountAdapter = new AmountAdapter(InternetPaymentActivity.this, amountModelList);
        rvAmount.setAdapter(amountAdapter);
        Handler handler = new Handler();
        // The delay gives the RecyclerView time to lay out its first row. If no holder exists yet
        // (for example, an empty list), the lookup returns null, the resulting exception is
        // swallowed, and etAmount stays empty.
        handler.postDelayed(() -> {
            try {
                rvAmount.findViewHolderForAdapterPosition(0).itemView.performClick();
            } catch (NullPointerException ignored) {
            }
        }, 100);
    }

    /**
     * AmountAdapter callback for a tapped preset; it replaces whatever the user typed in the
     * amount field.
     */
    @Override
    public void Amount(String amount) {
        etAmount.setText(amount);
    }

    /**
     * Reached from PinDialogFragment after the user confirms. Both pin and mpin must be non-empty.
     * "Subi" goes to the utility presenter and both NT codes go to the top-up presenter. The two
     * parameter constructors take imei in different positions (first versus sixth), and any other
     * service_type sends nothing.
     */
    @Override
    public void onPinEntered(String pin, String mpin) {
        if (mpin.length() >= 1 && (pin.length() >= 1)) {
            if (service_type.equals("Subi")) {
                utilityPaymentPresenter.PostDataForUtilityPayment(new UtilityParameters(imei,
                        etBenificiaryNumber.getText().toString(), registerReturn.getMobile(), mpin,
                        etAmount.getText().toString(), service_type, pin, getResources().getString(R.string.COOPERATIVE_ID)));
            } else if (service_type.equals("NTFTTH")) {
                topUpOnlinePresenter.postDataForTopUpOnlinePresenter(new TopUpParameters(etBenificiaryNumber.getText().toString(),
                        registerReturn.getMobile(), mpin, etAmount.getText().toString(), service_type, imei, pin, getResources().
                        getString(R.string.COOPERATIVE_ID)));

            } else if (service_type.equals("NTWIMAX")) {
                topUpOnlinePresenter.postDataForTopUpOnlinePresenter(new TopUpParameters(etBenificiaryNumber.getText().toString(),
                        registerReturn.getMobile(), mpin, etAmount.getText().toString(), service_type, imei, pin, getResources().
                        getString(R.string.COOPERATIVE_ID)));
            }
        } else {
            Toast.makeText(InternetPaymentActivity.this, "Please fill all fields", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds the views, creates both presenters with this activity as their view, and parses the
     * stored user-info JSON into registerReturn, whose mobile is sent as the requester on
     * payments.
     */
    private void initUI() {
        ButterKnife.bind(this);
        mPeopleList = new ArrayList<>();
        mProgressDialog = new TransparentProgressDialog(this);
        utilityPaymentPresenter = new UtilityPaymentPresenterImpl(this);
        topUpOnlinePresenter = new TopUpOnlinePresenterImpl(this);
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        mProgressDialog = new TransparentProgressDialog(this);
        connectionDetector = new ConnectionDetector(this);
        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // imei is assigned when READ_PHONE_STATE is already granted at this point, or once it is
        // granted in the prompt (onRequestPermissionsResult).
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            telephonyInfo = TelephonyInfo.getInstance(this);

            imei = telephonyInfo.getImsiSIM1();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                    MY_PERMISSIONS_WRITE_PHONE_STATE);
        }
        // Every submit goes through onButtonClick, which branches on service_type.
        btnSubmit.setOnClickListener(v -> {
            onButtonClick();
        });
    }

    /**
     * Checks connectivity first, then validates per service. The lookup services need a non-empty
     * customer id and show the progress dialog before the request; its callbacks dismiss it. The
     * payment services need both a beneficiary number and an amount before the confirmation
     * dialog.
     */
    private void onButtonClick() {
        isConnected = connectionDetector.isConnected();
        if (isConnected.equals(true)) {
            if (service_type.equals("CLTECH")) {
                if (etCustomerId.getText().length() < 1) {
                    new CustomToastNew(InternetPaymentActivity.this).showErrorToast("Please fill all fields");
                } else {
                    mProgressDialog.show();
                    getUserDetailsForClassicTech();
                }
            } else if (service_type.equals("TECHMIND")) {
                if (etCustomerId.getText().length() < 1) {
                    new CustomToastNew(InternetPaymentActivity.this).showErrorToast("Please fill all fields");
                } else {
                    mProgressDialog.show();
                    getUserDetailsForTechMind();
                }
            } else {
                if ((etBenificiaryNumber.getText().length() >= 1) && (etAmount.getText().length() >= 1)) {
                    if (service_type.equalsIgnoreCase("Subi")) {
                        // The "Subi" range is inclusive: "400" and "25000" pass, while "399" or
                        // "25001" only show the info toast.
                        if (Integer.parseInt(etAmount.getText().toString()) >= 400 &&
                                Integer.parseInt(etAmount.getText().toString()) <= 25000) {
                            paymentConfirmationDialog();
                        } else {
                            new CustomToastNew(InternetPaymentActivity.this).showInfoToast("Amount should be greater than 400 or smaller than 25000");
                        }
                    } else if (service_type.equals("NTFTTH")) {
                        // The NT codes have no amount limit here beyond being non-empty.
                        paymentConfirmationDialog();
                    } else if (service_type.equals("NTWIMAX")) {
                        paymentConfirmationDialog();
                    }
                } else {
                    new CustomToastNew(InternetPaymentActivity.this).showErrorToast("Please fill all fields");
                }
            }
        } else {
            new CustomToastNew(InternetPaymentActivity.this).showNetworkToast("Sorry, No Internet Connection");
        }
    }

    /**
     * Shows the beneficiary number, the amount after the rupee prefix, and the amount in words;
     * for "500", EnglishNumberToWords.convert(500L) is followed by " rupees". Only the confirm
     * button continues to the PIN dialog, and cancel sends nothing.
     */
    private void paymentConfirmationDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        @SuppressLint("InflateParams") View customLayout = getLayoutInflater().inflate(R.layout.dialog_payment_confirmation, null);
        builder1.setView(customLayout);

        MaterialButton confirmButton = customLayout.findViewById(R.id.btn_confirm);
        MaterialButton cancelButton = customLayout.findViewById(R.id.btn_cancel);
        TextView beneficiaryNumTv = customLayout.findViewById(R.id.tv_payment_beneficiaryNum);
        TextView amountTV = customLayout.findViewById(R.id.tv_payment_amount);
        TextView amountInWordsTV = customLayout.findViewById(R.id.tv_payment_amount_in_words);
        AlertDialog alertDialog = builder1.create();
        beneficiaryNumTv.setText(etBenificiaryNumber.getText().toString().trim());
        amountTV.setText(getResources().getString(R.string.rs) + " " + etAmount.getText().toString().trim());
        amountInWordsTV.setText(EnglishNumberToWords.convert(Long.parseLong(etAmount.getText().toString())) + " rupees");
        cancelButton.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        confirmButton.setOnClickListener(v -> {
            // Opens the PIN dialog before closing this one; the payment itself is sent later, from
            // onPinEntered.
            internetPaymentDialog();
            alertDialog.dismiss();

        });
        alertDialog.show();
    }


    /**
     * Builds a JSON body with the customer id, the "TECHMIND" service code, the requester mobile
     * and the cooperative id, encodes it, and posts it. The mobile is read again from stored user
     * info rather than taken from registerReturn.
     */
    private void getUserDetailsForTechMind() {
        String encoded;
        JSONObject jsonObject = new JSONObject();
        String customerId = etCustomerId.getText().toString();

        try {
            jsonObject.put("beneficiary", customerId);
            jsonObject.put("service", "TECHMIND");
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request body is JWT-encoded and then base64-encoded three times
        String encode = AppFunction.encodeToJWT(jsonObject);
        encoded = AppFunction.base64EncodeNtimes(encode, 3);
        Log.d("encoded==>>", encoded);

        // Decodes the encoded body back only so it can be logged; the request sends encoded.
        String decoded = AppFunction.base64DecodeNtimes(encoded, 3);
        String decodedConv = AppFunction.decodeToJWT(decoded);
        Log.d("decodedConv==>>", decodedConv);

        Call<TechMindGetDetailsResponse> call = RestClient.getClient().getUserDetailsForTechMind("https://bank.example/mobilebanking/api/v2/getUserDetailsForPayment",
                encoded);
        // Every branch dismisses the progress dialog shown by onButtonClick. A null body counts as
        // a server or network issue, and a "success" status opens TechMindActivity with the
        // response body serialised to JSON and the customer id.
        call.enqueue(new Callback<TechMindGetDetailsResponse>() {
            @Override
            public void onResponse(Response<TechMindGetDetailsResponse> response) {
                Log.d("12234234", new Gson().toJson(response));
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(InternetPaymentActivity.this).showInfoToast("Server/Network Issue");
                    return;
                }
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    startActivity(new Intent(InternetPaymentActivity.this, TechMindActivity.class).putExtra("tech_mind_details", new Gson().toJson(response.body()))
                            .putExtra("tech_mind_customer_id", customerId));
                } else {
                    mProgressDialog.dismiss();
                    // Any status other than "success" is shown as the toast text itself.
                    new CustomToastNew(InternetPaymentActivity.this).showInfoToast(response.body().getStatus());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(InternetPaymentActivity.this).showInfoToast("Server/Network Issue");
            }
        });
    }

    /**
     * Same request shape as the TechMind lookup, but with service "CLTECH"; on success it opens
     * ClassicTechActivity with its own extra keys.
     */
    private void getUserDetailsForClassicTech() {
        String encoded;
        JSONObject jsonObject = new JSONObject();
        String customerId = etCustomerId.getText().toString();

        try {
            jsonObject.put("beneficiary", customerId);
            jsonObject.put("service", "CLTECH");
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request body is JWT-encoded and then base64-encoded three times
        String encode = AppFunction.encodeToJWT(jsonObject);
        encoded = AppFunction.base64EncodeNtimes(encode, 3);
        Log.d("encoded==>>", encoded);

        // Decoded only for logging; the request sends encoded.
        String decoded = AppFunction.base64DecodeNtimes(encoded, 3);
        String decodedConv = AppFunction.decodeToJWT(decoded);
        Log.d("decodedConv==>>", decodedConv);


        Call<ClassicTechGetDetailsResponse> call = RestClient.getClient().getUserDetailsForClassicTech("https://bank.example/mobilebanking/api/v2/getUserDetailsForPayment",
                encoded);
        call.enqueue(new Callback<ClassicTechGetDetailsResponse>() {
            @Override
            public void onResponse(Response<ClassicTechGetDetailsResponse> response) {
                Log.d("12234234", new Gson().toJson(response.body()));
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(InternetPaymentActivity.this).showInfoToast("Server/Network Issue");
                    return;
                }
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    startActivity(new Intent(InternetPaymentActivity.this, ClassicTechActivity.class).putExtra("classic_tech_details", new Gson().toJson(response.body()))
                            .putExtra("classic_tech_customer_id", customerId));
                } else {
                    mProgressDialog.dismiss();
                    // Unlike the TechMind lookup, a non-success here shows the response's message,
                    // not its status.
                    new CustomToastNew(InternetPaymentActivity.this).showInfoToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(InternetPaymentActivity.this).showInfoToast("Server/Network Issue");
            }
        });
    }

    /**
     * Shows the PIN dialog with this activity as its callback; the entered values come back
     * through onPinEntered.
     */
    public void internetPaymentDialog() {
        PinDialogFragment dialogFragment = new PinDialogFragment(InternetPaymentActivity.this);
        dialogFragment.show(getSupportFragmentManager(), "internet_payment");

    }

    @Override
    public void onSuccessTopUpOnline(MessageAndStatus messageAndStatus) {
        // The form is left filled after a successful payment; only the server message is shown.
        openSuccessDialog(messageAndStatus);
    }

    @Override
    public void onInvalidResponseFromTopUpOnline(MessageAndStatus messageAndStatus) {
        new CustomToastNew(this).showInfoToast(messageAndStatus.getMessage());
    }

    @Override
    public void onSuccessUtilityPayment(MessageAndStatus messageAndStatus) {
        openSuccessDialog(messageAndStatus);
    }

    /**
     * Shows the server message with a single "Yes" button that only closes the dialog; tapping
     * outside closes it too.
     */
    public void openSuccessDialog(MessageAndStatus messageAndStatus) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(InternetPaymentActivity.this);
        builder.setMessage(messageAndStatus.getMessage());
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Yes",
                (dialog, which) -> {
                    dialog.cancel();
                });
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onInvalidResponseUtilityPayment(MessageAndStatus messageAndStatus) {
        new CustomToastNew(this).showInfoToast(messageAndStatus.getMessage());
    }

    /**
     * Both service cases show the same dialog, but only the top-up case catches and logs an
     * exception from show; other enum values do nothing.
     */
    @Override
    public void showProgress(GlobalServiceCase serviceCase) {
        switch (serviceCase) {
            case UTILITY_PAYMENT:
                mProgressDialog.show();
                break;
            case ONLINE_TOPUP:
                try {
                    mProgressDialog.show();
                } catch (Exception e) {
                    Log.d("Exception_e", e.toString());
                }
                break;
        }

    }

    @Override
    public void dismissProgress(GlobalServiceCase serviceCase) {
        // Both service cases share the null-checked dismiss.
        switch (serviceCase) {
            case UTILITY_PAYMENT:
            case ONLINE_TOPUP:
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                break;
        }

    }

    @Override
    public void onScreenPause() {
        // Forwarded only to the utility presenter; the top-up presenter is not told.
        utilityPaymentPresenter.onScreenPause();
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase serviceCase) {
        // The same toast is shown whichever service case reports the problem.
        new CustomToastNew(InternetPaymentActivity.this).showInfoToast("Server/Network Issue");
    }

    /**
     * Rebuilds mPeopleList from scratch. For each contact whose HAS_PHONE_NUMBER is above zero, it
     * queries that contact's phone rows by id and adds one entry per number, so a contact with two
     * numbers gives two entries. The phone TYPE is read but not stored.
     */
    public void getNumberFromPhone() {
        mPeopleList.clear();

        ContentResolver cr = getContentResolver();
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

        while (cur.moveToNext()) {
            String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));

            if (Integer.parseInt(cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {

                Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                while (pCur.moveToNext()) {
                    String phoneNumber = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));

                    Map<String, String> NamePhoneType = new HashMap<String, String>();

                    NamePhoneType.put("Name", name);
                    NamePhoneType.put("Phone", phoneNumber);


                    mPeopleList.add(NamePhoneType);
                }

                // Each inner cursor is closed before the next contact's query, and the outer
                // cursor is closed after the loop.
                pCur.close();
            }
        }

        cur.close();

    }

    /**
     * Wraps getNumberFromPhone in an AsyncTask so the contact queries run off the UI thread; it
     * returns no result.
     */
    class runBackgroundNumber extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            getNumberFromPhone();
            return null;
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Returning false leaves default editor-action handling in place.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since a single permission is requested. On grant imei
        // is filled; on denial it stays null and later payments send null.
        if (requestCode == MY_PERMISSIONS_WRITE_PHONE_STATE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        }
    }
}
