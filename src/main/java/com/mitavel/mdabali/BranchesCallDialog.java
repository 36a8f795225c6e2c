/*
 * Shows a bottom sheet with a branch's name and a list of its phone numbers. The branch record and
 * the context come in through the two-argument constructor. onCreate applies the sheet style.
 * onCreateView inflates the layout and binds its views through ButterKnife, then turns the stored
 * phone text into entries for a CallListAdapter in a vertical RecyclerView.
 */
package com.mitavel.mdabali;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.Adapter.CallListAdapter;
import com.mitavel.mdabali.Pojo.Receive.CBS_Branches_Model;

import java.util.ArrayList;

public class BranchesCallDialog extends BottomSheetDialogFragment {

    @BindView(R.id.call_rv)
    RecyclerView mCallRv;
    Context context;
    CBS_Branches_Model.Data data;
    @BindView(R.id.branch_name)
    TextView mName;

    public BranchesCallDialog() {
    }

    /**
     * onCreateView reads both values, so the sheet has to be built with this constructor rather
     * than the empty one.
     */
    public BranchesCallDialog(Context context, CBS_Branches_Model.Data data) {

        this.context = context;
        this.data = data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system re-created this sheet with its screen, and what it showed is gone: it
        // closes.
        if (savedInstanceState != null) {
            dismiss();
        }
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheet);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.branches_call_dialog, container);
        // ButterKnife fills mName and mCallRv from the inflated view, so this has to run before
        // either is used below.
        ButterKnife.bind(this, view);
        mName.setText(data.getBrName());
        String phoneNum = data.getPhoneNo();
        if (phoneNum.contains(",")) {
            // A comma means two numbers: "0361 123, 0361 456" splits into "0361 123" and " 0361
            // 456", and removing spaces gives "0361123" and "0361456". The limit of -1 keeps
            // trailing empty pieces.
            String[] phoneArray = phoneNum.split(",", -1);
            String num1 = phoneArray[0];
            String num2 = phoneArray[1];
            num1 = num1.replaceAll(" ", "");
            num2 = num2.replaceAll(" ", "");
            ArrayList<String> list = new ArrayList<>();
            list.add(num1);
            list.add(num2);
            mCallRv.setLayoutManager(new LinearLayoutManager(context));
            CallListAdapter callListAdapter = new CallListAdapter(context, list);
            mCallRv.setAdapter(callListAdapter);
        } else {
            ArrayList<String> list = new ArrayList<>();
            list.add(data.getPhoneNo());
            mCallRv.setLayoutManager(new LinearLayoutManager(context));
            CallListAdapter callListAdapter = new CallListAdapter(context, list);
            mCallRv.setAdapter(callListAdapter);
        }

        return view;

    }
}
