package com.mitavel.mdabali.Activities.MobileBanking;

import android.os.Bundle;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Fragment.OnlineMobileBankingFragment;
import com.mitavel.mdabali.R;

/**
 * Online mobile banking: hosts OnlineMobileBankingFragment, which holds the balance, mini
 * statement, deposit statement, account information and centre meeting actions.
 */
public class MobileBankingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_banking);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mobile_banking_container, new OnlineMobileBankingFragment())
                    .commit();
        }
    }
}
