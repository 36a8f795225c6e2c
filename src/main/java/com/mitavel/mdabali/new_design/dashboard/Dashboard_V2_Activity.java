package com.mitavel.mdabali.new_design.dashboard;

import android.os.Bundle;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;

/** The signed-in customer's home: hosts the dashboard, history and more tabs. */
public class Dashboard_V2_Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_v2);
    }
}
