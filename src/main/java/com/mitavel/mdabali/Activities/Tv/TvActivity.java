/*
 * Shows the full TV provider menu from activity_natural_tv and starts the matching payment
 * activity when a row is tapped. onCreate sets the layout first, so that declarations can look up
 * the rows and attach listeners. Seven provider rows each start a separate Intent aimed at one
 * activity. Both the back row and the action bar Up item go through onBackPressed.
 */
package com.mitavel.mdabali.Activities.Tv;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mitavel.mdabali.Activities.Tv.ClearTV.ClearTVPaymentActivity;
import com.mitavel.mdabali.Activities.Tv.MaxTV.MaxTVPaymentActivity;
import com.mitavel.mdabali.Activities.Tv.MeroTv.MeroTVPaymentActivity;
import com.mitavel.mdabali.Activities.Tv.PrabhuTv.PrabhuTvActivity;
import com.mitavel.mdabali.Activities.Tv.SkyTv.SkyTvActivity;
import com.mitavel.mdabali.R;

public class TvActivity extends AppCompatActivity {
    /**
     * Here the back target is a LinearLayout row, not an image view, so tapping anywhere in that
     * row goes back.
     */
    LinearLayout ivBackTv;
    /**
     * Each of these rows must exist in activity_natural_tv under the id used below. Otherwise
     * findViewById returns null and setting its listener throws.
     */
    ConstraintLayout llDishHome, llSimTv, llMeroTv, llNetTv, llClearTV, llMaxTv, llPrabhuTv, llSkyTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_natural_tv);
        declarations();

    }

    private void declarations() {
        llDishHome = findViewById(R.id.ll_tv_dishhome);
        llSimTv = findViewById(R.id.ll_tv_simtv);
        llMeroTv = findViewById(R.id.ll_tv_merotv);

        // These four rows start their activities without extras, so those screens cannot rely on
        // "tv_type".
        llClearTV = findViewById(R.id.ll_clear_tv);
        llMaxTv = findViewById(R.id.ll_max_tv);
        llPrabhuTv = findViewById(R.id.ll_prabhu_tv);
        llSkyTv = findViewById(R.id.ll_sky_tv);

        ivBackTv = findViewById(R.id.iv_tv_back);
        ivBackTv.setOnClickListener(view -> onBackPressed());
        // DishHome and SIM share TvPaymentActivity, told apart by "tv_type"; MeroTV gets one too,
        // the other providers start without one.
        llDishHome.setOnClickListener(view -> startActivity(new Intent(this, TvPaymentActivity.class).putExtra("tv_type", "DTH")));
        llSimTv.setOnClickListener(view -> startActivity(new Intent(this, TvPaymentActivity.class).putExtra("tv_type", "SIM")));
        llMeroTv.setOnClickListener(view -> startActivity(new Intent(this, MeroTVPaymentActivity.class).putExtra("tv_type", "MEROTV")));
        llClearTV.setOnClickListener(view -> startActivity(new Intent(this, ClearTVPaymentActivity.class)));
        llMaxTv.setOnClickListener(view -> startActivity(new Intent(this, MaxTVPaymentActivity.class)));
        llPrabhuTv.setOnClickListener(view -> startActivity(new Intent(this, PrabhuTvActivity.class)));


        llSkyTv.setOnClickListener(view -> startActivity(new Intent(this, SkyTvActivity.class)));
    }



    /**
     * android.R.id.home is the action bar's Up item and is handled like Back. Any other item goes
     * to the superclass, which returns false for items it does not handle.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
