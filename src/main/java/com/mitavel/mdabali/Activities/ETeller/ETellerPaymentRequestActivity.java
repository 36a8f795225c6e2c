/*
 * Keeps the plain screen's title and adds a button that opens
 * ETellerPaymentRequestHistoryActivity.
 */
package com.mitavel.mdabali.Activities.ETeller;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** e-Teller payment requests, in its plain form, with the way to their history. */
public class ETellerPaymentRequestActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "e-Teller Payment Request";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before the lookup below, which finds the title view and adds the button to its
        // parent; the cast requires that parent to be a LinearLayout.
        super.onCreate(savedInstanceState);
        Button history = new Button(this);
        history.setId(R.id.e_teller_payment_history_btn);
        history.setText("Payment Request History");
        history.setOnClickListener(v -> startActivity(new Intent(this, ETellerPaymentRequestHistoryActivity.class)));
        ((LinearLayout) findViewById(R.id.plain_screen_title).getParent()).addView(history);
    }
}
