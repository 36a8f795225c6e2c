/*
 * Hosts the internet SMS screens in one container. On a fresh start it adds InternetListFragment,
 * and every fragment of that type that attaches gets this activity as its SwitchFragmentCallback.
 * switchFragment adds fragments on top instead of replacing them, and puts every fragment except
 * the list fragment on the back stack.
 */
package com.mitavel.mdabali.new_design.sms.internet;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.R;

public class SMSInternetActivity extends AppCompatActivity implements SwitchFragmentCallback {
    @BindView(R.id.sms_internet_container)
    FrameLayout frameLayout;
    @BindView(R.id.activity_sms_internet_back_btn)
    LinearLayout mBackBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_internet_activity_new);
        ButterKnife.bind(this);

        mBackBtn.setOnClickListener(view -> onBackPressed());
        // Skipped on recreation because the fragment manager restores the list fragment by itself;
        // adding it again would stack a second copy in the container.
        if (savedInstanceState == null)
            switchFragment(new InternetListFragment());

    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof InternetListFragment) {
            InternetListFragment typeListFragment = (InternetListFragment) fragment;
            typeListFragment.setOnSwitchFragmentCallback(this);
        }
    }
    @Override
    public void switchFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The list fragment is the root and stays off the back stack, so pressing back on it
        // finishes the activity instead of leaving an empty container. Other fragments can be
        // popped to reveal the list.
        if (!(fragment instanceof InternetListFragment))
            ft.addToBackStack(null);
        ft.add(R.id.sms_internet_container, fragment);
        ft.commit();
    }
}
