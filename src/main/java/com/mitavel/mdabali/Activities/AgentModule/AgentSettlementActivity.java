package com.mitavel.mdabali.Activities.AgentModule;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.databinding.ActivityAgentSettlementBinding;
import com.mitavel.mdabali.databinding.UploadDocumentLayoutBinding;

/**
 * The agent's settlement request form (dashboard tile), in its plain form: its binding, the way
 * to the settlement history and the upload-document sheet.
 */
public class AgentSettlementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAgentSettlementBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_agent_settlement);
        binding.settlementBackBtn.setOnClickListener(v -> onBackPressed());
        binding.buttonSettlementHistory.setOnClickListener(v -> startActivity(new Intent(this, AgentSettlementHistoryActivity.class)));
        binding.reqMobileBankingUploadBtn.setOnClickListener(v -> {
            BottomSheetDialog sheet = new BottomSheetDialog(this);
            UploadDocumentLayoutBinding upload = UploadDocumentLayoutBinding.inflate(getLayoutInflater());
            upload.closeBtn.setOnClickListener(c -> sheet.dismiss());
            sheet.setContentView(upload.getRoot());
            sheet.show();
        });
    }
}
