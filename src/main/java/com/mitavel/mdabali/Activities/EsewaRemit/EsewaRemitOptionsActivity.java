/*
 * Hub for one remittance service with three entry points: send money opens EsewaRemitActivity,
 * receive money opens EsewaRemitReceiveActivity and the history icon opens
 * RemittanceHistoryActivity, each started on top of this screen.
 */
package com.mitavel.mdabali.Activities.EsewaRemit;

import android.content.Intent;
import android.os.Bundle;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.databinding.ActivityEsewaRemitOptionsBinding;

public class EsewaRemitOptionsActivity extends BaseActivity {
    private ActivityEsewaRemitOptionsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEsewaRemitOptionsBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        binding.backBtn.setOnClickListener(view -> onBackPressed());

        binding.layoutSendMoney.setOnClickListener(view -> {
            startActivity(new Intent(EsewaRemitOptionsActivity.this, EsewaRemitActivity.class));
        });

        binding.layoutReceiveMoney.setOnClickListener(view -> {
            startActivity(new Intent(EsewaRemitOptionsActivity.this, EsewaRemitReceiveActivity.class));
        });

        // None of the three intents carries extras, so the started screens receive no data from
        // here.
        binding.historyIcon.setOnClickListener(view -> {
            startActivity(new Intent(EsewaRemitOptionsActivity.this, RemittanceHistoryActivity.class));
        });
    }
}
