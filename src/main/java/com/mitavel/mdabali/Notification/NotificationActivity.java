/*
 * Shows a pushed notification's message and image, both read from the launching intent's extras
 * "notif_message" and "notif_image". The back control opens the dashboard and closes this screen.
 */
package com.mitavel.mdabali.Notification;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

public class NotificationActivity extends AppCompatActivity {

    String image, message;
    @BindView(R.id.activity_notification_back_btn)
    LinearLayout mBackBtn;
    @BindView(R.id.activity_notification_image)
    ImageView mImage;

    @BindView(R.id.activity_notification_message)
    TextView mMessage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);


        // The launching intent must carry extras. getExtras() returns null when there are none,
        // and this line would then throw.
        image = getIntent().getExtras().getString("notif_image");
        message = getIntent().getExtras().getString("notif_message");

        mBackBtn.setOnClickListener(view -> {
            // Opens the dashboard explicitly instead of returning to whatever lies below, then
            // finishes so this screen is not left on the stack.
            startActivity(new Intent(NotificationActivity.this, Dashboard_V2_Activity.class));
            finish();
        });

        Log.d("1231231", String.valueOf(image));

        // An exception from setting the text or starting the Glide load is only logged, and the
        // screen stays up without that content.
        try {
            mMessage.setText(message);
            Glide.with(NotificationActivity.this).load(image).into(mImage);
        } catch (Exception e) {
            Log.e("TAG", "Push message json exception: " + e.getMessage());
        }
    }
}
