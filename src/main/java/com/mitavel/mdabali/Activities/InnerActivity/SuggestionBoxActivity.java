/*
 * Builds a two-tab suggestion box. A ViewPager gets its pages from SuggestionBoxViewPagerAdapter,
 * a TabLayout is linked to the pager and its two tabs are given titles, and the back view acts
 * like the back key.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.ui.suggestionNew.adapter.SuggestionBoxViewPagerAdapter;

/** The suggestion box: the form to send a suggestion and the list of the customer's threads. */
public class SuggestionBoxActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion_box);
        ViewPager viewPager = findViewById(R.id.suggestion_box_view_pager);
        viewPager.setAdapter(new SuggestionBoxViewPagerAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = findViewById(R.id.suggestion_box_tabs);
        // Linking creates the tabs from the adapter's pages, so getTabAt can only return tabs
        // after this call.
        tabLayout.setupWithViewPager(viewPager);
        // Relies on the adapter supplying at least two pages, because getTabAt returns null for a
        // missing tab.
        tabLayout.getTabAt(0).setText(R.string.suggestion_form);
        tabLayout.getTabAt(1).setText(R.string.suggestion_threads);
        findViewById(R.id.suggestion_box_back).setOnClickListener(v -> onBackPressed());
    }
}
