/*
 * Lists counters by name and narrows them with a case-insensitive substring filter over the full
 * list given at construction. baseObjectList keeps every counter, while filteredArrayList is what
 * the rows show. A tapped row calls setSelectedText on the context when it is a KhanepaniActivity
 * or a ScheduleKhanepaniActivity; for any other context the tap does nothing.
 */
package com.mitavel.mdabali.Activities.khanepani.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.InnerActivity.KhanepaniScheduleUtils.ScheduleKhanepaniActivity;
import com.mitavel.mdabali.Activities.khanepani.KhanepaniActivity;
import com.mitavel.mdabali.Activities.khanepani.model.Khanepani_counter_model;
import com.mitavel.mdabali.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Searchable list of Khanepani counters; a tapped counter goes back to the hosting screen.
 */
public class KhanepaniCounterAdapter extends RecyclerView.Adapter<KhanepaniCounterAdapter.MyViewHolder> implements Filterable {
    Context context;
    List<Khanepani_counter_model.Data> baseObjectList;
    List<Khanepani_counter_model.Data> filteredArrayList;

    public KhanepaniCounterAdapter(Context context, List<Khanepani_counter_model.Data> data) {
        this.context = context;
        this.baseObjectList = data;
        // Both fields start as the same list object. Filtering swaps filteredArrayList for a new
        // list and leaves the list passed in unchanged.
        this.filteredArrayList = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_destination_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Positions index the filtered list, so a tap selects the counter shown in that row.
        final Khanepani_counter_model.Data item = filteredArrayList.get(position);
        holder.destination.setText(item.getName());
        holder.itemView.setOnClickListener(v -> {
            if (context instanceof KhanepaniActivity) {
                ((KhanepaniActivity) context).setSelectedText(item);
            } else if (context instanceof ScheduleKhanepaniActivity) {
                ((ScheduleKhanepaniActivity) context).setSelectedText(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filteredArrayList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<Khanepani_counter_model.Data> filtered = new ArrayList<>();
                for (Khanepani_counter_model.Data object : baseObjectList) {
                    // Matches by substring after lower-casing both sides: the query "nor" matches
                    // a counter named "North Branch". An empty query matches every counter.
                    if (object.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filtered.add(object);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filtered;
                results.count = filtered.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown list with the filter result and redraws all rows.
                filteredArrayList = (List<Khanepani_counter_model.Data>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView destination;

        public MyViewHolder(View view) {
            super(view);
            destination = view.findViewById(R.id.list_destination_title);
        }
    }
}
