/*
 * Shows a help screen with a toolbar that has an up arrow, plus fifteen icon images that Glide
 * loads from drawable resources. onCreate inflates the layout, looks up every image view in
 * initUI, then hands each one to Glide in setImage. That order is required because setImage reads
 * the fields that initUI fills. The up arrow and the system back key lead to the same default back
 * handling.
 */
package com.mitavel.mdabali.Activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.mitavel.mdabali.R;

public class HelpActivity extends AppCompatActivity {

    Toolbar mToolbar;
    ImageView mOnlineBanking,mSmsBanking,mTopUp,mUtilityPayment,mFlightBooking,mMyBookings,mTranHistory,mNotificationHistory,mCashlessPaymentHistory,mMerchantHistory,mMarket,mNews,nSuggestion,mAboutIns,mBalance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        mToolbar=findViewById(R.id.toolbar);
        // initUI has to run before setImage, because each Glide into call below receives one of
        // these fields and they stay null until the lookups run.
        initUI();
        setImage();

        // getSupportActionBar is dereferenced on the next two lines, so the toolbar must be
        // installed as the action bar first.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

    }

    private void initUI() {
        mOnlineBanking =findViewById(R.id.activity_help_online_banking);
        mSmsBanking=findViewById(R.id.activity_help_sms_banking);
        mTopUp=findViewById(R.id.activity_help_topup);
        mUtilityPayment=findViewById(R.id.activity_help_utility_payment);
        mFlightBooking=findViewById(R.id.activity_help_flight_booking);
        mMyBookings=findViewById(R.id.activity_help_my_booking);
        mTranHistory=findViewById(R.id.activity_help_tran_history);
        mNotificationHistory=findViewById(R.id.activity_help_notification_history);
        mCashlessPaymentHistory=findViewById(R.id.activity_help_cashless_history);
        mMerchantHistory=findViewById(R.id.activity_help_merchant_history);
        mMarket=findViewById(R.id.activity_help_market);
        mNews=findViewById(R.id.activity_help_news);
        nSuggestion=findViewById(R.id.activity_help_suggestion);
        mAboutIns=findViewById(R.id.activity_help_about_ins);
        mBalance=findViewById(R.id.activity_help_balance);
    }
    /**
     * Glide.with(this) ties each load to this activity's lifecycle, so its requests are cleared
     * when the activity is destroyed; each line pairs one drawable with one view found in initUI.
     */
    private void setImage() {
        Glide.with(this).load(R.drawable.browser).into(mOnlineBanking);
        Glide.with(this).load(R.drawable.sms_icon).into(mSmsBanking);
        Glide.with(this).load(R.drawable.top_up).into(mTopUp);
        Glide.with(this).load(R.drawable.utilitypay).into(mUtilityPayment);
        Glide.with(this).load(R.drawable.flight_icon).into(mFlightBooking);
        Glide.with(this).load(R.drawable.my_bookings).into(mMyBookings);
        Glide.with(this).load(R.drawable.transaction).into(mTranHistory);
        Glide.with(this).load(R.drawable.notification_icon).into(mNotificationHistory);
        Glide.with(this).load(R.drawable.qr_scan).into(mCashlessPaymentHistory);
        Glide.with(this).load(R.drawable.shop_icon).into(mMerchantHistory);
        Glide.with(this).load(R.drawable.market_icon).into(mMarket);
        Glide.with(this).load(R.drawable.news_icon).into(mNews);
        Glide.with(this).load(R.drawable.suggestion_box_icon).into(nSuggestion);
        Glide.with(this).load(R.drawable.institution_icon).into(mAboutIns);
        Glide.with(this).load(R.drawable.balance_icon).into(mBalance);

    }
    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; it runs the default back handling
        // and returns true to mark the item consumed, while every other item goes to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
