/*
 * Builds the home dashboard. On view creation it binds views, reads the logged-in user from
 * GlobalState, queues several independent Retrofit requests and wires each tile to a feature
 * activity. The requests fetch the balance, the deposit account list, agent details and, on first
 * launch, the latest login messages. Each request builds a JSON payload, wraps it with
 * AppFunction.encodeToJWT and a triple base64 pass, and its callback fills masked text, toggles
 * agent tiles or opens message dialogs. The PIN flow goes through PinDialogFragment, whose
 * onPinEntered callback uses bankingType to choose the fund-transfer or mobile-banking request.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.dashboard;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.Activities.ADSL.ADSLPaymentActivity;
import com.mitavel.mdabali.Activities.AgentModule.AgentSettlementActivity;
import com.mitavel.mdabali.Activities.AgentModule.GenerateQrActivity;
import com.mitavel.mdabali.Activities.AgentModule.Model.BeneficiaryInformationResponse.BeneficiaryInformationResponse;
import com.mitavel.mdabali.Activities.AgentModule.ScanQrByAgentActivity;
import com.mitavel.mdabali.Activities.BankFundTransfer.BankFundTransferNewActivity;
import com.mitavel.mdabali.Activities.BlbWithdraw.BlbScannerActivity;
import com.mitavel.mdabali.Activities.Booking.flight.FlightBookingActivity;
import com.mitavel.mdabali.Activities.Cashback.CashbackActivity;
import com.mitavel.mdabali.Activities.Cheque.ChequeActivity;
import com.mitavel.mdabali.Activities.DepositStatement.DepositStatementActivity;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.Activities.ETeller.ETellerPaymentRequestActivity;
import com.mitavel.mdabali.Activities.ETeller.ETellerScannerActivity;
import com.mitavel.mdabali.Activities.EsewaRemit.ChooseRemittanceTypeActivity;
import com.mitavel.mdabali.Activities.InnerActivity.FlightNew.FlightNewActivity;
import com.mitavel.mdabali.Activities.InnerActivity.LoanTypeActivity;
import com.mitavel.mdabali.Activities.InnerActivity.MerchantActivity;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.NEAOnlineActivity;
import com.mitavel.mdabali.Activities.InnerActivity.NewsAndEventActivity;
import com.mitavel.mdabali.Activities.InnerActivity.NpayStartActivity;
import com.mitavel.mdabali.Activities.InnerActivity.NotificationHistoryActivity;
import com.mitavel.mdabali.Activities.InnerActivity.OnlineTopUpActivity;
import com.mitavel.mdabali.Activities.InsuranceModule.InsuranceCounter.InsuranceCountersActivity;
import com.mitavel.mdabali.Activities.Internet.InternetActivity;
import com.mitavel.mdabali.Activities.Landline.LandlineActivity;
import com.mitavel.mdabali.Activities.LoanPayment.LoanPaymentActivity;
import com.mitavel.mdabali.Activities.LoginMessage.LoginMessageResponse;
import com.mitavel.mdabali.Activities.MobileBanking.MobileBankingActivity;
import com.mitavel.mdabali.Activities.MobileBanking.MobileBankingResponse;
import com.mitavel.mdabali.Activities.OffersAds.OffersAdsActivity;
import com.mitavel.mdabali.Activities.SchoolPayment.SchoolPaymentActivity;
import com.mitavel.mdabali.Activities.Tv.TvActivity;
import com.mitavel.mdabali.Activities.documents.DocumentListActivity;
import com.mitavel.mdabali.Activities.fundTransfer.FundTransfer2Activity;
import com.mitavel.mdabali.Activities.khanepani.KhanepaniActivity;
import com.mitavel.mdabali.Activities.message.MessagesActivity;
import com.mitavel.mdabali.Activities.wallet.ChooseWalletActivity;
import com.mitavel.mdabali.Activities.wepay.WepayActivity;
import com.mitavel.mdabali.Adapter.NewFeatureAdapter;
import com.mitavel.mdabali.Fragment.AccessCode.AccessCodeFragmentAdapter;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.MiniStatementDialog;
import com.mitavel.mdabali.Pojo.GetUserBalanceResponse;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.Receive.News_Events_Model;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Presenter.MobileBankingPresenter;
import com.mitavel.mdabali.PresenterImpl.MobileBankingPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.View.IMobileBankingView;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;
import com.mitavel.mdabali.new_design.dashboard.ui.slider.AdvertisementSliderAdapter;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * Acts as the callback target for many collaborators. Tile clicks reach onClick, and the presenter
 * reports progress and results through IMobileBankingView. The PIN dialog calls onPinEntered, and
 * the access-code adapter calls AccessCode. The message list adapter uses the two
 * NewFeatureAdapter interfaces for the seen-status request and for closing the messages dialog.
 */
public class DashboardFragment extends Fragment implements View.OnClickListener, IMobileBankingView, AccessCodeFragmentAdapter.AccessCode, PinDialogFragment.PinDialogCallback, NewFeatureAdapter.MessageSeenStatusInterface, NewFeatureAdapter.ZeroMessageInterface {

    /**
     * Shared by the fund-transfer, PIN and success dialogs. Each opener overwrites it, and the
     * button lambdas read the field when clicked, so a click dismisses whichever dialog is stored
     * at that moment.
     */
    AlertDialog alertDialog;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    TextView tvUsername;
    LinearLayout llAccountInformation, llNews, llOffers, llMessages, llchequeActivities, llloanInquiry, llFundTransfer, llLoanEnquiry, llSchoolPayment, llTopUp, llLandline, llInternet,
            ll_Wallet, llTv, llAdsl, llNea, llKhanepani, llInsurance, mSchoolPaymentLl, mIBFTLl, llDocuments, llLoanPayment, llMyBookings;
    @BindView(R.id.llEteller)
    LinearLayout eTellerLayout;
    @BindView(R.id.llEtellerScanPay)
    LinearLayout eTellerScanLayout;
    @BindView(R.id.llBlbWithdraw)
    LinearLayout blbWithdrawLayout;

    @BindView(R.id.ll_wePay)
    LinearLayout llWePay;
    @BindView(R.id.llEsewaRemit)
    LinearLayout llEsewaRemit;
    @BindView(R.id.llAgentSettlement)
    LinearLayout llAgentSettlement;
    @BindView(R.id.llAgentScanQR)
    LinearLayout llAgentScanQR;
    @BindView(R.id.llAgentGenerateQR)
    LinearLayout llAgentGenerateQR;

    CardView mSliderCv;
    ImageView ivCallBalanceInquiry, ivCallTopUp, ivLoginMessage, ivNotification;
    String selectedLanguage;
    SharedPreferences sharedPreferences;
    SharedPreferences sharedPreferences2;
    SharedPreferences fingerPrintSharedPreferences;
    TransparentProgressDialog mProgressDialog;
    Dialog newFeaturesDialog;
    TelephonyInfo telephonyInfo;
    Drawable icon;
    ColorDrawable background;
    MobileBankingPresenter mobileBankingPresenter;
    /**
     * Holds the code last reported through the AccessCode callback. It starts empty until that
     * callback fires.
     */
    String access_code = "";


