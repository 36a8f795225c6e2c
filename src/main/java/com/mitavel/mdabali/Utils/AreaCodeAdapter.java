/*
 * Lists area-code strings in a RecyclerView and highlights the tapped one. A tap reports the code
 * to AreaCodeInterface, stores its position in row_index and redraws every row. Only the row at
 * row_index gets the selected border and white text, and all others get the plain style.
 */
package com.mitavel.mdabali.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.R;

import java.util.List;

public class AreaCodeAdapter extends RecyclerView.Adapter<AreaCodeAdapter.MyViewHolder> {
    private List<String> areaCodeList;
    AreaCodeInterface areaCodeInterface;
    /**
     * A value of -1 matches no position, so every row starts unselected.
     */
    int row_index = -1;
    /**
     * This is captured in onCreateViewHolder, which always runs before any bind of that holder, so
     * onBindViewHolder can use it for resources.
     */
    Context context;

    public AreaCodeAdapter(AreaCodeInterface areaCodeInterface, List<String> areaCodeList) {
        this.areaCodeList = areaCodeList;
        this.areaCodeInterface = areaCodeInterface;
    }

    public interface AreaCodeInterface {
        void AreaCode(String areaCode);
    }



    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_amount_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvAmount.setText(areaCodeList.get(position));


        holder.itemView.setOnClickListener(view -> {
            // The position is captured at bind time. Because notifyDataSetChanged rebinds every
            // row, each listener is replaced with a current position.
            areaCodeInterface.AreaCode(areaCodeList.get(position));
            row_index = position;
            // A full refresh is needed so the previously selected row returns to the plain style.
            // For example, after row 0, tapping row 2 sets row_index to 2, and the rebind gives
            // row 0 border8 and row 2 border10.
            notifyDataSetChanged();
        });

        // Both branches set the background and colour because holders are recycled. Without the
        // else branch, a reused view would keep the selected look.
        if (row_index == position) {
            holder.ln.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.linearlayout_border10));
            holder.tvAmount.setTextColor(context.getResources().getColor(R.color.white));

        } else {
            holder.ln.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.linearlayout_border8));
            holder.tvAmount.setTextColor(context.getResources().getColor(R.color.textSecondary));

        }
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, since its size is read on every
        // layout.
        return areaCodeList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_amount)
        TextView tvAmount;

        @BindView(R.id.ln)
        LinearLayout ln;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
