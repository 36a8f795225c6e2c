/*
 * Shows a bottom sheet with a branch's name and email address, plus a button that opens a send
 * chooser addressed to that email. The context and the branch record come from the two-argument
 * constructor and are read in onCreateView, after ButterKnife has bound the views.
 */
package com.mitavel.mdabali;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.Pojo.Receive.CBS_Branches_Model;

public class BranchesMailDialog extends BottomSheetDialogFragment {

    @BindView(R.id.mail_btn)
    ImageView mMailBtn;
    @BindView(R.id.branch_email)
    TextView mEmail;
    @BindView(R.id.branch_name)
    TextView mName;
    Context context;
    CBS_Branches_Model.Data data;

    public BranchesMailDialog() {
    }

    /**
     * onCreateView and the click handler read data, so the sheet needs this constructor rather
     * than the empty one.
     */
    public BranchesMailDialog(Context context, CBS_Branches_Model.Data data) {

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
        View view = inflater.inflate(R.layout.branches_mail_dialog, container);
        ButterKnife.bind(this, view);
        mName.setText(data.getBrName());
        mEmail.setText(data.getEmailAddress());
        // A click builds an ACTION_SEND intent of type text/plain with the branch address as its
        // only recipient. The user then picks the sending app from a chooser with an empty title.
        mMailBtn.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{data.getEmailAddress()});
            startActivity(Intent.createChooser(intent, ""));
        });
        return view;

    }
}
