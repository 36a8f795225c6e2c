/*
 * Shows one cashless transaction passed in as JSON through the launching intent, and lets the user
 * save the details card as a JPEG in the shared Pictures folder. onCreate parses the extra into
 * dataItem and fills the text views, passing the values through UnicodeUtils.toNepali when the
 * stored language is "ne". It also masks all but the last four voucher characters. The save menu
 * item calls saveViewToImage, which either asks for storage permission (onRequestPermissionsResult
 * retries on grant) or renders the card and hands the bitmap to SaveImage. SaveImage writes the
 * file, posts a notification that opens it, and asks the media scanner to index it.
 */
package com.mitavel.mdabali.Activities.CashlessPayment.CashlessTransactionDetails;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.Activities.CashlessPayment.CashlessTransactionHistory.model.Cashless_Transaction_History_Model;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.UnicodeUtils;

import java.io.File;
import java.io.FileOutputStream;

public class CashlessTransactionDetailsActivity extends BaseActivity {

    /**
     * Intent extra key whose value is the JSON form of one
     * Cashless_Transaction_History_Model.Data; if the extra is absent Gson returns null and
     * onCreate leaves every field empty.
     */
    public static final String CASHLESS_TRANSACTION_DETAILS = "cashless_transaction_details";
    /**
     * Request code sent with the permission prompt and matched in onRequestPermissionsResult to
     * resume the save.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 1;

    @BindView(R.id.cashless_transaction_phone_no_tv)
    TextView mPhoneNoTv;
    @BindView(R.id.cashless_transaction_amount_tv)
    TextView mAmountTv;
    @BindView(R.id.cashless_transaction_date_time_tv)
    TextView mDateTimeTv;
    @BindView(R.id.cashless_transaction_merchant_name_tv)
    TextView mMerchantNameTv;
    @BindView(R.id.cashless_transaction_account_no_tv)
    TextView mAccountNoTv;
    @BindView(R.id.activity_cashless_details_materialToolbar)
    MaterialToolbar mToolbar;
    @BindView(R.id.cashless_transaction_detail_card_view)
    MaterialCardView mCardView;
    @BindView(R.id.cashless_transaction_detail_voucher_no_tv)
    TextView mVoucherNoTv;

    /**
     * Parsed once in onCreate; SaveImage also reads it to build the file name.
     */
    Cashless_Transaction_History_Model.Data dataItem;
    String language;
    String selectedLanguage;

