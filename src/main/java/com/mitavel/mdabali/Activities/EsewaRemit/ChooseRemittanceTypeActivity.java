/*
 * Lets the user pick a remittance provider: the back button leaves the screen and the esewaCv card
 * opens EsewaRemitOptionsActivity.
 */
package com.mitavel.mdabali.Activities.EsewaRemit;

import android.content.Intent;
import android.os.Bundle;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.databinding.ActivityChooseRemittanceTypeBinding;

public class ChooseRemittanceTypeActivity extends BaseActivity {
    private ActivityChooseRemittanceTypeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChooseRemittanceTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backBtn.setOnClickListener(view -> onBackPressed());

        // The options screen is started on top of this one, so going back from it returns here.
        binding.esewaCv.setOnClickListener(view -> {
            startActivity(new Intent(this, EsewaRemitOptionsActivity.class));
        });
    }
}
