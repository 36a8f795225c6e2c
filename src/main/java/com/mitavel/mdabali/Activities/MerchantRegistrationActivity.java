/*
 * Shows the plain registration screen titled Merchant Registration and adds a button to it that
 * opens MerchantPanelActivity.
 */
package com.mitavel.mdabali.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** Merchant registration, in its plain form, with the way to the merchant's panel. */
public class MerchantRegistrationActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "Merchant Registration";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs the plain screen's setup first; the title view is looked up only after this call.
        super.onCreate(savedInstanceState);
        Button panel = new Button(this);
        // Gives the button a resource id, so it can be found with findViewById like the layout's
        // own views.
        panel.setId(R.id.merchant_panel_btn);
        panel.setText("Merchant Panel");
        // Each click starts a new MerchantPanelActivity.
        panel.setOnClickListener(v -> startActivity(new Intent(this, MerchantPanelActivity.class)));
        ((LinearLayout) findViewById(R.id.plain_screen_title).getParent()).addView(panel);
    }
}