    /**
     * Starts empty so the voucher view shows nothing when masking throws.
     */
    String maskedText = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashless_transaction_details);
        ButterKnife.bind(this);
        String getStringExtra = getIntent().getStringExtra(CASHLESS_TRANSACTION_DETAILS);
        dataItem = new Gson().fromJson(getStringExtra, new TypeToken<Cashless_Transaction_History_Model.Data>() {
        }.getType());
        Log.d("2143234", new Gson().toJson(dataItem));

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The stored preference "ne", in any case, selects NP mode; any other value selects EN.
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        if (selectedLanguage.equalsIgnoreCase("ne")) {
            language = "NP";
        } else {
            language = "EN";
        }

        if (dataItem != null) {
            // In NP mode every shown value, including the merchant name, goes through
            // UnicodeUtils.toNepali; EN mode shows the raw strings.
            if (language.equals("NP")) {
                mPhoneNoTv.setText(UnicodeUtils.toNepali(dataItem.getMobile_no()));
                mAmountTv.setText(UnicodeUtils.toNepali(dataItem.getAmount()));
                mDateTimeTv.setText(UnicodeUtils.toNepali(dataItem.getSys_date()));
                mAccountNoTv.setText(UnicodeUtils.toNepali(dataItem.getBen_account_no()));
                mMerchantNameTv.setText(UnicodeUtils.toNepali(dataItem.getShop_name()));
            } else {
                mPhoneNoTv.setText(dataItem.getMobile_no());
                mAmountTv.setText(dataItem.getAmount());
                mDateTimeTv.setText(dataItem.getSys_date());
                mAccountNoTv.setText(dataItem.getBen_account_no());
                mMerchantNameTv.setText(dataItem.getShop_name());
            }
            // Keeps only the last four characters visible; for example, voucher "VC123456" (length
            // 8) gives end 4 and shows "****3456". A voucher shorter than four characters makes
            // end negative, so maskString throws, and a null voucher throws at length(). Either
            // way the catch leaves maskedText empty.
            try {
                maskedText = maskString(dataItem.getVch_no(),0,dataItem.getVch_no().length()-4,'*');
            } catch (Exception e) {
                e.printStackTrace();
            }

            mVoucherNoTv.setText(maskedText);


        }
    }

    /**
     * Replaces characters from start (inclusive) to end (exclusive) with maskChar and keeps the
     * rest. A negative start is raised to 0 and an end past the length is cut to the length. A
     * null or empty string returns "", and a start greater than end throws. An empty range returns
     * the input unchanged, so a four-character voucher gives end 0 and nothing is masked.
     */
    private static String maskString(String str, int start, int end, char maskChar) throws Exception{
        StringBuilder builderForMask;
        StringBuilder strBuilder;

        if(str!=null && !str.equals("")){

            if(start<0){
                start=0;
            }

            if( (end>str.length()) ){
                end=str.length();
            }

            if(start>end){
                throw new Exception("End index cannot be greater than start index");
            }

        } else return "";

        int lengthToBeMasked = end-start;

        if(lengthToBeMasked==0){
            return str;
        }

        builderForMask = new StringBuilder(lengthToBeMasked);
        for(int i=0;i<lengthToBeMasked;i++){
            builderForMask.append(maskChar);
        }

        return str.substring(0,start) + builderForMask.toString() + str.substring(start+lengthToBeMasked);
    }


    /**
     * Without WRITE_EXTERNAL_STORAGE this only starts the permission prompt and saves nothing
     * until the grant comes back through onRequestPermissionsResult.
     */
    public void saveViewToImage(View view) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
            } else {
                // Renders the view at its current laid-out size; Bitmap.createBitmap rejects a
                // zero width or height, so the card must already have been measured.
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
                SaveImage(bitmap);
            }
    }

    private void SaveImage(Bitmap finalBitmap) {

        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File myDir = new File(root + "/transactions");
        myDir.mkdirs();
        // The name depends only on the beneficiary account number, so saving another transaction
        // for the same account deletes and replaces the earlier image.
        String fname = "Image-" + dataItem.getBen_account_no() + ".jpg";
        File file = new File(myDir, fname);
        if (file.exists()) file.delete();
        // Records that the JPEG reached disk; a failure after that point, in the toast or the
        // notification, neither shows the error toast nor skips the media scan.
        boolean written = false;
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            written = true;
            Toast.makeText(this, "Transaction saved to gallery", Toast.LENGTH_SHORT).show();
            // The notification is only posted after a successful write, and the scan below only
            // runs once the file has been written.
            showNotification(file);
        } catch (Exception e) {
            e.printStackTrace();
            if (!written) {
                Toast.makeText(this, "Could not save transaction", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Registers the new file with the media scanner so gallery apps can list it; the
        // completion callback does nothing.
        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.transaction_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int index = item.getItemId();
        // The save item captures the card view, and the toolbar's up arrow acts as back; true is
        // returned for every item, matched or not.
        switch (index) {
            case R.id.save_png:
                saveViewToImage(mCardView);
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_STORAGE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Retrying here completes the user's original save tap; a denial does nothing
                    // further.
                    saveViewToImage(mCardView);
                }
        }
    }

    public void showNotification(File file) {

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        Context context = getApplicationContext();
        Resources res = context.getResources();
        NotificationCompat.Builder builder;

        // From Android O a notification needs a channel; creating one again with an existing id
        // does not add a duplicate, and below O the builder's channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "mdabali_channel";

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "DemoChannel", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Demo channel description");
            notificationManager.createNotificationChannel(notificationChannel);

            builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        } else {
            builder = new NotificationCompat.Builder(this, "mdabali_channel");
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        // getUriForFile throws IllegalArgumentException unless a FileProvider with authority
        // "<package>.fileprovider" covers this path; the read grant added below lets the chosen
        // viewer open the URI.
        Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file);
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        builder.setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentTitle("Transaction Details")
                .setContentText("Click to view file");

        Notification n = builder.build();
        // The id is a pseudo-random 0 to 999, so successive saves usually show as separate
        // notifications; a repeated id replaces the earlier one.
        notificationManager.notify((int) (Math.random() * 1000), n);
    }


}
