/*
 * Shows a searchable list of counters by name and hands the tapped counter to the hosting
 * activity. The three list fields all start as the list passed to the constructor. The filter
 * builds its result from baseObjectList, and publishResults points both commonObjectList and
 * filteredArrayList at that result, so getItemCount and onBindViewHolder read the same list. A
 * click calls setSelectedText on NEAOnlineActivity or SchedulePaymentActivity, depending on which
 * one the context is.
 */
package com.mitavel.mdabali.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.NEAOnlineActivity;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.SchedulePaymentActivity;
import com.mitavel.mdabali.Pojo.Receive.OnlineCounterList;
import com.mitavel.mdabali.R;

import java.util.ArrayList;
import java.util.List;

public class NeaOnlineCounterAdapter extends RecyclerView.Adapter<NeaOnlineCounterAdapter.MyViewHolder> implements Filterable {
    Context context;
    LayoutInflater inflater;
    List<OnlineCounterList.counterlist> baseObjectList = new ArrayList<>();
    List<OnlineCounterList.counterlist> filteredArrayList = new ArrayList<>();
    List<OnlineCounterList.counterlist> commonObjectList = new ArrayList<>();


    /**
     * All three fields share the caller's list, and baseObjectList stays the unfiltered source for
     * every search.
     */
    public NeaOnlineCounterAdapter(Context context, List<OnlineCounterList.counterlist> data) {
        this.context = context;
        this.commonObjectList = data;
        this.filteredArrayList = data;
        this.baseObjectList = data;
        Log.e("safsdaf", new Gson().toJson(baseObjectList));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_destination_list, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final OnlineCounterList.counterlist item = filteredArrayList.get(position);
        Log.d("counterl", (new Gson().toJson(item)));
        holder.destination.setText(item.getName());

        // Hands the chosen counter back to whichever activity hosts the list
        holder.itemView.setOnClickListener(v -> {
            // With any other context, the click only logs the item.
            if (context instanceof NEAOnlineActivity) {
                ((NEAOnlineActivity) context).setSelectedText(item);
            } else if (context instanceof SchedulePaymentActivity) {
                ((SchedulePaymentActivity) context).setSelectedText(item);
            }

            Log.d("counterl_click", (new Gson().toJson(item)));

        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return commonObjectList.size();
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Filter runs this on a worker thread. Matching lower-cases both name and query
                // and checks containment, so the query "south" keeps "South Hall" and "Southgate"
                // but drops "North Hall".
                String charString = constraint.toString();
                List<OnlineCounterList.counterlist> resultList = filteredArrayList;
                // With an empty base list the current list is returned unchanged; an empty query
                // returns the full base list.
                if (baseObjectList.size() > 0) {
                    if (charString.isEmpty()) {
                        resultList = baseObjectList;
                    } else {
                        List<OnlineCounterList.counterlist> filteredList = new ArrayList<>();
                        for (OnlineCounterList.counterlist object : baseObjectList) {
                            if (object.getName().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(object);
                            }
                        }
                        resultList = filteredList;
                    }
                }
                results.count = resultList.size();
                results.values = resultList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread. The cast needs results.values to be an ArrayList: a
                // list built by a search always is one, while an empty query passes the
                // constructor's list through.
                commonObjectList = (ArrayList<OnlineCounterList.counterlist>) results.values;
                filteredArrayList = commonObjectList;
                // notifyDataSetChanged redraws every row, because the new list can differ from the
                // old one in any way.
                notifyDataSetChanged();
            }
        };
        return filter;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView destination;

        public MyViewHolder(View view) {
            super(view);
            destination = view.findViewById(R.id.list_destination_title);
        }
    }

}
