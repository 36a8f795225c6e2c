/*
 * Inflates a list of two tappable rows and turns each tap into an activity launch: mSubisuLL
 * starts SubisuSmsActivity and mAdslLL starts AdslActivity. A host can hand in a
 * SwitchFragmentCallback through the setter, and SMSInternetActivity does so as the fragment
 * attaches.
 */
package com.mitavel.mdabali.new_design.sms.internet;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.sms.adsl.AdslActivity;

public class InternetListFragment extends Fragment {

    @BindView(R.id.ll_internet_subisu)
    ConstraintLayout mSubisuLL;
    @BindView(R.id.ll_internet_adsl)
    ConstraintLayout mAdslLL;

    SwitchFragmentCallback mCallback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_internet_list_sms_new, container, false);
        // Binding has to come before the listeners below because it is what fills mSubisuLL and
        // mAdslLL from the inflated view; skipping it leaves both null.
        ButterKnife.bind(this, view);

        mSubisuLL.setOnClickListener(view1 -> startActivity(new Intent(getActivity(), SubisuSmsActivity.class)));
        mAdslLL.setOnClickListener(view1 -> startActivity(new Intent(getActivity(), AdslActivity.class)));

        return view;
    }

    /**
     * SMSInternetActivity calls this from onAttachFragment, which runs before onCreateView, so the
     * callback is already set once the view exists.
     */
    public void setOnSwitchFragmentCallback(SwitchFragmentCallback mCallback) {
        this.mCallback = mCallback;
    }
}
