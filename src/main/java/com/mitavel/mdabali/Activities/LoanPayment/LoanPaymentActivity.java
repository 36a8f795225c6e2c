package com.mitavel.mdabali.Activities.LoanPayment;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** Paying a loan instalment, in its plain form. */
public class LoanPaymentActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "Loan Payment";
    }
}
