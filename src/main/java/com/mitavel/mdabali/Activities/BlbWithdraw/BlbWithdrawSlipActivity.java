/*
 * Shows a withdrawal slip filled from intent extras and lets the user save the slip layout as a
 * JPEG or as a one-page PDF. A tap on the download icon opens a two-item dialog. The chosen index
 * (0 for PDF, 1 for image) goes to saveViewToImage, which renders the layout into a bitmap and
 * passes it to savePdf or SaveImage. If storage write permission is missing, the choice is kept in
 * pendingSaveType and replayed from onRequestPermissionsResult once permission is granted. A
 * successful write posts a notification that opens the file through a FileProvider URI, and back
 * navigation always goes to BlbScannerActivity.
 */
package com.mitavel.mdabali.Activities.BlbWithdraw;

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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;

import java.io.File;
import java.io.FileOutputStream;

public class BlbWithdrawSlipActivity extends BaseActivity {
    /**
     * Request code that onRequestPermissionsResult matches, so it knows the result belongs to the
     * storage request made in saveViewToImage.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 1;
    @BindView(R.id.blb_slip_download_btn)
    ImageView downloadBtn;
    /**
     * The layout captured as the slip; its current laid-out width and height set both the bitmap
     * size and the PDF page size.
     */
    @BindView(R.id.layout_for_dl)
    ConstraintLayout downloadLayout;
    @BindView(R.id.IVback)
    LinearLayout backView;
    @BindView(R.id.blb_slip_tran_id)
    TextView mTranId;
    @BindView(R.id.blb_slip_voucher_no)
    TextView mVoucherNo;
    @BindView(R.id.blb_slip_collector_name)
    TextView mCollectorName;
    @BindView(R.id.blb_slip_tran_date)
    TextView mDate;
    @BindView(R.id.blb_slip_amount)
    TextView mAmount;
    String tran_id, voucher_no, collector_name, tran_time, tran_date,  amount;
    /**
     * Format chosen before the permission prompt (0 for PDF, 1 for image), kept so the same format
     * is saved once the grant arrives; it starts at 1, image.
     */
    private int pendingSaveType = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blb_withdraw_slip);
        // Binds the annotated fields through the generated _ViewBinding class; it must run after
        // setContentView so the views exist, and before the listener setup below dereferences
        // them.
        ButterKnife.bind(this);


        backView.setOnClickListener(view -> onBackPressed());

        // read the slip details passed in the intent
        try {
            // The voucher number is read from the "voucher_id" extra and the collector from
            // "collectorName"; a key the launching screen did not put yields null for that field.
            tran_id = getIntent().getStringExtra("tran_id");
            voucher_no = getIntent().getStringExtra("voucher_id");
            collector_name = getIntent().getStringExtra("collectorName");
            tran_time = getIntent().getStringExtra("tran_time");
            tran_date = getIntent().getStringExtra("tran_date");
            amount = getIntent().getStringExtra("amount");
        } catch (NullPointerException e) {
            new CustomToastNew(BlbWithdrawSlipActivity.this).showErrorToast("Error Getting Detail");
            onBackPressed();
        }

        mTranId.setText(tran_id);
        mVoucherNo.setText(voucher_no);
        mCollectorName.setText(collector_name);
        // Date and time are concatenated with no separator, so the two strings appear back to back
        // as one text.
        mDate.setText(tran_date + tran_time);
        mAmount.setText(amount);

        downloadBtn.setOnClickListener(view -> {
            // The dialog reports the tapped position, so position 0 must stay PDF and position 1
            // image to match the type codes saveViewToImage reads.
            final CharSequence[] items = {"Save as PDF", "Save as image"};
            AlertDialog.Builder builder = new AlertDialog.Builder(BlbWithdrawSlipActivity.this);
            builder.setTitle("Choose File Format");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        saveViewToImage(downloadLayout, 0);
                    }
                    if (which == 1) {
                        saveViewToImage(downloadLayout, 1);
                    }
                }

            });
            builder.show();
        });
    }



    /**
     * Renders partialView into an ARGB bitmap at its laid-out size and dispatches by type: 0 goes
     * to savePdf and 1 to SaveImage. Any other value draws but saves nothing. Without write
     * permission nothing is drawn; it records type and asks for permission, and the result
     * callback calls this method again. Bitmap.createBitmap throws if the view still has zero
     * width or height.
     */
    public void saveViewToImage(View partialView, int type) {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            pendingSaveType = type;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_WRITE_STORAGE);


        } else {
            Bitmap image = Bitmap.createBitmap(partialView.getWidth(), partialView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(image);
            // draw paints the view and its children onto the bitmap-backed canvas, so the saved
            // image matches what the layout shows at that moment.
            partialView.draw(canvas);
            if(type==0){
                savePdf(image);
            }
            else if(type==1) {
                SaveImage(image);
            }
        }

}

    /**
     * Writes the bitmap as a quality-90 JPEG into Pictures/transactions under a fixed name built
     * from the blb_withdraw string. Each save therefore replaces the previous slip image instead
     * of adding a new file.
     */
    private void SaveImage(Bitmap finalBitmap) {
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File myDir = new File(root + "/transactions");
        myDir.mkdirs();
        String fname = "Image-"+getResources().getString(R.string.blb_withdraw)+ ".jpg";

        File file = new File(myDir, fname);
        // An existing file with the same name is removed first, so only the newest slip is kept
        // under that name.
        if (file.exists())
            file.delete();
        boolean written = false;
        try {

            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            written = true;
            new CustomToastNew(this).showSuccessToast("Transaction saved to gallery");
            // The notification is posted only after the stream is closed, so tapping it opens a
            // complete file.
            showNotification(file);
        } catch (Exception e) {
            e.printStackTrace();
            // written becomes true only after the stream is closed. If the toast or the
            // notification throws later, the file already exists, so the error toast is skipped
            // and the media scan below still runs. A failed write returns here instead.
            if (!written) {
                new CustomToastNew(this).showErrorToast("Failed to save transaction");
                return;
            }
        }
        // Once the image is written, the scan makes the file show up in gallery apps that read the media store.
        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null, (path, uri) -> {

        });
    }

    /**
     * Builds a one-page PDF whose page size in points equals the bitmap size in pixels (a 720×1280
     * bitmap gives a 720×1280 page), fills it white and draws the bitmap at the origin. The result
     * is written to Downloads/transactions under a fixed name, replacing any earlier file.
     */
    public void savePdf(Bitmap bitmap) {
        PdfDocument pdfDocument = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(),bitmap.getHeight(),1).create();
        PdfDocument.Page page = pdfDocument.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawPaint(paint);
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap,0,0,null);
        // The page must be finished before writeTo, which throws while a page is still open.
        pdfDocument.finishPage(page);

        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        File myDir = new File(root + "/transactions");
        myDir.mkdirs();
        String fname = "Image-" + getResources().getString(R.string.blb_withdraw) + ".pdf";
        File file = new File(myDir, fname);
        if (file.exists())
            file.delete();
        try {

            FileOutputStream out = new FileOutputStream(file);
            pdfDocument.writeTo(out);
            out.flush();
            out.close();

            new CustomToastNew(this).showSuccessToast("Transaction saved to files");
            showNotificationForPdf(file);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Releases the document's native resources; because it sits after the catch, it also runs
        // after a failed write.
        pdfDocument.close();
    }

    /**
     * On a grant, retries saveViewToImage with the format stored before the prompt. On denial or a
     * cancelled prompt nothing is saved, and the user must tap download again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveViewToImage(downloadLayout, pendingSaveType);

                }
                return;
            }
        }
    }

    /**
     * Posts a notification whose tap opens the saved JPEG in an app that handles images. From
     * Android O on, a channel must exist before posting, so it is created on every call; creating
     * it again with the same id is allowed. Both branches use the same channel id, which older
     * versions ignore.
     */
    public void showNotification(File file) {
        NotificationCompat.Builder builder;
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        Context context = getApplicationContext();
        context.getResources();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("mdabali_channel", "SlipChannel", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Slip channel description");
            notificationManager.createNotificationChannel(notificationChannel);

            builder = new NotificationCompat.Builder(this, "mdabali_channel");
        } else {
            builder = new NotificationCompat.Builder(this, "mdabali_channel");
        }
        Intent viewIntent = new Intent();
        viewIntent.setAction(Intent.ACTION_VIEW);
        // Exposes the file as a content URI from the app's FileProvider, whose authority is the
        // package name plus ".fileprovider". The provider's paths must cover the file, or
        // getUriForFile throws IllegalArgumentException.
        Uri fileUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file);
        viewIntent.setDataAndType(fileUri, "image/*");
        // The read-grant flag lets the viewer app open the content URI, which it could not read
        // otherwise.
        viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // FLAG_ONE_SHOT lets this pending intent be sent only once, so the notification opens the
        // file on its first tap.
        PendingIntent ppintent = PendingIntent.getActivity(context, 0, viewIntent, PendingIntent.FLAG_ONE_SHOT);
        builder.setContentIntent(ppintent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentTitle("Transaction Details")
                .setContentText("Click to view file");

        Notification notification = builder.build();
        int min = 0;
        int max = 1000;
        // Picks an id from 0 to 999 (a Math.random() of 0.4567 gives 456), so a new save usually
        // posts a separate notification instead of replacing the last one.
        int random = (int) (Math.random() * (max - min) + min);
        notificationManager.notify(random, notification);

    }

    /**
     * Same flow as showNotification, except the view intent is typed application/pdf so a PDF
     * viewer handles the tap. The provider paths must cover Downloads/transactions.
     */
    public void showNotificationForPdf(File file) {
        NotificationCompat.Builder builder;
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        Context context = getApplicationContext();
        context.getResources();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("mdabali_channel", "SlipChannel", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Slip channel description");
            notificationManager.createNotificationChannel(notificationChannel);

            builder = new NotificationCompat.Builder(this, "mdabali_channel");
        } else {
            builder = new NotificationCompat.Builder(this, "mdabali_channel");
        }
        Intent viewIntent = new Intent();
        viewIntent.setAction(Intent.ACTION_VIEW);
        Uri fileUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file);
        viewIntent.setDataAndType(fileUri, "application/pdf");
        viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        PendingIntent ppintent = PendingIntent.getActivity(context, 0, viewIntent, PendingIntent.FLAG_ONE_SHOT);
        builder.setContentIntent(ppintent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentTitle("Transaction Details")
                .setContentText("Click to view file");

        Notification notification = builder.build();
        int min = 0;
        int max = 1000;
        int random = (int) (Math.random() * (max - min) + min);
        notificationManager.notify(random, notification);

    }

    @Override
    public void onBackPressed() {
        // Back, including a tap on the back view, opens BlbScannerActivity with a new intent and
        // finishes this activity, so the slip does not stay on the back stack.
        Intent i = new Intent(this, BlbScannerActivity.class);
        startActivity(i);
        finish();
    }
}
