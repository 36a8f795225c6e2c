/*
 * Shows a menu of banking actions and sends each tap through a PIN dialog, then either to a
 * network request or to another activity, after first checking the connection. onClick sets the
 * shared bankingType field, and the PIN callbacks and request builders read it later, so it must
 * be set before any PIN dialog opens. For deposit statements, the fragment first fetches the
 * account list and stores the account numbers and access codes in SharedPreferences. It then reads
 * them back to show a picker, asks for a PIN and starts DepositStatementActivity. Other requests
 * send an encoded JSON body and show the reply in MiniStatementDialog or an error toast, while
 * presenter callbacks drive the one shared progress dialog and the success dialog.
 */
package com.mitavel.mdabali.Fragment;

import static android.Manifest.permission.READ_PHONE_STATE;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.Activities.CentreMeeting.CentreMeetingActivity;
import com.mitavel.mdabali.Activities.DepositStatement.DepositStatementActivity;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.Activities.MobileBanking.MobileBankingResponse;
import com.mitavel.mdabali.Activities.My_AC_Info.MyAcInfoActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.MiniStatementDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.MobileBankingParameters;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Presenter.FundTransferPresenter;
import com.mitavel.mdabali.Presenter.MobileBankingPresenter;
import com.mitavel.mdabali.PresenterImpl.FundTransferPresenterImpl;
import com.mitavel.mdabali.PresenterImpl.MobileBankingPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.View.IFundTransferView;
import com.mitavel.mdabali.View.IMobileBankingView;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Acts as the view for both presenters and as the callback for both PIN dialog types, so every
 * result of this screen comes back through its methods.
 */
public class OnlineMobileBankingFragment extends Fragment implements View.OnClickListener, IMobileBankingView, IFundTransferView, PinDialogFragment.PinDialogCallback, PinOnlyFragment.PinDialogCallback {

    String account_number;

    String[] accessCodes = {"a", "b", "c", "d", "e"};
    String[] loanTypes = {"Loan Information", "Loan Schedule", "Loan product list", "Loan Repayment Information"};
    View view;

    LinearLayout ivBack;
    AlertDialog alertDialog;
    TransparentProgressDialog mProgressDialog;
    MobileBankingPresenter mobileBankingPresenter;
    LinearLayout mLoanEnquiryImg, mFundTransferImg, mChequeReqImg, mChequeStopImg;
    FundTransferPresenter fundTransferPresenter;
    TextView mLoanEnquiryTxt, mFundTransferTxt, mDateStatementTxt, mMiniStatementTxt, mChequeStopTxt, mChequeReqTxt, mBalanceInqTxt;
    EditText etDescription, mAmount, mAccountNumver, mChequeNumber;
    /**
     * imei holds the value from TelephonyInfo.getImsiSIM1 and stays null until READ_PHONE_STATE is
     * granted; bankingType holds the request code chosen in onClick ("bal", "mst", "my_ac_info" or
     * "dstatement").
     */
    String imei, amount, bankingType, fromDate, toDate, loanTypeService, description, selectedAccessCode, selectedAccountNum, selectedLanguage, selected_acc_num;
    TelephonyInfo telephonyInfo;
    RegisterReturn registerReturn;
    SharedPreferences sharedPreferences;
    /**
     * Filled by the account list fetch and passed whole to DepositStatementActivity as the
     * "account_list" extra.
     */
    ArrayList<DepositAccountListModel.Data> depositAccList;
    ConstraintLayout llBalInquiry, llMiniStatement, llDepositStatement, llMyACInfo, llCentreMeeting;
    MiniStatementDialog miniStatementDialog;
    String language;

    /**
     * Private preferences file and keys; the two lists under accNumKey and accessCodeKey are
     * written together in the same order, so index i in one matches index i in the other.
     */
    String MyPREFERENCES = "MyPrefs";
    String accessCodeKey = "accessCodeKey";
    String accNumKey = "accNumKey";

    public OnlineMobileBankingFragment() {
        // Required empty public constructor
    }

