/*
 * Holds the views of one notification history row, looked up by id once when the row is created.
 * It also provides a comparator that sorts notification entries by the start of their timestamp.
 */
package com.mitavel.mdabali.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Pojo.NotificationResponse;
import com.mitavel.mdabali.R;

import java.util.Comparator;

class MyViewHolder extends RecyclerView.ViewHolder {

    TextView mDate;
    TextView mDateText;
    TextView mName;
    ConstraintLayout constraintLayout;
    ImageView ivTick;
    TextView mMarkAllAsReadTv;

    public MyViewHolder(View itemView) {
        super(itemView);

        mDate = (TextView) itemView.findViewById(R.id.listview_notification_history_date);
        mDateText = (TextView) itemView.findViewById(R.id.listview_notification_history_date_main);
        mName = (TextView) itemView.findViewById(R.id.listview_notification_history_sms_body);
        constraintLayout = (ConstraintLayout) itemView.findViewById(R.id.constraintLayout);
        ivTick = (ImageView) itemView.findViewById(R.id.image_tick);
        mMarkAllAsReadTv = (TextView) itemView.findViewById(R.id.tv_mark_all_as_read);
    }

    // Orders notifications by date (first 10 characters of the timestamp), newest first
    public static class OutcomeDescComparator implements Comparator<NotificationResponse.notiflist> {
        @Override
        public int compare(NotificationResponse.notiflist o1, NotificationResponse.notiflist o2) {
            // Only the first 10 characters are compared, as plain strings, and o2 is compared to
            // o1, so larger prefixes sort first. Entries with equal prefixes compare as equal, and
            // a timestamp shorter than 10 characters makes substring throw.
            return o2.getSMSTIMESTAMP().substring(0, 10).compareTo(o1.getSMSTIMESTAMP().substring(0, 10));
        }
    }

}
