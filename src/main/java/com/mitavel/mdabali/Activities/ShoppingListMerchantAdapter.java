/*
 * Lists shops in a RecyclerView, one row per item of the given list, showing each shop's name and
 * image. Tapping a row opens ShoppingListDetailActivity, and tapping its scan view opens
 * ScanQrActivity; each intent carries the shop item as an extra.
 */
package com.mitavel.mdabali.Activities;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.mitavel.mdabali.Pojo.Receive.MerchantShpppingList;
import com.mitavel.mdabali.R;

import java.util.ArrayList;

public class ShoppingListMerchantAdapter extends RecyclerView.Adapter<ShoppingListMerchantAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied; getItemCount reports its size and onBindViewHolder reads it
     * by position.
     */
    ArrayList<MerchantShpppingList.data> restClientShoppingListArrayList;
    Activity activity;

    public ShoppingListMerchantAdapter(ArrayList<MerchantShpppingList.data> restClientShoppingListArrayList, Activity activity) {
        this.restClientShoppingListArrayList = restClientShoppingListArrayList;
        this.activity = activity;
    }

    @Override
    public ShoppingListMerchantAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_shopping_list_detail, parent, false);
        return new ShoppingListMerchantAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShoppingListMerchantAdapter.ViewHolder holder, int position) {

        final MerchantShpppingList.data shop = restClientShoppingListArrayList.get(position);
        holder.ShoppingListNameTextView.setText(shop.getShop_name());

        // Tying Glide to the activity makes loads follow that activity's lifecycle.
        Glide.with(activity)
                .load(shop.getShop_image())
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.merchantImage);

        // Listeners are set again on every bind, so a recycled row always opens the shop it
        // currently shows.
        holder.itemView.setOnClickListener(view -> {
            Log.d("aasnsansaa", new Gson().toJson(shop.getShop_account_num()));
            Log.d("aasnsansaa1", new Gson().toJson(shop));
            Intent intent = new Intent(activity, ShoppingListDetailActivity.class);
            // This key must match the one ShoppingListDetailActivity reads.
            intent.putExtra("ValueAhoppingList", shop);
            activity.startActivity(intent);
        });

        holder.mscan.setOnClickListener(v -> {
            Intent intent = new Intent(activity, ScanQrActivity.class);
            // ScanQrActivity receives the item under a different key, "shopping_list".
            intent.putExtra("shopping_list", shop);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return restClientShoppingListArrayList.size();
    }


    //stores and recycles views
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView ShoppingListNameTextView;
        ImageView imageMap, merchantImage;

        TextView mscan;


        public ViewHolder(View itemView) {
            super(itemView);

            ShoppingListNameTextView = itemView.findViewById(R.id.item_view_shopping_list_merchant_tv_name);
            merchantImage = itemView.findViewById(R.id.item_view_shopping_list_merchant_user_img);

            mscan = itemView.findViewById(R.id.item_view__shopping_scan_qr);
        }
    }


}