    /**
     * Converts the string to UTF-8 bytes and Base64-encodes them with DEFAULT flags, which add a
     * trailing line break, so "ab" becomes "YWI=" plus a newline. Returns null only if UTF-8 is
     * reported unsupported.
     */
    public static String base64Encode(String stringToEncode) {
        try {
            byte[] data = stringToEncode.getBytes("UTF-8");
            return Base64.encodeToString(data, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout must be inflated before declarations runs, because every findViewById there
        // reads from this view.
        view = inflater.inflate(R.layout.fragment_mobile_banking_natural, container, false);
        declarations();

        // Parses the stored user info JSON once; openPinAlertDialog takes the mobile number from
        // this object.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);

        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();

        // Any case of "ne" maps to "NP" and every other language maps to "EN";
        // callMobileBankingAPI applies the same mapping again when it builds its body.
        language = selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN";

        sharedPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        // read the SIM identifier, asking for the phone state permission first if needed
        if (ContextCompat.checkSelfPermission(getActivity(), READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1788 is matched in onRequestPermissionsResult. Until that grants
            // access, imei stays null, and JSONObject.put with a null value leaves out the "IMEI"
            // key.
            requestPermissions(new String[]{READ_PHONE_STATE},
                    1788);
        } else {
            telephonyInfo = TelephonyInfo.getInstance(getActivity());
            imei = telephonyInfo.getImsiSIM1();
        }

        //disable interaction with background
        view.setOnTouchListener((v, event) -> {
            // Consuming every touch stops taps from reaching views under this fragment's layout.
            return true;
        });
        return view;
    }

    /**
     * Binds the menu rows to this click listener and creates both presenters with this fragment as
     * their view, so it must run once the view is inflated and before any click.
     */
    public void declarations() {
        llBalInquiry = view.findViewById(R.id.ll_balance_inquiry);
        llMiniStatement = view.findViewById(R.id.ll_mini_statement);
        llDepositStatement = view.findViewById(R.id.ll_deposit_statement);
        llMyACInfo = view.findViewById(R.id.ll_My_AC_Info);
        llCentreMeeting = view.findViewById(R.id.ll_Centre_Meeting);
        ivBack = view.findViewById(R.id.iv_back_mobileBanking);

        llMyACInfo.setOnClickListener(this);
        llCentreMeeting.setOnClickListener(this);
        llBalInquiry.setOnClickListener(this);
        llMiniStatement.setOnClickListener(this);
        llDepositStatement.setOnClickListener(this);

        ivBack.setOnClickListener(v -> getActivity().onBackPressed());


        mobileBankingPresenter = new MobileBankingPresenterImpl(this);
        fundTransferPresenter = new FundTransferPresenterImpl(this);
        mProgressDialog = new TransparentProgressDialog(getActivity());

    }

    @Override
    public void onClick(View v) {
        // No action runs offline; the user only sees a toast.
        if (new ConnectionDetector(getActivity()).isConnected()) {
            switch (v.getId()) {
                case R.id.ll_balance_inquiry:
                    bankingType = "bal";
                    mobileBankingDialog();
                    break;
                case R.id.ll_mini_statement:
                    bankingType = "mst";
                    mobileBankingDialog();
                    break;
                case R.id.ll_My_AC_Info:
                    bankingType = "my_ac_info";
                    // Account info skips the access-code dialog and uses the PIN-only dialog,
                    // whose reply arrives in onPinEntered(String).
                    showPinDialog();
                    break;
                case R.id.ll_deposit_statement:
                    bankingType = "dstatement";
                    // A deposit statement first needs the account list; the PIN dialog opens only
                    // after the user picks an account in showDepositAccountList.
                    getDepositStatementAccountList();
                    break;
                case R.id.ll_Centre_Meeting:
                    Intent intent = new Intent(getActivity(), CentreMeetingActivity.class);
                    getActivity().startActivity(intent);
                    break;
                default:
                    break;
            }
        } else {
            Toast.makeText(getActivity(), "Sorry, No Internet Connection", Toast.LENGTH_LONG).show();
        }
    }

    private void showPinDialog() {
        PinOnlyFragment pinDialogFragment = new PinOnlyFragment(this);
        // The tag "my_ac_info" identifies this dialog in the activity's fragment manager.
        pinDialogFragment.show(getActivity().getSupportFragmentManager(), "my_ac_info");
    }

    private void getDepositStatementAccountList() {

        // The progress dialog shown here is dismissed in every branch of the callback below,
        // including failure.
        mProgressDialog.show();
        JSONObject json = new JSONObject();
        try {
            json.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // Parses the stored user info again instead of reading registerReturn; both come from
            // the same preference value.
            json.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            json.put("IMEI", imei);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON is passed through AppFunction.encodeToJWT and then Base64-encoded three times
        // by base64EncodeNtimes; the result is sent as one string argument.
        String encodedData = AppFunction.encodeToJWT(json);
        String iteratableEncoded = AppFunction.base64EncodeNtimes(encodedData, 3);


        String url = "https://cooperative.example/mobilebanking/api/v2/fetchMyAccountList";

        RestClient.getClient().getDepositStatementAccounts(url, iteratableEncoded).enqueue(new Callback<DepositAccountListModel>() {
            @Override
            public void onResponse(Response<DepositAccountListModel> response) {
                // Only a non-null body whose status equals "success" moves on; any other reply
                // just closes the progress dialog without a message.
                if (response.body() != null && response.body().getStatus().equals("success")) {


                    mProgressDialog.dismiss();

                    // Two parallel lists built in one loop keep each account number at the same
                    // index as its access code.
                    ArrayList<String> accNumAL = new ArrayList<>();
                    ArrayList<String> accessCodeAL = new ArrayList<>();

                    depositAccList = response.body().getData();


                    for (DepositAccountListModel.Data data : response.body().getData()) {
                        accNumAL.add(data.getAccountNumber());
                        accessCodeAL.add(data.getAccessCode());
                    }

                    Log.d("accNumber", new Gson().toJson(accNumAL));


                    // apply writes to disk in the background, but the in-memory values are visible
                    // at once, so showDepositAccountList can read them right after.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    Gson gson = new Gson();
                    String accNumList = gson.toJson(accNumAL);
                    String accessCodeList = gson.toJson(accessCodeAL);
                    editor.putString(accNumKey, accNumList);
                    editor.putString(accessCodeKey, accessCodeList);
                    editor.apply();

                    showDepositAccountList();


                } else {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
            }
        });

    }

    /**
     * Reads the stored account numbers back from preferences and shows them as a pick list. For
     * example, with ["001","002"], tapping the second row gives which = 1, sets selected_acc_num
     * to "002" and opens the PIN dialog. An empty list shows an error toast instead.
     */
    public void showDepositAccountList() {
        // Fetches the same preferences file again, so this method also works when called before
        // onCreateView set the field.
        sharedPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        String accNum = sharedPreferences.getString(accNumKey, null);
        ArrayList<String> accNumList = new Gson().fromJson(accNum, new TypeToken<ArrayList<String>>() {
        }.getType());
        Log.d("accNumList", new Gson().toJson(accNumList));

        // getString returns null when nothing is stored, so this method depends on the fetch above
        // having written the list first.
        if (accNumList.size() > 0) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
            builder1.setTitle(getResources().getString(R.string.your_deposit_account));
            builder1.setItems(accNumList.toArray(new String[0]), (dialog, which) -> {
                selected_acc_num = accNumList.get(which);
                Log.d("selected_acc_num", selected_acc_num);

                mobileBankingDialog();
            });
            AlertDialog alert1 = builder1.create();
            alert1.show();
        } else {
            new CustomToastNew(getActivity()).showErrorToast(getActivity().getString(R.string.deposit_statement_error_msg));
        }

    }

    /**
     * Asks for a cheque number in a dialog that can't be cancelled from outside. A non-empty value
     * closes it and opens the PIN dialog, the value stays in mChequeNumber, and Cancel only closes
     * it.
     */
    private void getChequeNumber() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_cheque_request, null);
        mBuilder.setView(view);
        mBuilder.setCancelable(false);

        mChequeNumber = view.findViewById(R.id.dialog_pin_validation_cheque_number_edit_text);
        Button ok = view.findViewById(R.id.dialog_pin_validation_okay_button);
        Button cancel = view.findViewById(R.id.dialog_pin_validation_cancel_button);

        // alertDialog is shared by all of this fragment's dialogs, so each new dialog replaces the
        // reference the button listeners dismiss.
        alertDialog = mBuilder.create();
        ok.setOnClickListener(v -> {

            if (mChequeNumber.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_LONG).show();
            } else {
                alertDialog.dismiss();
                mobileBankingDialog();

            }


        });
        cancel.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        if (alertDialog != null)
            alertDialog.show();

    }

    // this is pin dialogue
    public void openPinAlertDialog() {
        // Builds its own PIN dialog and applies one of three rules, chosen by bankingType. "cs"
        // needs both a PIN and a cheque number, "my_ac_info" needs a PIN of at least five
        // characters and starts MyAcInfoActivity, and any other type needs a non-empty PIN and
        // posts through the presenter.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_pin_validation, null);
        mBuilder.setView(view);
        mBuilder.setCancelable(false);

        EditText pin = view.findViewById(R.id.dialog_pin_validation_edit_text);
        mChequeNumber = view.findViewById(R.id.dialog_pin_validation_cheque_number_edit_text);
        TextView title = view.findViewById(R.id.dialog_pin_validation_title);

        Button ok = view.findViewById(R.id.dialog_pin_validation_okay_button);
        Button cancel = view.findViewById(R.id.dialog_pin_validation_cancel_button);
        alertDialog = mBuilder.create();

        // The cheque number field and its title appear only for the "cs" type.
        if (bankingType.equals("cs")) {
            mChequeNumber.setVisibility(View.VISIBLE);
            title.setText("Please enter Cheque Number and PIN");
        }

        ok.setOnClickListener(v -> {
            MobileBankingParameters mobileBankingParameters;
            if (bankingType.equals("cs")) {
                if (pin.getText().length() >= 1 && mChequeNumber.getText().length() >= 1) {
                    // The seven-argument constructor adds the cheque number to the six values used
                    // for the other types.
                    mobileBankingParameters = new MobileBankingParameters(
                            registerReturn.getMobile(),
                            getResources().getString(R.string.COOPERATIVE_ID),
                            imei,
                            pin.getText().toString(),
                            bankingType,
                            selectedAccessCode,
                            mChequeNumber.getText().toString());
                    // The dialog stays open here; the result comes back through
                    // onSuccessMobileBanking or onInvalidResponseMobileBanking.
                    mobileBankingPresenter.postDataForMobileBanking(mobileBankingParameters);
                } else {
                    Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_LONG).show();
                }
            } else if (bankingType.equals("my_ac_info")) {
                // A four-character PIN such as "1234" is rejected here with the fill-all-fields
                // toast.
                if (pin.getText().length() >= 1 && pin.getText().length() >= 5) {
                    alertDialog.dismiss();
                    Intent intent = new Intent(getActivity(), MyAcInfoActivity.class);
                    intent.putExtra("pin", pin.getText().toString());
                    getActivity().startActivity(intent);

                } else {
                    Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_LONG).show();
                }
            } else {
                if (pin.getText().length() < 1) {
                    Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_LONG).show();
                } else {

                    // selectedAccessCode is sent as is; this class never assigns it.
                    mobileBankingParameters = new MobileBankingParameters(
                            registerReturn.getMobile(),
                            getResources().getString(R.string.COOPERATIVE_ID),
                            imei,
                            pin.getText().toString(),
                            bankingType,
                            selectedAccessCode);
                    mobileBankingPresenter.postDataForMobileBanking(mobileBankingParameters);

                }
            }


        });
        cancel.setOnClickListener(v -> {

            alertDialog.dismiss();
        });

        if (alertDialog != null)
            alertDialog.show();


    }

    /**
     * Closes the progress dialog first, then shows the server message in a dialog that can't be
     * cancelled, where only Okay closes it.
     */
    public void openSuccessDialog(MessageAndStatus messageAndStatus) {
        mProgressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(messageAndStatus.getMessage());
        Log.e("askas", new Gson().toJson(messageAndStatus.getMessage()));
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Okay",
                (dialog, id) -> dialog.cancel());

        alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onSuccessMobileBanking(MessageAndStatus messageAndStatus) {
        // Successful mobile banking and fund transfer results share one success dialog; invalid
        // responses show only a toast.
        openSuccessDialog(messageAndStatus);
        Log.e("messageStatus", new Gson().toJson(messageAndStatus));
    }

    @Override
    public void onInvalidResponseMobileBanking(MessageAndStatus messageAndStatus) {
        Toast.makeText(getActivity(), messageAndStatus.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccessFundTransfer(MessageAndStatus messageAndStatus) {
        openSuccessDialog(messageAndStatus);
    }

    @Override
    public void onInvalidResponseFromFundTransfer(MessageAndStatus messageAndStatus) {
        Toast.makeText(getActivity(), messageAndStatus.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onScreenPause() {
        // Passes the pause on to the mobile banking presenter only.
        mobileBankingPresenter.onScreenPause();
    }

    @Override
    public void showProgress(GlobalServiceCase serviceCase) {
        // Both service cases share one progress dialog; any other enum value shows nothing.
        switch (serviceCase) {
            case MOBILE_BANKING:
                mProgressDialog.show();
                break;
            case FUND_TRANSFER:
                mProgressDialog.show();
                break;
        }
    }

    @Override
    public void dismissProgress(GlobalServiceCase serviceCase) {
        // The null checks let a presenter call this safely even if no progress dialog exists.
        switch (serviceCase) {
            case MOBILE_BANKING:
                if (mProgressDialog != null)
                    mProgressDialog.dismiss();
                break;
            case FUND_TRANSFER:
                if (mProgressDialog != null)
                    mProgressDialog.dismiss();
                break;
        }
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase serviceCase) {
        Toast.makeText(getActivity(), "Server/Network Issue", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Matches the code used in onCreateView. When the request is cancelled, grantResults
            // is empty and imei stays null.
            case 1788: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    telephonyInfo = TelephonyInfo.getInstance(getActivity());
                    imei = telephonyInfo.getImsiSIM1();
                }
            }
        }
    }

    /**
     * Opens the PIN-and-access-code dialog, whose reply arrives in onPinEntered(String, String);
     * the caller must have set bankingType first.
     */
    private void mobileBankingDialog() {
        PinDialogFragment pinDialogFragment = new PinDialogFragment(this);
        pinDialogFragment.show(getActivity().getSupportFragmentManager(), "mobile_banking");
    }



    @Override
    public void onPinEntered(String pin, String accessCode) {

        if (pin.length() < 1) {
            Toast.makeText(getContext(), "Please fill all fields", Toast.LENGTH_LONG).show();
        } else if (accessCode.isEmpty()) {
            Toast.makeText(getContext(), "Please fill all fields", Toast.LENGTH_LONG).show();
        } else {
            if (bankingType.equals("dstatement")) {
                Intent depositStatementIntent = new Intent(getActivity(), DepositStatementActivity.class);
                depositStatementIntent.putExtra("access_code", accessCode);
                depositStatementIntent.putExtra("account_number", selected_acc_num);
                depositStatementIntent.putExtra("pin", pin);
                depositStatementIntent.putExtra("account_list", depositAccList);
                startActivity(depositStatementIntent);
            } else {
                callMobileBankingAPI(pin, accessCode);
            }
        }


    }

    /**
     * Posts the PIN, access code, type and language with the same encoding used for the account
     * list fetch. There are three outcomes: a null body gives a network error toast, "success"
     * opens MiniStatementDialog with the data and type, and any other status shows the server
     * message.
     */
    private void callMobileBankingAPI(String pin, String accessCode) {
        mProgressDialog.show();
        String url = "https://cooperative.example/mobilebanking/api/v2/mobileBankingOnline";
        Log.d("jsdjsdbjsdb", url);

        JSONObject json = new JSONObject();
        try {
            json.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            json.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            json.put("IMEI", imei);
            json.put("access_code", accessCode);
            json.put("pin", pin);
            json.put("type", bankingType);
            // Reads selectedLanguage again rather than the language field, with the same
            // "ne"-to-"NP" rule.
            json.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encodedData = AppFunction.encodeToJWT(json);
        String iteratableEncoded = AppFunction.base64EncodeNtimes(encodedData, 3);


        RestClient.getClient().mobileBanking(url, iteratableEncoded).enqueue(new Callback<MobileBankingResponse>() {
            @Override
            public void onResponse(Response<MobileBankingResponse> response) {
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                } else if (response.body().getStatus().equals("success")) {

                    mProgressDialog.dismiss();
                    Log.d("Conv_response", new Gson().toJson(response.body()));

                    // The fragment may have been detached while the request was pending; the
                    // progress dialog is already closed, so returning here only skips the result
                    // dialog.
                    if (getActivity() == null) return;
                    // bankingType is read when the reply arrives, so a tap that changes it before
                    // then changes the type the dialog receives.
                    miniStatementDialog = new MiniStatementDialog(getActivity(), response.body().getData(), bankingType);
                    miniStatementDialog.show(getActivity().getSupportFragmentManager(), miniStatementDialog.getTag());
                } else {
                    mProgressDialog.dismiss();
                    Log.d("Conv", response.body().getMessage());
                    new CustomToastNew(getActivity()).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("failureResssss", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");

            }
        });
    }

    @Override
    public void onPinEntered(String pin) {
        if (pin.length() < 1) {
            new CustomToastNew(getActivity()).showErrorToast("Please fill all fields");
        } else {
            Intent intent = new Intent(getActivity(), MyAcInfoActivity.class);
            intent.putExtra("pin", pin);
            getActivity().startActivity(intent);

        }
    }

}
