/*
 * Shows one payment transaction passed in through the launching Intent and lets the user save its
 * card as a PDF or a JPEG. onCreate reads the HistoryItem extra, picks Nepali or English display
 * from the saved language preference, fills the bound views and sends a detail request whose
 * response is only logged. The toolbar menu opens a format chooser that calls saveViewToImage.
 * When storage permission is missing, the chosen format is kept in pendingSaveType and replayed
 * from onRequestPermissionsResult. Each successful save raises a notification that opens the file
 * through a FileProvider URI.
 */
package com.mitavel.mdabali.new_design.dashboard.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.DataUtil;
import com.mitavel.mdabali.Utils.UnicodeUtils;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.details.TransactionDetailsResponse;
import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history.HistoryItem;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class TransactionDetailsActivity extends BaseActivity {

    /**
     * Intent extra key under which the caller must put a Parcelable HistoryItem.
     */
    public static final String TRANSACTION_KEY = "transaction_key";
    @BindView(R.id.transaction_detail_code_tv)
    TextView mCodeTv;
    @BindView(R.id.transaction_detail_date_tv)
    TextView mDateTv;
    @BindView(R.id.transaction_detail_mobile_number_tv)
    TextView mMobileNumberTv;
    @BindView(R.id.transaction_detail_voucher_id)
    TextView mVoucherId;
    @BindView(R.id.transaction_detail_amount_tv)
    TextView mAmountTv;
    @BindView(R.id.transaction_detail_name_tv)
    TextView mNameTv;
    @BindView(R.id.transaction_details_iv)
    ImageView mCircularImageView;
    @BindView(R.id.transaction_detail_card_view)
    MaterialCardView mCardView;
    @BindView(R.id.materialToolbar)
    MaterialToolbar mToolbar;
    @BindView(R.id.transaction_detail_mode_tv)
    TextView mTransactionMode;
    /**
     * Read once in onCreate; every field shown and both saved file names come from it.
     */
    HistoryItem historyItem;
    /**
     * "NP" when the preference is "ne" (any case), otherwise "EN"; it picks which branch formats
     * the view text.
     */
    String language;
    String selectedLanguage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_details);
        ButterKnife.bind(this);
        // Null when the extra is missing, and then the check below skips filling the views and the
        // network request.
        historyItem = getIntent().getParcelableExtra(TRANSACTION_KEY);
        // The toolbar must be set as the action bar first, or getSupportActionBar below returns
        // null.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
         language = selectedLanguage.equalsIgnoreCase("ne")?"NP":"EN";
        if (historyItem != null) {
            fetchTransactionDetails();

            // In the NP branch the date, mobile number, amount and transaction code go through
            // UnicodeUtils.toNepali; the English branch shows the raw values.
            if (language.equals("NP")) {
                mDateTv.setText(UnicodeUtils.toNepali(historyItem.getSYSDATE()));
                mMobileNumberTv.setText(UnicodeUtils.toNepali(historyItem.getBENMOBILENO()));
                mAmountTv.setText(getResources().getString(R.string.rs) + " " + UnicodeUtils.toNepali(historyItem.getPAYMENTAMT()));
                // Mode rules: channel "0" with smart mode "1" is missed-call banking, channel "0"
                // alone is SMS, channel "1" is internet. Any other channel leaves the mode text as
                // the layout set it. The smart-mode test is written "1".equals(...) so a null
                // smart mode is simply false.
                if (historyItem.getCHANNEL().equals("0") && "1".equals(historyItem.getSMARTMODE())) {
                    mTransactionMode.setText(getResources().getString(R.string.missedcallbanking));
                } else if (historyItem.getCHANNEL().equals("0")) {

                    mTransactionMode.setText(getResources().getString(R.string.sms_mode_new));
                } else if (historyItem.getCHANNEL().equals("1")) {
                    mTransactionMode.setText(getResources().getString(R.string.internet_mode_new));

                }

                mCodeTv.setText(UnicodeUtils.toNepali(historyItem.getTRANID()));


            } else {
                if (historyItem.getCHANNEL().equals("0") && "1".equals(historyItem.getSMARTMODE())) {
                    mTransactionMode.setText(getResources().getString(R.string.missedcallbanking));
                } else if (historyItem.getCHANNEL().equals("0")) {
                    mTransactionMode.setText(getResources().getString(R.string.sms_mode_new));
                } else if (historyItem.getCHANNEL().equals("1")) {
                    mTransactionMode.setText(getResources().getString(R.string.internet_mode_new));

                }
                mDateTv.setText(historyItem.getSYSDATE());
                mMobileNumberTv.setText(historyItem.getBENMOBILENO());
                mAmountTv.setText(getResources().getString(R.string.rs) + " " + historyItem.getPAYMENTAMT());
                mCodeTv.setText(historyItem.getTRANID());
            }
            // Stays empty when masking throws, so the voucher view shows nothing instead of the
            // raw number.
            String maskedVoucherId = "";
            try {
                String vchno = historyItem.getVCHNO();
                // Masks all but the last four characters, e.g. "12345678" becomes "****5678". With
                // exactly four characters nothing is masked. With fewer than four, end goes
                // negative and maskString throws. A null voucher number fails on length(). Both
                // failures are caught below.
                maskedVoucherId = maskString(vchno, 0, vchno.length() - 4, '*');
            } catch (Exception e) {
                e.printStackTrace();
            }
            mVoucherId.setText(maskedVoucherId);
            mNameTv.setText(historyItem.getSERVICEDESCRIPTION());

            // Glide loads the icon that DataUtil maps from the service type into the image view.
            Glide.with(this).
                    load(DataUtil.getDrawableIcon(historyItem.getSERVICETYPE())).into(mCircularImageView);
        }
    }


    /**
     * Replaces the characters in [start, end) with maskChar and keeps the rest. start is clamped
     * up to 0 and end down to the length. A start past the clamped end throws, and an empty range
     * returns the input unchanged.
     */
    private static String maskString(String strText, int start, int end, char maskChar) throws Exception {

        // Null and empty input both give "", so callers never get null back.
        if (strText == null || strText.equals("")) return "";

        if (start < 0) start = 0;

        if (end > strText.length()) end = strText.length();

        if (start > end) throw new Exception("End index cannot be greater than start index");


        int maskLength = end - start;
        if (maskLength == 0) return strText;

        StringBuilder sbMaskString = new StringBuilder(maskLength);

        for (int i = 0; i < maskLength; i++) {
            sbMaskString.append(maskChar);
        }

        // The tail is taken from start + maskLength, which equals end, so the output length always
        // equals the input length.
        return strText.substring(0, start)
                + sbMaskString.toString()
                + strText.substring(start + maskLength);
    }

    private static final String TAG = "TransactionDetailsActiv";
    public static final String BASE_URL = "https://coop-bank.example/mobilebanking/api/v2/fetchMobilePaymentTransactionDetail";
    /**
     * Builds a request from the cooperative ID resource, the saved user's mobile number and this
     * transaction's ID. It encodes the request as a JWT and then passes it through
     * base64EncodeNtimes three times before posting asynchronously. It must run only after
     * historyItem is set.
     */
    private void fetchTransactionDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID",getResources().getString(R.string.COOPERATIVE_ID) );
            // The user record is stored in preferences as JSON and parsed back with Gson on each
            // call.
            RegisterReturn userInfo = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);

            jsonObject.put("req_mobile", userInfo.getMobile());
            jsonObject.put("transactionID", historyItem.getTRANID());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jwt = AppFunction.encodeToJWT(jsonObject);
        String json = AppFunction.base64EncodeNtimes(jwt, 3);
        // Retrofit delivers the callbacks later. The response body is only written to the debug
        // log and does not change any view.
        RestClient.getClient().getTransactionDetails(BASE_URL, json).enqueue(new Callback<TransactionDetailsResponse>() {
            @Override
            public void onResponse(Response<TransactionDetailsResponse> response) {
                Log.d(TAG, new Gson().toJson(response.body()));
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });

    }

    /**
     * Request code matched in onRequestPermissionsResult to tell this storage request from any
     * other.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 1;
    /**
     * Format chosen before a permission prompt (0 = PDF, 1 = JPEG), held until the grant result
     * arrives.
     */
    private int pendingSaveType;

    /**
     * Draws the view into an ARGB_8888 bitmap of its current size and hands it to savePdf (0) or
     * SaveImage (1). Any other saveType draws the bitmap and then saves nothing. Without the write
     * permission it saves nothing now and asks for it. The save is retried only if the user grants
     * it.
     */
    public void saveViewToImage(View v, int saveType) {

        int permissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

            pendingSaveType = saveType;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_WRITE_STORAGE);

        } else {

            // The view must already be laid out, because Bitmap.createBitmap throws
            // IllegalArgumentException for a zero width or height.
            final Bitmap bm = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            final Canvas c = new Canvas(bm);
            v.draw(c);


            if (saveType == 0) {
                savePdf(bm);
            } else if (saveType == 1) {
                SaveImage(bm);
            }


        }

    }


    /**
     * Writes the bitmap as a quality-100 JPEG to Pictures/transactions, named by transaction ID.
     * It then shows a success toast, posts a notification and asks the media scanner to index the
     * file.
     */
    private void SaveImage(Bitmap finalBitmap) {

        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();

        File myDir = new File(root + "/transactions");
        myDir.mkdirs();
        String fname = "Image-" + historyItem.getTRANID() + ".jpg";
        File file = new File(myDir, fname);
        // An older file for the same transaction is removed, so saving again replaces it.
        if (file.exists())
            file.delete();
        boolean written = false;
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            written = true;
            CustomToastNew customToastNew = new CustomToastNew(this);
            customToastNew.showSuccessToast("Transaction saved to gallery");
            showNotification(file);


        } catch (Exception e) {
            e.printStackTrace();
            // written is set only after the stream closes. A failure while writing shows the error
            // toast and skips the scan. A failure in the toast or notification after that still
            // reaches the scan.
            if (!written) {
                new CustomToastNew(this).showErrorToast("Failed to save transaction");
                return;
            }
        }
        // Asks the media scanner to index the path so it shows in the gallery, once the write above
        // succeeded.
        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null,
                (path, uri) -> {

                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.transaction_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns true for every item, so the menu event is always treated as handled here.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {


            case R.id.save_png:

                // The index of the tapped entry is passed straight through as saveType, so this
                // order must match the 0 = PDF, 1 = image rule in saveViewToImage.
                final CharSequence[] items = {"Save as PDF", "Save as image"};
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Choose File Format");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        if (item == 0) {
                            saveViewToImage(mCardView, 0);
                        }
                        if (item == 1) {
                            saveViewToImage(mCardView, 1);

                        }
                    }
                });
                builder.show();
                break;

            // The toolbar's up arrow acts like the back button.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

    /**
     * Wraps the bitmap in a one-page PDF whose page size equals the bitmap size. It writes the
     * file to Downloads/transactions, named by transaction ID, and replaces any earlier file. On
     * success it shows a toast and posts a PDF notification.
     */
    public void savePdf(Bitmap bm) {

        PdfDocument document = new PdfDocument();

        // create a page description
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bm.getWidth(), bm.getHeight(), 1).create();

        // start a page
        PdfDocument.Page page = document.startPage(pageInfo);

        Canvas canvas = page.getCanvas();

        // The page is filled white before the bitmap is drawn at the top-left corner, so
        // transparent pixels in the card come out white.
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawPaint(paint);

        // adding bitmap to pdf
        bm = Bitmap.createScaledBitmap(bm, bm.getWidth(), bm.getHeight(), true);


        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bm, 0, 0, null);

        // The page must be finished before writeTo, or PdfDocument refuses to write.
        document.finishPage(page);

        String myFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();

        File folder = new File(myFilePath + "/transactions");
        folder.mkdirs();
        String myFileName = "Image-" + historyItem.getTRANID() + ".pdf";
        File file = new File(folder, myFileName);
        if (file.exists())
            file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            document.writeTo(out);
            out.flush();
            out.close();
            CustomToastNew customToastNew = new CustomToastNew(this);
            customToastNew.showSuccessToast("Transaction saved to files");
            showNotificationForPdf(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after both success and a caught write failure, so the document is always released.
        // A failed write only prints the stack trace and shows no toast.
        document.close();

    }

    /**
     * On a grant for the storage request, the save is repeated with the format kept in
     * pendingSaveType. A denial, or an empty result from a cancelled prompt, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_STORAGE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    saveViewToImage(mCardView, pendingSaveType);


                }
                return;
            }
        }
    }

    /**
     * Posts a notification that opens the saved JPEG with an ACTION_VIEW intent. It shares the
     * flow of showNotificationForPdf, which differs only in the MIME type.
     */
    public void showNotification(File file) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        int icon = R.mipmap.ic_launcher;
        NotificationCompat.Builder mBuilder;

        Context context = getApplicationContext();

        Resources res = context.getResources();

        // From Android O a notification needs a channel, so the channel is registered here before
        // the builder uses its ID.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //define the importance level of the notification
            int importance = NotificationManager.IMPORTANCE_HIGH;

            //build the actual notification channel, giving it a unique ID and name
            NotificationChannel channel =
                    new NotificationChannel("mdabali_channel", "JordanChannel", importance);

            //we can optionally add a description for the channel
            String description = "Jordan channel description";
            channel.setDescription(description);

            //finally we register the channel with the notification manager
            mNotificationManager.createNotificationChannel(channel);

            //also build the notification using the NotificationCompat Builder
            mBuilder = new NotificationCompat.Builder(this, "mdabali_channel");
        } else {
            mBuilder = new NotificationCompat.Builder(this, "mdabali_channel");
        }

        Intent notificationIntent = new Intent();
        notificationIntent.setAction(Intent.ACTION_VIEW);
        // The FileProvider authority is the package name plus ".fileprovider". The file has to lie
        // under a path that provider exposes, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file);
        notificationIntent.setDataAndType(uri, "image/*");
        notificationIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FLAG_ONE_SHOT makes the tap intent usable only once.
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                0, notificationIntent,
                PendingIntent.FLAG_ONE_SHOT);

        mBuilder.setContentIntent(contentIntent)
                .setSmallIcon(icon)
                .setAutoCancel(true)
                .setContentTitle("Transaction Details")
                .setContentText("Click to view file");

        Notification notification = mBuilder.build();
        // ID drawn from 0 to 999, so later notifications usually appear alongside earlier ones
        // instead of replacing them. A repeated number replaces the earlier one.
        int notificationId = (int) (Math.random() * 1000);
        mNotificationManager.notify(notificationId, notification);
    }

    /**
     * Same notification flow as showNotification, but the intent opens the file as
     * application/pdf.
     */
    public void showNotificationForPdf(File file) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        int icon = R.mipmap.ic_launcher;
        NotificationCompat.Builder mBuilder;

        Context context = getApplicationContext();

        Resources res = context.getResources();

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //define the importance level of the notification
            int importance = NotificationManager.IMPORTANCE_HIGH;

            //build the actual notification channel, giving it a unique ID and name
            NotificationChannel channel =
                    new NotificationChannel("mdabali_channel", "JordanChannel", importance);

            //we can optionally add a description for the channel
            String description = "Jordan channel description";
            channel.setDescription(description);

            //finally we register the channel with the notification manager
            mNotificationManager.createNotificationChannel(channel);

            //also build the notification using the NotificationCompat Builder
            mBuilder = new NotificationCompat.Builder(this, "mdabali_channel");
        } else {
            mBuilder = new NotificationCompat.Builder(this, "mdabali_channel");
        }

        Intent notificationIntent = new Intent();
        notificationIntent.setAction(Intent.ACTION_VIEW);
        Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file);
        notificationIntent.setDataAndType(uri, "application/pdf");
        notificationIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                0, notificationIntent,
                PendingIntent.FLAG_ONE_SHOT);

        mBuilder.setContentIntent(contentIntent)
                .setSmallIcon(icon)
                .setAutoCancel(true)
                .setContentTitle("Transaction Details")
                .setContentText("Click to view file");

        Notification notification = mBuilder.build();
        int notificationId = (int) (Math.random() * 1000);
        mNotificationManager.notify(notificationId, notification);
    }

}
