package com.mitavel.mdabali.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;

/**
 * Asks the newly registered customer to type the PIN again. It must equal the PIN just
 * registered (extra "oldPin"); then the customer logs in with it.
 */
public class ConfirmPINActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pin);
        String oldPin = getIntent().getStringExtra("oldPin");
        EditText pinEdt = findViewById(R.id.confirm_pin_edt);
        Button confirmBtn = findViewById(R.id.confirm_pin_btn);
        confirmBtn.setOnClickListener(v -> {
            if (!pinEdt.getText().toString().equals(oldPin)) {
                new CustomToastNew(this).showErrorToast("PIN does not match");
                return;
            }
            new CustomToastNew(this).showSuccessToast("PIN confirmed. Please log in.");
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });
    }
}
