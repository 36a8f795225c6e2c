package com.mitavel.mdabali.Activities.AgentModule;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.databinding.ActivityCustomerDetailsBinding;

/**
 * The customer an agent scanned, in its plain form: the scanned QR text and the way back.
 */
public class CustomerDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCustomerDetailsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_details);
        binding.backBtn.setOnClickListener(v -> onBackPressed());
        binding.customerDetailsTv.setText(getIntent().getStringExtra("qr_data"));
    }
}
