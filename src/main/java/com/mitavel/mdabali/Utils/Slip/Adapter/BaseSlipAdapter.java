/*
 * Binds each BaseSlipModel's key and value into its row. It stores the list it is given, not a
 * copy, so later changes to that list show only after updateData or another notify call.
 */
package com.mitavel.mdabali.Utils.Slip.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Utils.Slip.Model.BaseSlipModel;
import com.mitavel.mdabali.databinding.BaseSlipListItemBinding;

import java.util.ArrayList;

/** The key/value rows of a slip, one base_slip_list_item each. */
public class BaseSlipAdapter extends RecyclerView.Adapter<BaseSlipAdapter.ViewHolder> {
    private final Context context;
    private ArrayList<BaseSlipModel> arrayList;

    public BaseSlipAdapter(Context context, ArrayList<BaseSlipModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds rows itself; the parent still supplies
        // the layout params.
        return new ViewHolder(BaseSlipListItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.baseSlipKey.setText(arrayList.get(position).getKey());
        holder.binding.baseSlipValue.setText(arrayList.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row.
        return arrayList == null ? 0 : arrayList.size();
    }

    /** Replaces the rows; a null list shows none. */
    public void updateData(ArrayList<BaseSlipModel> arrayList) {
        this.arrayList = arrayList;
        // Redraws every row, with no item animations.
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so that binding a row reuses its views instead of looking them up again.
         */
        final BaseSlipListItemBinding binding;

        ViewHolder(BaseSlipListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
