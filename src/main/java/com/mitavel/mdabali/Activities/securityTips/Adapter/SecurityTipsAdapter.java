/*
 * Feeds a list of security tips into a RecyclerView, one inflated row per item. onCreateViewHolder
 * inflates the row layout, and the ViewHolder binds its icon and text views through ButterKnife.
 * onBindViewHolder then hands the item and its position to setData, which picks the text by the
 * stored language and the icon by position.
 */
package com.mitavel.mdabali.Activities.securityTips.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.Activities.securityTips.Response.SecurityTipsDataItem;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;

import java.util.List;

public class SecurityTipsAdapter extends RecyclerView.Adapter<SecurityTipsAdapter.ViewHolder> {

    private Activity context;
    /**
     * Read once when the adapter is built, so a later language change shows only in a new adapter.
     */
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
    /**
     * Shared by all holders and rewritten on every bind from selectedLanguage.
     */
    String language;
    List<SecurityTipsDataItem> securityTipsDataItems;

    public SecurityTipsAdapter(Activity context, List<SecurityTipsDataItem> securityTipsDataItems) {
        this.context = context;
        this.securityTipsDataItems = securityTipsDataItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.security_tips_single_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The position is used as the list index, so the list must hold at least getItemCount
        // items.
        holder.setData(securityTipsDataItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows rather than failing.
        if (securityTipsDataItems != null) {
            return securityTipsDataItems.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.security_tips_icon)
        ImageView mIcon;

        @BindView(R.id.security_tips_message)
        TextView mMessage;

        public ViewHolder(View itemView) {
            super(itemView);

            // Fills mIcon and mMessage by id; it must run before setData touches either field.
            ButterKnife.bind(this, itemView);
        }

        public void setData(SecurityTipsDataItem securityTipsDataItem, int position) {

            // Only "ne" in any letter case selects Nepali; for example "NE" gives "NP", while
            // "en", "" or any other value gives "EN".
            language = selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN";

            if (language.equals("NP")){
                mMessage.setText(securityTipsDataItem.getMESSAGETEXTNEP());
            }else {
                mMessage.setText(securityTipsDataItem.getMESSAGETEXT());
            }

            // Icons follow row position, not item data: rows 0 to 4 each get a fixed drawable, and
            // any later row keeps the drawable it already had, which for a recycled view comes
            // from its earlier bind.
            if (position == 0){
                mIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_security_tips_lock));
            }else if (position == 1){
                mIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_playstore));
            }else if (position == 2){
                mIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_security_tips_password));
            }else if (position == 3){
                mIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_security_tips_shield));
            }else if (position == 4){
                mIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_security_tips_shuffle));
            }
        }
    }
}
