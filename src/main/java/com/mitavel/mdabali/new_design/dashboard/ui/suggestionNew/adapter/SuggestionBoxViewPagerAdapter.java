/*
 * Supplies the two pages of a view pager. Position 0 builds the suggestion form fragment and
 * position 1 builds the conversation list fragment. Each fragment receives its index and a title
 * through its argument bundle.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.suggestionNew.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mitavel.mdabali.new_design.dashboard.ui.suggestionNew.fragments.SuggestionConversationFragment;
import com.mitavel.mdabali.new_design.dashboard.ui.suggestionNew.fragments.SuggestionFormFragment;

/**
 * Behaviour depends on FragmentPagerAdapter from the androidx fragment library, which asks getItem
 * for a page only the first time it is needed.
 */
public class SuggestionBoxViewPagerAdapter extends FragmentPagerAdapter {

    public SuggestionBoxViewPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return SuggestionFormFragment.newInstance(0, "Form");
            case 1:
                return SuggestionConversationFragment.newInstance(1, "Conversation");
        }
        // Reached only for positions other than 0 and 1, which the pager does not request while
        // getCount reports two pages.
        return null;

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is built from the index, so position 1 yields "Page 1" rather than the titles
        // passed to the fragments.
        return "Page " + position;
    }

    @Override
    public int getCount() {
        // This count must stay equal to the number of cases handled in getItem.
        return 2;
    }
}
