package com.mitavel.mdabali.new_design.dashboard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mitavel.mdabali.Activities.TransactionHistory.utility.TransactionHistoryFragment;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.communication.SetViewPagerListener;
import com.mitavel.mdabali.new_design.dashboard.ui.dashboard.DashboardFragment;
import com.mitavel.mdabali.new_design.dashboard.ui.more.MoreFragment;

/**
 * The signed-in customer's home: the bottom navigation switches between the dashboard, the
 * transaction history and the more tabs. Screens inside a tab ask for home through
 * SetViewPagerListener.
 */
public class Dashboard_V2_Activity extends BaseActivity implements SetViewPagerListener {
    BottomNavigationView bottomNavigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_v2);
        bottomNavigation = findViewById(R.id.dashboard_bottom_nav);
        bottomNavigation.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        if (savedInstanceState == null) {
            showTab(R.id.navigation_dashboard);
        }
    }

    /** Screens a tab opened inside itself (change PIN, market) close with it. */
    private void showTab(int itemId) {
        FragmentManager fm = getSupportFragmentManager();
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Fragment tab = itemId == R.id.navigation_history ? new TransactionHistoryFragment()
                : itemId == R.id.navigation_more ? new MoreFragment() : new DashboardFragment();
        fm.beginTransaction().replace(R.id.dashboard_container, tab).commit();
    }

    @Override
    public void openDashBoard() {
        bottomNavigation.setSelectedItemId(R.id.navigation_dashboard);
    }
}
