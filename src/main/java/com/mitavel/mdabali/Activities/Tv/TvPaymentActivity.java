/*
 * Runs a TV recharge payment screen in which the intent extra "tv_type" picks the provider header
 * and the preset amount chips. The user fills a beneficiary number, with suggestions from device
 * contacts, and an amount, confirms in a dialog and enters a PIN, and the presenter then posts the
 * payment. Results come back through the IUtilityPaymentView callbacks; a success saves the entry
 * to the database and to SharedPreferences keyed by the type, then shows the server message.
 * Contacts are read on an AsyncTask only once READ_CONTACTS is granted, from onCreate or later
 * from onRequestPermissionsResult. The imei, registerReturn and tag_tv values set during setup are
 * read again when the payment request is built.
 */
package com.mitavel.mdabali.Activities.Tv;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Amount.AmountAdapter;
import com.mitavel.mdabali.Activities.Amount.AmountModel;
import com.mitavel.mdabali.Activities.HelpActivity;
import com.mitavel.mdabali.Activities.Tv.MeroTv.MeroTvAdapter;
import com.mitavel.mdabali.Activities.Tv.MeroTv.MeroTvModel;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Pojo.UtilityParameters;
import com.mitavel.mdabali.Presenter.UtilityPaymentPresenter;
import com.mitavel.mdabali.PresenterImpl.UtilityPaymentPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.EnglishNumberToWords;
import com.mitavel.mdabali.View.IUtilityPaymentView;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;
import com.mitavel.mdabali.sqlite.DatabaseAccessHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TvPaymentActivity extends BaseActivity implements IUtilityPaymentView, AmountAdapter.AmountInterface, PinDialogFragment.PinDialogCallback {
    /**
     * Request code passed with every READ_CONTACTS request in this class;
     * onRequestPermissionsResult only acts when the result carries this code.
     */
    public static final int MY_PERMISSIONS_WRITE_PHONE_STATE = 18833;
    DatabaseAccessHelper db;
    Boolean isConnected;
    ConnectionDetector connectionDetector;
    UtilityPaymentPresenter utilityPaymentPresenter;
    TextInputEditText etTvAmount, etTvPin, etTvAccessCode;
    AppCompatAutoCompleteTextView atTVBeneficiaryNum;
    MaterialButton btnSubmit;
    TransparentProgressDialog mProgressDialog;
    TelephonyInfo telephonyInfo;
    /**
     * imei takes the value of telephonyInfo.getImsiSIM1() once READ_CONTACTS is granted and is
     * passed first to UtilityParameters; before that it stays null.
     */
    String phone, imei;
    RegisterReturn registerReturn;
    AppCompatImageView ivBackTvPayment;
    TextView tvTV, previousTransactionTV;
    ImageView ivTV;
    /**
     * Taken from the "tv_type" extra: "DTH" or "SIM" picks the header and presets, and the same
     * string is sent as the payment type and used as the SharedPreferences file name and key.
     */
    String tag_tv;
    LinearLayout llContents, llAmount, llPin, llAccessCode, llSubmitBtn;
    SimpleAdapter mAdapter;
    /**
     * Backing rows for the beneficiary suggestions, each a map with "Name" and "Phone" keys; it is
     * only refilled on the UI thread.
     */
    ArrayList<Map<String, String>> mPeopleList;
    String mGatewayID, mPackageID, mSessionID;
    RecyclerView rvAmount, rvAccessCode;
    MeroTvModel.Data meroTVUserList;
    MeroTvAdapter meroTvAdapter;
    TVBottomSheetDialogFragment tvBottomSheetDialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_natural_tv_payment);
        db = new DatabaseAccessHelper(this.getApplicationContext());
        // tag_tv must be read before declarations(), which branches on it to set the header and
        // amounts.
        tag_tv = getIntent().getStringExtra("tv_type");
        declarations();
        // With the permission already granted, contacts load now; otherwise the load waits for
        // onRequestPermissionsResult. showPhoneNumber here binds the still-empty list, and the
        // background task binds it again once rows arrive.
        if (checkPermission()) {
            new runBackgroundNumber().execute();
            showPhoneNumber();
        }
    }

    /**
     * Returns true only when READ_CONTACTS is already granted, or below Lollipop where no check
     * is made. While a request is pending it returns false, and the contact load then happens in
     * onRequestPermissionsResult instead.
     */
    public boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                // The rationale dialog has only a positive button and cannot be cancelled, so the
                // request is made only when the user taps it.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(false);
                    builder.setTitle("Permission necessary");
                    builder.setPositiveButton(android.R.string.yes, (DialogInterface.OnClickListener) (di, i) -> ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_CONTACTS}, MY_PERMISSIONS_WRITE_PHONE_STATE));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_CONTACTS},
                            MY_PERMISSIONS_WRITE_PHONE_STATE);
                }
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }


    private void declarations() {
        connectionDetector = new ConnectionDetector(TvPaymentActivity.this);
        // Keeps the soft keyboard hidden when the screen opens, even though the beneficiary field
        // can take focus.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // READ_CONTACTS is requested here with the same request code as in checkPermission.
        // onRequestPermissionsResult cannot tell the two apart and acts on the first grant result
        // of either.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();

        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, MY_PERMISSIONS_WRITE_PHONE_STATE);
        }

        utilityPaymentPresenter = new UtilityPaymentPresenterImpl(TvPaymentActivity.this);
        // The signed-in user's record is parsed from stored JSON once; its mobile number goes into
        // every payment request.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        mProgressDialog = new TransparentProgressDialog(this);
        mPeopleList = new ArrayList<>();
        rvAmount = findViewById(R.id.rv_tv_amount);
        previousTransactionTV = findViewById(R.id.previousTransactionTV);

        llSubmitBtn = findViewById(R.id.ll_tvPayment_submit);
        ivTV = findViewById(R.id.iv_tvPayment);
        ivBackTvPayment = findViewById(R.id.iv_tvPayment_back);
        tvTV = findViewById(R.id.tv_tvPayment);

        atTVBeneficiaryNum = findViewById(R.id.et_tvPayment_beneficiaryNum);
        etTvAmount = findViewById(R.id.et_tvPayment_amount);
        etTvPin = findViewById(R.id.et_tvPayment_pin);
        btnSubmit = findViewById(R.id.btn_tvPayment_submit);


        // "DTH" loads the DTH presets (1000, 2000, 5000), while "SIM" loads the "tv" list (350 up
        // to 5000); any other value leaves the default header and no amount chips.
        if (tag_tv.equals("DTH")) {
            ivTV.setImageResource(R.drawable.new_dishhome);
            tvTV.setText(getString(R.string.dish_home));
            getAmount("DTH");
        } else if (tag_tv.equals("SIM")) {
            ivTV.setImageResource(R.drawable.new_simtv);
            tvTV.setText(getString(R.string.simtv));
            getAmount("tv");
        }
        // DropDownClick below sets this same listener again; either way a tap reaches
        // onButtonClick.
        btnSubmit.setOnClickListener(v -> onButtonClick());


        DropDownClick();
        ivBackTvPayment.setOnClickListener(v -> onBackPressed());
        previousTransactionTV.setOnClickListener(v -> {
            // A new bottom sheet is built on each tap, given tag_tv, and shown with its own tag.
            tvBottomSheetDialogFragment = new TVBottomSheetDialogFragment(tag_tv);
            tvBottomSheetDialogFragment.show(getSupportFragmentManager(), tvBottomSheetDialogFragment.getTag());
        });
    }

    /**
     * Lays the chips out horizontally, fills them, and after 100 ms clicks the first row so that
     * the first preset (1000 for DTH, 350 for SIM) is chosen as if tapped. The delay gives the
     * RecyclerView time to create that row's view holder.
     */
    private void getAmount(String str) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(TvPaymentActivity.this, RecyclerView.HORIZONTAL, false);
        rvAmount.setLayoutManager(layoutManager);
        amountLoad(TvPaymentActivity.this, rvAmount, str);
        new Handler().postDelayed(() -> {
            try {
                rvAmount.findViewHolderForAdapterPosition(0).itemView.performClick();
            } catch (NullPointerException e) {
                // first amount item not laid out yet
            }
        }, 100);
    }


    /**
     * Maps a service key to a fixed list of preset amounts as strings, e.g. "DTH" gives 1000, 2000
     * and 5000; an unknown key falls to the default of 10 to 1000. It binds the list to the given
     * RecyclerView and also returns it.
     */
    @Override
    public List<AmountModel> amountLoad(Context context, RecyclerView recyclerView, String str) {
        List<AmountModel> amountList = new ArrayList<>();
        switch (str) {
            case "postpaid":
                amountList.add(new AmountModel("100"));
                amountList.add(new AmountModel("200"));
                amountList.add(new AmountModel("300"));
                amountList.add(new AmountModel("500"));
                amountList.add(new AmountModel("1000"));
                break;
            case "landline":
                amountList.add(new AmountModel("100"));
                amountList.add(new AmountModel("200"));
                amountList.add(new AmountModel("300"));
                amountList.add(new AmountModel("500"));
                amountList.add(new AmountModel("1000"));
                amountList.add(new AmountModel("2000"));
                amountList.add(new AmountModel("3000"));
                amountList.add(new AmountModel("4000"));
                amountList.add(new AmountModel("5000"));
                break;
            case "tv":
                amountList.add(new AmountModel("350"));
                amountList.add(new AmountModel("400"));
                amountList.add(new AmountModel("500"));
                amountList.add(new AmountModel("1000"));
                amountList.add(new AmountModel("2000"));
                amountList.add(new AmountModel("5000"));
                break;
            case "DTH":
                amountList.add(new AmountModel("1000"));
                amountList.add(new AmountModel("2000"));
                amountList.add(new AmountModel("5000"));
                break;
            case "internet":
                amountList.add(new AmountModel("100"));
                amountList.add(new AmountModel("200"));
                amountList.add(new AmountModel("500"));
                amountList.add(new AmountModel("1000"));
                amountList.add(new AmountModel("1500"));
                amountList.add(new AmountModel("2000"));
                amountList.add(new AmountModel("3000"));
                amountList.add(new AmountModel("5000"));
                break;
            case "adsl":
                amountList.add(new AmountModel("100"));
                amountList.add(new AmountModel("200"));
                amountList.add(new AmountModel("230"));
                amountList.add(new AmountModel("500"));
                amountList.add(new AmountModel("1000"));
                amountList.add(new AmountModel("2000"));
                amountList.add(new AmountModel("3000"));
                amountList.add(new AmountModel("4000"));
                amountList.add(new AmountModel("5000"));
                break;
            case "subisu":
                amountList.add(new AmountModel("400"));
                amountList.add(new AmountModel("1000"));
                amountList.add(new AmountModel("1500"));
                amountList.add(new AmountModel("3000"));
                amountList.add(new AmountModel("5000"));
                break;
            default:
                amountList.add(new AmountModel("10"));
                amountList.add(new AmountModel("50"));
                amountList.add(new AmountModel("100"));
                amountList.add(new AmountModel("200"));
                amountList.add(new AmountModel("500"));
                amountList.add(new AmountModel("1000"));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The activity is passed as the adapter's AmountInterface, so choosing a chip comes back
        // through Amount.
        AmountAdapter mAdapter = new AmountAdapter(this, amountList);
        // This horizontal manager replaces the vertical one set above and is the one that stays.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        return amountList;
    }

    /**
     * Called by AmountAdapter for a chosen preset; it overwrites any amount the user typed.
     */
    @Override
    public void Amount(String amt) {
        etTvAmount.setText(amt);
    }

    /**
     * Checks connectivity first, then that both fields hold text, and only then opens the
     * confirmation; nothing is sent to the server here.
     */
    public void onButtonClick() {
        isConnected = connectionDetector.isConnected();
        if (isConnected.equals(true)) {
            if (atTVBeneficiaryNum.getText().length() < 1) {
                new CustomToastNew(this).showErrorToast("Please fill all fields");
            } else if (etTvAmount.getText().length() < 1) {
                new CustomToastNew(this).showErrorToast("Please fill all fields");
            } else {
                paymentConfirmationDialog();
            }
        } else {
            new CustomToastNew(this).showNetworkToast("Sorry, No Internet Connection");
        }
    }

    private void paymentConfirmationDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        View customLayout = getLayoutInflater().inflate(R.layout.dialog_payment_confirmation, null);
        builder.setView(customLayout);
        MaterialButton btnConfirm = customLayout.findViewById(R.id.btn_confirm);
        MaterialButton btnCancel = customLayout.findViewById(R.id.btn_cancel);
        TextView tvPaymentBeneficiaryNum = customLayout.findViewById(R.id.tv_payment_beneficiaryNum);
        TextView tvAmount = customLayout.findViewById(R.id.tv_payment_amount);
        TextView tvAmountInWords = customLayout.findViewById(R.id.tv_payment_amount_in_words);
        android.app.AlertDialog dialog = builder.create();
        tvPaymentBeneficiaryNum.setText(atTVBeneficiaryNum.getText().toString().trim());
        tvAmount.setText(getResources().getString(R.string.rs) + " " + etTvAmount.getText().toString().trim());
        // The raw amount text goes through Long.parseLong, so it is expected to be plain digits,
        // as every preset is; the words from EnglishNumberToWords get " rupees" appended.
        tvAmountInWords.setText(EnglishNumberToWords.convert(Long.parseLong(etTvAmount.getText().toString())) + " rupees");
        btnCancel.setOnClickListener(view12 -> dialog.dismiss());
        // Confirm opens the PIN dialog before this dialog closes; the payment itself is only
        // posted from onPinEntered.
        btnConfirm.setOnClickListener(view1 -> {
            showPinDialog();
            dialog.dismiss();
        });
        dialog.show();
    }

    public void DropDownClick() {
        btnSubmit.setOnClickListener(v -> onButtonClick());
    }

    /**
     * Lists the accessCodes entries and writes the picked one into the access code field.
     */
    public void showAccessCodeAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Access Code");
        builder.setItems(accessCodes, (dialog, index) -> etTvAccessCode.setText(accessCodes[index]));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(R.menu.menu_actionbar_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button behaves like back, help opens HelpActivity, and any other item goes to
        // the superclass.
        if (id == android.R.id.home) {
            onBackPressed(); // close this activity
            return true;
        } else if (id == R.id.action_help) {
            startActivity(new Intent(this, HelpActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccessUtilityPayment(MessageAndStatus messageAndStatus) {
        storeTVPaymentData();
        openSuccessDialog(messageAndStatus);
    }

    private void storeTVPaymentData() {
        // The record is built from the current field values before the empty check, in the same
        // shape that onPreviousDataClicked reads back.
        TVParameter tvParameter = new TVParameter();
        tvParameter.setBeneficaryNumber(atTVBeneficiaryNum.getText().toString());
        tvParameter.setAmount(etTvAmount.getText().toString());
        tvParameter.setType(tag_tv);
        // With either field empty, only a toast is shown and nothing is saved to the database or
        // preferences.
        if (atTVBeneficiaryNum.getText().toString().isEmpty() || etTvAmount.getText().toString().isEmpty()) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        } else {
            Log.d("sass1", "visible");
            // The fields are cleared only when the insert reports success; the preferences write
            // below runs whatever the insert returned.
            if (db.insertTVPaymentData(tvParameter)) {
                Log.d("sass1", "visible save");
                clearData();
            } else {
                Log.d("sass2", "visible else");
            }
            // One entry per type: a file named after tag_tv with key tag_tv holds the last payment
            // as JSON, e.g. file "DTH", key "DTH". The remove and the put are separate applied
            // edits, so the new value ends up stored.
            SharedPreferences preferences = this.getSharedPreferences(tag_tv, MODE_PRIVATE);
            preferences.edit().remove(tag_tv).apply();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(tag_tv, new Gson().toJson(tvParameter));
            editor.apply();
        }
    }

    private void clearData() {
        atTVBeneficiaryNum.getText().clear();
        etTvAmount.getText().clear();
    }

    /**
     * Shows the server message in a cancelable dialog whose only button just closes it.
     */
    public void openSuccessDialog(MessageAndStatus messageAndStatus) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(messageAndStatus.getMessage());
        alertDialog.setCancelable(true);
        alertDialog.setPositiveButton("Yes", (dialog, which) -> dialog.cancel());
        AlertDialog alert11 = alertDialog.create();
        alert11.show();
    }

    @Override
    public void onInvalidResponseUtilityPayment(MessageAndStatus messageAndStatus) {
        new CustomToastNew(this).showInfoToast(messageAndStatus.getMessage());

    }

    @Override
    public void showProgress(GlobalServiceCase globalServiceCase) {
        // Only UTILITY_PAYMENT drives the progress dialog; any other case is ignored.
        switch (globalServiceCase) {
            case UTILITY_PAYMENT:
                mProgressDialog.show();
                break;
        }
    }

    @Override
    public void dismissProgress(GlobalServiceCase globalServiceCase) {
        switch (globalServiceCase) {
            case UTILITY_PAYMENT:
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onScreenPause() {
        // Pause handling is left to the presenter.
        utilityPaymentPresenter.onScreenPause();
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase globalServiceCase) {
        new CustomToastNew(this).showNetworkToast("Server/Network Issue");
    }

    public void showPinDialog() {
        // The activity is the dialog's PinDialogCallback, so the entered PIN and session ID arrive
        // in onPinEntered.
        PinDialogFragment.newInstance(this).show(getSupportFragmentManager(), "tv");
    }

    @Override
    public void onPinEntered(String sessionID, String pin) {
        UtilityParameters utilityParameters = new UtilityParameters(imei,
                atTVBeneficiaryNum.getText().toString(),
                registerReturn.getMobile(),
                pin,
                etTvAmount.getText().toString(),
                tag_tv,
                sessionID,
                getResources().getString(R.string.COOPERATIVE_ID));
        // The presenter reports back through showProgress, dismissProgress and one of the success,
        // invalid-response or network callbacks.
        utilityPaymentPresenter.PostDataForUtilityPayment(utilityParameters);
    }

    /**
     * Fixed labels offered by showAccessCodeAlertDialog.
     */
    String[] accessCodes = {"a", "b", "c", "d", "e"};

    /**
     * Refills both fields from a saved record; the amount chips keep their current selection.
     */
    public void onPreviousDataClicked(TVParameter tvParameter) {
        atTVBeneficiaryNum.setText(tvParameter.getBeneficaryNumber());
        etTvAmount.setText(tvParameter.getAmount());
    }

    /**
     * Runs on the background task. Each phone number of a contact becomes its own row, so a
     * contact with two numbers appears twice. The rows replace the list's, so that a second load
     * after a permission grant does not repeat rows.
     */
    public void getNumberFromPhone() {
        ArrayList<Map<String, String>> people = new ArrayList<>();
        //показать все контакты пользователя
        ContentResolver cr = getContentResolver();
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
                null, null, null, null);
        //если есть поля
        while (cur.moveToNext()) {
            String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));

            // The phone table is queried only for contacts flagged as having a number, one query
            // per such contact.
            if (Integer.parseInt(cur.getString(
                    cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                //если поле номер телефона
                Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                //получить данные из поля
                while (pCur.moveToNext()) {
                    String phone = pCur.getString(pCur.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER));//получаем номер
                    String phoneType = pCur.getString(pCur.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.TYPE));//Получаем тип номера

                    Map<String, String> namePhoneType = new HashMap<>();
                    namePhoneType.put("Name", name);
                    namePhoneType.put("Phone", phone);
                    people.add(namePhoneType);

                }
                // Each per-contact cursor is closed before the next contact is read, so only one
                // inner cursor is open at a time.
                pCur.close();
            }

        }
        cur.close();
        // Filled off the UI thread into a list of its own; the suggestions take the rows on the
        // UI thread, in a new adapter, as an adapter's filter keeps the rows it first filtered.
        runOnUiThread(() -> {
            mPeopleList.clear();
            mPeopleList.addAll(people);
            showPhoneNumber();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked; since both checkPermission and declarations may
        // request, this can run twice and start two loads.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_WRITE_PHONE_STATE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // The device value and the contact load are both gated on this grant;
                // showPhoneNumber binds the list, which stays empty until the background rows are
                // posted.
                telephonyInfo = TelephonyInfo.getInstance(this);
                imei = telephonyInfo.getImsiSIM1();
                new runBackgroundNumber().execute();
                showPhoneNumber();
            }
        }
    }

    private void showPhoneNumber() {
        // A new adapter over mPeopleList is built on each call, mapping "Name" to contName and
        // "Phone" to contNo in each suggestion row.
        mAdapter = new SimpleAdapter(this, mPeopleList, R.layout.listview_name_number,
                new String[]{"Name", "Phone"}, new int[]{R.id.contName, R.id.contNo});

        atTVBeneficiaryNum.setAdapter(mAdapter);

        atTVBeneficiaryNum.setOnItemClickListener((parent, view1, position, id) -> {
            // The rows are HashMaps built in getNumberFromPhone, so this cast holds; picking a
            // suggestion writes only its number into the field, not the name.
            HashMap<String, String> item = (HashMap<String, String>) parent.getItemAtPosition(position);

            String phoneNumber = item.get("Phone");

            atTVBeneficiaryNum.setText(phoneNumber);
        });
    }

    /**
     * The background task does all the contact querying and returns no result; the rows reach the
     * UI through runOnUiThread inside getNumberFromPhone.
     */
    class runBackgroundNumber extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            getNumberFromPhone();
            return null;
        }
    }
}
