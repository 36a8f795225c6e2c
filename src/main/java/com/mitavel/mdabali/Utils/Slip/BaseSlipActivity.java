/*
 * Shows a transaction slip built from intent extras and lets the user save it as a PDF or a JPEG.
 * onCreate reads the toolbar title, the slip title and a JSON list of BaseSlipModel rows, passes
 * the list to BaseSlipAdapter, and wires the download button to a format dialog. saveViewToImage
 * renders layoutForDl into a bitmap; without write-storage permission it asks for it and keeps the
 * format in pendingFormat so onRequestPermissionsResult can retry. SaveImage and savePdf write
 * into a transactions folder, then toast and post a notification that opens the file.
 */
package com.mitavel.mdabali.Utils.Slip;

import android.Manifest;
import android.app.AlertDialog;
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
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.Slip.Adapter.BaseSlipAdapter;
import com.mitavel.mdabali.Utils.Slip.Model.BaseSlipModel;
import com.mitavel.mdabali.databinding.ActivityBaseSlipBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class BaseSlipActivity extends BaseActivity {

    private ActivityBaseSlipBinding binding;
    /**
     * Request code that onRequestPermissionsResult matches to recognise this activity's storage
     * request.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 1;
    /**
     * The format chosen before a permission request (0 for PDF, 1 for image), kept until the
     * result arrives.
     */
    private int pendingFormat = 1;
    String toolbar_title, slip_title_text;
    BaseSlipAdapter baseSlipAdapter;
    ArrayList<BaseSlipModel> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseSlipBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        binding.IVback.setOnClickListener(view1 -> onBackPressed());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BaseSlipActivity.this, LinearLayoutManager.VERTICAL, false);
        binding.slipRv.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list so the RecyclerView has an adapter before the
        // intent data is parsed; updateData fills it below.
        baseSlipAdapter = new BaseSlipAdapter(this, new ArrayList<>());
        binding.slipRv.setAdapter(baseSlipAdapter);

        try {
            toolbar_title = getIntent().getStringExtra("toolbar_title");
            slip_title_text = getIntent().getStringExtra("slip_title_text");

            String json = getIntent().getStringExtra("array_list");
            // A TypeToken carries the element type to Gson. A plain ArrayList class would lose
            // BaseSlipModel to erasure.
            Type type = new TypeToken<ArrayList<BaseSlipModel>>() {
            }.getType();
            arrayList = new Gson().fromJson(json, type);
        } catch (NullPointerException npe) {
            new CustomToastNew(BaseSlipActivity.this).showErrorToast("Error Getting Detail");
            onBackPressed();
        }

        binding.toolbarTitle.setText(toolbar_title);
        binding.receiptTitleText.setText(slip_title_text);
        baseSlipAdapter.updateData(arrayList);

        binding.baseSlipDownloadBtn.setOnClickListener(v -> {
            // The dialog index matches the format codes in saveViewToImage: 0 saves a PDF and 1
            // saves an image.
            CharSequence[] items = {"Save as PDF", "Save as image"};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Choose File Format");
            builder.setItems(items, (dialog, which) -> {
                if (which == 0) {
                    saveViewToImage(binding.layoutForDl, 0);
                }
                if (which == 1) {
                    saveViewToImage(binding.layoutForDl, 1);
                }
            });
            builder.show();
        });

    }

    public void saveViewToImage(View view, int format) {
        // When permission is missing, nothing is drawn yet. The format is stored and the save
        // resumes in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            pendingFormat = format;
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
        } else {
            // The bitmap matches the view's size, so the view must already be laid out, because
            // createBitmap rejects a width or height of 0. ARGB_8888 uses 4 bytes a pixel, so a
            // 1080 by 2000 view needs 8,640,000 bytes.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            // A format other than 0 or 1 draws the bitmap but saves nothing.
            if (format == 0) {
                savePdf(bitmap);
            } else if (format == 1) {
                SaveImage(bitmap);
            }
        }
    }

    private void SaveImage(Bitmap finalBitmap) {
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        // mkdirs creates the public Pictures/transactions folder when it is missing and does
        // nothing when it exists.
        File myDir = new File(root + "/transactions");
        myDir.mkdirs();
        // The name comes from the slip title, so a title of "Receipt" gives "Image-Receipt.jpg". A
        // null title becomes "Image-null.jpg" through string concatenation.
        String fname = "Image-" + slip_title_text + ".jpg";
        File file = new File(myDir, fname);
        // An earlier file with the same name is removed, so the new slip replaces it.
        if (file.exists()) {
            file.delete();
        }

        // This flag tells a failed write apart from a failure in the toast or notification that
        // follows it. Only a failed write returns early and skips the media scan.
        boolean written = false;
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Compresses at JPEG quality 90 on a 0 to 100 scale.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            written = true;
            new CustomToastNew(this).showSuccessToast("Transaction saved to gallery");
            showNotification(file);
        } catch (Exception e) {
            e.printStackTrace();
            if (!written) {
                new CustomToastNew(this).showErrorToast("Failed to save transaction");
                return;
            }
        }

        // The scan runs only after a successful write, and it makes the new image visible to gallery
        // apps.
        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null,
                (path, uri) -> { });
    }

    public void savePdf(Bitmap bitmap) {
        PdfDocument document = new PdfDocument();
        // The page size is given in PostScript points of 1/72 inch and equals the bitmap's pixel
        // size, with page number 1. A 1080-pixel-wide bitmap therefore gives a page 15 inches
        // wide.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        // The page is filled white first, so transparent parts of the bitmap show as white.
        paint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawPaint(paint);
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        // The page must be finished before writeTo, because an open page cannot be written out.
        document.finishPage(page);

        // PDFs go to Downloads/transactions, while images go under Pictures.
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        File myDir = new File(root + "/transactions");
        myDir.mkdirs();
        String fname = "Image-" + slip_title_text + ".pdf";
        File file = new File(myDir, fname);
        if (file.exists()) {
            file.delete();
        }
        // On failure only the stack trace is printed. No toast or notification is shown.
        try {
            FileOutputStream out = new FileOutputStream(file);
            document.writeTo(out);
            out.flush();
            out.close();
            new CustomToastNew(this).showSuccessToast("Transaction saved to files");
            showNotificationForPdf(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try on both paths and releases the document's resources.
        document.close();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Once the permission is granted, the save is retried in the format that was chosen.
            case MY_PERMISSIONS_REQUEST_WRITE_STORAGE: {
                // grantResults is empty when the request is cancelled. A denial or a cancel leaves
                // the save undone.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveViewToImage(binding.layoutForDl, pendingFormat);
                }
            }
        }
    }

    /**
     * Posts a notification that opens the saved JPEG in an image viewer when tapped.
     */
    public void showNotification(File file) {
        NotificationCompat.Builder notificationBuilder;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Context context = getApplicationContext();
        Resources res = context.getResources();
        // Notification channels exist from Android O. Creating a channel whose id already exists
        // keeps the existing one, so repeated calls are harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("mdabali_channel", "MainChannel", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Main channel description");
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder = new NotificationCompat.Builder(this, "mdabali_channel");
        } else {
            // Before Android O the channel id passed to the builder is ignored.
            notificationBuilder = new NotificationCompat.Builder(this, "mdabali_channel");
        }

        Intent intent = new Intent();
        intent.setAction(android.content.Intent.ACTION_VIEW);
        // The authority must match the FileProvider declared for the package plus ".fileprovider".
        // A content URI is used because file URIs cannot be handed to other apps.
        intent.setDataAndType(FileProvider.getUriForFile(BaseSlipActivity.this, getApplicationContext().getPackageName() + ".fileprovider", file), "image/*");
        // Gives the app that handles the view intent permission to read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // FLAG_ONE_SHOT lets this pending intent be sent once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        notificationBuilder.setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true).setContentTitle("Transaction Details")
                .setContentText("Click to view file");

        Notification notification = notificationBuilder.build();
        // The id is a random value from 0 to 999, so 0.4567 gives 456. Separate saves usually get
        // separate notifications, though an equal id replaces the earlier one.
        int notificationId = (int) (Math.random() * 1000);
        notificationManager.notify(notificationId, notification);
    }

    /**
     * Same flow as showNotification, but the file is opened with the application/pdf type.
     */
    public void showNotificationForPdf(File file) {
        NotificationCompat.Builder notificationBuilder;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Context context = getApplicationContext();
        Resources res = context.getResources();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("mdabali_channel", "MainChannel", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Main channel description");
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder = new NotificationCompat.Builder(this, "mdabali_channel");
        } else {
            notificationBuilder = new NotificationCompat.Builder(this, "mdabali_channel");
        }

        Intent intent = new Intent();
        intent.setAction(android.content.Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(BaseSlipActivity.this, getApplicationContext().getPackageName() + ".fileprovider", file), "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        notificationBuilder.setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true).setContentTitle("Transaction Details")
                .setContentText("Click to view file");

        Notification notification = notificationBuilder.build();
        int notificationId = (int) (Math.random() * 1000);
        notificationManager.notify(notificationId, notification);
    }
}
