package com.mitavel.mdabali.new_design.sms.internet;

import androidx.fragment.app.Fragment;

/**
 * Lets a list fragment of the SMS screens ask its host activity to show another fragment.
 */
public interface SwitchFragmentCallback {
    void switchFragment(Fragment fragment);
}
