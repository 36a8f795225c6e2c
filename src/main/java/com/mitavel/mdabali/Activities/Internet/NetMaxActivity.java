/*
 * Builds a merchant payment screen whose input rows are defined by the server. It fetches the
 * field definitions for the merchant passed in the launching intent and inflates one text, numeric
 * or spinner row per definition into a single container. Each input view is tagged with its
 * field's key name, and every later step finds it again by that tag. Choosing an "internetpackage"
 * option fills the "subscriptions" spinner, and choosing a subscription writes its price into a
 * locked "amount" field. Pay sends the collected values for validation, then a PIN dialog, then
 * the final payment request, each step reading state the previous one stored.
 */
package com.mitavel.mdabali.Activities.Internet;

import static com.mitavel.mdabali.Activities.SchoolPayment.SchoolPaymentActivity.base64Encode;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Internet.NetMaxDynamicFieldsResponse.MerchantFieldOptionValuesItem;
import com.mitavel.mdabali.Activities.Internet.NetMaxDynamicFieldsResponse.MerchantFieldsItem;
import com.mitavel.mdabali.Activities.Internet.NetMaxDynamicFieldsResponse.MerchantFieldsOptionsItem;
import com.mitavel.mdabali.Activities.Internet.NetMaxDynamicFieldsResponse.NetMaxDynamicFieldsResponse;
import com.mitavel.mdabali.Activities.Internet.NetMaxMerchantListResponse.NetMaxMerchantListDataItem;
import com.mitavel.mdabali.Activities.School.Model.Request.MerchantUploadField;
import com.mitavel.mdabali.Activities.School.Model.Request.SchoolPayRequest;
import com.mitavel.mdabali.Activities.School.Model.Response.SchoolPayResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.View.IFundTransferView;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Acts as the PIN dialog's callback target and as a fund-transfer view. The fund-transfer methods
 * only manage the progress dialog, toasts and a message dialog.
 */
public class NetMaxActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback, IFundTransferView {

    @BindView(R.id.activity_net_max_back_btn)
    ImageView mBackBtn;
    @BindView(R.id.net_max_pay_btn)
    Button mPayBtn;
    @BindView(R.id.activity_net_max_name)
    TextView mNameTv;
    /**
     * One shared progress dialog is shown before the fetch and the final payment and dismissed on
     * every response and failure path.
     */
    TransparentProgressDialog mProgressDialog;
    /**
     * Holds the SIM1 value returned by TelephonyInfo's getImsiSIM1; it is sent as "IME" in the
     * validation request and as "IMEI" in the final payment.
     */
    String imei;
    /**
     * The merchant taken from the intent extra; its merchant id is sent in both the field fetch
     * and the validation request.
     */
    NetMaxMerchantListDataItem dataItem;
    @BindView(R.id.netmax_customOptionLL)
    LinearLayout viewProductLayout;
    /**
     * Stays null until a successful fetch; setAmount, setAmount2 and makePayment all iterate it
     * and look up each row's view by key name.
     */
    List<MerchantFieldsItem> merchantFieldsItems;
    /**
     * Option values of the package currently chosen in the "internetpackage" spinner, replaced on
     * each selection.
     */
    List<MerchantFieldOptionValuesItem> fieldOptionValuesItem;
    SchoolPayRequest schoolPayRequest;
    SchoolPayResponse schoolPayResponse;
    /**
     * Fetch response kept for the whole screen, because onPinEntered later reads the account
     * number and shop id from it.
     */
    NetMaxDynamicFieldsResponse body;
    /**
     * Amount strings for the chosen package, in order. Index i is the price for subscription
     * spinner position i, and setAmount2's listener reads this same list object.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Text of the "amount" field as captured by makePayment; onPinEntered sends it as the payment
     * amount.
     */
    String amount2;
    MerchantFieldsOptionsItem selectedItem, subs_selectedItem;

