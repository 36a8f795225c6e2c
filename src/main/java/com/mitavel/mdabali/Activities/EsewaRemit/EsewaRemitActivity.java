package com.mitavel.mdabali.Activities.EsewaRemit;

import android.os.Bundle;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.databinding.ActivityEsewaRemitBinding;

/** The send-money screen of eSewa remittance, in its plain form: its title and the way back. */
public class EsewaRemitActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEsewaRemitBinding binding = ActivityEsewaRemitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(view -> onBackPressed());
    }
}
