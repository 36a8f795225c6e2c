/*
 * Shows login messages as title and text rows and lets callers remove them one at a time. Each
 * removal updates the list, reports the removed message's id through MessageSeenStatusInterface,
 * and calls ZeroMessageInterface.dismissDialog if the list is then empty.
 */
package com.mitavel.mdabali.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.LoginMessage.LoginMessageResponse;
import com.mitavel.mdabali.R;

import java.util.ArrayList;

/**
 * The login messages of the dashboard's popup. A message removed (marked as seen) is reported to
 * the seen-status listener; when none is left the zero-message listener closes the popup.
 */
public class NewFeatureAdapter extends RecyclerView.Adapter<NewFeatureAdapter.ViewHolder> {

    public interface MessageSeenStatusInterface {
        void callMessageSeenStatusApi(String messageId);
    }

    public interface ZeroMessageInterface {
        void dismissDialog();
    }

    private final Context context;
    /**
     * Held by reference, so removeAt changes the caller's list too.
     */
    private final ArrayList<LoginMessageResponse.Data> messages;
    private final MessageSeenStatusInterface seenStatus;
    private final ZeroMessageInterface zeroMessage;

    public NewFeatureAdapter(Context context, ArrayList<LoginMessageResponse.Data> messages,
                             MessageSeenStatusInterface seenStatus, ZeroMessageInterface zeroMessage) {
        this.context = context;
        this.messages = messages;
        this.seenStatus = seenStatus;
        this.zeroMessage = zeroMessage;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.new_feature_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LoginMessageResponse.Data message = messages.get(position);
        holder.title.setText(message.getTitle());
        holder.message.setText(message.getMessage());
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * position must be valid in the list, or ArrayList.remove throws before anything is reported.
     */
    public void removeAt(int position) {
        LoginMessageResponse.Data seen = messages.remove(position);
        // Notified right after the removal, so the RecyclerView's count matches getItemCount
        // before the callbacks run.
        notifyItemRemoved(position);
        // Reported for every removed message, including the last.
        seenStatus.callMessageSeenStatusApi(seen.getId());
        // Checked after reporting: with two messages, removing one reports its id and keeps the
        // popup; removing the other reports it and then calls dismissDialog.
        if (messages.isEmpty()) {
            zeroMessage.dismissDialog();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView message;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.new_feature_item_title);
            message = itemView.findViewById(R.id.new_feature_item_message);
        }
    }
}
