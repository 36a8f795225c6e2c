/*
 * Shows bank branches as rows with district, branch name, ward number and a readable municipality
 * type, plus mail and call buttons. The buttons do no work themselves. They hand the row's record
 * to MailInterface, which the adapter reaches by casting its stored context, so the context passed
 * to the constructor must implement MailInterface or a tap throws ClassCastException. Each bind
 * also logs the record as JSON.
 */
package com.mitavel.mdabali.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.mitavel.mdabali.Pojo.Receive.CBS_Branches_Model;
import com.mitavel.mdabali.R;

import java.util.ArrayList;

public class CBSBranchesAdapter2 extends RecyclerView.Adapter<CBSBranchesAdapter2.MyViewHolder> {

    ArrayList<CBS_Branches_Model.Data> dataArrayList;
    Context context;

    public CBSBranchesAdapter2(Context context, ArrayList<CBS_Branches_Model.Data> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cbs_branches2, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CBS_Branches_Model.Data data = dataArrayList.get(position);
        Log.d("cbs_data", new Gson().toJson(data));
        holder.districtName.setText(data.getDistrictName());
        holder.branchName.setText(data.getBrName());
        // Prefixes the ward number; for example ward "7" shows as "Ward No.: 7".
        holder.mWardNo.setText("Ward No.: " + data.getWardNo());

        // Maps the type code for display: an empty value gives "N/A", and "MUN" in any letter case
        // (such as "mun") gives "Municipality". Any other value, such as "VDC", is shown
        // unchanged. isEmpty is called first, so the value must not be null.
        if (data.getVdcMunType().isEmpty()) {
            holder.mVDCMunType.setText("N/A");
        } else if (data.getVdcMunType().equalsIgnoreCase("MUN")) {
            holder.mVDCMunType.setText("Municipality");
        } else {
            holder.mVDCMunType.setText(data.getVdcMunType());
        }

        // The anonymous listener captures this bind's data, so the record sent to openMailDialog
        // is the one the row shows now.
        holder.mMailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MailInterface) context).openMailDialog(data);

            }
        });

        // Uses the same routing as the mail button but calls openCallDialog; what happens next
        // depends on the context's implementation.
        holder.mCallBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MailInterface) context).openCallDialog(data);

            }
        });

    }

    @Override
    public int getItemCount() {
        return dataArrayList.size();
    }

    /**
     * Implemented by the context that hosts the list; both methods receive the full branch record
     * of the tapped row.
     */
    public interface MailInterface {
        void openMailDialog(CBS_Branches_Model.Data data);
        void openCallDialog(CBS_Branches_Model.Data data);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_cbs_branches_district_name)
        TextView districtName;
        @BindView(R.id.item_cbs_branches_branch_name)
        TextView branchName;
        @BindView(R.id.item_cbs_branches_type)
        TextView mVDCMunType;
        @BindView(R.id.item_cbs_branches_ward_no)
        TextView mWardNo;
        @BindView(R.id.mail_btn)
        MaterialButton mMailBtn;
        @BindView(R.id.call_btn)
        MaterialButton mCallBtn;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
