package com.mitavel.mdabali.Activities.NtcDataPack;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.databinding.ActivityNtcDataPackBinding;

/**
 * NTC data packs (the top-up screen's NTC data pack card), in its plain form: its binding and the
 * way back.
 */
public class NtcDataPackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNtcDataPackBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ntc_data_pack);
        binding.backBtn.setOnClickListener(v -> onBackPressed());
    }
}
