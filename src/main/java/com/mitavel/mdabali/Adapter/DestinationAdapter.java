/*
 * Lists destination names in a RecyclerView and narrows them through its Filter. The full list
 * stays in all and the rows come from shown; filtering builds a new list of matches and swaps it
 * into shown. A row tap passes the name and the row's current position to the listener.
 */
package com.mitavel.mdabali.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.R;

import java.util.ArrayList;
import java.util.List;

/** The flight destinations of the search dialog, filtered by the typed text; a tap hands the name back. */
public class DestinationAdapter extends RecyclerView.Adapter<DestinationAdapter.ViewHolder> implements Filterable {
    public interface DestinationClickListener {
        void onDestinationClick(String name, int position);
    }

    private final List<String> all;
    /**
     * Starts as the same list as all, then points at each filter result.
     */
    private List<String> shown;
    private final DestinationClickListener listener;

    public DestinationAdapter(Context context, List<String> names, DestinationClickListener listener) {
        this.all = names;
        this.shown = names;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_destination, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = shown.get(position);
        holder.name.setText(name);
        // name is captured at bind time, while the position is read when tapped, so it reflects
        // the row's current place in shown.
        holder.itemView.setOnClickListener(v -> listener.onDestinationClick(name, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                List<String> found = new ArrayList<>();
                for (String name : all) {
                    // A case-insensitive substring match: "pok" keeps "Pokhara", and empty text
                    // keeps every name.
                    if (name.toLowerCase().contains(text.toString().toLowerCase())) {
                        found.add(name);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                // Runs on the main thread, so shown is swapped and the list redrawn there.
                shown = (List<String>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_destination_name);
        }
    }
}
