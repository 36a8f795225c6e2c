/*
 * Shows one loan account's details on screen in Nepali or English form. onCreate sets the layout
 * and binds the views; initUI then reads the intent extras, the stored user from GlobalState and
 * the language choice, and setData writes every field. The account arrives as the serializable
 * extra "detailtype", read only when the extra "value" equals "details"; setData relies on it
 * being present. Amounts, the rate and the user name pass through the formatting helpers at the
 * end.
 */
package com.mitavel.mdabali.Activities.Loan.LoanInformation;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.LoanAccountDetails;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.UnicodeUtils;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoanInformationActivity extends BaseActivity
{
    //UI
    @BindView(R.id.iv_loanInfo_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_loanInfo_username)
    TextView tvUsername;
    @BindView(R.id.tv_loanInfo_acNo)
    TextView tvAcNo;
    @BindView(R.id.tv_loanInfo_productname)
    TextView tvProductName;
    @BindView(R.id.tv_loanInfo_interestRate)
    TextView tvInterestRate;
    @BindView(R.id.tv_loanInfo_interestScheme)
    TextView tvInterestScheme;
    @BindView(R.id.tv_loanInfo_openingDate)
    TextView tvOpeningDate;
    @BindView(R.id.tv_loanInfo_maturityDate)
    TextView tvMaturityDate;
    @BindView(R.id.tv_loanInfo_period)
    TextView tvPeriod;
    @BindView(R.id.tv_loanInfo_ppf)
    TextView tvPPF;
    @BindView(R.id.tv_loanInfo_ipf)
    TextView tvIPF;
    @BindView(R.id.tv_loanInfo_scheduleType)
    TextView tvScheduleType;
    @BindView(R.id.tv_loanInfo_installmentType)
    TextView tvInstallmentType;
    @BindView(R.id.tv_loanInfo_disburseAmount)
    TextView tvDisburseAmount;
    @BindView(R.id.tv_loanInfo_loanBalance)
    TextView tvLoanBalance;

    //Data
    TransparentProgressDialog mProgressDialog;
    RegisterReturn registerReturn;
    /**
     * selectedLanguage starts as "en", but initUI always overwrites it from GlobalState.
     */
    String userName,value,language,selectedLanguage = "en";
    LoanAccountDetails.data loanAccountDetails;

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_loan_information);
        // Binding must follow setContentView, since the views are searched for in the window's
        // content.
        ButterKnife.bind (this);

        // initUI has to run first, because setData reads language, registerReturn and
        // loanAccountDetails, which initUI sets.
        initUI ();
        setData ();
    }

    private void initUI ()
    {
        value = getIntent ().getStringExtra ("value");
        // The valid user is stored in GlobalState as a JSON string and parsed into RegisterReturn
        // here; only its username is used below.
        registerReturn = new Gson ().fromJson (GlobalState.singleton
                .getPREFS_VALID_USER_INFO (), RegisterReturn.class);
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected ();

        // Any language code other than "ne", compared without regard to case, falls back to
        // English.
        if (selectedLanguage.equalsIgnoreCase ("ne"))
        {
            language = "NP";
        } else
        {
            language = "EN";
        }

        ivBack.setOnClickListener (v -> onBackPressed ());

        // The intent must carry a "value" extra. Only "details" loads the account; any other value
        // leaves loanAccountDetails null.
        if (value.equals ("details"))
        {
            loanAccountDetails = (LoanAccountDetails.data) getIntent ().getSerializableExtra ("detailtype");
            Log.d ("loan_info_data", new Gson ().toJson (loanAccountDetails));
        }
    }

    private void setData ()
    {
        // In the NP branch, dates, amounts, rate, period and account number go through
        // UnicodeUtils.toNepali. The text fields after the branch are set the same way for both
        // languages.
        if (language.equals ("NP"))
        {
            tvOpeningDate.setText (UnicodeUtils.toNepali (loanAccountDetails.getOpeningDate ()));
            tvMaturityDate.setText (UnicodeUtils.toNepali (loanAccountDetails.getMaturityDate ()));
            // Amounts are parsed as doubles, made positive and grouped. A balance of "-1500" shows
            // as the currency string, a space, then 1,500.00. A non-numeric amount throws
            // NumberFormatException.
            tvDisburseAmount.setText (UnicodeUtils.toNepali (getResources ().getString (R.string.rs) + " " +
                    UnicodeUtils.toNepali (formatDecimal (Math.abs (Double.parseDouble (loanAccountDetails.getDisbursedAmount ()))))));
            tvLoanBalance.setText (UnicodeUtils.toNepali (getResources ().getString (R.string.rs) + " " +
                    UnicodeUtils.toNepali (formatDecimal (Math.abs (Double.parseDouble (loanAccountDetails.getLoanBalance ()))))));
            tvPPF.setText (UnicodeUtils.toNepali (String.valueOf (loanAccountDetails.getPPF ())));
            tvIPF.setText (UnicodeUtils.toNepali (String.valueOf (loanAccountDetails.getIPF ())));
            tvInterestRate.setText (UnicodeUtils.toNepali (decimalNum (loanAccountDetails.getInterestRate ())) + " %");
            tvPeriod.setText (UnicodeUtils.toNepali (loanAccountDetails.getPeriod ()) + " " + loanAccountDetails.getPeriodName ());
            tvAcNo.setText (UnicodeUtils.toNepali (loanAccountDetails.getAccountNumber ()));
        } else
        {
            tvOpeningDate.setText (loanAccountDetails.getOpeningDate ());
            tvMaturityDate.setText (loanAccountDetails.getMaturityDate ());
            tvDisburseAmount.setText (getResources ().getString (R.string.rs) + " " + formatDecimal (Math.abs (Double.parseDouble (loanAccountDetails.getDisbursedAmount ()))));
            tvLoanBalance.setText (getResources ().getString (R.string.rs) + " " + formatDecimal (Math.abs (Double.parseDouble (loanAccountDetails.getLoanBalance ()))));
            tvPPF.setText (String.valueOf (loanAccountDetails.getPPF ()));
            tvIPF.setText (String.valueOf (loanAccountDetails.getIPF ()));
            tvInterestRate.setText (decimalNum (loanAccountDetails.getInterestRate ()) + " %");
            tvPeriod.setText (loanAccountDetails.getPeriod () + " " + loanAccountDetails.getPeriodName ());
            tvAcNo.setText (loanAccountDetails.getAccountNumber ());
        }

        userName = capitalize (registerReturn.getUsername ());
        tvUsername.setText (userName);
        tvProductName.setText (loanAccountDetails.getProductName ());
        tvInterestScheme.setText (loanAccountDetails.getInterestScheme ());
        tvScheduleType.setText (loanAccountDetails.getScheduleType ());
        tvInstallmentType.setText (loanAccountDetails.getInstallmentType ());
    }

    public String formatDecimal (double number)
    {
        // DecimalFormat takes its grouping size from the last comma, so this groups by threes:
        // 1234567.5 formats as 1,234,567.50, always with two decimals.
        DecimalFormat formatter = new DecimalFormat ("#,##,##,##,##,##0.00");
        return formatter.format (number);
    }
    /**
     * Each run of ASCII letters gets an upper-case first letter and a lower-cased rest. Other
     * characters, such as spaces, digits or dots, stay as they are, so "loan USER2" becomes "Loan
     * User2".
     */
    private String capitalize (final String line)
    {
        StringBuffer buffer = new StringBuffer ();
        Matcher matcher = Pattern.compile ("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE)
                .matcher (line);

        while (matcher.find ())
        {
            matcher.appendReplacement (buffer, matcher.group (1)
                    .toUpperCase () + matcher.group (2)
                    .toLowerCase ());
        }
        // appendTail copies whatever follows the last match, so trailing non-letters are kept.
        return matcher.appendTail (buffer).toString ();
    }

    public static String decimalNum (String data)
    {
        // "#.00" keeps exactly two decimals but no leading zero: 12.5 gives 12.50 and 0.5 gives
        // .50. Non-numeric input throws NumberFormatException.
        DecimalFormat decim = new DecimalFormat ("#.00");
        String num = decim.format (Double.parseDouble (data));
        Log.d ("enooope", data);
        return num;
    }
}
