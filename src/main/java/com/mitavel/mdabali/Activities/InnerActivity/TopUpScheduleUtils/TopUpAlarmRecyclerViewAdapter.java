/*
 * Shows a list of top-up alarms in a RecyclerView, with one item_alarm_top_up row per alarm. The
 * listener given to the constructor is passed to every view holder, and setAlarms swaps in a new
 * list and redraws all rows.
 */
package com.mitavel.mdabali.Activities.InnerActivity.TopUpScheduleUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.R;

import java.util.ArrayList;
import java.util.List;

public class TopUpAlarmRecyclerViewAdapter extends RecyclerView.Adapter<TopUpAlarmViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until the first setAlarms call.
     */
    private List<TopUpAlarm> alarms = new ArrayList<>();
    private OnToggleTopUpAlarmListener listener;

    public TopUpAlarmRecyclerViewAdapter( OnToggleTopUpAlarmListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TopUpAlarmViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_alarm_top_up, parent, false);
        return new TopUpAlarmViewHolder(view,listener);
    }

    @Override
    public void onBindViewHolder(@NonNull TopUpAlarmViewHolder holder, int position) {
        TopUpAlarm topUpAlarm = alarms.get(position);
        holder.bind(topUpAlarm);
    }

    @Override
    public int getItemCount() {
        return alarms.size();
    }

    public void setAlarms(List<TopUpAlarm> alarms) {
        // Keeps the caller's list itself rather than a copy, so changing that list later without
        // calling setAlarms again can leave the counts and rows out of step.
        this.alarms = alarms;
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(@NonNull TopUpAlarmViewHolder holder) {
        super.onViewRecycled(holder);
        // Remove the checked change listener because otherwise it would be triggered when
        // setChecked is called on a view that is being recycled.
        holder.alarmStarted.setOnCheckedChangeListener(null);
    }
}
