/*
 * Lists help videos in a RecyclerView with title search and one highlighted row. dataArrayList
 * holds every item and arrayListFiltered holds the rows shown; updateData replaces both, while the
 * filter replaces only the shown list. A row tap records its position as the highlighted one,
 * forwards the item to the hosting activity through VideoClickedInterface and redraws, and
 * passVideoPosition lets the activity move the highlight itself when playback advances.
 */
package com.mitavel.mdabali.Activities.helpVideo;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mitavel.mdabali.Activities.helpVideo.VideoListResponse.VideoListDataItem;
import com.mitavel.mdabali.R;

import java.util.ArrayList;
import java.util.List;

public class HelpVideoAdapter extends RecyclerView.Adapter<HelpVideoAdapter.ViewHolder> implements Filterable {
    /**
     * Must implement VideoClickedInterface, since row taps cast it to that type; it is also used
     * for colors and image loading.
     */
    private Activity context=null;
    List<VideoListDataItem> dataArrayList;
    List<VideoListDataItem> arrayListFiltered;

    /**
     * Adapter row index drawn in gray; every other row is white.
     */
    int selected_position=0;

    public HelpVideoAdapter(Activity context,List<VideoListDataItem> dataList){
        this.context=context;
        dataArrayList=dataList;
        // Both fields start as the same list, so no filter applies until the search text changes.
        arrayListFiltered=dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater =LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.video_list_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.setData(arrayListFiltered.get(position), position);

        if (position==selected_position){
            holder.mParent.setBackgroundColor(context.getResources().getColor(R.color.colorGray));
        }else holder.mParent.setBackgroundColor(context.getResources().getColor(R.color.white));

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null shown list counts as zero rows.
        if (arrayListFiltered !=null)
            return arrayListFiltered.size();
        else
            return 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_thumbnail)
        ImageView mThumbnail;

        @BindView(R.id.video_title)
        TextView mTitle;

        @BindView(R.id.video_length)
        TextView mLength;

        @BindView(R.id.video_item_parent)
        ConstraintLayout mParent;



        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }



        public void setData(VideoListDataItem videoListDataItem, int position) {

            String video_url=videoListDataItem.getVideoUrl();

            // The thumbnail address uses the id after the same 32-character prefix that the
            // activity strips.
            String video_thumbnail_url="http://img.youtube.com/vi/"+video_url.substring(32)+"/default.jpg";

            Glide.with(context).load(video_thumbnail_url).into(mThumbnail);

            mLength.setText(videoListDataItem.getVideoLength());
            mTitle.setText(videoListDataItem.getVideoTitle());

            itemView.setOnClickListener(v->{

                // position is the row index captured at bind time, so it refers to the filtered
                // list while a search is active.
                selected_position=position;
                ((VideoClickedInterface)context).click(videoListDataItem,position);
                // A full redraw turns the previously highlighted row white and this one gray.
                notifyDataSetChanged();
            });

        }
    }

    /**
     * Replacing both lists drops any active filter.
     */
    public void updateData(List<VideoListDataItem> items) {
        dataArrayList=items;
        arrayListFiltered=items;
        notifyDataSetChanged();
    }

    public interface VideoClickedInterface{
        void click(VideoListDataItem item,int position);
    }

    public void passVideoPosition(int position) {
        selected_position=position;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<VideoListDataItem> resultList;
                // Empty text restores the full list; otherwise titles are matched
                // case-insensitively as substrings, skipping null titles, so login matches How to
                // Login.
                if (charString.isEmpty()) {
                    resultList = dataArrayList;
                    Log.d("arrayListFiltered",String.valueOf(resultList.size()));
                } else {
                    List<VideoListDataItem> filteredList = new ArrayList<>();
                    for (VideoListDataItem object : dataArrayList) {
                        if (object.getVideoTitle() !=null && object.getVideoTitle().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(object);
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread, where the shown list is swapped and the rows redrawn.
                arrayListFiltered = (List<VideoListDataItem>) results.values;
                notifyDataSetChanged();
            }
        };


    }

}
