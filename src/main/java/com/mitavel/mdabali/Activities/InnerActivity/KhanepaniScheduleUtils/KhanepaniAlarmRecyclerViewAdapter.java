/*
 * Feeds a list of KhanepaniAlarm objects into a RecyclerView, inflating item_alarm_khanepani for
 * each row and handing the row to KhanepaniAlarmViewHolder.bind. Every holder shares the single
 * toggle and delete listener passed in at construction.
 */
package com.mitavel.mdabali.Activities.InnerActivity.KhanepaniScheduleUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.R;

import java.util.ArrayList;
import java.util.List;

public class KhanepaniAlarmRecyclerViewAdapter extends RecyclerView.Adapter<KhanepaniAlarmViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setAlarms is first called.
     */
    private List<KhanepaniAlarm> alarms = new ArrayList<>();
    private OnToggleKhanepaniAlarmListener listener;

    public KhanepaniAlarmRecyclerViewAdapter(OnToggleKhanepaniAlarmListener listener) {
        this.listener = listener;
    }

    @Override
    public KhanepaniAlarmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_alarm_khanepani, parent, false);
        return new KhanepaniAlarmViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(KhanepaniAlarmViewHolder holder, int position) {
        KhanepaniAlarm alarm = alarms.get(position);
        holder.bind(alarm);
    }

    @Override
    public int getItemCount() {
        return alarms.size();
    }

    /**
     * Keeps the caller's list reference and redraws every row; later edits to that list show only
     * after another notify call.
     */
    public void setAlarms(List<KhanepaniAlarm> alarms) {
        this.alarms = alarms;
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(KhanepaniAlarmViewHolder holder) {
        super.onViewRecycled(holder);
        // With the listener detached, the setChecked call at the start of the next bind cannot
        // report a toggle for the alarm this holder showed before.
        holder.alarmStarted.setOnCheckedChangeListener(null);
    }

}
