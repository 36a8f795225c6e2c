/*
 * Stand-in for the SCT payment SDK's payment screen (a card/wallet gateway, not available here).
 * It shows the amount, description and transaction id it is handed; "Pay" returns RESULT_OK with
 * the SDK's result extras (status, message, a gateway reference, the transaction id), "Cancel"
 * returns RESULT_CANCELED.
 */
package net.inficare.sctlib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SCTPaymentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        String transactionId = request.getStringExtra("transcation_id");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        TextView details = new TextView(this);
        details.setText("SCT payment\nAmount: " + request.getStringExtra("merchantAmount")
                + "\nDescription: " + request.getStringExtra("description")
                + "\nTransaction: " + transactionId);
        layout.addView(details);
        layout.addView(button(android.R.id.button1, "Pay", () -> setResult(RESULT_OK, new Intent()
                .putExtra("SCT_STATUS_CODE", "000")
                .putExtra("SCT_MESSAGE", "Payment successful")
                .putExtra("SCT_GTWREFNO", "SCT" + System.currentTimeMillis())
                .putExtra("SCT_TRANSACTIONID", transactionId)
                .putExtra("SCT_PAYMENT_STATUS", "SUCCESS"))));
        layout.addView(button(android.R.id.button2, "Cancel", () -> setResult(RESULT_CANCELED)));
        setContentView(layout);
    }

    private Button button(int id, String text, Runnable action) {
        Button button = new Button(this);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(v -> {
            action.run();
            finish();
        });
        return button;
    }
}
