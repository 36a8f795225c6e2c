/*
 * Shows passengers in a RecyclerView, one passenger_list_item row each. The adapter keeps the list
 * reference it was given. Each row's holder binds its views through ButterKnife when created, and
 * onBindViewHolder fills the row from the passenger at that position.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.R;

import java.util.List;

public class PassengerListAdapter extends RecyclerView.Adapter<PassengerListAdapter.ViewHolder> {
    private Activity context;
    List<AirlinesPassengerPojo.passengerList> dataArrayList;

    public PassengerListAdapter(Activity context,List<AirlinesPassengerPojo.passengerList> dataArrayList) {
        this.context=context;
        this.dataArrayList=dataArrayList;
    }

    @Override
    public PassengerListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.passenger_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PassengerListAdapter.ViewHolder holder, int position) {
        holder.setData(dataArrayList.get(position),position);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty, so the adapter can be built before any data exists.
        if (dataArrayList !=null)
            return dataArrayList.size();
        return 0;
    }

    @Override
    public long getItemId(int i) {
        // An item's id is simply its position.
        return i;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sn)
        TextView mSn;
        @BindView(R.id.passenger_name)
        TextView mPassengerName;
        @BindView(R.id.passenger_type)
        TextView mPassengerType;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        public void setData(AirlinesPassengerPojo.passengerList info,int pos){
            // The serial is the position plus one, so position 0 shows "1.". The number follows
            // list order rather than any passenger field.
            mSn.setText(String.valueOf(pos+1)+".");
            // First and last name are joined with one space, and a null part prints as "null".
            mPassengerName.setText(info.getFirstname()+ " "+info.getLastname());
            mPassengerType.setText(info.getType());
        }
    }
}
