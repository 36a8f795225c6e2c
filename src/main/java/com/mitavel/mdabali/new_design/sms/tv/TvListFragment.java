/*
 * Shows the TV provider list. A tap on the layout with id ll_tv_dishhome starts
 * SmsDishHomeActivity as a separate activity instead of switching fragments. The host supplies a
 * SwitchFragmentCallback through setOnSwitchFragmentCallback, which the fragment stores.
 */
package com.mitavel.mdabali.new_design.sms.tv;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.sms.internet.SwitchFragmentCallback;

public class TvListFragment extends Fragment {

    public TvListFragment() {
        // Required empty public constructor
    }

    @BindView(R.id.ll_tv_dishhome)
    ConstraintLayout mDishHomeLt;
    SwitchFragmentCallback mCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sms_tv_list_new, container, false);
        ButterKnife.bind(this, view);
        mDishHomeLt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started on top of the host activity, so Back from it returns to this list.
                startActivity(new Intent(getActivity(), SmsDishHomeActivity.class));
            }
        });

        return view;
    }

    /**
     * SmsTvActivity calls this from onAttachFragment, which runs before onCreateView.
     */
    public void setOnSwitchFragmentCallback(SwitchFragmentCallback callback) {
        mCallback = callback;
    }
}
