/*
 * Shows the stored NEA alarms as RecyclerView rows. Every holder gets the one listener passed to
 * the constructor when it is created. setAlarms swaps in a whole new list and redraws every row. A
 * recycled holder loses its switch listener before it is bound again.
 */
package com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.data.Alarm;
import com.mitavel.mdabali.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the stored NEA payment alarms; switch and delete go to the listener.
 */
public class AlarmRecyclerViewAdapter extends RecyclerView.Adapter<AlarmViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until the first setAlarms call; any list passed later
     * must be non-null, because getItemCount calls size on it.
     */
    private List<Alarm> alarms = new ArrayList<>();
    private OnToggleAlarmListener listener;

    public AlarmRecyclerViewAdapter(OnToggleAlarmListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public AlarmViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alarm, parent, false);
        return new AlarmViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull AlarmViewHolder holder, int position) {
        holder.bind(alarms.get(position));
    }

    @Override
    public int getItemCount() {
        return alarms.size();
    }

    public void setAlarms(List<Alarm> alarms) {
        // Keeps the caller's list object itself rather than a copy, so later changes to that list
        // show only after another notify.
        this.alarms = alarms;
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(@NonNull AlarmViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing the checked-change listener drops the callback tied to the alarm this row last
        // showed, before the holder is bound to another one.
        holder.alarmStarted.setOnCheckedChangeListener(null);
    }
}
