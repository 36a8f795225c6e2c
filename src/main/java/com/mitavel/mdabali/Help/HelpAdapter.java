/*
 * Binds each HelpModel to a help_item row, with the serial number in one text view and the step
 * text in the other. The row count follows the list passed in, which is kept by reference.
 */
package com.mitavel.mdabali.Help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.R;

import java.util.List;

/** The numbered help steps of a help dialog. */
public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.ViewHolder> {
    private final List<HelpModel> list;

    public HelpAdapter(Context context, List<HelpModel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.help_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getSn returns a String, so setText shows it as written; an int passed here would be read
        // as a resource id.
        holder.number.setText(list.get(position).getSn());
        holder.text.setText(list.get(position).getHelp());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView number;
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.help_item_number);
            text = itemView.findViewById(R.id.help_item_text);
        }
    }
}
