/*
 * Hosts the TV top-up screens in one container. It starts with TvListFragment and adds any further
 * fragment on top through switchFragment. onAttachFragment gives every attached TvListFragment
 * this activity as its SwitchFragmentCallback, including one restored after recreation.
 */
package com.mitavel.mdabali.new_design.sms.tv;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.sms.internet.SwitchFragmentCallback;

public class SmsTvActivity extends AppCompatActivity implements SwitchFragmentCallback {
    @BindView(R.id.sms_tv_container)
    FrameLayout frameLayout;
    @BindView(R.id.iv_tv_back)
    LinearLayout mBackBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_tv_activity_new);
        ButterKnife.bind(this);
        // Only on a fresh start: after recreation the fragment manager restores the existing list,
        // and adding again would stack a second one.
        if (savedInstanceState == null) {
            switchFragment(new TvListFragment());
        }
        mBackBtn.setOnClickListener(v -> onBackPressed());
    }
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof TvListFragment) {
            TvListFragment tvListFragment = (TvListFragment) fragment;
            tvListFragment.setOnSwitchFragmentCallback(this);
        }
    }
    @Override
    public void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The list is added without a back-stack entry, so Back closes the activity. Other
        // fragments are recorded, so Back pops them and the list, kept by add, shows again.
        if (!(fragment instanceof TvListFragment)) {
            transaction.addToBackStack(null);
        }
        transaction.add(R.id.sms_tv_container, fragment);
        transaction.commit();
    }
}
