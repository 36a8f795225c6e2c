/*
 * Lists past feedback entries in a RecyclerView, one item_feedback row per entry.
 * onCreateViewHolder inflates the row, and MyViewHolder binds its views through ButterKnife.
 * onBindViewHolder then fills the views from the entry at that position: date, type label, text
 * and an optional first screenshot loaded with Glide. The language preference is read once when
 * the adapter is built, so a later change only shows in a new adapter.
 */
package com.mitavel.mdabali.Activities.viewFeedback.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.viewFeedback.model.FetchFeedbackResponse;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.UnicodeUtils;

import java.util.ArrayList;

public class ViewFeedbacksAdapter extends RecyclerView.Adapter<ViewFeedbacksAdapter.MyViewHolder> {

    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
    String language;
    Context context;

    ArrayList<FetchFeedbackResponse.Data.Screenshots> screenshotsArrayList;
    ArrayList<FetchFeedbackResponse.Data> arrayList;

    public ViewFeedbacksAdapter(Context context, ArrayList<FetchFeedbackResponse.Data> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        FetchFeedbackResponse.Data data = arrayList.get(position);

        // Only "ne", in any case, selects NP; every other preference falls back to EN.
        if (selectedLanguage.equalsIgnoreCase("ne")) {
            language = "NP";
        } else {
            language = "EN";
        }

        if (language.equals("NP")) {
            // Keeps the first ten characters of TRAN_DATE; in NP mode they also pass through
            // UnicodeUtils.toNepali.
            holder.tvDate.setText(UnicodeUtils.toNepali(data.getTRAN_DATE().substring(0, 10)));
        } else {
            holder.tvDate.setText(data.getTRAN_DATE().substring(0, 10));
        }

        // Type "1" shows the suggestion label; any other value shows the bug label.
        if (data.getFEEDBACK_TYPE().equals("1")) {
            holder.tvFeedbackType.setText(context.getResources().getString(R.string.suggestion));
        } else {
            holder.tvFeedbackType.setText(context.getResources().getString(R.string.bug));
        }

        holder.tvFeedbackDescription.setText(data.getFEEDBACK_TEXT());

        // The else branch sets VISIBLE again because a recycled holder may still be GONE from an
        // earlier row without screenshots.
        if (data.getScreenshots().isEmpty()) {
            holder.feedbackImage.setVisibility(View.GONE);
        } else {
            holder.feedbackImage.setVisibility(View.VISIBLE);
            // Only the first screenshot's DOC_GUID is loaded; a half-size thumbnail appears first,
            // and ALL caches both source and resized images on disk.
            Glide.with(context)
                    .load(data.getScreenshots().get(0).getDOC_GUID())
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.feedbackImage);

            // Overwritten on each bind, so it holds the screenshots of the most recently bound
            // row, not of any fixed position.
            screenshotsArrayList = data.getScreenshots();
            Log.d("screenshotsArrayList", new Gson().toJson(screenshotsArrayList));
        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final View mView;

        @BindView(R.id.dateTV)
        TextView tvDate;

        @BindView(R.id.tvFeedbackType)
        TextView tvFeedbackType;

        @BindView(R.id.feedbackDescription)
        TextView tvFeedbackDescription;

        @BindView(R.id.feedbackImage)
        ImageView feedbackImage;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;
        }

    }

}
