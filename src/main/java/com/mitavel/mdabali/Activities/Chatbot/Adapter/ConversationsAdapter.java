/*
 * Lists chatbot conversations in a RecyclerView, one row per ConversationsModel.Data. Each bind
 * turns the branch category code into a "Referring to …" label, the message type into an icon and
 * the last initiator into the green bar's visibility, then sets the message text and date. Tapping
 * a row starts ChatbotActivity with that item serialized to JSON under "conversation_data".
 */
package com.mitavel.mdabali.Activities.Chatbot.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.ChatbotActivity;
import com.mitavel.mdabali.Activities.Chatbot.Model.ConversationsModel;
import com.mitavel.mdabali.R;

import java.util.ArrayList;

public class ConversationsAdapter extends RecyclerView.Adapter<ConversationsAdapter.ViewHolder> {
    ArrayList<ConversationsModel.Data> dataArrayList;
    Activity activity;

    /**
     * Keeps the list it is given; getItemCount and onBindViewHolder read it directly, so it must
     * be non-null.
     */
    public ConversationsAdapter(ArrayList<ConversationsModel.Data> datum, Activity activity) {
        dataArrayList = datum;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_conversation_detail, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ConversationsModel.Data data = dataArrayList.get(position);
        Log.d("ksansansajsna", new Gson().toJson(dataArrayList));
        // Codes "01" to "04" map to head, area, branch and unit office; any other value is
        // labelled Regional Office.
        if (data.getBranchCategoryCode().equals("01")) {
            holder.tvConversationTo.setText("Referring to Head Office");
        } else if (data.getBranchCategoryCode().equals("02")) {
            holder.tvConversationTo.setText("Referring to Area Office");
        } else if (data.getBranchCategoryCode().equals("03")) {
            holder.tvConversationTo.setText("Referring to Branch Office");
        } else if (data.getBranchCategoryCode().equals("04")) {
            holder.tvConversationTo.setText("Referring to Unit Office");
        } else {
            holder.tvConversationTo.setText("Referring to Regional Office");
        }
        // "1" shows the bulb icon, "2" the complaint icon, and anything else the question icon.
        if (data.getMessageType().equals("1")) {
            holder.conversationType.setImageResource(R.drawable.ic_bulb_white);
        } else if (data.getMessageType().equals("2")) {
            holder.conversationType.setImageResource(R.drawable.ic_complain);
        } else {
            holder.conversationType.setImageResource(R.drawable.ic_question);
        }

        // Visibility is set in both branches because recycled holders keep the state of their
        // previous row; a last initiator of 1 hides the bar.
        if(data.getLastInitiator()==1){
            holder.mGreenBar.setVisibility(View.GONE);
        } else holder.mGreenBar.setVisibility(View.VISIBLE);


        holder.tvConversationDetail.setText(data.getMessageText());
        holder.tvConversationDate.setText(data.getThreadMiti());

        // The listener captures the position from this bind and sends the list item at that
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), ChatbotActivity.class)
                .putExtra("conversation_data", new Gson().toJson(dataArrayList.get(position))));

            }
        });

    }

    @Override
    public int getItemCount() {
        return dataArrayList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_conversationTo)
        TextView tvConversationTo;
        @BindView(R.id.tv_conversationDetail)
        TextView tvConversationDetail;
        @BindView(R.id.tv_conversationDate)
        TextView tvConversationDate;
        @BindView(R.id.item_thread_green_bar)
        LinearLayout mGreenBar;
        @BindView(R.id.conversationType)
        ImageView conversationType;

        /**
         * Binds the annotated fields from itemView once per holder, so onBindViewHolder only has
         * to set their contents.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
