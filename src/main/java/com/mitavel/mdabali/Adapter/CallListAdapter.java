/*
 * Shows a list of phone number strings with rows labelled "Call 1", "Call 2" and so on. Tapping a
 * number starts an ACTION_VIEW intent with a tel: URI built from that number, using the context
 * passed to the constructor.
 */
package com.mitavel.mdabali.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.R;

import java.util.ArrayList;

public class CallListAdapter extends RecyclerView.Adapter<CallListAdapter.MyViewHolder> {

    ArrayList<String> dataArrayList;
    Context context;

    public CallListAdapter(Context context, ArrayList<String> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.call_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // Adapter positions start at zero, so adding one makes the first row read "Call 1" and the
        // third "Call 3".
        myViewHolder.callCount.setText("Call "+(position+1));
        myViewHolder.phoneNum.setText(dataArrayList.get(position));

        myViewHolder.phoneNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Reads the number back from the TextView rather than the list, so the URI matches
                // the text the row shows when tapped; for example the text 123 gives "tel:123".
                intent.setData(Uri.parse("tel:" + myViewHolder.phoneNum.getText()));
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per string in the list; an empty list shows no rows.
        return dataArrayList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.call_count)
        TextView callCount;
        @BindView(R.id.phone_num)
        TextView phoneNum;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