    @BindView(R.id.iv_eye)
    ImageView mEyeIcon;
    @BindView(R.id.tv_acc_num)
    TextView mAccNumTv;
    @BindView(R.id.tv_balance)
    TextView mBalanceTv;

    /**
     * Names the private preferences file. Both sharedPreferences and sharedPreferences2 open this
     * same file, which holds the first-launch message flag and the JSON account and access-code
     * lists.
     */
    String MyPREFERENCES = "MyPrefs";
    String amount;
    EditText mAccountNumver, mAmount, etDescription;
    String description;
    String bankingType;
    ArrayList<DepositAccountListModel.Data> depositAccList;
    String selected_acc_num;
    String account_number;
    String imei;
    ArrayList<LoginMessageResponse.Data> loginMessageResponseArrayList = new ArrayList<>();

    String language;

    MaterialButton llMore;

    /**
     * The masked pair is what the screen shows by default, and the ToDisplay pair holds the plain
     * values revealed by the eye icon. All four read "N/A" until the balance and account-list
     * callbacks replace them.
     */
    String maskedBalance = "N/A";
    String maskedAccNum = "N/A";
    String accNumToDisplay = "N/A";
    String balanceToDisplay = "N/A";
    /**
     * True while the masked values are on screen. The eye listener flips it, and onResume sets it
     * back to true.
     */
    boolean hidden = true;

