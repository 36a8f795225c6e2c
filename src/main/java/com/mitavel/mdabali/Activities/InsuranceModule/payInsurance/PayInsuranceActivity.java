/*
 * Shows the bill of one insurance policy and confirms its payment with the server. onCreate reads
 * the extras insurer_detail (a JSON policy model), dob, insurance_code and date_type, then fills
 * the screen with fields that vary by code. The pay button copies the shown amount into
 * payingAmount and opens PinDialogFragment. Its onPinEntered callback checks the PIN and access
 * code and calls payInsuranceAmount, which reads payingAmount and the stored extras to build and
 * send the request. The server's reply either opens a success dialog that leaves the screen or
 * shows a toast.
 */
package com.mitavel.mdabali.Activities.InsuranceModule.payInsurance;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InsuranceModule.InsuranceBillDetail.Model.InsurancePolicyDetailsModel;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.Confirm_Websurfer_Payment_Model;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class PayInsuranceActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback {

  @BindView(R.id.backView)
  AppCompatImageView backView;
  @BindView(R.id.insuranceGetDetailHeading)
  MaterialTextView title;
  @BindView(R.id.insurernameTV)
  TextView nameTV;
  @BindView(R.id.insurerPhoneNumberTV)
  TextView phoneNUmberTV;
  @BindView(R.id.insurerDateOfBirth)
  TextView dobTV;
  @BindView(R.id.dueAmountTV)
  TextView dueAmountTV;
  @BindView(R.id.dueDateTV)
  TextView dueDateTV;
  @BindView(R.id.payingAmountET)
  TextView payingAmountET;
  @BindView(R.id.fineAmountTV)
  TextView fineAmountTV;
  @BindView(R.id.rebateTV)
  TextView rebateTV;
  @BindView(R.id.premiumAmountTV)
  TextView premiumAmountTV;
  @BindView(R.id.payButton)
  Button payButton;
  @BindView(R.id.dueDateTitle)
  TextView dueDateTitle;
  @BindView(R.id.premiumAmountTitle)
  TextView premiumAmountTitle;
  @BindView(R.id.fineAmountTitle)
  TextView fineAmountTitle;
  @BindView(R.id.rebateAmountTitle)
  TextView rebateAmountTitle;

  /**
   * Policy details decoded from the insurer_detail extra; its bills object feeds both the views
   * and the request fields.
   */
  InsurancePolicyDetailsModel insuranceBill;
  String dateOfBirth, insuranceCode, dateType;
  /**
   * Set only by the pay button and read later by payInsuranceAmount, so the amount sent is the
   * text shown when Pay was tapped.
   */
  String payingAmount;
  TransparentProgressDialog mProgressDialog;
  /**
   * Filled from TelephonyInfo's getImsiSIM1 and sent as the IMEI field of the request.
   */
  String imei;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay_insurance);
    ButterKnife.bind(this);
    mProgressDialog = new TransparentProgressDialog(this);
    // The extras are read without null checks, so the starting screen must supply insurer_detail
    // with a bills object, and must also supply insurance_code.
    insuranceBill = new Gson().fromJson(getIntent().getStringExtra("insurer_detail"), InsurancePolicyDetailsModel.class);
    dateOfBirth = getIntent().getStringExtra("dob");
    insuranceCode = getIntent().getStringExtra("insurance_code");
    dateType = getIntent().getStringExtra("date_type");
    imei = TelephonyInfo.getInstance(this).getImsiSIM1();

    backView.setOnClickListener(view -> onBackPressed());
    nameTV.setText(insuranceBill.getBills().getCustomerName());
    phoneNUmberTV.setText(insuranceBill.getBills().getCustomerId());
    dobTV.setText(dateOfBirth);

    // The layout depends on the code. SANIMALIFE hides the due date, premium, fine and rebate rows
    // and uses the bill amount as both due and paying amount. PRIMELIFE shows the next due date.
    // PRIMELOAN relabels the due date row and shows the last paid date. Any other code uses
    // amountToPay for the due and paying amounts and shows the bill amount as premium.
    if (insuranceCode.equals("SANIMALIFE")) {
      dueDateTitle.setVisibility(View.GONE);
      dueDateTV.setVisibility(View.GONE);
      premiumAmountTitle.setVisibility(View.GONE);
      premiumAmountTV.setVisibility(View.GONE);
      payingAmountET.setText(String.valueOf(insuranceBill.getBills().getAmount()));
      dueAmountTV.setText(insuranceBill.getBills().getAmount());

      //not require for sanima insurance
      fineAmountTitle.setVisibility(View.GONE);
      fineAmountTV.setVisibility(View.GONE);
      rebateAmountTitle.setVisibility(View.GONE);
      rebateTV.setVisibility(View.GONE);
    }else if (insuranceCode.equals("PRIMELIFE")){
      dueDateTV.setText(insuranceBill.getBills().getNextDueDate());
      premiumAmountTV.setText(insuranceBill.getBills().getPremiumAmount());
      dueAmountTV.setText(insuranceBill.getBills().getAmount());
      payingAmountET.setText(String.valueOf(insuranceBill.getBills().getAmount()));
    }else if (insuranceCode.equals("PRIMELOAN")){
      dueDateTitle.setText(R.string.last_paid_date);
      dueDateTV.setText(insuranceBill.getBills().getLastPaidDate());
      premiumAmountTV.setText(insuranceBill.getBills().getPremiumAmount());
      dueAmountTV.setText(insuranceBill.getBills().getAmount());
      payingAmountET.setText(String.valueOf(insuranceBill.getBills().getAmount()));
    } else {
      dueAmountTV.setText(insuranceBill.getBills().getAmountToPay());
      dueDateTV.setText(insuranceBill.getBills().getNextDueDate());
      payingAmountET.setText(String.valueOf(insuranceBill.getBills().getAmountToPay()));
      premiumAmountTV.setText(String.valueOf(insuranceBill.getBills().getAmount()));

    }
    // A missing rebate or fine is shown as 0; this runs for every code, including SANIMALIFE,
    // where both rows are already hidden.
    if (insuranceBill.getBills().getRebateAmount() == null) {
      rebateTV.setText("0");
    } else {
      rebateTV.setText(insuranceBill.getBills().getRebateAmount());

    }
    if (insuranceBill.getBills().getFineAmount() == null) {
      fineAmountTV.setText("0");
    } else {
      fineAmountTV.setText(insuranceBill.getBills().getFineAmount());
    }

    // Only an empty amount is rejected here; any other text is passed on as the amount string
    // without parsing.
    payButton.setOnClickListener(view -> {
      payingAmount = payingAmountET.getText().toString();
      if (payingAmount.isEmpty()) {
        new CustomToastNew(this).showErrorToast("Please fill all fields");
      } else {
        // The fragment is built with this activity, which receives the entered PIN and access code
        // through onPinEntered.
        new PinDialogFragment(PayInsuranceActivity.this).show(getSupportFragmentManager(), "INSURANCE");
      }
    });
  }

  /**
   * Builds the request, sends it and reports the outcome; the progress dialog shown first is
   * dismissed on every path of the callback.
   */
  private void payInsuranceAmount(String pin, String accessCode) {
    mProgressDialog.show();
    JSONObject object = new JSONObject();
    try {
      object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
      object.put("IMEI", imei);
      object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(),
          RegisterReturn.class).getMobile());
      object.put("access_code", accessCode);
      object.put("pin", pin);
      object.put("amount", payingAmount);
      object.put("gateway_id", insuranceBill.getGateway_id());
      object.put("transactionId", insuranceBill.getBills().getTransactionId());
      object.put("insuranceCode", insuranceCode);
      object.put("dateofBirth", dateOfBirth);
      object.put("policyNo", insuranceBill.getBills().getPolicyNo());
      object.put("customerId", insuranceBill.getBills().getCustomerId());
      // Only NLINSURANCE adds the date type and the bill token, and only PRIMELIFE and PRIMELOAN
      // add consumerId, so other codes send just the common fields.
      if (insuranceCode.equals("NLINSURANCE")) {
        object.put("dob_date_type", dateType);
        object.put("token", insuranceBill.getBills().getToken());
      }
      if (insuranceCode.equals("PRIMELIFE") || insuranceCode.equals("PRIMELOAN")){
        object.put("consumerId", insuranceBill.getBills().getConsumerId());
      }
    } catch (JSONException e) {
      // On JSONException the trace is printed, and the object built so far is still encoded and
      // sent.
      e.printStackTrace();
    }
    // The JSON object goes through AppFunction.encodeToJWT and then base64EncodeNtimes with a
    // count of 3; this single string is the whole payload of the call.
    String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(object), 3);

    // The client's confirmMeroTVPayment method is called with the insurance confirmation endpoint
    // passed in, so the endpoint is chosen here rather than by the method.
    Call<Confirm_Websurfer_Payment_Model> call = RestClient.getClient().confirmMeroTVPayment(
        "https://cooperative.example/mobilebanking/api/v2/confirmInsurancePayment", encoded);
    call.enqueue(new Callback<Confirm_Websurfer_Payment_Model>() {
      @Override
      public void onResponse(Response<Confirm_Websurfer_Payment_Model> response) {

        Log.d("responseeeeeeee", new Gson().toJson(response));
        Log.d("responseeeeeeee", new Gson().toJson(response.body()));
        // A null body or status throws into the catch, which dismisses the dialog and shows an
        // error message.
        try {
          // Only a status of exactly success opens the success dialog; any other status shows the
          // server's message as an info toast.
          if (response.body().getStatus().equals("success")) {
            mProgressDialog.dismiss();
            showSuccessAlertDialog(response.body().getMessage());
          } else {
            mProgressDialog.dismiss();
            new CustomToastNew(PayInsuranceActivity.this).showInfoToast(response.body().getMessage());
          }
        } catch (Exception e) {
          mProgressDialog.dismiss();
          e.printStackTrace();
          new CustomToastNew(PayInsuranceActivity.this).showErrorToast("Unable to confirm the payment status. Please check before retrying.");
        }
      }

      @Override
      public void onFailure(Throwable t) {
        // Network failure dismisses the progress dialog and shows an error message to the user.
        mProgressDialog.dismiss();
        new CustomToastNew(PayInsuranceActivity.this).showErrorToast("Network error. Please check your payment status before retrying.");
      }
    });
  }

  @Override
  public void onPinEntered(String pin, String accessCode) {
    // An empty PIN or an empty access code shows the same toast and sends nothing, so the PIN
    // dialog's result is checked before any request.
    if (pin.length() < 1) {
      new CustomToastNew(this).showErrorToast("Please fill all fields");
    } else if (accessCode.isEmpty()) {
      new CustomToastNew(this).showErrorToast("Please fill all fields");
    } else {
      payInsuranceAmount(pin, accessCode);
    }
  }

  /**
   * Shows the server message in a dialog that cannot be cancelled by back or outside taps, so the
   * close icon and the skip text are the only ways out. Both call onBackPressed before dismissing,
   * which leaves this screen.
   */
  private void showSuccessAlertDialog(String message) {
    Dialog dialog = new Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.mobile_banking_success_dialog);
    dialog.setCancelable(false);
    Window window = dialog.getWindow();
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    ImageView closeButton = (ImageView) dialog.findViewById(R.id.mobile_banking_success_dialog_close_btn);
    TextView skipButton = (TextView) dialog.findViewById(R.id.mobile_banking_success_dialog_skip);
    TextView textView = (TextView) dialog.findViewById(R.id.mobile_banking_success_dialog_text);
    textView.setText(message);
    skipButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
        dialog.dismiss();
      }
    });
    closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
        dialog.dismiss();
      }
    });
    dialog.show();
  }
}
