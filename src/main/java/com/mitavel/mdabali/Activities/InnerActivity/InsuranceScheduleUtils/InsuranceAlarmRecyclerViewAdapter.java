/*
 * Displays a list of insurance alarms in a RecyclerView, one item_alarm_insurance row per alarm.
 * Every row holder gets the same listener, so toggle and delete actions on any row report back to
 * whoever built the adapter. setAlarms swaps in a whole list and redraws all rows.
 */
package com.mitavel.mdabali.Activities.InnerActivity.InsuranceScheduleUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.R;

import java.util.ArrayList;
import java.util.List;

public class InsuranceAlarmRecyclerViewAdapter extends RecyclerView.Adapter<InsuranceAlarmViewHolder> {

    /**
     * Starts empty so the list shows no rows until setAlarms is called.
     */
    private List<InsuranceAlarm> alarms = new ArrayList<>();
    private OnToggleInsuranceAlarmListener listener;

    public InsuranceAlarmRecyclerViewAdapter(OnToggleInsuranceAlarmListener listener) {
        this.listener = listener;
    }

    @Override
    public InsuranceAlarmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_alarm_insurance, parent, false);
        return new InsuranceAlarmViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(InsuranceAlarmViewHolder holder, int position) {
        holder.bind(alarms.get(position));
    }

    @Override
    public int getItemCount() {
        return alarms.size();
    }

    public void setAlarms(List<InsuranceAlarm> alarms) {
        // Keeps the caller's list itself; later changes to it show only after another notify call.
        this.alarms = alarms;
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(InsuranceAlarmViewHolder holder) {
        super.onViewRecycled(holder);
        // The switch listener is removed because bind calls setChecked before attaching its new
        // listener; without this, a reused row would report a toggle for the alarm it showed
        // before.
        holder.alarmStarted.setOnCheckedChangeListener(null);
    }

}
