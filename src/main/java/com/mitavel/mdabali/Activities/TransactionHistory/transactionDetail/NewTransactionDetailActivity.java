/*
 * Shows the detail slip of one past transaction and lets the user keep a copy of it. On creation
 * the activity reads the transaction id, type and status from its launch intent, posts an encoded
 * request for that id, and fills the slip views from the reply. The sender and receiver fields are
 * mirrored depending on whether the status is "DR". The download button offers PDF or JPEG; either
 * path first renders the slip layout into a bitmap, asking for storage write permission beforehand
 * and resuming the same choice once it is granted. Saved files go under a "transactions" folder
 * and are announced with a notification that opens them through a FileProvider URI.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.transactionDetail;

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
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.TransactionHistory.transactionDetail.pojo.Data;
import com.mitavel.mdabali.Activities.TransactionHistory.transactionDetail.pojo.NewTransactionDetailResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history.HistoryItem;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class NewTransactionDetailActivity extends BaseActivity {
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult;
     * any other code reaching that callback is ignored.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 1;
    /**
     * Format chosen before a permission prompt interrupted the save: 0 means PDF, 1 means JPEG. It
     * changes only when saveViewToImage has to ask for permission, and it is read back once the
     * permission is granted.
     */
    private int pendingSaveType = 1;
    @BindView(R.id.IVback)
    LinearLayout backView;
    @BindView(R.id.headingTextView)
    TextView heading;
    @BindView(R.id.new_tran_detail_download_btn)
    ImageView downloadBtn;
    /**
     * Container for the receiving-side bank logo and name; it is made visible only for the "DR"
     * status.
     */
    @BindView(R.id.linearLayout10)
    LinearLayout Banklogoto;
    /**
     * Sender-side bank logo container; it is made visible only when the status is not "DR".
     */
    @BindView(R.id.linearLayout11)
    LinearLayout Banklogofrom;
    /**
     * Root of the slip content. This is the view rendered into the saved bitmap, so only what lies
     * inside it appears in the PDF or JPEG.
     */
    @BindView(R.id.layout_for_dl)
    ConstraintLayout downloadLayout;
    /**
     * Launch extras. requestID identifies the transaction in the request and in saved file names.
     * requestType selects the slip layout ("DR" versus anything else). type picks the heading
     * ("Wallet" versus anything else).
     */
    String requestID, requestType, type;
    @BindView(R.id.confirm_from_name_tv)
    TextView fromAccountNameTV;
    @BindView(R.id.confirm_from_address_tv)
    TextView fromAddressTV;
    @BindView(R.id.confirm_to_name_tv)
    TextView toAccountNameTV;
    @BindView(R.id.contact_mobile_number)
    TextView ContactNumberTo;
    @BindView(R.id.textView69)
    TextView ContactNumberFrom;
    @BindView(R.id.textView4)
    TextView text_to_address;
    @BindView(R.id.textView70)
    TextView text_From_address;
    @BindView(R.id.textView76)
    TextView text_from_voucher_number;
    /**
     * Label for the sender account number; in the non-"DR" layout its text is replaced with the
     * mobile number string.
     */
    @BindView(R.id.textView68)
    TextView accountNUmber_from;
    @BindView(R.id.confirm_to_address_tv)
    TextView toAddressTV;
    @BindView(R.id.bank_logo)
    ImageView mBankLogo;
    @BindView(R.id.bank_logo_from)
    ImageView mBankLogo_from;
    @BindView(R.id.confirm_bank_name_tv)
    TextView toBankNameTV;
    @BindView(R.id.confirm_bank_name_tv_from)
    TextView toBankNameTV_from;
    @BindView(R.id.confirm_to_ac_no)
    TextView toccountNOTV;
    @BindView(R.id.confirm_date)
    TextView confirmedDate;
    @BindView(R.id.confirm_amount_tv)
    TextView confirmedAmount;
    @BindView(R.id.confirm_remarks_tv)
    TextView remarksTV;
    @BindView(R.id.confirm_unique_req_id_tv)
    TextView uniqueRequestIdTv;
    @BindView(R.id.confirm_service_info_id_tv)
    TextView serviceInfoIdTv;
    @BindView(R.id.confirm_from_contact_no_tv)
    TextView fromAContactNoTV;
    @BindView(R.id.confirm_from_contact_no_tv_to)
    TextView fromAContactNoTV_to;
    @BindView(R.id.confirm_from_ac_no_tv)
    TextView fromAccountNOTV;
    /**
     * Value sent in the request under the key "IMEI"; onCreate fills it from
     * telephonyInfo.getImsiSIM1.
     */
    String imei;

    TelephonyInfo telephonyInfo;
    HistoryItem historyItem;

    /**
     * Progress overlay that is dismissed on every reply path of the detail request.
     */
    TransparentProgressDialog transparentProgressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound ids in it.
        setContentView(R.layout.ibft_wallet_slip);
        ButterKnife.bind(this);

        transparentProgressDialog = new TransparentProgressDialog(this);
        telephonyInfo = TelephonyInfo.getInstance(NewTransactionDetailActivity.this);

        // Must run before getTransactionDetail, which puts this value into the request body.
        imei = telephonyInfo.getImsiSIM1();

        try {
            // getStringExtra returns null for a missing extra rather than throwing, so absent
            // values show up as nulls in the check below.
            requestID = getIntent().getStringExtra("TRANSACTIONID");
            type = getIntent().getStringExtra("TRANSACTIONTYPE");
            requestType = getIntent().getStringExtra("TRANSACTIONSTATUS");
            Log.d("REQUESTID", requestID + type + requestType);
        } catch (NullPointerException npe) {
            new CustomToastNew(NewTransactionDetailActivity.this).showErrorToast("Error Getting Detail");
            onBackPressed();
        }
        // The screen gives up only when all three extras are missing; if some but not all are
        // present, the request is still made. onBackPressed does not end this method, so the
        // listeners below are still attached.
        if (requestID == null && type == null && requestType == null) {
            new CustomToastNew(NewTransactionDetailActivity.this).showErrorToast("Error Getting Detail");
            onBackPressed();
        } else {
            // This only enqueues the request; the views are filled later in its callback, so the
            // heading below is set before any data arrives.
            getTransactionDetail();


            // Exact, case-sensitive match: only "Wallet" gives the wallet heading, and every other
            // type value gets the bank transfer heading.
            if (type.equals("Wallet")) {
                heading.setText(R.string.walletTransaction);
            } else {
                heading.setText(R.string.bankTransferTransaction);
            }

        }
        backView.setOnClickListener(v -> onBackPressed());

        // Offers two formats. The list position is passed straight through as the save type, so
        // item order must match the 0 = PDF, 1 = JPEG convention in saveViewToImage.
        downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CharSequence[] items = {"Save as PDF", "Save as image"};

                AlertDialog.Builder AlertBox = new AlertDialog.Builder(NewTransactionDetailActivity.this);
                AlertBox.setTitle("Choose File Format");

                AlertBox.setItems(items, new DialogInterface.OnClickListener() {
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
                AlertBox.show();
            }
        });

    }


    /**
     * Renders the view into a bitmap and hands it to the writer for the chosen type. When the
     * storage permission is not yet granted, it only records the type and asks. The actual capture
     * then happens in onRequestPermissionsResult, which calls back into this method with the saved
     * type.
     */
    public void saveViewToImage(View view, int type) {

        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Stored so the choice survives the asynchronous permission prompt.
            pendingSaveType = type;
            ActivityCompat.requestPermissions(NewTransactionDetailActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_WRITE_STORAGE);

        } else {
            // The bitmap matches the view's current laid-out size, so the view must have a nonzero
            // width and height; Bitmap.createBitmap rejects zero dimensions. ARGB_8888 uses 4
            // bytes per pixel, so a 1080 x 2400 slip takes 1080 * 2400 * 4 = 10,368,000 bytes,
            // about 10 MB.
            Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            // draw paints the view and its children as currently displayed, including whatever the
            // reply has filled in so far.
            view.draw(canvas);

            // A type other than 0 or 1 captures the bitmap but saves nothing.
            if (type == 0) {
                savePdf(returnedBitmap);
            } else if (type == 1) {
                SaveImage(returnedBitmap);
            }
        }
    }


    /**
     * Writes the bitmap as a JPEG into the public Pictures directory under a transactions
     * subfolder, then reports success and posts a notification. The name is built only from
     * requestID, so saving the same transaction twice replaces the earlier file.
     */
    private void SaveImage(Bitmap finalBitmap) {
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File myDir = new File(root + "/transactions");
        // mkdirs returns false when the folder already exists. Its result is not needed, because a
        // folder that could not be made shows up as a failure of the FileOutputStream below.
        myDir.mkdirs();
        String fname = "Image-" + requestID + ".jpg";
        File file = new File(myDir, fname);
        // Any existing file for this transaction is removed, so the new slip takes its place.
        if (file.exists()) file.delete();
        try {
            // try-with-resources closes the stream even when compress throws.
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Quality 90 on the 0 to 100 scale of Bitmap.compress.
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
            }
            // The toast and notification are reached only when the write completes without an
            // exception; a failure is only printed to the log.
            Toast.makeText(NewTransactionDetailActivity.this, "Transaction saved to gallery", Toast.LENGTH_SHORT).show();


            showNotification(file);


        } catch (Exception e) {
            e.printStackTrace();
        }
        // The scan runs whether or not the write succeeded. It asks the media scanner to index the
        // file so gallery apps can list it; the completion listener does nothing.
        MediaScannerConnection.scanFile(NewTransactionDetailActivity.this, new String[]{
                        file.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
    }

    /**
     * Wraps the bitmap in a single-page PDF whose page size equals the bitmap size, and writes it
     * into the public Downloads directory under a transactions subfolder. PdfDocument page sizes
     * are in PostScript points (1/72 inch), so pixel counts become points: a capture 1080 pixels
     * wide yields a page 1080 / 72 = 15 inches wide.
     */
    public void savePdf(Bitmap finalBitmap) {
        PdfDocument document = new PdfDocument();
        // The last builder argument is the page number, 1 for the only page.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(finalBitmap.getWidth(), finalBitmap.getHeight(), 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        // The page is filled white first, so any transparent area of the bitmap shows white rather
        // than nothing.
        paint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawPaint(paint);
        // Scaling to its own width and height keeps the dimensions unchanged, so the drawn image
        // still maps one pixel to one point.
        finalBitmap = Bitmap.createScaledBitmap(finalBitmap, finalBitmap.getWidth(), finalBitmap.getHeight(), true);
        paint.setColor(Color.BLUE);
        // Drawn at the top-left corner with no paint. Since the page matches the bitmap exactly,
        // the image covers the whole page.
        canvas.drawBitmap(finalBitmap, 0, 0, null);
        // finishPage must come before writeTo; only finished pages are written, and a new page
        // cannot start while one is open.
        document.finishPage(page);

        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        File myDir = new File(root + "/transactions");
        myDir.mkdirs();
        // Same naming rule as the JPEG with a .pdf extension, so the PDF and image copies of one
        // transaction sit in different folders under the same base name.
        String fname = "Image-" + requestID + ".pdf";
        File file = new File(myDir, fname);
        if (file.exists()) file.delete();
        try {
            try (FileOutputStream out = new FileOutputStream(file)) {
                // writeTo serialises every finished page into the stream.
                document.writeTo(out);

                out.flush();
                out.close();
            }
            // The success toast and the notification run only when writing did not throw.
            new CustomToastNew(NewTransactionDetailActivity.this).showSuccessToast("Transaction saved to files");


            showNotificationForPdf(file);


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // close releases the document's resources on both success and failure; the document
            // cannot be used afterwards.
            document.close();
        }
    }


    /**
     * Completes a save that saveViewToImage deferred for permission. The format comes from
     * pendingSaveType, and the capture uses downloadLayout, the only view saveViewToImage is
     * called with in this class. A denial leaves nothing saved and shows no message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_STORAGE: {
                // An empty grantResults means the request was interrupted, and nothing is saved. A
                // grant resumes the capture with the type that was requested.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveViewToImage(downloadLayout, pendingSaveType);
                }
            }
        }
    }


    /**
     * Posts a notification that opens the saved JPEG in an image viewer when tapped. On Android
     * 8.0 and later a channel must exist before posting. createNotificationChannel with an id that
     * already exists does not add a second channel, so it can run on every save. Below 8.0 the
     * compat builder ignores the channel id.
     */
    public void showNotification(File file) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Context context = getApplicationContext();
        Resources res = context.getResources();
        NotificationCompat.Builder builder;
        String CHANNEL_ONE_ID = "mdabali_channel";


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_NAME = "SlipChannel";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Slip channel description");
            mNotificationManager.createNotificationChannel(notificationChannel);
            builder = new NotificationCompat.Builder(NewTransactionDetailActivity.this, CHANNEL_ONE_ID);
        } else {
            builder = new NotificationCompat.Builder(NewTransactionDetailActivity.this, CHANNEL_ONE_ID);

        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // getUriForFile turns the path into a content URI under the authority packageName +
        // ".fileprovider". It throws IllegalArgumentException if the file lies outside the paths
        // configured for that provider. Such an exception propagates to the try in SaveImage or
        // savePdf, which only logs it.
        Uri data = FileProvider.getUriForFile(NewTransactionDetailActivity.this,
                getApplicationContext().getPackageName() + ".fileprovider", file);
        intent.setDataAndType(data, "image/*");
        // This flag lets the app that handles the view intent read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // FLAG_ONE_SHOT lets the pending intent be sent only once, so the first tap uses it up.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0,
                intent,
                PendingIntent.FLAG_ONE_SHOT);

        // setAutoCancel removes the notification when it is tapped.
        Notification n = builder.setContentIntent(pIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true).setContentTitle("Transaction Details")
                .setContentText("Click to view file")
                .build();
        // The id is a random integer from 0 to 999. Posting with an id that is still shown
        // replaces that notification instead of adding another.
        mNotificationManager.notify((int) (Math.random() * 1000), n);
    }


    /**
     * Builds the same notification as showNotification, but the view intent carries the PDF MIME
     * type so a PDF viewer handles the tap. Both methods share one channel id, so any channel
     * settings the user changes apply to both.
     */
    public void showNotificationForPdf(File file) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Context context = getApplicationContext();
        Resources res = context.getResources();
        NotificationCompat.Builder builder;
        String CHANNEL_ONE_ID = "mdabali_channel";


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_NAME = "SlipChannel";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Slip channel description");
            mNotificationManager.createNotificationChannel(notificationChannel);
            builder = new NotificationCompat.Builder(NewTransactionDetailActivity.this, CHANNEL_ONE_ID);
        } else {
            builder = new NotificationCompat.Builder(NewTransactionDetailActivity.this, CHANNEL_ONE_ID);

        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri data = FileProvider.getUriForFile(NewTransactionDetailActivity.this,
                getApplicationContext().getPackageName() + ".fileprovider", file);
        // application/pdf restricts the chooser to apps that declare they can open PDF documents.
        intent.setDataAndType(data, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        PendingIntent pIntent = PendingIntent.getActivity(context, 0,
                intent,
                PendingIntent.FLAG_ONE_SHOT);

        Notification n = builder.setContentIntent(pIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true).setContentTitle("Transaction Details")
                .setContentText("Click to view file")
                .build();
        mNotificationManager.notify((int) (Math.random() * 1000), n);
    }



    /**
     * Builds the request body for the current transaction id, encodes it and posts it
     * asynchronously; everything after the call happens in the callback. It relies on imei and
     * requestID having been set in onCreate, and on the stored user info parsing as JSON into
     * RegisterReturn.
     */
    private void getTransactionDetail() {


        JSONObject obj = new JSONObject();

        try {
            // put throws JSONException only for a null key or a non-finite number, and none occurs
            // here. If the catch did run, the body would be sent with only the fields added so
            // far.
            obj.put("cooperativeID", (getString(R.string.COOPERATIVE_ID)));
            // The mobile number comes from the registered-user record that GlobalState keeps as a
            // JSON string; it is parsed with Gson on each call.
            obj.put("req_mobile", (new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile()));
            obj.put("IMEI", (imei));
            obj.put("request_id", (requestID));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON object goes through encodeToJWT and then through base64EncodeNtimes with a
        // count of 3. The following log line applies the matching decode helpers in the reverse
        // order with the same count.
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(obj), 3);
        Log.d("walletencodedData==>", encodedData);
        Log.d("walletdecodedData==>", AppFunction.decodeToJWT(AppFunction.base64DecodeNtimes(encodedData, 3)));


        // enqueue returns at once and runs the call in the background; onResponse or onFailure
        // then reports the outcome.
        RestClient.getClient().getnewTransactionDetails("https://cooperative.example/mobilebanking/dfs/api/v1/" + "ay123opZmV0Y2hERlNUcmFuRGV0YWls", encodedData).enqueue(new Callback<NewTransactionDetailResponse>() {
            @Override
            public void onResponse(Response<NewTransactionDetailResponse> response) {
                Log.d("wallet_response", new Gson().toJson(response.body()));
                transparentProgressDialog.dismiss();
                // A null body covers an empty reply as well as an HTTP error status, since
                // Retrofit leaves body null for error responses.
                if (response.body() == null) {
                    new CustomToastNew(NewTransactionDetailActivity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                Log.d("RESPONSEREPONSE", response.body().toString());
                // Only the exact status "success" fills the slip; any other status shows the
                // server's message instead.
                if (response.body().getStatus().equals("success")) {

                    Data data = response.body().getData();

                    String strdate = data.getPAYMENTDATE();
                    // The server date must match yyyy-MM-dd HH:mm:ss. It is shown again as the
                    // date part, a comma and the full weekday name, for example "yyyy-MM-dd,
                    // Friday" for a timestamp falling on a Friday. If parsing fails, the date view
                    // keeps its layout text and the rest of the slip still fills.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date newDate = null;
                    try {
                        newDate = formatter.parse(strdate);
                        System.out.println(newDate);
                        String newDateString = (String) DateFormat.format("EEEE", newDate);
                        String showDate = (String) DateFormat.format("yyyy-MM-dd", newDate);
                        confirmedDate.setText(showDate + ", " + newDateString);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The amount string is shown as returned, prefixed only by the currency string
                    // resource and a space.
                    confirmedAmount.setText(getString(R.string.rs) + " " + data.getAMOUNT());

                    // For "DR" the customer's own account and address sit on the from side, the
                    // bank account sits on the to side, and the bank logo is shown beside the
                    // receiver. Every other status mirrors this: CBSCUSTOMERAC moves to the to
                    // side, BANKAC to the from side, and the logo moves to the sender block.
                    if (requestType.equals("DR")) {
                        ContactNumberFrom.setVisibility(View.VISIBLE);
                        ContactNumberTo.setVisibility(View.GONE);
                        fromAContactNoTV.setVisibility(View.VISIBLE);
                        fromAContactNoTV_to.setVisibility(View.GONE);
                        text_to_address.setVisibility(View.GONE);
                        text_from_voucher_number.setVisibility(View.GONE);
                        // The requester's mobile number appears in the from contact row; the to
                        // contact row is hidden.
                        fromAContactNoTV.setText(data.getREQMOBILE());
                        Banklogofrom.setVisibility(View.GONE);
                        Banklogoto.setVisibility(View.VISIBLE);
                        toBankNameTV.setText(data.getBANKNAME());
                        fromAccountNOTV.setText(data.getCBSCUSTOMERAC());
                        fromAccountNameTV.setText(data.getSENDERNAME());
                        fromAddressTV.setText(data.getSENDERADDRESS());
                        toccountNOTV.setText(data.getBANKAC());
                        toAccountNameTV.setText(data.getBENEFICIARYNAME());
                        toAddressTV.setText(data.getBENEFICIARYADDRESS());

                        // Picks the receiver logo by comparing the bank name with a fixed list of
                        // strings. The match is exact and case-sensitive, including punctuation
                        // and spacing: some entries end without a period and one has two spaces in
                        // a row, so the reply must carry those exact forms. A name not in the list
                        // leaves the logo view as the layout set it. The same list is repeated for
                        // the sender logo below, so a new institution must be added to both
                        // chains.
                        if (data.getBANKNAME().equals("AGRICULTURAL DEVELOPMENT BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.agriculture));
                        } else if (data.getBANKNAME().equals("BANK OF KATHMANDU LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.bok));

                        } else if (data.getBANKNAME().equals("CENTURY COMMERCIAL BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.century));

                        } else if (data.getBANKNAME().equals("CITIZENS BANK INTL. LTD")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.citizens));

                        } else if (data.getBANKNAME().equals("CIVIL BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.civil_bank));

                        } else if (data.getBANKNAME().equals("EVEREST BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.everest_bank));

                        } else if (data.getBANKNAME().equals("GLOBAL IME BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.global_bank));

                        } else if (data.getBANKNAME().equals("KUMARI BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.kumari_bank));

                        } else if (data.getBANKNAME().equals("LAXMI BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.laxmi));

                        } else if (data.getBANKNAME().equals("MACHHAPUCHCHHRE BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.machhapuchhre));

                        } else if (data.getBANKNAME().equals("MEGA BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.mega_bank));

                        } else if (data.getBANKNAME().equals("NABIL BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.nabil));

                        } else if (data.getBANKNAME().equals("NEPAL BANGLADESH BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.bangladesh));

                        } else if (data.getBANKNAME().equals("NEPAL BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.nepal_bank));

                        } else if (data.getBANKNAME().equals("NEPAL CREDIT & COMMERCE BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.ncc_bank));

                        } else if (data.getBANKNAME().equals("NEPAL INVESTMENT BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.nepal_investment));

                        } else if (data.getBANKNAME().equals("NEPAL SBI  BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.sbi));

                        } else if (data.getBANKNAME().equals("NIC ASIA BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.nic_asia));

                        } else if (data.getBANKNAME().equals("NMB BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.nmb));

                        } else if (data.getBANKNAME().equals("PRABHU BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.prabhu));

                        } else if (data.getBANKNAME().equals("PRIME COMMERCIAL BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.prime_bank));

                        } else if (data.getBANKNAME().equals("RASTRIYA BANIJYA BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.banijya));

                        } else if (data.getBANKNAME().equals("SANIMA BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.sanima));

                        } else if (data.getBANKNAME().equals("SIDDHARTHA BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.siddhartha));

                        } else if (data.getBANKNAME().equals("SUNRISE BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.sunrise));

                        }
                        //devbalop

                        else if (data.getBANKNAME().equals("EXCEL DEVELOPMENT BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.excel_bank));

                        } else if (data.getBANKNAME().equals("GANDAKI BIKAS BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.gandaki_bikas));

                        } else if (data.getBANKNAME().equals("GARIMA DEVELOPMENT BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.garima_bikas));

                        } else if (data.getBANKNAME().equals("GREEN DEVELOPMENT BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.green_development));

                        } else if (data.getBANKNAME().equals("JYOTI BIKAS BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.jyoti_bikash));

                        } else if (data.getBANKNAME().equals("KAMANA SEWA BIKAS BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.kamana_sewa_bikas));

                        } else if (data.getBANKNAME().equals("KANCHAN DEVELOPMENT BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.kanchan_development));

                        } else if (data.getBANKNAME().equals("KARNALI DEVELOPMENT BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.karnali_development));

                        } else if (data.getBANKNAME().equals("LUMBINI BIKAS BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.lumbini_bikas));

                        } else if (data.getBANKNAME().equals("MAHALAXMI BIKAS BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.mahalaxmi_bikas));

                        } else if (data.getBANKNAME().equals("MUKTINATH BIKAS BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.muktinath_bikas));

                        } else if (data.getBANKNAME().equals("SAPTAKOSHI DEVELOPMENT BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.saptakoshi));

                        } else if (data.getBANKNAME().equals("SHANGRILA BIKAS BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.shangrila_bikas));

                        } else if (data.getBANKNAME().equals("SHINE RESUNGA DEVELOPMENT BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.shine_resunga));

                        } else if (data.getBANKNAME().equals("SINDHU BIKAS BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.sindhu_bikas));

                        } else if (data.getBANKNAME().equals("TINAUMISSION DEVELOPMENT BANK LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.tinau_mission));

                        }

                        //fincom

                        else if (data.getBANKNAME().equals("BEST FINANCE COMPANY LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.best_finance));

                        } else if (data.getBANKNAME().equals("CITY EXPRESS FINANCE COMPANY LTD")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.city_express));

                        } else if (data.getBANKNAME().equals("GURKHAS FINANCE LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.gurkhas_finance));

                        } else if (data.getBANKNAME().equals("ICFC FINANCE LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.icfc_finance));

                        } else if (data.getBANKNAME().equals("MANJUSHREE FINANCE LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.manjushree_finance));

                        } else if (data.getBANKNAME().equals("POKHARA FINANCE LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.pokhara_finance));

                        } else if (data.getBANKNAME().equals("SRIJANA FINANCE LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.srijana_finance));

                        } else if (data.getBANKNAME().equals("UNITED FINANCE LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.united_finance));

                        } else if (data.getBANKNAME().equals("ESEWA FONEPAY PVT. LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.esewa_logo));

                        } else if (data.getBANKNAME().equals("SPARROW PAY PVT. LTD.")) {
                            mBankLogo.setImageDrawable(getResources().getDrawable(R.drawable.khalti_logo));
                        }


                    } else {

                        // Non-"DR" layout: both address rows and the voucher number are hidden,
                        // and the contact number moves to the to side.
                        ContactNumberFrom.setVisibility(View.GONE);
                        ContactNumberTo.setVisibility(View.VISIBLE);
                        fromAContactNoTV.setVisibility(View.GONE);
                        fromAContactNoTV_to.setVisibility(View.VISIBLE);
                        fromAddressTV.setVisibility(View.GONE);
                        toAddressTV.setVisibility(View.GONE);
                        text_From_address.setVisibility(View.GONE);
                        text_to_address.setVisibility(View.GONE);
                        text_from_voucher_number.setVisibility(View.GONE);
                        fromAContactNoTV_to.setText(data.getREQMOBILE());
                        Banklogofrom.setVisibility(View.VISIBLE);
                        Banklogoto.setVisibility(View.GONE);
                        toBankNameTV_from.setText(data.getBANKNAME());
                        // The from account label is replaced with the mobile-number string, and
                        // BANKAC is shown as its value in the row below.
                        accountNUmber_from.setText(getString(R.string.mobile_no));
                        fromAccountNOTV.setText(data.getBANKAC());
                        fromAccountNameTV.setText(data.getSENDERNAME());
                        // The addresses are still set, swapped relative to "DR", but both address
                        // views were hidden above, so they do not appear on the slip or in saved
                        // copies.
                        fromAddressTV.setText(data.getBENEFICIARYADDRESS());
                        toccountNOTV.setText(data.getCBSCUSTOMERAC());
                        toAccountNameTV.setText(data.getBENEFICIARYNAME());
                        toAddressTV.setText(data.getSENDERADDRESS());

                        // Same name-to-logo table as the "DR" branch, but it writes to the
                        // sender-side logo; its entries must stay in step with that chain.
                        if (data.getBANKNAME().equals("AGRICULTURAL DEVELOPMENT BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.agriculture));
                        } else if (data.getBANKNAME().equals("BANK OF KATHMANDU LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.bok));

                        } else if (data.getBANKNAME().equals("CENTURY COMMERCIAL BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.century));

                        } else if (data.getBANKNAME().equals("CITIZENS BANK INTL. LTD")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.citizens));

                        } else if (data.getBANKNAME().equals("CIVIL BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.civil_bank));

                        } else if (data.getBANKNAME().equals("EVEREST BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.everest_bank));

                        } else if (data.getBANKNAME().equals("GLOBAL IME BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.global_bank));

                        } else if (data.getBANKNAME().equals("KUMARI BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.kumari_bank));

                        } else if (data.getBANKNAME().equals("LAXMI BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.laxmi));

                        } else if (data.getBANKNAME().equals("MACHHAPUCHCHHRE BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.machhapuchhre));

                        } else if (data.getBANKNAME().equals("MEGA BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.mega_bank));

                        } else if (data.getBANKNAME().equals("NABIL BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.nabil));

                        } else if (data.getBANKNAME().equals("NEPAL BANGLADESH BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.bangladesh));

                        } else if (data.getBANKNAME().equals("NEPAL BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.nepal_bank));

                        } else if (data.getBANKNAME().equals("NEPAL CREDIT & COMMERCE BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.ncc_bank));

                        } else if (data.getBANKNAME().equals("NEPAL INVESTMENT BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.nepal_investment));

                        } else if (data.getBANKNAME().equals("NEPAL SBI  BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.sbi));

                        } else if (data.getBANKNAME().equals("NIC ASIA BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.nic_asia));

                        } else if (data.getBANKNAME().equals("NMB BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.nmb));

                        } else if (data.getBANKNAME().equals("PRABHU BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.prabhu));

                        } else if (data.getBANKNAME().equals("PRIME COMMERCIAL BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.prime_bank));

                        } else if (data.getBANKNAME().equals("RASTRIYA BANIJYA BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.banijya));

                        } else if (data.getBANKNAME().equals("SANIMA BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.sanima));

                        } else if (data.getBANKNAME().equals("SIDDHARTHA BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.siddhartha));

                        } else if (data.getBANKNAME().equals("SUNRISE BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.sunrise));

                        }
                        //devbalop

                        else if (data.getBANKNAME().equals("EXCEL DEVELOPMENT BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.excel_bank));

                        } else if (data.getBANKNAME().equals("GANDAKI BIKAS BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.gandaki_bikas));

                        } else if (data.getBANKNAME().equals("GARIMA DEVELOPMENT BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.garima_bikas));

                        } else if (data.getBANKNAME().equals("GREEN DEVELOPMENT BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.green_development));

                        } else if (data.getBANKNAME().equals("JYOTI BIKAS BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.jyoti_bikash));

                        } else if (data.getBANKNAME().equals("KAMANA SEWA BIKAS BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.kamana_sewa_bikas));

                        } else if (data.getBANKNAME().equals("KANCHAN DEVELOPMENT BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.kanchan_development));

                        } else if (data.getBANKNAME().equals("KARNALI DEVELOPMENT BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.karnali_development));

                        } else if (data.getBANKNAME().equals("LUMBINI BIKAS BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.lumbini_bikas));

                        } else if (data.getBANKNAME().equals("MAHALAXMI BIKAS BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.mahalaxmi_bikas));

                        } else if (data.getBANKNAME().equals("MUKTINATH BIKAS BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.muktinath_bikas));

                        } else if (data.getBANKNAME().equals("SAPTAKOSHI DEVELOPMENT BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.saptakoshi));

                        } else if (data.getBANKNAME().equals("SHANGRILA BIKAS BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.shangrila_bikas));

                        } else if (data.getBANKNAME().equals("SHINE RESUNGA DEVELOPMENT BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.shine_resunga));

                        } else if (data.getBANKNAME().equals("SINDHU BIKAS BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.sindhu_bikas));

                        } else if (data.getBANKNAME().equals("TINAUMISSION DEVELOPMENT BANK LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.tinau_mission));

                        }

                        //fincom

                        else if (data.getBANKNAME().equals("BEST FINANCE COMPANY LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.best_finance));

                        } else if (data.getBANKNAME().equals("CITY EXPRESS FINANCE COMPANY LTD")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.city_express));

                        } else if (data.getBANKNAME().equals("GURKHAS FINANCE LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.gurkhas_finance));

                        } else if (data.getBANKNAME().equals("ICFC FINANCE LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.icfc_finance));

                        } else if (data.getBANKNAME().equals("MANJUSHREE FINANCE LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.manjushree_finance));

                        } else if (data.getBANKNAME().equals("POKHARA FINANCE LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.pokhara_finance));

                        } else if (data.getBANKNAME().equals("SRIJANA FINANCE LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.srijana_finance));

                        } else if (data.getBANKNAME().equals("UNITED FINANCE LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.united_finance));

                        } else if (data.getBANKNAME().equals("ESEWA FONEPAY PVT. LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.esewa_logo));

                        } else if (data.getBANKNAME().equals("SPARROW PAY PVT. LTD.")) {
                            mBankLogo_from.setImageDrawable(getResources().getDrawable(R.drawable.khalti_logo));
                        }

                    }
                    // These three fields are filled the same way for both layouts.
                    remarksTV.setText(data.getREMARKS());
                    uniqueRequestIdTv.setText(data.getUniqueRequestId());
                    serviceInfoIdTv.setText(data.getServiceInfoId());


                } else {
                    transparentProgressDialog.dismiss();

                    // The slip stays unfilled, and the message text from the reply is shown as an
                    // error toast.
                    new CustomToastNew(NewTransactionDetailActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                transparentProgressDialog.dismiss();

                new CustomToastNew(NewTransactionDetailActivity.this).showErrorToast("Server/Network Issue");
            }


        });

    }


}
