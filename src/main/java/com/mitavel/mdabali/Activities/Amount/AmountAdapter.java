/*
 * Shows preset amounts in rows and tracks a single selected row in row_index, which starts at -1
 * so that no row matches. A tap reports the amount through AmountInterface, stores the position
 * and redraws every row. The redraw gives the chosen row the border10 background with white text
 * and resets all others to border8 with secondary text. The context is taken from the parent in
 * onCreateViewHolder and used for those resource lookups during binding.
 */
package com.mitavel.mdabali.Activities.Amount;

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

/**
 * Lists preset amounts as selectable chips; a tap hands the amount to the screen and highlights it.
 */
public class AmountAdapter extends RecyclerView.Adapter<AmountAdapter.MyViewHolder> {
    private List<AmountModel> amountList;
    AmountInterface amountInterface;
    /**
     * -1 is no valid position, so until the first tap every row gets the unselected style.
     */
    int row_index = -1;
    Context context;

    public AmountAdapter(AmountInterface amountInterface, List<AmountModel> amountList) {
        this.amountList = amountList;
        this.amountInterface = amountInterface;
    }

    public interface AmountInterface {
        void Amount(String amount);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cached for the drawable and color lookups in onBindViewHolder, which only runs on
        // holders created here.
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_amount_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvAmount.setText(amountList.get(position).getAmount());
        holder.itemView.setOnClickListener(view -> {
            amountInterface.Amount(amountList.get(position).getAmount());
            row_index = position;
            // A full redraw is needed so that the previously selected row also loses its
            // highlight, not only so that the tapped row gains it.
            notifyDataSetChanged();
        });
        // Both branches set the background and the text color, because a recycled view may still
        // carry the other style.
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
        return amountList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_amount)
        TextView tvAmount;

        @BindView(R.id.ln)
        LinearLayout ln;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvAmount and ln from the item view; a missing id or wrong view class throws
            // here.
            ButterKnife.bind(this, itemView);
        }
    }
}
