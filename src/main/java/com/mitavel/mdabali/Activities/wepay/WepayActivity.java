package com.mitavel.mdabali.Activities.wepay;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.databinding.ActivityWepayBinding;

/**
 * WePay (dashboard tile), in its plain form: its binding and the way back.
 */
public class WepayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWepayBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_wepay);
        binding.backBtn.setOnClickListener(v -> onBackPressed());
    }
}
