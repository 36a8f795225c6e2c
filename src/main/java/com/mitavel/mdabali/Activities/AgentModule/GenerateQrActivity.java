package com.mitavel.mdabali.Activities.AgentModule;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.databinding.ActivityGenerateQrBinding;

/**
 * Generate a QR to be paid (dashboard tile), in its plain form: its binding and the way back.
 */
public class GenerateQrActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGenerateQrBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_generate_qr);
        binding.generateQrBackBtn.setOnClickListener(v -> onBackPressed());
    }
}
