package com.mitavel.mdabali.Activities.AgentModule;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.databinding.ActivityAgentSettlementHistoryBinding;

/**
 * The agent's settlement history, in its plain form: its binding (no requests yet) and the filter
 * sheet.
 */
public class AgentSettlementHistoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAgentSettlementHistoryBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_agent_settlement_history);
        binding.settlementBackBtn.setOnClickListener(v -> onBackPressed());
        binding.buttonFilter.setOnClickListener(v -> new SettlementHistoryFilterFragment().show(getSupportFragmentManager(), "settlement_filter"));
    }
}
