/*
 * Runs the landline top-up screen: the user picks an area code, enters or picks a seven-digit
 * number and an amount, confirms with a PIN, and the number with the area code in front is posted
 * through the top-up presenter. A text watcher checks the number on each keystroke and sets
 * isnumbervalid, which the submit handler reads together with the amount before it opens the PIN
 * dialog. Contacts reach the number field two ways: a background load fills mPeopleList for
 * auto-complete suggestions, and the contact picker returns one number; both keep only the last
 * seven digits. After a successful post the number and amount are stored in the local database,
 * and on a later launch the first stored row is offered for reuse. READ_CONTACTS gates the contact
 * load and the SIM lookup, and a later grant runs both.
 */
package com.mitavel.mdabali.Activities.Landline;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Amount.AmountAdapter;
import com.mitavel.mdabali.Activities.Amount.AmountModel;
import com.mitavel.mdabali.Activities.HelpActivity;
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
import com.mitavel.mdabali.Utils.AreaCodeAdapter;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.View.ITopupOnlineView;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;
import com.mitavel.mdabali.sqlite.DatabaseAccessHelper;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Callbacks from the amount list, the PIN dialog, the area-code list and the top-up presenter all
 * arrive through the interface methods below, on this one activity instance.
 */
public class LandlineActivity extends BaseActivity implements TextView.OnEditorActionListener,
        ITopupOnlineView, AmountAdapter.AmountInterface, PinDialogFragment.PinDialogCallback, LandlineAdapter.TransactionInterface, AreaCodeAdapter.AreaCodeInterface {
    TopUpParameters topUpParameters;

    RecyclerView rvAmount;

    @BindView(R.id.mv_recentTransaction)
    MaterialCardView mvRecentTransaction;
    @BindView(R.id.landline_recentTransaction)
    TextView tvRecentText;
    @BindView(R.id.landlineAmount)
    TextView tvAmountRecent;
    @BindView(R.id.landlineTelNo)
    TextView tvTelephoneNo;
    @BindView(R.id.btn_reuse_latestTransaction)
    MaterialButton btnReuse;
    @BindView(R.id.findContacts)
    ImageView getContacts;


    String[] accessCodes = new String[]{"a", "b", "c", "d", "e"};
    AutoCompleteTextView mBeneficaryNum;
    EditText mAccessCode;
    @BindView(R.id.area_code_spinner)
    SearchableSpinner mAreaCodeSpinner;
    EditText mServiceType;
    /**
     * Digits-only area code, set by the spinner listener or by the AreaCode callback, and put in
     * front of the typed number in onPinEntered.
     */
    String areaCode;
    SimpleAdapter mAdapter;

    DatabaseAccessHelper db;
    @BindView(R.id.tv_getLandlineData)
    TextView tvGetLandlineData;
    @BindView(R.id.area_code_tv)
    TextView tvAreaCode;

    LandlineBottomDialogFragment landlineBottomDialog;


    EditText mAmount;
    Button mSubmit;
    TopUpOnlinePresenter topUpOnlinePresenter;
    String topUpType;
    public static final int MY_PERMISSIONS_WRITE_PHONE_STATE = 18833;

    /**
     * Suggestion rows for the number field, each a map with "Name" and "Phone" keys; it is only
     * changed on the UI thread, in getNumberFromPhone's runOnUiThread block.
     */
    ArrayList<Map<String, String>> mPeopleList;
    String phone;
    ConnectionDetector connectionDetector;

    String ServiceTypee;
    Boolean isConnected;
    TelephonyInfo telephonyInfo;
    /**
     * Set from getImsiSIM1 only when READ_CONTACTS is granted, so it stays null otherwise and is
     * sent as it is in the top-up parameters.
     */
    String imei;
    String access_code;

    int amount;
    RegisterReturn registerReturn;
    String service_type;
    TransparentProgressDialog mProgressDialog;
    LinearLayout ivBackLandline;
    AlertDialog alertDialog;
    /**
     * Starts true and is only recomputed when the number field has text; the submit handler checks
     * for an empty field before it reads this flag.
     */
    boolean isnumbervalid = true;
    /**
     * Used with String.matches, which must match the whole text, so it accepts exactly seven
     * digits and nothing more.
     */
    String LANDLINE_PATTERN = "\\d{7}";
    /**
     * Eight characters, a leading 0 and then seven digits; checkLandline strips that zero when it
     * matches.
     */
    String LANDLINE_PATTERN_KATHMANDU = "^0\\d{7}";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landline_natural);
        // Must come before declarations(), whose contact-picker listener uses the bound
        // getContacts view.
        ButterKnife.bind(this);
        db = new DatabaseAccessHelper(getApplicationContext());
        // Created before the background contact load and showPhoneNumber, which both use this
        // list.
        mPeopleList = new ArrayList<>();
        declarations();
        setAreaCode();
        mAreaCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                // Keeps only the digits of the entry, so "010 - Dhading" gives "010"; districts
                // that share a code give the same areaCode.
                String selectedCode = mAreaCodeSpinner.getSelectedItem().toString();
                areaCode = selectedCode.replaceAll("[^0-9]", "");
                tvAreaCode.setText(areaCode + "-");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // When the permission is missing, checkPermission starts a request and returns false; the
        // contact load then runs from onRequestPermissionsResult once it is granted.
        if (checkPermission()) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
                new runBackgroundNumber().execute();
            }
            showPhoneNumber();
        }
        connectionDetector = new ConnectionDetector(LandlineActivity.this);

        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Asks for READ_CONTACTS again under the same request code when it is missing, so a grant
        // reaches onRequestPermissionsResult from either request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {

            telephonyInfo = TelephonyInfo.getInstance(this);

            imei = telephonyInfo.getImsiSIM1();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, MY_PERMISSIONS_WRITE_PHONE_STATE);

        }
        DropDownClick();
        validateBeneficiaryNumber();
        getAmount("landline");
        // The recent-transaction card shows the first stored row, number and amount, and stays
        // hidden when the table is empty.
        if (db.getLandlineDetails().isEmpty()) {
            mvRecentTransaction.setVisibility(View.GONE);
            tvRecentText.setVisibility(View.GONE);
        } else {
            mvRecentTransaction.setVisibility(View.VISIBLE);
            tvRecentText.setVisibility(View.VISIBLE);
            tvTelephoneNo.setText(db.getLandlineDetails().get(0).getBeneficaryNumber());
            tvAmountRecent.setText(db.getLandlineDetails().get(0).getAmount());

        }
        // Copies the card's number and amount into the form; the number goes through the text
        // watcher and is checked again.
        btnReuse.setOnClickListener(v -> {
            mBeneficaryNum.setText(tvTelephoneNo.getText().toString().trim());
            mAmount.setText(tvAmountRecent.getText().toString().trim());
        });

        // loadLandlineData later dismisses the dialog stored here, so it relies on the dialog
        // having been opened by this click.
        tvGetLandlineData.setOnClickListener(v -> {
            landlineBottomDialog = new LandlineBottomDialogFragment();
            landlineBottomDialog.show(getSupportFragmentManager(), landlineBottomDialog.getTag());
        });

    }


    /**
     * Fills the searchable spinner with "code - district" entries; the code part is all that is
     * kept on selection.
     */
    private void setAreaCode() {
        List<String> mylist = new ArrayList<>();
        mylist.add("01 - Bhaktapur");
        mylist.add("01 - Kathmandu");
        mylist.add("01 - Lalitpur");
        mylist.add("010 - Dhading");
        mylist.add("010 - Nuwakot");
        mylist.add("010 - Rasuwa");
        mylist.add("011 - Kavrepalanchowk");
        mylist.add("011 - Sindhupalchowk");
        mylist.add("019 - Humla");
        mylist.add("019 - Mugu");
        mylist.add("021 - Morang");
        mylist.add("023 - Jhapa");
        mylist.add("024 - Panchthar");
        mylist.add("024 - Taplejung");
        mylist.add("025 - Sunsari");
        mylist.add("026 - Dhankuta");
        mylist.add("026 - Terhathum");
        mylist.add("027 - Illam");
        mylist.add("029 - Bhojpur");
        mylist.add("029 - Sankhuwasabha");
        mylist.add("031 - Saptari");
        mylist.add("033 - Siraha");
        mylist.add("035 - Udayapur");
        mylist.add("036 - Khotang");
        mylist.add("037 - Okhaldhunga");
        mylist.add("038 - Solukhumbu");
        mylist.add("041 - Dhanusa");
        mylist.add("044 - Mahottari");
        mylist.add("046 - Sarlahi");
        mylist.add("047 - Sindhuli");
        mylist.add("048 - Ramechhap");
        mylist.add("049 - Dolakha");
        mylist.add("051 - Parsa");
        mylist.add("053 - Bara");
        mylist.add("055 - Rautahat");
        mylist.add("056 - Chitwan");
        mylist.add("057 - Makwanpur");
        mylist.add("061 - Kaski");
        mylist.add("063 - Syangja");
        mylist.add("064 - Gorkha");
        mylist.add("065 - Tanahun");
        mylist.add("066 - Lamjung");
        mylist.add("066 - Manang");
        mylist.add("067 - Parbat");
        mylist.add("068 - Baglung");
        mylist.add("069 - Mustang");
        mylist.add("069 - Myagdi");
        mylist.add("071 - Rupandehi");
        mylist.add("075 - Palpa");
        mylist.add("076 - Kapilbastu");
        mylist.add("077 - Arghakhanchi");
        mylist.add("078 - Nawalparasi");
        mylist.add("079 - Gulmi");
        mylist.add("081 - Banke"); 
        mylist.add("082 - Dang");
        mylist.add("083 - Surkhet");
        mylist.add("084 - Bardiya");
        mylist.add("086 - Pyuthan");
        mylist.add("086 - Rolpa");
        mylist.add("087 - Dolpa");
        mylist.add("087 - Jumla");
        mylist.add("087 - Kalikot");
        mylist.add("088 - Rukum");
        mylist.add("088 - Salyan");
        mylist.add("089 - Dailekh");
        mylist.add("089 - Jajarkot");
        mylist.add("091 - Kailali");
        mylist.add("092 - Bajhang");
        mylist.add("093 - Darchula");
        mylist.add("094 - Doti");
        mylist.add("095 - Baitadi");
        mylist.add("096 - Dadeldhura");
        mylist.add("097 - Achham");
        mylist.add("097 - Bajura");
        mylist.add("099 - Kanchanpur");


        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(LandlineActivity.this,
                R.layout.spinner_item_layout, mylist);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
        mAreaCodeSpinner.setAdapter(dataAdapter);
        mAreaCodeSpinner.setSelected(true);
        // Starts on the first entry, "01 - Bhaktapur".
        mAreaCodeSpinner.setSelection(0);

    }

    /**
     * Builds a new adapter over mPeopleList each time it is called; the "Name" and "Phone" keys
     * fill the two text views of each suggestion row.
     */
    private void showPhoneNumber() {

        mAdapter = new SimpleAdapter(LandlineActivity.this, mPeopleList, R.layout.listview_name_number, new String[]{"Name", "Phone"},
                new int[]{R.id.contName, R.id.contNo});
        mBeneficaryNum.setAdapter(mAdapter);
        mBeneficaryNum.setOnItemClickListener((parent, view, position, id) -> {
            // SimpleAdapter items are the maps themselves, so the picked row is read back by its
            // "Phone" key.
            Map<String, String> hmap = (Map<String, String>) parent.getItemAtPosition(position);
            String phone_number = hmap.get("Phone");
            // For example "(011) 555-1234" becomes "0115551234" and then "5551234"; numbers
            // shorter than seven digits are kept whole.
            phone_number = phone_number.replaceAll("[^0-9]", "").trim();
            // keep only the last seven digits of the landline number
            if (phone_number.length() >= 7) {
                phone_number = phone_number.substring(phone_number.length() - 7);
            }
            mBeneficaryNum.setText(phone_number);
        });
    }

    /**
     * Finds the unbound views, sets up the presenter with this activity as its view, and parses
     * the stored user info, whose mobile is sent with each top-up.
     */
    public void declarations() {
        mBeneficaryNum = findViewById(R.id.activity_online_top_up_beneficary_edit_text);
        mAccessCode = findViewById(R.id.activity_online_top_up_access_code_edit_text);
        mAmount = findViewById(R.id.activity_online_top_up_amount_edit_text);
        mAmount.setRawInputType(InputType.TYPE_CLASS_PHONE);
        mSubmit = findViewById(R.id.activity_online_top_up_submit_button);
        rvAmount = findViewById(R.id.rv_landline_amount);
        ivBackLandline = findViewById(R.id.iv_back_landline);
        ivBackLandline.setOnClickListener(view -> onBackPressed());
        mProgressDialog = new TransparentProgressDialog(this);
        topUpOnlinePresenter = new TopUpOnlinePresenterImpl(this);
        Gson gsonLanguage = new Gson();
        registerReturn = gsonLanguage.fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        // Request code 1 here is the case that onActivityResult handles.
        getContacts.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intent, 1);
        });
    }


    /**
     * Lays the amount choices out as a horizontal list; tapping one calls Amount, which fills the
     * amount field.
     */
    private void getAmount(String isFrom) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvAmount.setLayoutManager(layoutManager);
        List<AmountModel> mAmountList;
        mAmountList = amountLoad(this, rvAmount, isFrom);
        AmountAdapter amountAdapter = new AmountAdapter(this, mAmountList);
        rvAmount.setAdapter(amountAdapter);

        // preselect the first amount once the list has been laid out
        new Handler().postDelayed(() -> {
            try {
                rvAmount.findViewHolderForAdapterPosition(0).itemView.performClick();
            } catch (NullPointerException e) {
            }
        }, 100);


    }

    /**
     * Called by AmountAdapter when an amount is tapped; any typed amount is overwritten.
     */
    @Override
    public void Amount(String amount) {
        mAmount.setText(amount);

    }


    /**
     * Runs the landline check on each change of a non-empty field; clearing the field leaves the
     * flag and the colour as they were.
     */
    private void validateBeneficiaryNumber() {
        mBeneficaryNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // The limit is raised to 10 first, so that a number with a leading zero can be
                    // typed, and is cut to 7 only after the text passes the check.
                    mBeneficaryNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    isnumbervalid = true;
                    boolean isNtNumber = checkLandline();
                    if (isNtNumber) {
                        mBeneficaryNum.setTextColor(Color.parseColor("#000000"));
                        mBeneficaryNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                        topUpType = "LandLine";
                    } else {
                        isnumbervalid = false;
                        mBeneficaryNum.setTextColor(Color.parseColor("#F44336"));
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Returns true for seven digits, or for a 0 followed by seven digits, in which case it also
     * rewrites the field without the zero.
     */
    private boolean checkLandline() {
        String num = mBeneficaryNum.getText().toString();
        if (num.startsWith("0")) {
            if (num.matches(LANDLINE_PATTERN_KATHMANDU)) {
                String afterRemovingZero = num.substring(1);
                // This setText runs the watcher again: "01234567" becomes "1234567", which then
                // matches the seven-digit pattern, turns black and gets the limit of 7.
                mBeneficaryNum.setText(afterRemovingZero);
                return true;
            }
            return false;
        } else {
            return num.matches(LANDLINE_PATTERN);
        }

    }

    /**
     * Returning false leaves the editor action to its default handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        return false;
    }

    /**
     * Handles the contact picker started with request code 1; cancelled picks and other codes are
     * ignored.
     */
    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // check whether the result is ok
        if (resultCode == Activity.RESULT_OK) {
            switch (reqCode) {
                case (1):
                    Cursor c = null;
                    try {
                        Uri uri = data.getData();

                        c = getContentResolver().query(uri, new String[]{
                                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                                null, null, null);

                        // Only the first number of the picked row is used; it is cut to its last
                        // seven digits as in the suggestion list.
                        if (c != null && c.moveToNext()) {
                            Log.d("phoneNum", String.valueOf(phone));
                            phone = c.getString(0);
                            String number = phone.replaceAll("[^0-9]", "").trim();
                            if (number.length() >= 7) {
                                number = number.substring(number.length() - 7);
                            }
                            mBeneficaryNum.setText(number);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Closed outside the try, so the cursor is released even when reading it
                    // throws.
                    if (c != null) {
                        c.close();
                    }

                    break;
            }
        }
    }

    /**
     * Returns true only when READ_CONTACTS is already granted, or on API levels below 21.
     * Otherwise it asks for the permission, directly or after a rationale dialog, and returns
     * false.
     */
    public boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (ContextCompat.checkSelfPermission(LandlineActivity.this,
                    Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(LandlineActivity.this,
                        Manifest.permission.READ_CONTACTS)) {

                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(LandlineActivity.this);
                    alertBuilder.setCancelable(false);
                    alertBuilder.setTitle("Permission necessary");
                    alertBuilder.setPositiveButton(android.R.string.yes, (dialog, which) ->
                            ActivityCompat.requestPermissions(LandlineActivity.this,
                                    new String[]{Manifest.permission.READ_CONTACTS},
                                    MY_PERMISSIONS_WRITE_PHONE_STATE));
                    AlertDialog alert = alertBuilder.create();
                    alert.show();

                } else {
                    ActivityCompat.requestPermissions(LandlineActivity.this,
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

    /**
     * Wires the submit button; the PIN dialog is the only path to the network call.
     */
    public void DropDownClick() {
        mSubmit.setOnClickListener(v -> {
            // Checks run in order: empty number, a number that isn't a landline (shown in red),
            // then empty amount, then an amount below 10. The PIN dialog opens only when all pass.
            if (mBeneficaryNum.getText().toString().isEmpty()) {
                new CustomToastNew(LandlineActivity.this).showErrorToast("Please enter beneficiary number");
            } else if (!isnumbervalid) {
                new CustomToastNew(LandlineActivity.this).showErrorToast("Please enter correct beneficiary number");
            } else if (mAmount.getText().toString().isEmpty()) {
                new CustomToastNew(LandlineActivity.this).showErrorToast("Please enter amount");
            } else if (Integer.parseInt(mAmount.getText().toString()) < 10) {
                new CustomToastNew(LandlineActivity.this).showErrorToast("Amount should be greater or equal to 10");
            } else {
                showPinDialog();
            }
        });
    }

    /**
     * The entered PIN comes back through onPinEntered.
     */
    public void showPinDialog() {
        PinDialogFragment pf = PinDialogFragment.newInstance(this);
        pf.show(getSupportFragmentManager(), "landline");
    }


    /**
     * Builds the request from the current form values, with areaCode in front of the number, and
     * hands it to the presenter; progress and the result come back through the view callbacks
     * below.
     */
    @Override
    public void onPinEntered(String pin, String transactionPin) {
        // With area code "01" and number "5551234" the beneficiary sent is "015551234".
        TopUpParameters topUpParameters = new TopUpParameters(areaCode + mBeneficaryNum.getText().toString(), registerReturn.getMobile(),
                transactionPin, mAmount.getText().toString(), "ntpt", imei, pin, getResources().getString(R.string.COOPERATIVE_ID));
        topUpOnlinePresenter.postDataForTopUpOnlinePresenter(topUpParameters);
    }

    @Override
    public void itemClicked(TopUpParameters topUpParameters) {

    }

    /**
     * Fills the form from a stored transaction chosen in the bottom dialog, then closes that
     * dialog.
     */
    public void loadLandlineData(TopUpParameters topUpParameters) {
        Log.d("data", new Gson().toJson(topUpParameters));
        mBeneficaryNum.setText(topUpParameters.getBeneficaryNumber());
        mAmount.setText(topUpParameters.getAmount());
        landlineBottomDialog.dismiss();
    }

    /**
     * Sets the area code directly, without changing the spinner's selection.
     */
    @Override
    public void AreaCode(String areaCode) {
        this.areaCode = areaCode;
        tvAreaCode.setText(areaCode + "-");
    }

    /**
     * Runs the contact load on a worker thread; it returns null and has no onPostExecute, because
     * getNumberFromPhone hands its rows back itself.
     */
    class runBackgroundNumber extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            getNumberFromPhone();
            return null;
        }
    }


    /**
     * Scans all contacts and, for each one with a phone number, each of its numbers, giving one
     * Name and Phone row per number.
     */
    public void getNumberFromPhone() {
        // A list of its own each time, which replaces the rows, so a second load, e.g. after a
        // permission grant, does not duplicate entries.
        ArrayList<Map<String, String>> people = new ArrayList<>();
        ContentResolver cr = getContentResolver();
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
                null, null, null, null);
        while (cur.moveToNext()) {
            String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
            // Contacts without a number are skipped, so no per-contact phone query runs for them.
            if (Integer.parseInt(cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                // A second query per contact, filtered on CONTACT_ID, returns all of its numbers.
                Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                while (pCur.moveToNext()) {
                    String phoneNo = pCur.getString(pCur.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER));
                    pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));

                    Map<String, String> namePhoneType = new HashMap<>();

                    namePhoneType.put("Name", name);
                    namePhoneType.put("Phone", phoneNo);


                    people.add(namePhoneType);

                }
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


    /**
     * The form is stored before it is cleared, because storeOfflineData reads the number and
     * amount from the fields.
     */
    @Override
    public void onSuccessTopUpOnline(MessageAndStatus successMessage) {
        storeOfflineData();
        mBeneficaryNum.setText("");
        mAmount.setText("");
        openSuccessDialog(successMessage);
    }


    /**
     * Shows the server's message in a dialog that the button or a tap outside closes.
     */
    public void openSuccessDialog(MessageAndStatus successMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(successMessage.getMessage());
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Okay",
                (dialog, id) -> dialog.cancel());
        AlertDialog alert11 = builder.create();
        alert11.show();
    }


    /**
     * A rejected top-up only shows the server's message; the form is kept so that the user can
     * retry.
     */
    @Override
    public void onInvalidResponseFromTopUpOnline(MessageAndStatus errorMessage) {
        new CustomToastNew(this).showInfoToast(errorMessage.getMessage());
    }


    /**
     * Only the ONLINE_TOPUP case shows the dialog; an exception from show is logged and not
     * rethrown.
     */
    @Override
    public void showProgress(GlobalServiceCase gsc) {
        switch (gsc) {

            case ONLINE_TOPUP:
                try {
                    mProgressDialog.show();
                } catch (Exception e) {
                    Log.d("Exception_e", e.toString());
                }
                break;
        }
    }

    /**
     * As in showProgress, other cases are ignored.
     */
    @Override
    public void dismissProgress(GlobalServiceCase gsc) {
        switch (gsc) {
            case ONLINE_TOPUP:
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                break;
        }
    }

    /**
     * Forwards the pause to the presenter.
     */
    @Override
    public void onScreenPause() {
        topUpOnlinePresenter.onScreenPause();
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase gsc) {
        new CustomToastNew(this).showNetworkToast("Server/Network Issue");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs after a grant of READ_CONTACTS, whichever of the two requests that share this code
        // asked for it.
        if (requestCode == MY_PERMISSIONS_WRITE_PHONE_STATE) {
            // An empty grantResults array, as when the request is cancelled, counts as a denial
            // and nothing is loaded.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                telephonyInfo = TelephonyInfo.getInstance(this);

                imei = telephonyInfo.getImsiSIM1();
                new runBackgroundNumber().execute();
                showPhoneNumber();
            }
        }
    }

    /**
     * Adds the action bar menu that holds the help item handled below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_actionbar_main, menu);
        return true;
    }

    /**
     * Home goes back and help opens HelpActivity; any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId == R.id.action_help) {
            startActivity(new Intent(this, HelpActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Saves the number, without its area code, and the amount as a row for the recent-transaction
     * card and the bottom dialog.
     */
    public void storeOfflineData() {
        topUpParameters = new TopUpParameters();

        topUpParameters.setBeneficaryNumber(mBeneficaryNum.getText().toString());
        topUpParameters.setAmount(mAmount.getText().toString());

        // An empty field gives a toast and no row is stored.
        if (mBeneficaryNum.getText().toString().isEmpty() || mAmount.getText().toString().isEmpty()) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        } else {
            Log.d("sass1", "visible");
            // The insert result is only logged; the user is not told when saving fails.
            if (db.insertLandline(topUpParameters)) {

                Log.d("sass1", "visible save");
            } else {
                Log.d("sass2", "visible else");
            }


        }


    }

}