    RegisterReturn registerReturn;
    GlobalState state;
    LinearLayout llBankTransfer, llCashback, llRemittance;
    LinearLayout llMissedCall, llMissedCallBanking;
    SliderView sliderView;
    AdvertisementSliderAdapter advertisementSliderAdapter;
    List<News_Events_Model.Data> imageList;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_natural_dashboard, container, false);
        // Must run before the first @BindView field is used, such as eTellerLayout and mEyeIcon a
        // few lines below.
        ButterKnife.bind(this, view);


        // The presenter keeps this fragment as its view, so its results come back through
        // onSuccessMobileBanking, onInvalidResponseMobileBanking and the progress callbacks.
        mobileBankingPresenter = new MobileBankingPresenterImpl(this);
        mProgressDialog = new TransparentProgressDialog(getActivity());
        state = GlobalState.singleton;
        // Parsed once here for the greeting. The request builders parse the same stored JSON again
        // each time they need the mobile number.
        registerReturn = new Gson().fromJson(state.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        fragmentManager = getFragmentManager();

        fragmentTransaction = fragmentManager.beginTransaction();

        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        // Maps the stored language to the server code: "ne" in any letter case gives "NP", and
        // anything else, such as "en", gives "EN".
        language = selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN";

        // If the phone-state permission is not yet granted, it is requested with request code 1788
        // and imei stays null. The requests queued just below are then built with a null IMEI, and
        // org.json's put drops a null value, so those payloads carry no IMEI key.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]
                            {Manifest.permission.READ_PHONE_STATE},
                    1788);
        } else {
            telephonyInfo = TelephonyInfo.getInstance(getActivity());
            // The value stored in imei comes from TelephonyInfo.getImsiSIM1 and is sent as the
            // IMEI field of every request.
            imei = telephonyInfo.getImsiSIM1();
        }

        // The balance and account-list requests both show the same progress dialog instance, so
        // the first callback to dismiss it hides it even while the other request is still pending.
        getUserBalance();
        getDepositStatementAccountList();

        eTellerLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ETellerPaymentRequestActivity.class);
            startActivity(intent);
        });
        eTellerScanLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ETellerScannerActivity.class);
            startActivity(intent);
        });

        blbWithdrawLayout.setOnClickListener(view1 -> {
            startActivity(new Intent(getActivity(), BlbScannerActivity.class));
        });

        // Toggles between the plain and masked balance and account text. For example, a balance of
        // "2500.00" shows as "Rs. XXXXXXX" while hidden and as "Rs. 2500.00" once revealed.
        mEyeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hidden) {
                    mEyeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_invisible));
                    mBalanceTv.setText(getString(R.string.rs) + " " + balanceToDisplay);
                    mAccNumTv.setText(accNumToDisplay);
                    hidden = false;
                } else {
                    mEyeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye));
                    mBalanceTv.setText(getString(R.string.rs) + " " + maskedBalance);
                    mAccNumTv.setText(maskedAccNum);
                    hidden = true;
                }


            }
        });

        // Assigned after the account-list request was queued. It is read only inside that
        // request's callback, which is delivered after onCreateView returns.
        sharedPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // The delete icon and the red background are shared across swipes and repositioned by
        // onChildDraw on every frame.
        icon = ContextCompat.getDrawable(getActivity(),
                R.drawable.ic_delete_sweep_black_24dp);
        background = new ColorDrawable(Color.RED);

        // Both dialogs are created once and reused. Each show method sets a fresh content view on
        // them, replacing the previous layout and listeners.
        newFeaturesDialog = new Dialog(getActivity());
        emptyDialog = new Dialog(getActivity());


        // requestWindowFeature has to come before setContentView, which happens later in
        // showNewFeaturesDialog and showEmptyDialog.
        newFeaturesDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        emptyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ivLoginMessage = view.findViewById(R.id.iv_login_msg);
        ivCallTopUp = view.findViewById(R.id.iv_callTopup);
        ivCallBalanceInquiry = view.findViewById(R.id.iv_callBalanceInquiry);
        llAccountInformation = view.findViewById(R.id.ll_accountInformation);
        llloanInquiry = view.findViewById(R.id.ll_loanInquiry);
        llchequeActivities = view.findViewById(R.id.ll_chequeActivities);
        llNea = view.findViewById(R.id.ll_nea);
        llKhanepani = view.findViewById(R.id.ll_khanepani);

        tvUsername = view.findViewById(R.id.tv_Username);
        // The greeting joins the namaste string, the stored username, a comma with a line break,
        // and the welcome string.
        tvUsername.setText(getResources().getString(R.string.namaste) + " " + registerReturn.getUsername() + ", \n" + getResources().getString(R.string.welcome_to_natural));


        // Assigns the llBookFlight field declared further down the class.
        llBookFlight = view.findViewById(R.id.ll_flightBook);
        llTv = view.findViewById(R.id.ll_tv);
        llInternet = view.findViewById(R.id.ll_internet);
        llTopUp = view.findViewById(R.id.ll_mobileTopup);
        llLandline = view.findViewById(R.id.ll_landline);
        llBankTransfer = view.findViewById(R.id.ll_bankFundTransfer);
        llRemittance = view.findViewById(R.id.ll_remittance);
        llFundTransfer = view.findViewById(R.id.ll_fundTransfer);
        llLoanEnquiry = view.findViewById(R.id.ll_loanEnquiry);
        ll_Wallet = view.findViewById(R.id.ll_wallet);
        llSchoolPayment = view.findViewById(R.id.ll_schoolPayment);
        llInsurance = view.findViewById(R.id.ll_insurance);
        mSchoolPaymentLl = view.findViewById(R.id.llSchoolPayment);
        mIBFTLl = view.findViewById(R.id.ll_IBFT);
        llDocuments = view.findViewById(R.id.llDocuments);
        llLoanPayment = view.findViewById(R.id.llLoanPayment);
        llMyBookings = view.findViewById(R.id.ll_my_bookings);
        sliderView = view.findViewById(R.id.imageSlider);
        mSliderCv = view.findViewById(R.id.slider_cv);
        llCashback = view.findViewById(R.id.llCashback);
        llNews = view.findViewById(R.id.llNews);
        llOffers = view.findViewById(R.id.llOffers);
        llMessages = view.findViewById(R.id.llMessages);

        // Tiles registered with this go through the id switch in onClick(View). The lambdas below
        // bypass that switch.
        llCashback.setOnClickListener(this);
        llNews.setOnClickListener(this);
        llOffers.setOnClickListener(this);
        llMessages.setOnClickListener(this);
        llLoanPayment.setOnClickListener(this);
        mIBFTLl.setOnClickListener(this);
        ivNotification = view.findViewById(R.id.iv_notification);

        llNea.setOnClickListener(this);
        llKhanepani.setOnClickListener(this);


        llFundTransfer.setOnClickListener(this);
        llchequeActivities.setOnClickListener(this);
        llAccountInformation.setOnClickListener(this);
        llloanInquiry.setOnClickListener(this);
        llLoanEnquiry.setOnClickListener(this);
        view.findViewById(R.id.ll_cashlessBanking).setOnClickListener(this);
        view.findViewById(R.id.ll_adsl).setOnClickListener(this);
        // The npay tile is only looked up to attach this lambda and is not part of the onClick
        // switch.
        view.findViewById(R.id.ll_npay).setOnClickListener(v -> startActivity(new Intent(getActivity(), NpayStartActivity.class)));

        llMyBookings.setOnClickListener(this);

        llBookFlight.setOnClickListener(this);
        llTv.setOnClickListener(this);
        llInternet.setOnClickListener(this);
        llTopUp.setOnClickListener(this);
        llLandline.setOnClickListener(this);
        llBankTransfer.setOnClickListener(this);
        llRemittance.setOnClickListener(this);
        ivNotification.setOnClickListener(this);
        llSchoolPayment.setOnClickListener(this);
        llDocuments.setOnClickListener(this);
        llInsurance.setOnClickListener(this);
        ll_Wallet.setOnClickListener(this);
        ivCallBalanceInquiry.setOnClickListener(this);
        ivCallTopUp.setOnClickListener(this);
        // Shows the two bundled banner drawables in the image slider.
        setSliderImages();
        // No progress dialog is shown for this request. It only decides whether the agent scan and
        // settlement tiles are visible.
        getBeneficiaryInformation();


        // Opens the same preferences file as sharedPreferences.
        sharedPreferences2 = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);


        // The first launch fetches messages in silent mode, so nothing is shown if the list is
        // empty. The flag is written right after the request is queued, not in its callback, so
        // every later view creation skips this fetch whatever the first one returned.
        if (!sharedPreferences2.getBoolean("new_feature_dialog_shown", false)) {
            getLatestMessages(true);
            SharedPreferences.Editor editor = sharedPreferences2.edit();
            editor.putBoolean("new_feature_dialog_shown", true);
            editor.apply();
        }

        // A manual fetch runs with fromLogin false, so an empty or missing list opens the
        // empty-messages dialog instead of showing nothing.
        ivLoginMessage.setOnClickListener(v -> {
            getLatestMessages(false);
        });
        // Settlement and scan-QR tiles start in their layout state and are later shown or hidden
        // by getBeneficiaryInformation. The generate-QR tile below is not toggled there.
        llAgentSettlement.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AgentSettlementActivity.class);
            startActivity(intent);
        });

        llAgentGenerateQR.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), GenerateQrActivity.class);
            startActivity(intent);
        });

        llAgentScanQR.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ScanQrByAgentActivity.class);
            startActivity(intent);
        });


        // Opens the same activity as the ll_remittance case in onClick(View).
        llEsewaRemit.setOnClickListener(view1 -> {
            Intent intent = new Intent(getActivity(), ChooseRemittanceTypeActivity.class);
            startActivity(intent);
        });
        llWePay.setOnClickListener(view1 -> {
            Intent intent = new Intent(getActivity(), WepayActivity.class);
            startActivity(intent);
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-masks the balance and account text every time the fragment resumes, such as on return
        // from another activity, so revealed values do not stay on screen.
        mEyeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye));
        mBalanceTv.setText(getString(R.string.rs) + " " + maskedBalance);
        mAccNumTv.setText(maskedAccNum);
        hidden = true;
    }


    /**
     * Sends the cooperative id, mobile number, IMEI and a fixed access_code value. On a success
     * reply with a non-empty balance, it stores the plain balance and its fully masked form and
     * shows the masked one.
     */
    private void getUserBalance() {
        mProgressDialog.show();
        JSONObject mData = new JSONObject();
        try {
            mData.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            mData.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            mData.put("IMEI", imei);
            mData.put("access_code", "a");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Every request in this class wraps its payload the same way: encodeToJWT first, then
        // base64EncodeNtimes with a count of 3 on the result.
        String encoded = AppFunction.encodeToJWT(mData);
        String encoded_forMobileNo = AppFunction.base64EncodeNtimes(encoded, 3);


        // The endpoint is passed as a full URL per call, so the service method receives the URL as
        // an argument rather than a fixed path.
        Call<GetUserBalanceResponse> getUserBalanceCall = RestClient.getClient().getUserBalance("https://coop-server.example/mobilebanking/v2/api/ay123opY3VycmVudEJhbGFuY2VPbmxpbmU=", encoded_forMobileNo);
        getUserBalanceCall.enqueue(new Callback<GetUserBalanceResponse>() {
            @Override
            public void onResponse(Response<GetUserBalanceResponse> response) {
                // A reply that comes after the dashboard has gone (the screen turned) is dropped.
                if (!isAdded()) {
                    return;
                }
                // No body (an HTTP error) shows N/A, as a failure does.
                if (response.body() == null) {
                    mBalanceTv.setText("Rs. N/A");
                    mProgressDialog.dismiss();
                } else if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    // An empty balance string shows "Rs. N/A" and leaves balanceToDisplay and
                    // maskedBalance at their previous values.
                    if (!response.body().getBalance().equals("")) {
                        try {
                            balanceToDisplay = response.body().getBalance();
                            int len = balanceToDisplay.length();
                            // Masks the whole string, so "2500.00" (length 7) becomes "XXXXXXX"
                            // and only the length of the balance shows.
                            maskedBalance = maskString(balanceToDisplay, 0, len, 'X');
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mBalanceTv.setText(getString(R.string.rs) + " " + maskedBalance);
                    } else {
                        mBalanceTv.setText("Rs. N/A");

                    }
                } else {
                    // Here the body is present but its status is not "success", so its message is
                    // logged after N/A is shown.
                    mBalanceTv.setText("Rs. N/A");

                    mProgressDialog.dismiss();
                    Log.d("Conv", response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Transport failures, such as no network, show the same N/A text and clear the
                // progress dialog.
                mBalanceTv.setText("Rs. N/A");
                mProgressDialog.dismiss();
                Log.d("failureResssss", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Replaces the characters from start up to, but not including, end with maskChar. For example,
     * maskString("98765", 1, 3, '*') gives a maskLength of 2 and returns "9" + "**" + "65" =
     * "9**65". Null or empty input returns "".
     */
    private static String maskString(String strText, int start, int end, char maskChar)
            throws Exception {

        if (strText == null || strText.equals(""))
            return "";

        // Out-of-range bounds are clamped first. A negative start becomes 0, and an end past the
        // length becomes the length.
        if (start < 0)
            start = 0;

        if (end > strText.length())
            end = strText.length();

        // Only reached when start is still beyond end after clamping, for example start 4 and end
        // 2.
        if (start > end)
            throw new Exception("End index cannot be greater than start index");

        int maskLength = end - start;

        // An empty range, such as start equal to end, returns the text unchanged.
        if (maskLength == 0)
            return strText;

        StringBuilder sbMaskString = new StringBuilder(maskLength);

        for (int i = 0; i < maskLength; i++) {
            sbMaskString.append(maskChar);
        }

        return strText.substring(0, start)
                + sbMaskString.toString()
                + strText.substring(start + maskLength);
    }

    Dialog emptyDialog;

    /**
     * fromLogin picks the mode. The automatic first-launch call shows the dialog only when
     * messages exist, while the icon-triggered call also shows the empty dialog when there are
     * none.
     */
    private void getLatestMessages(boolean fromLogin) {
        mProgressDialog.show();
        JSONObject mData = new JSONObject();
        try {
            mData.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            mData.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            mData.put("IMEI", imei);
            // Recomputes the same NP/EN mapping that onCreateView stores in the language field.
            mData.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encoded = AppFunction.encodeToJWT(mData);
        String encoded_forLoginData = AppFunction.base64EncodeNtimes(encoded, 3);



        Call<LoginMessageResponse> loginDataCall = RestClient.getClient().fetchLoginMessages("https://coop-server.example/mobilebanking/v2/api/ay123opZmV0Y2hMb2dpbk1lc3NhZ2Vz", encoded_forLoginData);
        loginDataCall.enqueue(new Callback<LoginMessageResponse>() {
            @Override
            public void onResponse(Response<LoginMessageResponse> response) {
                Log.d("loginMessageResponse", new Gson().toJson(response.body()));

                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    // Replaces the field with the server list, and the same list object is then
                    // handed to the adapter by showNewFeaturesDialog.
                    loginMessageResponseArrayList = response.body().getData();
                    // In manual mode, both a null list and a zero-size list lead to the empty
                    // dialog. Only a list with at least one entry opens the messages dialog.
                    if (!fromLogin) {
                        if (loginMessageResponseArrayList != null) {
                            if (loginMessageResponseArrayList.size() > 0) {
                                showNewFeaturesDialog(loginMessageResponseArrayList);
                            } else {
                                showEmptyDialog();
                            }
                        } else {
                            showEmptyDialog();
                        }
                    } else {
                        // In silent mode, a null or empty list shows nothing at all.
                        if (loginMessageResponseArrayList != null) {
                            if (loginMessageResponseArrayList.size() > 0) {
                                showNewFeaturesDialog(loginMessageResponseArrayList);
                            }
                        }
                    }
                } else {
                    // A non-success status only clears the progress dialog, in both modes.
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
     * Reuses newFeaturesDialog by setting its layout again, so each call builds new views, a new
     * adapter and new listeners. The dialog cannot be cancelled by back or outside taps; it closes
     * only through the skip text, the close button or dismissDialog.
     */
    private void showNewFeaturesDialog(ArrayList<LoginMessageResponse.Data> loginMessageResponseArrayList) {
        Log.d("98898098", new Gson().toJson(loginMessageResponseArrayList));
        newFeaturesDialog.setContentView(R.layout.new_features_dialog);
        newFeaturesDialog.setCancelable(false);
        Window window = newFeaturesDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView closeBtn = newFeaturesDialog.findViewById(R.id.new_features_dialog_close_btn);
        TextView skipTv = newFeaturesDialog.findViewById(R.id.new_features_dialog_skip);
        RecyclerView newRv = newFeaturesDialog.findViewById(R.id.new_features_dialog_rv);
        TextView newFeatureTitle = newFeaturesDialog.findViewById(R.id.new_features_dialog_title_tv);
        if (loginMessageResponseArrayList.size() == 0) {
            newFeatureTitle.setText(getString(R.string.new_feature_added));

        } else {
            // The title prefixes the count. For example, three messages give "3 " followed by the
            // new-feature string.
            newFeatureTitle.setText(loginMessageResponseArrayList.size() + " " + getString(R.string.new_feature_added));

        }
        newRv.setLayoutManager(new LinearLayoutManager(getActivity()));


        // This fragment is passed twice, once for each adapter interface: the seen-status request
        // and dismissDialog. The adapter is kept in a field so the swipe callback can reach it.
        newFeatureAdapter = new NewFeatureAdapter(getContext(), loginMessageResponseArrayList, this,this);
        // A new ItemTouchHelper is attached on each show, but all of them share the single
        // simpleItemTouchCallback field.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(newRv);


        newRv.setAdapter(newFeatureAdapter);
        skipTv.setOnClickListener(v -> {
            newFeaturesDialog.dismiss();
        });
        closeBtn.setOnClickListener(view -> {
            newFeaturesDialog.dismiss();
        });
        newFeaturesDialog.show();

    }


    /**
     * Set by showNewFeaturesDialog. Swipes only happen inside that dialog's list, so the swipe
     * callback sees it set.
     */
    NewFeatureAdapter newFeatureAdapter;

    private void showEmptyDialog() {
        emptyDialog.setContentView(R.layout.dialog_empty_layout);
        emptyDialog.setCancelable(true);
        emptyDialog.setCanceledOnTouchOutside(true);
        Window window = emptyDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView closeBtn = emptyDialog.findViewById(R.id.closeDialog);
        TextView emptyDescriptionTv = emptyDialog.findViewById(R.id.emptyDescriptionTV);
        TextView emptyHeadingTv = emptyDialog.findViewById(R.id.emptyHeadingTV);
        emptyDescriptionTv.setText(getString(R.string.no_messages_available_at_the_moment));
        emptyHeadingTv.setText(getString(R.string.no_messages));
        closeBtn.setOnClickListener(view -> {
            emptyDialog.dismiss();
        });
        emptyDialog.show();

    }

    // Swiping a message in either direction asks whether to mark it as seen
    ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {


        // Returning false rejects every move. Drag is off anyway, since the callback was built
        // with drag flags of 0.
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            // The position is captured at swipe time and used later by both confirmation buttons.
            int position = viewHolder.getAdapterPosition();
            Dialog seenStatusDialog = new Dialog(viewHolder.itemView.getContext());
            seenStatusDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            seenStatusDialog.setContentView(R.layout.chat_confirmation_dialog);
            // The confirmation cannot be dismissed by back or outside taps, so the swiped row is
            // settled only through Cancel or OK.
            seenStatusDialog.setCancelable(false);
            Window window = seenStatusDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView chatConfirmationDialogText = seenStatusDialog.findViewById(R.id.chat_confirmation_dialog_text_tv);
            MaterialButton cancelButton = seenStatusDialog.findViewById(R.id.btn_chat_confirmation_dialog_cancel);
            MaterialButton okButton = seenStatusDialog.findViewById(R.id.btn_chat_confirmation_dialog_ok);


            chatConfirmationDialogText.setText(R.string.want_to_make_as_seen);
            // Cancel redraws the row at its position, which brings it back into place; without
            // this the swiped row stays blank.
            cancelButton.setOnClickListener(v -> {
                newFeatureAdapter.notifyItemChanged(position);
                seenStatusDialog.dismiss();
            });
            // OK hands the captured position to the adapter's removeAt.
            okButton.setOnClickListener(v -> {
                newFeatureAdapter.removeAt(position);
                seenStatusDialog.dismiss();
            });
            seenStatusDialog.show();

        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // The row is moved by a third of the finger offset, while the red background below
            // uses the full offset. A 300 px right drag moves the row 100 px but paints red from
            // the left edge to 320 px.
            super.onChildDraw(c, recyclerView, viewHolder, dX / 3, dY, actionState, isCurrentlyActive);
            View itemView = viewHolder.itemView;
            int backgroundCornerOffset = 20;

            // Centres the icon vertically. For a 120 px row and a 24 px icon, iconMargin is 48, so
            // the icon spans from top + 48 to top + 72.
            int iconMargin = (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;
            int iconTop = itemView.getTop() + (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;
            int iconBottom = iconTop + icon.getIntrinsicHeight();

            if (dX > 0) {
                // On a right swipe the icon runs from 12 px to iconMargin px past the left edge,
                // for example 12 to 48 with the numbers above.
                int iconLeft = itemView.getLeft() + 12;
                int iconRight = itemView.getLeft() + iconMargin;
                icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
                background.setBounds(itemView.getLeft(), itemView.getTop(),
                        itemView.getLeft() + ((int) dX) + backgroundCornerOffset,
                        itemView.getBottom());
            } else if (dX < 0) {
                // On a left swipe the icon sits iconMargin in from the right edge. With right
                // 1080, margin 48 and width 24, it spans 1008 to 1032.
                int iconLeft = itemView.getRight() - iconMargin - icon.getIntrinsicWidth();
                int iconRight = itemView.getRight() - iconMargin;
                icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
                background.setBounds(itemView.getRight() + ((int) dX) - backgroundCornerOffset,
                        itemView.getTop(), itemView.getRight(), itemView.getBottom());

            } else {
                // With no offset the background gets empty bounds, while the icon keeps whatever
                // bounds it last had and is still drawn.
                background.setBounds(0, 0, 0, 0);

            }
            background.draw(c);
            icon.draw(c);

        }
    };


    @Override
    public void callMessageSeenStatusApi(String messageId) {

        JSONObject mData = new JSONObject();
        try {
            mData.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            mData.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            mData.put("IMEI", imei);
            mData.put("message_id", messageId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encoded = AppFunction.encodeToJWT(mData);
        String encoded_forLoginData = AppFunction.base64EncodeNtimes(encoded, 3);



        Call<MessageAndStatus> messageSeenStatusApiCall = RestClient.getClient().updateSeenStatusOfLoginMessage("https://coop-server.example/mobilebanking/v2/api/ay123opdXBkYXRlTG9naW5NZXNzYWdlU2VlblN0YXR1cw==", encoded_forLoginData);
        messageSeenStatusApiCall.enqueue(new Callback<MessageAndStatus>() {
            @Override
            public void onResponse(Response<MessageAndStatus> response) {
                Log.d("SeenStatusResponse", new Gson().toJson(response.body()));

                if (response.body().getStatus().equals("success")) {

                } else {

                }
            }

            @Override
            public void onFailure(Throwable t) {

                Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
            }
        });

    }

    @Override
    public void dismissDialog() {
        newFeaturesDialog.dismiss();
    }

    /**
     * The slider content is fixed to two local banner drawables, and no network data is used here.
     */
    private void setSliderImages() {
        List<Integer> imagesList = new ArrayList<>();
        imagesList.add(R.drawable.natural_banner);
        imagesList.add(R.drawable.natural_banner2);
        advertisementSliderAdapter = new AdvertisementSliderAdapter(getActivity(), imagesList);
        sliderView.setSliderAdapter(advertisementSliderAdapter);

    }

    @Override
    public void onClick(View view) {
        // Several cases pair a tile id with an alternate id, so either id opens the same activity.
        switch (view.getId()) {
            case R.id.tv_Internet:
            case R.id.ll_internet:
                Intent internetIntent = new Intent(getActivity(), InternetActivity.class);
                startActivity(internetIntent);
                break;
            case R.id.tv_Landline:
            case R.id.ll_landline:
                Intent landlineIntent = new Intent(getContext(), LandlineActivity.class);
                startActivity(landlineIntent);
                break;
            case R.id.tv_topUp:
            case R.id.ll_mobileTopup:
                Intent onlineTopupIntent = new Intent(getActivity(), OnlineTopUpActivity.class);
                startActivity(onlineTopupIntent);
                break;
            case R.id.tv_Tv:
            case R.id.ll_tv:
                Intent detailIntent = new Intent(getContext(), TvActivity.class);
                startActivity(detailIntent);
                break;
            case R.id.tv_ADSL:
            case R.id.ll_adsl:
                Intent adslIntent = new Intent(getActivity(), ADSLPaymentActivity.class);
                startActivity(adslIntent);
                break;
            case R.id.ll_bankFundTransfer:
            case R.id.tv_BankTransfer:
                Intent bankTransferIntent = new Intent(getContext(), BankFundTransferNewActivity.class);
                startActivity(bankTransferIntent);
                break;
            case R.id.ll_fundTransfer:
                // Records "ft" so that a later onPinEntered routes to callFundTransferAPI instead
                // of the mobile-banking request.
                bankingType = "ft";
                Intent fundTransferIntent = new Intent(getActivity(), FundTransfer2Activity.class);
                startActivity(fundTransferIntent);
                break;
            case R.id.ll_remittance:
                startActivity(new Intent(getActivity(), ChooseRemittanceTypeActivity.class));
                break;
            case R.id.ll_wallet:
                Intent walletIntent = new Intent(getActivity(), ChooseWalletActivity.class);
                startActivity(walletIntent);
                break;
            case R.id.ll_cashlessBanking:
                Intent cashlessBankingIntent = new Intent(getContext(), MerchantActivity.class);
                startActivity(cashlessBankingIntent);
                break;
            case R.id.ll_accountInformation:
            // The account-information tile and ll_more both open MobileBankingActivity.
            case R.id.ll_more:
                Intent mobileBankingIntent = new Intent(getActivity(), MobileBankingActivity.class);
                startActivity(mobileBankingIntent);
                break;
            case R.id.ll_flightBook:
            case R.id.tv_BookFlight:
                Intent flightIntent = new Intent(getActivity(), FlightNewActivity.class);
                startActivity(flightIntent);
                break;
            case R.id.tv_schoolPayment:
            case R.id.ll_schoolPayment:
                Intent schoolPaymentIntent = new Intent(getContext(), SchoolPaymentActivity.class);
                startActivity(schoolPaymentIntent);
                break;
            case R.id.iv_notification:
                startActivity(new Intent(getContext(), NotificationHistoryActivity.class));
                break;
            case R.id.ll_chequeActivities:
                Intent chequeIntent = new Intent(getActivity(), ChequeActivity.class);
                getActivity().startActivity(chequeIntent);
                break;

            // ll_loanEnquiry and ll_loanInquiry both open LoanTypeActivity.
            case R.id.ll_loanEnquiry:
                startActivity(new Intent(getActivity(), LoanTypeActivity.class));
                break;
            case R.id.ll_loanInquiry:
                Intent loanTypeIntent = new Intent(getActivity(), LoanTypeActivity.class);
                getActivity().startActivity(loanTypeIntent);
                break;

            case R.id.iv_callTopup:
                // ACTION_VIEW with a tel: URI opens the dialer with the number filled in; it does
                // not place the call.
                Intent callTopupIntent = new Intent(Intent.ACTION_VIEW);
                callTopupIntent.setData(Uri.parse("tel:" + getResources().getString(R.string.missed_call_topup)));
                startActivity(callTopupIntent);
                break;
            case R.id.iv_callBalanceInquiry:
                Intent callBalanceIntent = new Intent(Intent.ACTION_VIEW);
                callBalanceIntent.setData(Uri.parse("tel:" + getResources().getString(R.string.missed_call_balance)));
                startActivity(callBalanceIntent);
                break;
            case R.id.ll_nea:
            case R.id.tv_NEA:
                Intent neaIntent = new Intent(getContext(), NEAOnlineActivity.class);
                startActivity(neaIntent);
                break;
            case R.id.ll_khanepani:
            case R.id.tv_Khanepani:
                Intent khanepaniIntent = new Intent(getContext(), KhanepaniActivity.class);
                startActivity(khanepaniIntent);
                break;
            case R.id.ll_insurance:
            case R.id.tv_insurance:
                Intent insuranceIntent = new Intent(getContext(), InsuranceCountersActivity.class);
                startActivity(insuranceIntent);
                break;

            case R.id.llDocuments:
                startActivity(new Intent(getActivity(), DocumentListActivity.class));
                break;
            case R.id.llLoanPayment:
                startActivity(new Intent(getContext(), LoanPaymentActivity.class));

                break;
            case R.id.ll_my_bookings:
                startActivity(new Intent(getActivity(), FlightBookingActivity.class));
                break;
            case R.id.llCashback:
                startActivity(new Intent(getActivity(), CashbackActivity.class));
                break;

            case R.id.llNews:
                startActivity(new Intent(getActivity(), NewsAndEventActivity.class));
                break;
            case R.id.llOffers:
                startActivity(new Intent(getActivity(), OffersAdsActivity.class));
                break;
            case R.id.llMessages:
                startActivity(new Intent(getActivity(), MessagesActivity.class));
                break;
            // Opens the same activity as the bank fund transfer tile.
            case R.id.ll_IBFT:
                startActivity(new Intent(getActivity(), BankFundTransferNewActivity.class));
                break;
        }
    }

    /**
     * Validates in this order: an empty amount, an empty description, then a description shorter
     * than 5 characters. Only the first failing check shows its toast. The account number is not
     * checked. On success, the trimmed values go into fields that callFundTransferAPI reads later,
     * and the PIN dialog opens.
     */
    public void openFundTransferAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater requestDialog = getActivity().getLayoutInflater();
        final View newDialog = requestDialog.inflate(R.layout.dialog_fund_transfer, null);
        builder.setView(newDialog);
        builder.setCancelable(false);
        mAmount = newDialog.findViewById(R.id.dialog_fund_transfer_amount_edit_text);
        mAccountNumver = newDialog.findViewById(R.id.dialog_fund_transfer_account_number_edit_text);
        etDescription = newDialog.findViewById(R.id.et_FT_description);
        Button btnOkay = newDialog.findViewById(R.id.dialog_fund_transfer_okay_button);
        Button btnCancel = newDialog.findViewById(R.id.dialog_fund_transfer_cancel_button);


        alertDialog = builder.create();

        btnOkay.setOnClickListener(view1 -> {
            if (mAmount.getText().toString().isEmpty()) {
                new CustomToastNew(getActivity()).showErrorToast(getResources().getString(R.string.amount_error));
            } else if (etDescription.getText().toString().isEmpty()) {
                new CustomToastNew(getActivity()).showErrorToast("Please fill all fields");
            } else if (etDescription.length() < 5) {
                new CustomToastNew(getActivity()).showErrorToast(getResources().getString(R.string.description_error));

            } else {
                alertDialog.dismiss();
                account_number = mAccountNumver.getText().toString().trim();
                amount = mAmount.getText().toString().trim();
                description = etDescription.getText().toString().trim();
                mobileBankingDialog();
            }
        });

        btnCancel.setOnClickListener(view12 -> alertDialog.dismiss());

        alertDialog.show();
    }

    /**
     * Preference keys under which the account numbers and access codes are saved as JSON string
     * arrays.
     */
    String accNumKey = "accNumKey";
    String accessCodeKey = "accessCodeKey";


    /**
     * Saves the account numbers and access codes to preferences in server order. It then shows the
     * masked form of the first non-empty access code after a case-insensitive sort, or N/A when
     * there is none.
     */
    private void getDepositStatementAccountList() {
        mProgressDialog.show();
        JSONObject depositStatmentJsonData = new JSONObject();
        try {
            depositStatmentJsonData.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            depositStatmentJsonData.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            depositStatmentJsonData.put("IMEI", imei);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encoded = AppFunction.encodeToJWT(depositStatmentJsonData);
        String encoded_forDepositSt = AppFunction.base64EncodeNtimes(encoded, 3);



        Call<DepositAccountListModel> accountListCall = RestClient.getClient().getDepositStatementAccounts("https://coop-server.example/mobilebanking/api/v2/fetchMyAccountList", encoded_forDepositSt);
        accountListCall.enqueue(new Callback<DepositAccountListModel>() {
            @Override
            public void onResponse(Response<DepositAccountListModel> response) {
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();


                    ArrayList<String> accNumList = new ArrayList<>();
                    ArrayList<String> accessCodeList = new ArrayList<>();
                    depositAccList = response.body().getData();
                    // Fills the two lists in step, so index i of accNumList and index i of
                    // accessCodeList come from the same account.
                    for (DepositAccountListModel.Data w : response.body().getData()) {
                        accNumList.add(w.getAccountNumber());
                        accessCodeList.add(w.getAccessCode());
                    }


                    SharedPreferences.Editor accountListEditor = sharedPreferences.edit();
                    Gson gson = new Gson();
                    String listOfAccountNumbers = gson.toJson(accNumList);
                    String accessCodeNumbers = gson.toJson(accessCodeList);


                    /******************Setting the list to SharedPreferences****************/
                    accountListEditor.putString(accNumKey, listOfAccountNumbers);
                    // Both lists are committed asynchronously with apply; showDepositAccountList
                    // later reads accNumKey back.
                    accountListEditor.putString(accessCodeKey, accessCodeNumbers);
                    accountListEditor.apply();


                    ArrayList<String> accessListChecker = new ArrayList<>();
                    ArrayList<String> accNumChecker = new ArrayList<>();

                    // Sorting and filtering run only when the list is non-empty and its first
                    // element is not null.
                    if (!accessCodeList.isEmpty() && accessCodeList.size() > 0 && accessCodeList.get(0) != null) {

                        // Orders codes ignoring case, so ["b2", "A1"] becomes ["A1", "b2"].
                        Collections.sort(accessCodeList, (s1, s2) -> {
                            return s1.compareToIgnoreCase(s2);
                        });
                        if (accessCodeList.get(0) != null) {

                            for (int i = 0; i < accessCodeList.size(); i++) {
                                // Empty codes are skipped, and the rest are stored lowercased, so
                                // "A1" becomes "a1".
                                if (!accessCodeList.get(i).isEmpty()) {
                                    accessListChecker.add(accessCodeList.get(i).toLowerCase());
                                    accNumChecker.add(accNumList.get(i));
                                }
                            }
                        }
                    }


                    if (accessListChecker.size() != 0) {

                        try {
                            // With first code "a1" the text is "Access Code (a1)", which is 16
                            // characters and is fully masked to 16 X's.
                            accNumToDisplay = "Access Code" + " (" +  accessListChecker.get(0) + ")";
                            int len = accNumToDisplay.length();
                            maskedAccNum = maskString(accNumToDisplay, 0, len, 'X');
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mAccNumTv.setText(maskedAccNum);


                    } else {
                        // Shown when no non-empty access code survived the filtering, including
                        // when the server sent no accounts.
                        mAccNumTv.setText("N/A");

                    }
                } else {
                    mProgressDialog.dismiss();
                    mAccNumTv.setText("N/A");

                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                mAccNumTv.setText("N/A");

                Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }


    /**
     * Accepts a PIN of at least 5 characters and starts DepositStatementActivity with the PIN and
     * account number as "pin" and "account_number" extras. A 4-character PIN such as "1234" only
     * shows a toast.
     */
    public void openPinAlertDialog(String selected_acc_num, ArrayList<DepositAccountListModel.Data> depositAccList) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater requestDialog = getLayoutInflater();
        final View newDialog = requestDialog.inflate(R.layout.dialog_pin_validation, null);

        builder.setView(newDialog);
        builder.setCancelable(false);

        EditText etPin = newDialog.findViewById(R.id.dialog_pin_validation_edit_text);

        Button btnOkay = newDialog.findViewById(R.id.dialog_pin_validation_okay_button);
        Button btnCancel = newDialog.findViewById(R.id.dialog_pin_validation_cancel_button);

        alertDialog = builder.create();
        btnOkay.setOnClickListener(view1 -> {

            if (!etPin.getText().toString().isEmpty() && etPin.getText().toString().length() >= 5) {
                alertDialog.dismiss();
                Intent intent = new Intent(getActivity(), DepositStatementActivity.class);
                intent.putExtra("pin", etPin.getText().toString());
                intent.putExtra("account_number", selected_acc_num);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_SHORT).show();
            }
        });

        // Cancel also clears the progress dialog if it is still showing, then closes this dialog.
        btnCancel.setOnClickListener(view12 -> {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
            alertDialog.dismiss();
        });

        alertDialog.show();

    }


    /**
     * Reads the account numbers saved by getDepositStatementAccountList. If nothing was saved, the
     * stored string is null, Gson returns null for it, and an error toast appears instead of the
     * picker.
     */
    public void showDepositAccountList() {


        sharedPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        /*************Getting the list from SharedPreferences**************/
        String listOfAccountNumbers = sharedPreferences.getString(accNumKey, null);

        Gson gson = new Gson();
        ArrayList<String> accNumList = gson.fromJson(listOfAccountNumbers, new TypeToken<ArrayList<String>>() {
        }.getType());


        if (accNumList != null && accNumList.size() > 0) {
            /**********Displaying the list of account number in special dialog**************/

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getResources().getString(R.string.your_deposit_account));
            builder.setItems(accNumList.toArray(new String[accNumList.size()]), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Keeps the chosen account number in selected_acc_num before the PIN dialog
                    // opens.
                    selected_acc_num = accNumList.get(which);

                    mobileBankingDialog();
                }
            });
            // This local dialog shadows the alertDialog field, so the field keeps its earlier
            // value.
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        } else {
            /**********Displaying alertMessage regarding empty list**************/
            new CustomToastNew(getActivity()).showErrorToast(getActivity().getString(R.string.deposit_statement_error_msg));
        }
    }


    /**
     * Shows PinDialogFragment on the activity's fragment manager with this fragment as its
     * callback. The entered values come back through onPinEntered.
     */
    private void mobileBankingDialog() {
        new PinDialogFragment(this).show(getActivity().getSupportFragmentManager(), "mobile_banking");
    }

    LinearLayout llBookFlight;

    /**
     * Offers dialler shortcuts for balance inquiry and top-up, each opening the dialer with its
     * number from string resources.
     */
    private void missedCallBanking() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        LayoutInflater requestDialog = getLayoutInflater();
        View view = requestDialog.inflate(R.layout.dialog_missed_call_banking, null);
        builder.setView(view);
        android.app.AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();

        LinearLayout balanceInquiry = view.findViewById(R.id.missed_call_banking_balance_inquiry);
        LinearLayout topup = view.findViewById(R.id.missed_call_banking_topup);
        ImageView cancelBtn = view.findViewById(R.id.cancelBtn_missedCallBanking);
        cancelBtn.setOnClickListener(view1 -> dialog.dismiss());
        // The balance-inquiry option is hidden when its number resource has no text.
        if (getResources().getString(R.string.missed_call_balance).isEmpty()) {
            balanceInquiry.setVisibility(View.GONE);
        } else {
            balanceInquiry.setVisibility(View.VISIBLE);
        }
        balanceInquiry.setOnClickListener(view1 -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("tel:" + getResources().getString(R.string.missed_call_balance)));
            startActivity(intent);
        });
        topup.setOnClickListener(view1 -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("tel:" + getResources().getString(R.string.missed_call_topup)));
            startActivity(intent);
        });
    }


    @Override
    public void onSuccessMobileBanking(MessageAndStatus messageAndStatus) {

        // Presenter success goes straight to the success dialog; the message is then logged.
        openSuccessDialog(messageAndStatus);
        Log.e("messageStatus", new Gson().toJson(messageAndStatus));

    }

    /**
     * Clears the progress dialog and shows the server message in a non-cancellable dialog whose
     * Okay button closes it.
     */
    public void openSuccessDialog(MessageAndStatus messageAndStatus) {
        mProgressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(messageAndStatus.getMessage());
        Log.e("askas", new Gson().toJson(messageAndStatus.getMessage()));
        builder.setCancelable(false);

        builder.setPositiveButton("Okay",
                (dialog, id) -> dialog.cancel());
        alertDialog = builder.create();


        alertDialog.show();
    }


    @Override
    public void onInvalidResponseMobileBanking(MessageAndStatus messageAndStatus) {
        // The presenter's failure message is shown as a long toast.
        Toast.makeText(getActivity(), messageAndStatus.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(GlobalServiceCase gsc) {
        // Only MOBILE_BANKING shows the progress dialog; any other case is ignored.
        switch (gsc) {
            case MOBILE_BANKING:
                mProgressDialog.show();
                break;
        }
    }

    @Override
    public void dismissProgress(GlobalServiceCase gsc) {
        switch (gsc) {
            case MOBILE_BANKING:
                if (mProgressDialog != null)
                    mProgressDialog.dismiss();
                break;


        }

    }

    /**
     * Forwards the pause to the presenter.
     */
    @Override
    public void onScreenPause() {
        mobileBankingPresenter.onScreenPause();
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase gsc) {
        Toast.makeText(getActivity(), "Server/Network Issue", Toast.LENGTH_LONG).show();
    }

    @Override
    public void AccessCode(String access_code) {
        this.access_code = access_code;
    }

    /**
     * The first argument is sent as the "pin" field of both requests. It is rejected when empty,
     * as is an empty access code, with the same toast. Otherwise bankingType "ft" sends a fund
     * transfer, and any other value sends a mobile-banking request typed by bankingType.
     */
    @Override
    public void onPinEntered(String bankAccount, String accessCode) {
        if (bankAccount.length() < 1) {
            Toast.makeText(getContext(), "Please fill all fields", Toast.LENGTH_LONG).show();
        } else if (accessCode.isEmpty()) {
            Toast.makeText(getContext(), "Please fill all fields", Toast.LENGTH_LONG).show();
        } else if (bankingType.equals("ft")) {
            callFundTransferAPI(bankAccount, accessCode);
        } else {
            callMobileBankingAPI(bankAccount, accessCode);
        }
    }


    /**
     * Sends the PIN, access code and type together with account_number, amount and description.
     * Those fields are filled only by openFundTransferAlertDialog, so that dialog must run first
     * or org.json drops their null values from the payload.
     */
    private void callFundTransferAPI(String bankAccount, String accessCode) {
        mProgressDialog.show();
        Log.d("jsdjsdbjsdb", "https://coop-server.example/mobilebanking/api/v2/fundTransfer");
        JSONObject mData = new JSONObject();
        try {
            mData.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            mData.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            mData.put("IMEI", imei);
            mData.put("access_code", accessCode);
            mData.put("pin", bankAccount);
            mData.put("type", bankingType);
            mData.put("account_no", account_number);
            mData.put("amount", amount);
            mData.put("description", description);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encoded = AppFunction.encodeToJWT(mData);
        String encoded_forMobileNo = AppFunction.base64EncodeNtimes(encoded, 3);


        Call<MobileBankingResponse> miniStatementCall = RestClient.getClient().mobileBanking("https://coop-server.example/mobilebanking/api/v2/fundTransfer", encoded_forMobileNo);
        miniStatementCall.enqueue(new Callback<MobileBankingResponse>() {
            @Override
            public void onResponse(Response<MobileBankingResponse> response) {
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    Log.d("Conv_response", new Gson().toJson(response.body()));

                    // On success, the reply's data text is shown as the success toast.
                    new CustomToastNew(getActivity()).showSuccessToast(response.body().getData());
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

    MiniStatementDialog miniStatementDialog;

    /**
     * Sends the PIN, access code, bankingType and language. On success it opens
     * MiniStatementDialog with the reply data and bankingType, and also shows that data as a
     * toast.
     */
    private void callMobileBankingAPI(String bankAccount, String accessCode) {
        mProgressDialog.show();
        Log.d("jsdjsdbjsdb", "https://coop-server.example/mobilebanking/api/v2/mobileBankingOnline");
        JSONObject mData = new JSONObject();
        try {
            mData.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            mData.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            mData.put("IMEI", imei);
            mData.put("access_code", accessCode);
            mData.put("pin", bankAccount);
            mData.put("type", bankingType);
            mData.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encoded = AppFunction.encodeToJWT(mData);
        String encoded_forMobileNo = AppFunction.base64EncodeNtimes(encoded, 3);


        Call<MobileBankingResponse> miniStatementCall = RestClient.getClient().mobileBanking("https://coop-server.example/mobilebanking/api/v2/mobileBankingOnline", encoded_forMobileNo);
        miniStatementCall.enqueue(new Callback<MobileBankingResponse>() {
            @Override
            public void onResponse(Response<MobileBankingResponse> response) {
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    Log.d("Conv_response", new Gson().toJson(response.body()));

                    miniStatementDialog = new MiniStatementDialog(getActivity(), response.body().getData(), bankingType);
                    miniStatementDialog.show(getActivity().getSupportFragmentManager(), miniStatementDialog.getTag());
                    new CustomToastNew(getActivity()).showSuccessToast(response.body().getData());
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

    /**
     * Uses the user's own mobile number as beneficiary_mobile_no and shows the agent scan and
     * settlement tiles only for a non-zero agent id. A missing body, a non-success status or a
     * failure hides them.
     */
    private void getBeneficiaryInformation() {
        JSONObject mData = new JSONObject();
        try {
            mData.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            mData.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            mData.put("IMEI", imei);
            mData.put("beneficiary_mobile_no", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encoded = AppFunction.encodeToJWT(mData);
        String encoded_forLoginData = AppFunction.base64EncodeNtimes(encoded, 3);


        Call<BeneficiaryInformationResponse> beneficiaryInfoCall = RestClient.getClient().getBeneficiaryInformation("https://coop-server.example/mobilebanking/api/v2/getBeneficiaryAccountInfo", encoded_forLoginData);
        beneficiaryInfoCall.enqueue(new Callback<BeneficiaryInformationResponse>() {
            @Override
            public void onResponse(Response<BeneficiaryInformationResponse> response) {
                Log.d("beneficiary_response", new Gson().toJson(response.body()));

                if (response.body() != null && response.body().getStatus().equals("success")) {
                    // String.valueOf makes the check work for a numeric or a string id. An id of 0
                    // or "0" hides the tiles, while 17 shows them.
                    if (String.valueOf(response.body().getData().getAgentId()).equals("0")) {
                        llAgentScanQR.setVisibility(View.GONE);
                        llAgentSettlement.setVisibility(View.GONE);
                    } else {
                        llAgentScanQR.setVisibility(View.VISIBLE);
                        llAgentSettlement.setVisibility(View.VISIBLE);
                    }
                } else {
                    llAgentScanQR.setVisibility(View.GONE);
                    llAgentSettlement.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Throwable t) {
                llAgentScanQR.setVisibility(View.GONE);
                llAgentSettlement.setVisibility(View.GONE);
                Log.d("beneficiary_failure", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }

}
