/*
 * Lets the user fill in an ADSL top-up and hand it to a messaging app as an SMS. onCreate binds
 * the views, asks for the contacts permission and wires the beneficiary field: a text watcher
 * checks each change as a landline, and a background task loads contacts as suggestions. The
 * spinner picks the SMS keyword, and preset amounts fill the amount field through the Amount
 * callback. Submit opens the PIN dialog, whose onPinEntered builds the message with an MD5 hex of
 * the PIN and then resets the form.
 */
package com.mitavel.mdabali.new_design.sms.adsl;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.Activities.Amount.AmountAdapter;
import com.mitavel.mdabali.Activities.Amount.AmountModel;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdslActivity extends AppCompatActivity implements AmountAdapter.AmountInterface, PinDialogFragment.PinDialogCallback {
    TelephonyInfo telephonyInfo;
    /**
     * Read from getImsiSIM1 once the contacts permission is held; onPinEntered puts its own imei
     * parameter into the message, not this field.
     */
    String imei;
    public static final int MY_PERMISSIONS_WRITE_PHONE_STATE = 18833;
    @BindView(R.id.btn_adsl_Payment_submit)
    Button mSubmit;
    @BindView(R.id.et_sms_adsl_Payment_beneficiaryNum)
    AutoCompleteTextView mBeneficiaryNum;
    @BindView(R.id.rv_sms_adsl_amount)
    RecyclerView mAmountRv;
    @BindView(R.id.et_adsl_Payment_amount)
    EditText mAmountEt;
    @BindView(R.id.adslSpinner)
    Spinner adslSpinner;
    /**
     * Set by the beneficiary text watcher on each non-empty change; submit stops while it is
     * false.
     */
    boolean isnumbervalid=true;
    ArrayList<Map<String, String>> mPeopleList;
    SimpleAdapter mAdapter;
    @BindView(R.id.iv_back_adsl)
    LinearLayout mBackBtn;
    /**
     * Used with String.matches, which needs the whole text to match: exactly eight digits here,
     * and a 0 plus eight digits, nine characters, in the next pattern.
     */
    String LANDLINE_PATTERN = "\\d{8}";
    String  LANDLINE_PATTERN_KATHMANDU ="^0\\d{8}";
    /**
     * Both set by the spinner listener; topUpTypeSMS goes into the SMS body and is null until an
     * ADSL choice is made.
     */
    String topUpTypeSMS;
    String service_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_adsl_activity_new);
        ButterKnife.bind(this);

        mBackBtn.setOnClickListener(v -> onBackPressed());
        mPeopleList = new ArrayList<>();
        mAdapter = new SimpleAdapter(this,
                mPeopleList, R.layout.listview_name_number, new String[]{"Name", "Phone"},
                new int[]{R.id.contName, R.id.contNo});

        // When the permission is already held the telephony info is read now; otherwise the answer
        // to this request arrives in onRequestPermissionsResult, which reads it there.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();

        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_CONTACTS},
                    MY_PERMISSIONS_WRITE_PHONE_STATE);
        }

        validateBeneficiaryNumber();

        // On false, checkPermission has already shown a rationale dialog or asked, and contacts
        // load only after a grant reaches onRequestPermissionsResult.
        if (checkPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
                new runBackgroundNumber().execute();
            }
            // Attaches the adapter while its list is still empty; the background load later
            // replaces it with a filled one.
            showPhoneNumber();
        }
        getSelectedSpinnerValue();
        getAmount();

        mSubmit.setOnClickListener(v -> {
            if (mBeneficiaryNum.getText().toString().isEmpty() || mAmountEt.getText().toString().isEmpty()) {
                Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show();
                return;
            }
            // The flag reflects the last non-empty change, so the number now in the field must
            // have passed checkLandline.
            if (!isnumbervalid) {
                Toast.makeText(this, "Please enter correct beneficiary number", Toast.LENGTH_SHORT).show();
                return;
            }
            PinDialogFragment pinDialogFragment=new PinDialogFragment(AdslActivity.this);
            pinDialogFragment.show(getSupportFragmentManager(),"sms_adsl");


        });

    }

    /**
     * Maps the spinner label to service_type and the SMS keyword, e.g. "ADSL Volume-Based" gives
     * "Volume Based" and "ntadl". Any other label clears service_type but leaves topUpTypeSMS at
     * its earlier value.
     */
    private void getSelectedSpinnerValue() {
        adslSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                String selectedItem=String.valueOf(parentView.getItemAtPosition(position));
                Log.d("AdslSpinner",selectedItem);

                if (selectedItem.equals("ADSL Unlimited")){
                    service_type="Unlimited";
                    topUpTypeSMS="ntad";

                }
                else if (selectedItem.equals("ADSL Volume-Based")){
                    service_type="Volume Based";
                    topUpTypeSMS ="ntadl";

                }
                else {
                    service_type="";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
    }

    private void getAmount() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mAmountRv.setLayoutManager(manager);
        List<AmountModel> list = amountLoad("adsl");

        AmountAdapter adapter = new AmountAdapter(this, list);
        mAmountRv.setAdapter(adapter);

    }

    /**
     * Get permission to read contacts
     *
     * @return return true if permission is granted
     */
    public boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int result = ContextCompat.checkSelfPermission(AdslActivity.this, Manifest.permission.READ_CONTACTS);

            if (result != PackageManager.PERMISSION_GRANTED) {

                // After an earlier denial, a dialog that cannot be cancelled asks first and its
                // Yes button repeats the request. In both branches without the permission the
                // method returns false at once, before the user answers.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {

                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                    alertBuilder.setCancelable(false);
                    alertBuilder.setTitle("Permission necessary");
                    alertBuilder.setPositiveButton(android.R.string.yes, (dialog, which) -> ActivityCompat.requestPermissions(AdslActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, MY_PERMISSIONS_WRITE_PHONE_STATE));

                    AlertDialog alert = alertBuilder.create();
                    alert.show();

                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, MY_PERMISSIONS_WRITE_PHONE_STATE);
                }
                return false;

            }
            return true;

        } else {
            return true;
        }

    }


    //Amount
    @Override
    public void Amount(String amount) {
        // Copies the amount passed through AmountAdapter's callback into the field, where the user
        // can still edit it.
        mAmountEt.setText(amount);
    }

    /**
     * Builds the body as "Fs" plus the COOPERATIVE_ID string, then keyword, imei, beneficiary and
     * amount separated by spaces, and last " sssss" followed by the MD5 hex of the PIN; the log
     * line leaves out that last part.
     */
    @Override
    public void onPinEntered(String pin, String imei) {
        String mHashVarible = md5(pin);
        Log.d("Sent Recharge Message",
                "Fs" + getResources().getString(R.string.COOPERATIVE_ID) + " " + topUpTypeSMS + " " + imei + " " + mBeneficiaryNum.getText().toString() + " " + mAmountEt.getText().toString());
        // ACTION_SENDTO with an smsto URI opens a messaging app addressed to 34001 with the body
        // filled in; sending is left to that app.
        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:34001"));
        i.putExtra("sms_body", "Fs" + getResources().getString(R.string.COOPERATIVE_ID) + " " +  topUpTypeSMS + " " + imei + " " + mBeneficiaryNum.getText().toString() + " " + mAmountEt.getText().toString() + " sssss" + mHashVarible);
        startActivity(i);
        // Clearing the number reaches the text watcher with empty text, which skips the check, so
        // isnumbervalid keeps its last value until the next entry.
        mBeneficiaryNum.setText("");
        mAmountEt.setText("");
        getAmount();
    }
    /**
     * Returns the lowercase hex MD5 of the input's bytes in the default charset, 32 characters; if
     * MD5 is unavailable, the stack trace is printed and the result stays empty.
     */
    public static String md5(String input) {
        String md5 = "";
        try {
            //Create MessageDigest object for MD5
            MessageDigest digest = MessageDigest.getInstance("MD5");
            //Update input string in message digest
            digest.update(input.getBytes());
            //Converts message digest value in base 16 (hex)
            byte[] messageDigest = digest.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF keeps a negative byte from sign-extending, e.g. byte -1 gives
                // "ff", not "ffffffff"; the loop then pads single digits, so 0x0A becomes "0a".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            md5 = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5;
    }

    /**
     * Accepts exactly eight digits, or a 0 plus eight digits, in which case the 0 is dropped and
     * the rest written back: "014123456" becomes "14123456" and returns true, while "0141" and
     * "1234567" return false. Writing back re-enters the text watcher, which then checks the
     * eight-digit text.
     */
    private boolean checkLandline() {
        String landlineNumber=mBeneficiaryNum.getText().toString();
        if (landlineNumber.startsWith("0"))
            if (landlineNumber.matches(LANDLINE_PATTERN_KATHMANDU)) {
                String landlinNum = landlineNumber.substring(1);
                mBeneficiaryNum.setText(landlinNum);
                return true;
            }
            else return false;
        else if (landlineNumber.matches(LANDLINE_PATTERN)) {
            return true;
        }
        return false;
    }

    private void validateBeneficiaryNumber() {
        mBeneficiaryNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text skips validation, leaving both the flag and the length filter as they
                // were.
                if (!TextUtils.isEmpty(s.toString())) {
                    // setFilters replaces earlier filters: the cap goes back to 10 on each change
                    // and narrows to 8 only while the text is a valid landline, so a nine-digit
                    // entry starting with 0 can be typed before it is shortened.
                    mBeneficiaryNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    isnumbervalid = true;
                    if (checkLandline()) {
                        mBeneficiaryNum.setTextColor(Color.parseColor("#000000"));
                        mBeneficiaryNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});

                    } else {
                        isnumbervalid = false;
                        mBeneficiaryNum.setTextColor(Color.parseColor("#F44336"));
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Returns nine amounts from 100 to 5000 for "landline" or "adsl", and six from 10 to 1000 for
     * any other operator name.
     */
    public List<AmountModel> amountLoad(String operator) {
        List<AmountModel> list = new ArrayList<>();

        switch (operator) {
            case "landline":
            case "adsl":
                list.add(new AmountModel("100"));
                list.add(new AmountModel("200"));
                list.add(new AmountModel("300"));
                list.add(new AmountModel("500"));
                list.add(new AmountModel("1000"));
                list.add(new AmountModel("2000"));
                list.add(new AmountModel("3000"));
                list.add(new AmountModel("4000"));
                list.add(new AmountModel("5000"));
                break;


            default:
                list.add(new AmountModel("10"));
                list.add(new AmountModel("50"));
                list.add(new AmountModel("100"));
                list.add(new AmountModel("200"));
                list.add(new AmountModel("500"));
                list.add(new AmountModel("1000"));
        }

        return list;
    }

    /**
     * Runs getNumberFromPhone off the UI thread; the returned value is unused.
     */
    class runBackgroundNumber extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            getNumberFromPhone();
            return null;
        }
    }

    /**
     * Walks every contact and, for each with HAS_PHONE_NUMBER above 0, queries that contact's
     * phone rows by CONTACT_ID. It adds one Name/Phone map per number, so a contact with two
     * numbers gives two suggestions.
     */
    public void getNumberFromPhone() {
        ArrayList<Map<String, String>> people = new ArrayList<>();
        Cursor cursor = this.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

            if (Integer.parseInt(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {

                Cursor pCur = getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null,
                        null);

                while (pCur.moveToNext()) {
                    String contactNumber = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String contactType = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));

                    Map<String, String> NamePhoneType = new HashMap<>();
                    NamePhoneType.put("Name", name);
                    NamePhoneType.put("Phone", contactNumber);
                    people.add(NamePhoneType);

                }
                pCur.close();
            }
        }
        cursor.close();
        // Filled off the UI thread into a list of its own; the suggestions take the rows on the
        // UI thread, in a new adapter, as an adapter's filter keeps the rows it first filtered.
        runOnUiThread(() -> {
            mPeopleList.clear();
            mPeopleList.addAll(people);
            mAdapter = new SimpleAdapter(this, mPeopleList, R.layout.listview_name_number,
                    new String[]{"Name", "Phone"}, new int[]{R.id.contName, R.id.contNo});
            showPhoneNumber();
        });
    }

    private void showPhoneNumber() {
        mBeneficiaryNum.setAdapter(mAdapter);
        // A picked suggestion replaces the field text with its Phone value, which the text watcher
        // checks like typed input: it passes only as eight digits or a 0 plus eight digits.
        mBeneficiaryNum.setOnItemClickListener((parent, view, position, id) -> {
            @SuppressWarnings("unchecked") Map<String, String> hm = (Map<String, String>) parent.getItemAtPosition(position);
            String PhoneNum = hm.get("Phone");
            mBeneficiaryNum.setText(PhoneNum);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked; on a grant the telephony info is read, contacts load
        // in the background and the adapter is attached. A denial leaves the suggestions empty.
        if (requestCode == MY_PERMISSIONS_WRITE_PHONE_STATE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
            new runBackgroundNumber().execute();
            showPhoneNumber();

        }
    }


}
