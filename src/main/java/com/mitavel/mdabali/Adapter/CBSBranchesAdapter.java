/*
 * Lists bank branches from CBS_Branches_Model.Data records, one row each. onBindViewHolder logs
 * each record as JSON, writes district, ward number and municipality type into one line, and sets
 * the branch name. It then hides the email, municipality name and phone views when their value is
 * empty and shows them otherwise. Because rows are recycled, each optional view gets its
 * visibility set in both branches, so a view hidden for an earlier record does not stay hidden for
 * this one.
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

import com.google.gson.Gson;
import com.mitavel.mdabali.Pojo.Receive.CBS_Branches_Model;
import com.mitavel.mdabali.R;

import java.util.ArrayList;

public class CBSBranchesAdapter extends RecyclerView.Adapter<CBSBranchesAdapter.MyViewHolder> {

    ArrayList<CBS_Branches_Model.Data> dataArrayList;
    Context context;

    public CBSBranchesAdapter(Context context, ArrayList<CBS_Branches_Model.Data> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cbs_branches, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CBS_Branches_Model.Data data = dataArrayList.get(position);
        Log.d("cbs_data", new Gson().toJson(data));
        // Joins three fields into one label; for example district "Kaski", ward "5" and type "MUN"
        // give "Kaski, Ward No: 5, VDC/Mun Type: MUN".
        holder.districtName.setText(data.getDistrictName() + ", Ward No: " + data.getWardNo() + ", VDC/Mun Type: " + data.getVdcMunType());
        holder.branchName.setText(data.getBrName());
        // The email, municipality name and phone checks call isEmpty directly, so these getters
        // must return non-null strings. Only an empty string hides its view.
        if (data.getEmailAddress().isEmpty()) {
            holder.mEmail.setVisibility(View.GONE);
        } else {
            holder.mEmail.setVisibility(View.VISIBLE);
            holder.mEmail.setText(data.getEmailAddress());
        }

        if (data.getVdcMunName().isEmpty()) {
            holder.mVDCMunName.setText("N/A");
            holder.mVDCMunName.setVisibility(View.GONE);
        } else {
            holder.mVDCMunName.setVisibility(View.VISIBLE);
            holder.mVDCMunName.setText(data.getVdcMunName());
        }

        if (data.getPhoneNo().isEmpty()) {
            holder.phoneNo.setText("N/A");
            holder.phoneNo.setVisibility(View.GONE);
        } else {
            holder.phoneNo.setVisibility(View.VISIBLE);
            holder.phoneNo.setText(data.getPhoneNo());

        }

    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list given to the constructor, which is held by
        // reference.
        return dataArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_cbs_branches_district_name)
        TextView districtName;
        @BindView(R.id.item_cbs_branches_branch_name)
        TextView branchName;
        @BindView(R.id.item_cbs_branches_vdcmunname)
        TextView mVDCMunName;
        @BindView(R.id.item_cbs_branches_email)
        TextView mEmail;
        @BindView(R.id.item_cbs_branches_phone_no)
        TextView phoneNo;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
