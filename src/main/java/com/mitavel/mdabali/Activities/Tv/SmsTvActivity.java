/*
 * Shows a list of TV providers and opens a payment screen for the one the user taps. onCreate sets
 * the activity_tv layout and then wires the row listeners. DishHome and SIM both open
 * TvPaymentActivity, which tells them apart by the "tv_type" extra, while MeroTV opens
 * MeroTVPaymentActivity. The back icon and the action bar Up item both go through onBackPressed.
 */
package com.mitavel.mdabali.Activities.Tv;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.mitavel.mdabali.Activities.Tv.MeroTv.MeroTVPaymentActivity;
import com.mitavel.mdabali.R;

public class SmsTvActivity extends AppCompatActivity {
    AppCompatImageView ivBackTv;
    LinearLayout llDishHome,llSimTv,llMeroTv,llNetTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv);
        // This must run after setContentView, because findViewById returns null until the layout
        // is inflated, and setting a listener on null would throw.
        declarations();

    }

    private void declarations() {
        llDishHome=findViewById(R.id.ll_tv_dishhome);
        llSimTv=findViewById(R.id.ll_tv_simtv);
        llMeroTv=findViewById(R.id.ll_tv_merotv);
        llNetTv=findViewById(R.id.ll_tv_nettv);
        ivBackTv=findViewById(R.id.iv_tv_back);
        ivBackTv.setOnClickListener(view -> onBackPressed());
        // The extra values "DTH" and "SIM" are what TvPaymentActivity receives as "tv_type".
        llDishHome.setOnClickListener(view -> startActivity(new Intent(this, TvPaymentActivity.class).putExtra("tv_type","DTH")));
        llSimTv.setOnClickListener(view -> startActivity(new Intent(this, TvPaymentActivity.class).putExtra("tv_type","SIM")));
        llMeroTv.setOnClickListener(view -> startActivity(new Intent(this, MeroTVPaymentActivity.class).putExtra("tv_type","MEROTV")));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.general_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // android.R.id.home is the action bar's Up item, and it behaves the same as the back icon.
        // Other items are passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