    /**
     * String form of the chosen subscription; it is only written to the log.
     */
    String subscriptions_selected_item;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_max);
        ButterKnife.bind(this);
        mProgressDialog = new TransparentProgressDialog(this);
        // Read once here; both payment requests reuse the stored value.
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        mBackBtn.setOnClickListener(view -> onBackPressed());
        // The extras must contain "NetMaxMerchantData" holding a serialized merchant item; without
        // it getExtras or the cast fails before the screen is built.
        dataItem = (NetMaxMerchantListDataItem) getIntent().getExtras().getSerializable("NetMaxMerchantData");
        mNameTv.setText(dataItem.getMerchantname());
        // The fetch is asynchronous, so the input rows only appear once its callback runs.
        getDynamicFields();
        // makePayment reads merchantFieldsItems and the tagged views, which exist only after the
        // field fetch has succeeded.
        mPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                makePayment();
            }
        });

    }

    /**
     * Posts the merchant id and client id as a JSON string and builds the form from the returned
     * field definitions. On a false status or an HTTP error it shows a toast and adds no rows.
     */
    private void getDynamicFields() {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("merchantId", dataItem.getMerchantid());
            // The client id is the COOPERATIVE_ID string resource parsed as an integer; a
            // non-numeric value makes Integer.valueOf throw NumberFormatException.
            jsonObject.put("clientId", Integer.valueOf(getResources().getString(R.string.COOPERATIVE_ID)));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RestClient.getClient().getNetMaxDynamicFields("http://203.0.113.81:8081/merchant/fetch", jsonObject.toString())
                .enqueue(new Callback<NetMaxDynamicFieldsResponse>() {
                    @Override
                    public void onResponse(Response<NetMaxDynamicFieldsResponse> response) {
                        // Stored before any success check, so body may be null or hold an error
                        // response when the later checks fail.
                        NetMaxActivity.this.body = response.body();
                        Log.d("school_response", new Gson().toJson(body));

                        // isSuccess reflects the HTTP status, while isStatus is the server's own
                        // flag inside the response body; both must be true to build the form.
                        if (response.isSuccess()) {
                            if (body.isStatus()) {
                                mProgressDialog.dismiss();
                                merchantFieldsItems = response.body().getData().getMerchantFields();
                                for (int i = 0; i < merchantFieldsItems.size(); i++) {
                                    // The field type name picks the row layout. A type other than
                                    // "FreeText", "NumericText" or "DropDown" adds no row, and
                                    // makePayment skips it as well.
                                    if (merchantFieldsItems.get(i).getFieldType().getName().equals("FreeText")) {
                                        View freeTextLayout = getLayoutInflater().inflate(R.layout.school_dynamic_list_single_layout, viewProductLayout, false);
                                        EditText feeTextEdt = freeTextLayout.findViewById(R.id.school_single_layout_edt);
                                        // The key name becomes the view tag. findViewWithTag
                                        // returns the first match, so two fields with the same key
                                        // name would both resolve to the first view.
                                        feeTextEdt.setTag(merchantFieldsItems.get(i).getKeyName());
                                        TextView feeTextLabel = freeTextLayout.findViewById(R.id.school_single_layout_field_text_tv);

                                        // A trailing asterisk on the label marks required fields;
                                        // makePayment enforces this only for text and numeric
                                        // rows.
                                        if (merchantFieldsItems.get(i).isRequired())
                                            feeTextLabel.setText(merchantFieldsItems.get(i).getFieldText() + "*");
                                        else
                                            feeTextLabel.setText(merchantFieldsItems.get(i).getFieldText());

                                        // Only the "studentname" key gets sentence capitalisation;
                                        // every other free-text field uses plain text input.
                                        if (merchantFieldsItems.get(i).getKeyName().equals("studentname"))
                                            feeTextEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                                        else
                                            feeTextEdt.setInputType(InputType.TYPE_CLASS_TEXT);

                                        // The "alertmobilenumber" field is prefilled with the
                                        // logged-in user's mobile, parsed from the stored
                                        // user-info JSON, and input is capped at 10 characters.
                                        if (merchantFieldsItems.get(i).getKeyName().equals("alertmobilenumber")){
                                            RegisterReturn mobileUser = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
                                            String alertMobileNo = mobileUser.getMobile();
                                            feeTextEdt.setText(alertMobileNo);
                                            feeTextEdt.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(10) });
                                        }

                                        viewProductLayout.addView(freeTextLayout);
                                    } else if (merchantFieldsItems.get(i).getFieldType().getName().equals("NumericText")) {
                                        View numTextLayout = getLayoutInflater().inflate(R.layout.school_dynamic_list_single_layout, viewProductLayout, false);
                                        EditText numTextEdt = numTextLayout.findViewById(R.id.school_single_layout_edt);
                                        numTextEdt.setTag(merchantFieldsItems.get(i).getKeyName());
                                        TextView numTextLabel = numTextLayout.findViewById(R.id.school_single_layout_field_text_tv);
                                        if (merchantFieldsItems.get(i).isRequired())
                                            numTextLabel.setText(merchantFieldsItems.get(i).getFieldText() + "*");
                                        else
                                            numTextLabel.setText(merchantFieldsItems.get(i).getFieldText());
                                        // Restricts the keyboard and input to digits, so a numeric
                                        // row never gets letters from the user.
                                        numTextEdt.setInputType(InputType.TYPE_CLASS_NUMBER);

                                        // As with the alert number, "mobilenumber" is prefilled
                                        // from the stored user info and limited to 10 characters.
                                        if (merchantFieldsItems.get(i).getKeyName().equals("mobilenumber")) {
                                            RegisterReturn mobileUser = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
                                            String mobileNo = mobileUser.getMobile();
                                            numTextEdt.setText(mobileNo);
                                            numTextEdt.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(10) });
                                        }
                                        viewProductLayout.addView(numTextLayout);

                                    } else if (merchantFieldsItems.get(i).getFieldType().getName().equals("DropDown")) {
                                        View spinnerLayout2 = getLayoutInflater().inflate(R.layout.school_dynamic_list_single_layout_2, viewProductLayout, false);
                                        AppCompatSpinner singleLayoutSpinner = spinnerLayout2.findViewById(R.id.school_single_layout_spinner);
                                        singleLayoutSpinner.setTag(merchantFieldsItems.get(i).getKeyName());
                                        // The options list may be null, in which case the spinner
                                        // is added with no adapter.
                                        List<MerchantFieldsOptionsItem> fieldOptionsItem = merchantFieldsItems.get(i).getMerchantFieldsOptions();

                                        if (fieldOptionsItem != null) {

                                            // Only the "internetpackage" dropdown gets its adapter
                                            // here. The "subscriptions" adapter is attached later
                                            // by setAmount2, and any other dropdown stays empty,
                                            // so getSelectedItem returns null and makePayment
                                            // leaves it out.
                                            if (merchantFieldsItems.get(i).getKeyName().equals("internetpackage")) {

                                                ArrayAdapter<MerchantFieldsOptionsItem> spinnerAdapter = new ArrayAdapter<MerchantFieldsOptionsItem>(NetMaxActivity.this, R.layout.spinner_item_layout, fieldOptionsItem);
                                                spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
                                                singleLayoutSpinner.setAdapter(spinnerAdapter);
                                                // setSelected sets the view's selected state; it
                                                // does not choose a spinner item.
                                                singleLayoutSpinner.setSelected(true);


                                            }
                                        }
                                        TextView spinnerLabel = spinnerLayout2.findViewById(R.id.school_single_layout_field_text_tv);

                                        if (merchantFieldsItems.get(i).isRequired())
                                            spinnerLabel.setText(merchantFieldsItems.get(i).getFieldText() + "*");
                                        else
                                            spinnerLabel.setText(merchantFieldsItems.get(i).getFieldText());

                                        viewProductLayout.addView(spinnerLayout2);
                                    }
                                }
                                // Must run after every row is added, because it finds the package
                                // spinner through findViewWithTag on the container.
                                setAmount();

                            } else {
                                mProgressDialog.dismiss();
                                new CustomToastNew(NetMaxActivity.this).showErrorToast(response.body().getMessage());
                            }
                        } else {
                            mProgressDialog.dismiss();
                            new CustomToastNew(NetMaxActivity.this).showErrorToast("error");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mProgressDialog.dismiss();
                        Log.d("failure", String.valueOf(t.getLocalizedMessage()));
                        new CustomToastNew(NetMaxActivity.this).showErrorToast("Server/Network Issue");
                    }
                });
    }

    /**
     * Attaches a selection listener to the "internetpackage" spinner. A Spinner with an adapter
     * reports its first item on layout, so position 0's amounts are loaded without any user
     * action.
     */
    private void setAmount() {
        for (int i = 0; i < merchantFieldsItems.size(); i++) {

            MerchantFieldsItem fieldsItem = merchantFieldsItems.get(i);

            if (fieldsItem.getFieldType().getName().equals("DropDown") && merchantFieldsItems.get(i).getKeyName().equals("internetpackage")) {
                // If that dropdown had null options, the spinner has no adapter and this listener
                // never fires, so the subscriptions spinner is never filled.
                AppCompatSpinner appCompatSpinner = viewProductLayout.findViewWithTag(fieldsItem.getKeyName());
                appCompatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                        // Kept in a field but only logged; the value actually sent for this
                        // dropdown is read again in makePayment.
                        selectedItem = (MerchantFieldsOptionsItem) appCompatSpinner.getSelectedItem();
                        Log.d("selectedItem",String.valueOf(selectedItem));
                        fieldOptionValuesItem = ((MerchantFieldsOptionsItem) appCompatSpinner.getSelectedItem()).getMerchantFieldOptionValues();
                        Log.d("fieldOptionValuesItem",new Gson().toJson(fieldOptionValuesItem));
                        // Clearing first keeps amounts from a previously chosen package from
                        // lingering past the new package's entries.
                        arrayList.clear();
                        for (MerchantFieldOptionValuesItem valuesItem : fieldOptionValuesItem)
                            arrayList.add(valuesItem.getChildMerchantFieldOptionValues().getValues());
                        Log.d("arraylist_amt",new Gson().toJson(arrayList));
                        // Passes the shared list, so the subscription listener always reads the
                        // latest package's amounts.
                        setAmount2(arrayList);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

            }

        }
    }
    /**
     * Rebuilds the "subscriptions" spinner each time a package is chosen, using that field's full
     * option list rather than one filtered by package. It also replaces the spinner's listener,
     * which maps the chosen position to an amount.
     */
    private void setAmount2(ArrayList<String> amount) {

        for (int i = 0; i < merchantFieldsItems.size(); i++) {

            MerchantFieldsItem fieldsItem = merchantFieldsItems.get(i);

            if (fieldsItem.getFieldType().getName().equals("DropDown") && merchantFieldsItems.get(i).getKeyName().equals("subscriptions")) {
                List<MerchantFieldsOptionsItem> items = merchantFieldsItems.get(i).getMerchantFieldsOptions();

                AppCompatSpinner appCompatSpinner = viewProductLayout.findViewWithTag(fieldsItem.getKeyName());

                ArrayAdapter<MerchantFieldsOptionsItem> spinnerAdapter = new ArrayAdapter<MerchantFieldsOptionsItem>(NetMaxActivity.this, R.layout.spinner_item_layout, items);
                spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
                // Setting a fresh adapter resets the selection, so the new listener receives
                // position 0 and the amount field refreshes for the new package.
                appCompatSpinner.setAdapter(spinnerAdapter);
                appCompatSpinner.setSelected(true);

                appCompatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                        subs_selectedItem = (MerchantFieldsOptionsItem) appCompatSpinner.getSelectedItem();
                        subscriptions_selected_item = String.valueOf(subs_selectedItem);
                        Log.d("subs_selected_item",subscriptions_selected_item);
                        // Positions past the list get an empty amount. With amounts ["300","550"],
                        // position 1 yields "550" and position 2 yields "".
                        String netmax_amount = position < amount.size() ? amount.get(position) : "";
                        Log.d("netmax_amount",netmax_amount);


                        // Finds the numeric field keyed "amount" among all rows; other numeric
                        // fields are left untouched.
                        for (int i = 0; i < merchantFieldsItems.size(); i++) {

                            MerchantFieldsItem fieldsItem = merchantFieldsItems.get(i);
                            if (fieldsItem.getFieldType().getName().equals("NumericText")) {

                                EditText numTextEdt = viewProductLayout.findViewWithTag(fieldsItem.getKeyName());
                                if (fieldsItem.getKeyName().equals("amount")) {
                                    // Disabled so the price follows the chosen package and
                                    // subscription rather than user edits. An empty amount leaves
                                    // it blank and locked, and makePayment then flags it only if
                                    // it is marked required.
                                    numTextEdt.setEnabled(false);
                                    numTextEdt.setText(netmax_amount);
                                }
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

            }

        }
   }
    /**
     * Walks every field definition, reads the matching tagged view and builds the upload list.
     * Validation does not stop at the first gap, so each empty required field gets its own error
     * marker in a single pass.
     */
    private void makePayment() {

        List<MerchantUploadField> fieldList = new ArrayList<>();
        boolean isValidated = true;

        for (int i = 0; i < merchantFieldsItems.size(); i++) {

            MerchantFieldsItem fieldsItem = merchantFieldsItems.get(i);

            if (fieldsItem.getFieldType().getName().equals("FreeText")) {

                EditText feeTextEdt = viewProductLayout.findViewWithTag(fieldsItem.getKeyName());


                // Only an exactly empty string counts as missing; a value made of spaces is
                // accepted and uploaded.
                if (!feeTextEdt.getText().toString().equals("")) {
                    MerchantUploadField merchantUploadField = new MerchantUploadField(fieldsItem.getFieldType().getId(), feeTextEdt.getText().toString(), fieldsItem.getKeyName());
                    fieldList.add(merchantUploadField);
                } else if (fieldsItem.isRequired()) {
                    isValidated = false;
                    feeTextEdt.setError("This field is required");
                }


            } else if (fieldsItem.getFieldType().getName().equals("NumericText")) {
                EditText numTextEdt = viewProductLayout.findViewWithTag(fieldsItem.getKeyName());

                // Captured before the emptiness check, so amount2 may be an empty string if the
                // field was never filled.
                if (fieldsItem.getKeyName().equals("amount"))
                    amount2 = numTextEdt.getText().toString();

                if (!numTextEdt.getText().toString().equals("")) {
                    MerchantUploadField merchantUploadField = new MerchantUploadField(fieldsItem.getFieldType().getId(), numTextEdt.getText().toString(), fieldsItem.getKeyName());
                    fieldList.add(merchantUploadField);
                } else if (fieldsItem.isRequired()) {
                    isValidated = false;
                    numTextEdt.setError("This field is required");
                }

            } else if (fieldsItem.getFieldType().getName().equals("DropDown")) {
                // A dropdown uploads the chosen option's optionValue as text. It is never checked
                // as required, and a spinner without an adapter returns null and is skipped.
                AppCompatSpinner appCompatSpinner = viewProductLayout.findViewWithTag(fieldsItem.getKeyName());
                MerchantFieldsOptionsItem merchantFieldOptions = (MerchantFieldsOptionsItem) appCompatSpinner.getSelectedItem();
                if (merchantFieldOptions != null) {
                    MerchantUploadField merchantUploadField = new MerchantUploadField(fieldsItem.getFieldType().getId(), String.valueOf(merchantFieldOptions.getOptionValue()), fieldsItem.getKeyName());
                    fieldList.add(merchantUploadField);
                }
            }

        }

        Log.d("upload_fields", new Gson().toJson(fieldList));
        // processPayAPI gets the flag; when false it sends nothing, and the error markers set
        // above are the only feedback.
        processPayAPI(fieldList, isValidated);

    }

    /**
     * Sends the collected fields for server validation. When the server accepts them it keeps the
     * response and opens the PIN dialog; otherwise it shows the server's message or a network
     * error.
     */
    private void processPayAPI(List<MerchantUploadField> fieldList, boolean isValidated) {

        if (isValidated) {
            schoolPayRequest = new SchoolPayRequest();
            schoolPayRequest.setClientId(Integer.valueOf(getResources().getString(R.string.COOPERATIVE_ID)));
            schoolPayRequest.setIME(imei);
            schoolPayRequest.setMerchantId(dataItem.getMerchantid());
            // The mobile number comes from the stored user-info JSON, parsed again here rather
            // than taken from the form.
            RegisterReturn mobileUser = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
                    String mobileNo = mobileUser.getMobile();
            schoolPayRequest.setMobileNumber(mobileNo);
            schoolPayRequest.setMerchantFields(fieldList);

            Log.d("TAG_req", new Gson().toJson(schoolPayRequest));

            String data = new Gson().toJson(schoolPayRequest);

            RestClient.getClient().processPayRequest("http://203.0.113.81:8081/merchant/merchantPaymentRequest_validator", data).enqueue(new Callback<SchoolPayResponse>() {
                @Override
                public void onResponse(Response<SchoolPayResponse> response) {

                    // Kept so onPinEntered can send this validation's merchant payment request id.
                    NetMaxActivity.this.schoolPayResponse = response.body();

                    Log.d("12345", new Gson().toJson(schoolPayResponse));

                    // A null body is handled first, because both the success and error branches
                    // read the message from the body.
                    if (response.body() != null)

                    {
                        if (response.isSuccess()) {
                            if (response.body().isStatus()) {
                                mProgressDialog.dismiss();
                                // The PIN dialog is opened only after the server has accepted the
                                // fields and returned a true status.
                                mobileBankingDialog();

                            } else {
                                mProgressDialog.dismiss();
                                new CustomToastNew(NetMaxActivity.this).showErrorToast(response.body().getMessage());
                            }
                        } else {
                            mProgressDialog.dismiss();
                            new CustomToastNew(NetMaxActivity.this).showErrorToast(response.body().getMessage());
                        }

                    }
                    else {
                        mProgressDialog.dismiss();
                        new CustomToastNew(NetMaxActivity.this).showErrorToast("Server/Network Issue");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    mProgressDialog.dismiss();
                    Log.d("failure", String.valueOf(t.getLocalizedMessage()));
                    new CustomToastNew(NetMaxActivity.this).showErrorToast("Server/Network Issue");
                }
            });

        }

    }

    /**
     * Passes this activity as the callback, so the entered PIN and code arrive in onPinEntered.
     */
    private void mobileBankingDialog() {
        PinDialogFragment fragment = new PinDialogFragment(this);
        fragment.show(getSupportFragmentManager(), "netmax_payment");
    }

    /**
     * Expects both the PIN and the access code to be non-empty; either one missing shows the same
     * toast and sends nothing. Otherwise it builds the final payment request.
     */
    @Override
    public void onPinEntered(String mpin, String code) {

        if (mpin.length() < 1) {
            CustomToastNew customToast = new CustomToastNew(this);
            customToast.showErrorToast("Please fill all fields");
        } else if (code.isEmpty()) {
            CustomToastNew customToast = new CustomToastNew(this);
            customToast.showErrorToast("Please fill all fields");
        } else {
            mProgressDialog.show();
            HashMap<String, String> param = new HashMap<>();
            // The account number and, further down, the shop id both come from the field fetch
            // response stored in body.
            param.put("ac_no", body.getData().getAccountNo());

            RegisterReturn mobileUser = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
            String mobileNo = mobileUser.getMobile();
            param.put("req_mobile", mobileNo);
            param.put("access_code", code);
            // payment request amount
            param.put("amount", amount2);
            param.put("type", "CASHLESSPAY");
            param.put("IMEI", imei);
            param.put("pin", mpin);
            param.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            param.put("shop_id", String.valueOf(body.getData().getShopId()));
            // Ties this payment to the validation step; schoolPayResponse is set only when the
            // validator responds.
            param.put("payment_request_id", String.valueOf(schoolPayResponse.getData().getMerchantPaymentRequestID()));


            // The payload is the HashMap's toString form, "{key=value, ...}" in hash order rather
            // than JSON. It is base64-encoded with the shared helper and placed between fixed
            // prefix and suffix strings.
            String data = "aaa35zzz@#*({" + base64Encode(param.toString()) + "||})%";
            RestClient.getClient().schoolPaymentFinalApi("https://coop-bank.example/mobilebanking/v1/api/ay123opY29uZmlybU1lcmNoYW50U2hvcFBheW1lbnQ=", data).enqueue(new Callback<MessageAndStatus>() {
                @Override
                public void onResponse(Response<MessageAndStatus> response) {

                    Log.d("schoolresponse2", new Gson().toJson(response.body()));

                    if (response.body() == null) {
                        mProgressDialog.dismiss();
                        new CustomToastNew(NetMaxActivity.this).showErrorToast("Server/Network Issue");
                    } else if (response.body().getStatus().equals("success")) {
                        mProgressDialog.dismiss();
                        showSuccessAlertDialog(response.body().getMessage());
                    } else {
                        mProgressDialog.dismiss();
                        new CustomToastNew(NetMaxActivity.this).showErrorToast(response.body().getMessage());
                    }


                }

                @Override
                public void onFailure(Throwable t) {
                    mProgressDialog.dismiss();
                    Log.d("failureResssss", String.valueOf(t.getLocalizedMessage()));
                    new CustomToastNew(NetMaxActivity.this).showErrorToast("Server/Network Issue");

                }
            });

        }
    }

    /**
     * Shows the final server message in a dialog that cannot be cancelled. Pressing Okay closes
     * the dialog and leaves the screen through onBackPressed.
     */
    private void showSuccessAlertDialog(String message) {
        Log.d("notify", message);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Okay",
                (dialog, which) -> {
                    dialog.dismiss();
                    onBackPressed();
                });
        alertDialog.create().show();
    }

    /**
     * Hides any visible progress before showing the result; the dialog it opens keeps the user on
     * this screen.
     */
    @Override
    public void onSuccessFundTransfer(MessageAndStatus messageAndStatus) {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        openSuccessDialog(messageAndStatus);
    }
    /**
     * Unlike showSuccessAlertDialog, Okay only cancels the dialog and does not leave the screen.
     */
    public void openSuccessDialog(MessageAndStatus messageAndStatus) {
        mProgressDialog.dismiss();

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(messageAndStatus.getMessage());
        alertDialog.setCancelable(false);

        alertDialog.setPositiveButton("Okay",
                (dialog, which) -> {
                    dialog.cancel();

                });

        // Showing Alert Message
        alertDialog.create().show();
    }

    /**
     * Shows the message carried in the transfer response as an error toast, after hiding any
     * progress.
     */
    @Override
    public void onInvalidResponseFromFundTransfer(MessageAndStatus messageAndStatus) {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        new CustomToastNew(this).showErrorToast(messageAndStatus.getMessage());
    }

    /**
     * The service case argument is ignored; every case shows the same shared dialog.
     */
    @Override
    public void showProgress(GlobalServiceCase globalServiceCase) {
        mProgressDialog.show();
    }

    /**
     * The isShowing check lets this run safely when no progress is on screen.
     */
    @Override
    public void dismissProgress(GlobalServiceCase globalServiceCase) {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Hides the progress dialog when the screen pauses; any request already sent keeps running.
     */
    @Override
    public void onScreenPause() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Hides progress and shows the same generic network message used by the request failure
     * callbacks.
     */
    @Override
    public void onServerNetworkIssue(GlobalServiceCase globalServiceCase) {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        CustomToastNew customToast = new CustomToastNew(this);
        customToast.showErrorToast("Server/Network Issue");
    }
}
