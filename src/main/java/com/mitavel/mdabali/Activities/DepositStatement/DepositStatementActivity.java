/*
 * Shows one account's deposit statement fetched from a remote endpoint and can export it as a
 * password-protected PDF. onCreate reads the account, PIN and account list from the intent, sets a
 * default range from seven days ago to today in Nepali-calendar form, and requests the statement.
 * A successful response fills the balances, the account number and the RecyclerView. It also
 * stores the list and formatted strings that the PDF export reads later, so an export before a
 * fetch succeeds works on an empty list. The PDF is built in parts of SECTOR rows and combined,
 * then encrypted with the user's mobile number as password by BackTask, which ends with a
 * notification that opens the file. filterData, called with a new range and account, repeats the
 * fetch.
 */
package com.mitavel.mdabali.Activities.DepositStatement;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositStatementModelV2;
import com.mitavel.mdabali.Activities.DepositStatement.Model.Statement;
import com.mitavel.mdabali.Activities.DepositStatement.Utils.PDFCreationUtils;
import com.mitavel.mdabali.Activities.DepositStatement.Utils.PdfBitmapCache;
import com.mitavel.mdabali.Adapter.DStatementAdapter;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.DStatement;
import com.mitavel.mdabali.Pojo.Receive.LoanStatementResponseData;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Presenter.LoanStatementPresenter;
import com.mitavel.mdabali.PresenterImpl.LoanStatementPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.Utils.UnicodeUtils;
import com.mitavel.mdabali.View.ILoanStatementView;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class DepositStatementActivity extends BaseActivity implements  ILoanStatementView {
    private static final String TAG = "DepositStatementActivit";
    ArrayList<DStatement.data> depositList = new ArrayList<>();
    SharedPreferences sharedPreferences;
    /**
     * Name of the private preferences file; accNumKey below is the key of a JSON array of saved
     * account numbers inside it.
     */
    String MyPREFERENCES = "MyPrefs" ;
    String accNumKey = "accNumKey";
    RegisterReturn registerReturn;
    private static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 1;
    @BindView(R.id.rv_dStatement)
    RecyclerView rvDstatement;
    String language_type = "BS";
    String account_number;
    String access_code;
    String pin;
    @BindView(R.id.iv_dStatement_back)
    ImageView ivBack;
    @BindView(R.id.tv_dStatement_AcNo)
    TextView tvAcNo;
    @BindView(R.id.tv_dStatement_openingBalance)
    TextView tvOpeningBalance;
    @BindView(R.id.tv_dStatement_closingBalance)
    TextView tvClosingBalance;
    NepaliDateConverterUtils dateConverter;
    /**
     * Display strings kept from the latest fetch or filter and handed to PDFCreationUtils for the
     * report header, so they must be set before an export.
     */
    String from_date, to_date, opening_bal, closing_bal, ac_no;
    String selectedLanguage;
    String imei;
    ConnectionDetector connectionDetector;
    TelephonyInfo telephonyInfo;
    TransparentProgressDialog mProgressDialog;
    /**
     * Accounts passed in the intent under "account_list"; forwarded unchanged to the filter bottom
     * sheet.
     */
    ArrayList<DepositAccountListModel.Data> depositAccountList = new ArrayList<>();
    DepositStatementBottomSheetDialogFragment bottomSheetDialogFragment;
    @BindView(R.id.tv_dStatement_within)
    TextView tv_dStatement_within;
    @BindView(R.id.layout_for_dl)
    LinearLayout downloadLayout;
    @BindView(R.id.tv_dstatement_filter)
    TextView tvFilter;
    @BindView(R.id.deposit_statement_download_btn)
    ImageView downloadBtn;
    @BindView(R.id.ll_dStatement_Content)
    LinearLayout llContent;
    String language;
    LoanStatementPresenter loanStatementPresenter;
    /**
     * Path of the protected PDF written by BackTask. It is null when protection failed, and
     * onPostExecute reads it to choose between the error toast and the notification.
     */
    String filepath_for_dl;
    /**
     * Rows of the latest successful response; the adapter and every PDF part read slices of this
     * list.
     */
    ArrayList<Statement> depositStatementList = new ArrayList<>();
    /**
     * Chunking state for PDF export, reset by generatePdfReport: NO_OF_FILE is the part count,
     * START/END bound the current slice, and NO_OF_PDF_FILE is the 1-based index of the part being
     * built.
     */
    private int NO_OF_FILE;
    private int LIST_SIZE;
    private boolean IS_MANY_PDF_FILE;
    private int START;
    /**
     * Rows per PDF part; a statement longer than this is split into several files that are
     * combined at the end.
     */
    private int SECTOR = 100;
    private int END = SECTOR;
    private int NO_OF_PDF_FILE = 1;
    /**
     * Used only for PDF export; mProgressDialog covers the network fetch, so the two flows do not
     * dismiss each other's dialog.
     */
    TransparentProgressDialog progressDialog;
    String currentDate;
    String phone_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_statement_natural);
        ButterKnife.bind(this);
        progressDialog = new TransparentProgressDialog(DepositStatementActivity.this);

        // Gson returns null for a null string, so savedAccountNumbers is null when no accounts
        // were ever saved under accNumKey.
        sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        String json1 = sharedPreferences.getString(accNumKey, null);
        Gson gson1 = new Gson();
        ArrayList<String> savedAccountNumbers = gson1.fromJson(json1, new TypeToken<ArrayList<String>>() {
        }.getType());


        dateConverter = new NepaliDateConverterUtils();
        mProgressDialog = new TransparentProgressDialog(DepositStatementActivity.this);

        ivBack.setOnClickListener(view -> {
            onBackPressed();
        });


        downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermission();
            }
        });



        // The PIN and account number from the intent are sent with every statement request. If
        // "account_list" is absent, depositAccountList becomes null and the bottom sheet receives
        // null.
        if(getIntent() !=null){
            pin=getIntent().getStringExtra("pin");
            account_number=getIntent().getStringExtra("account_number");
            depositAccountList=(ArrayList<DepositAccountListModel.Data>)getIntent().getSerializableExtra("account_list");

            Log.d("depositAccountList",new Gson().toJson(depositAccountList));
        }
        Gson gson = new Gson();
        // The stored user info must parse, because registerReturn is dereferenced without a check
        // further down to get the mobile number used as request field and PDF password.
        registerReturn = gson.fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        connectionDetector = new ConnectionDetector(DepositStatementActivity.this);
        // The IMSI is read when READ_PHONE_STATE is already granted, or once it is granted in the
        // prompt (request code 1788, onRequestPermissionsResult).
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1788);

        }

        selectedLanguage =  GlobalState.singleton.getPrefsLanguageSelected();

        // Any selected language other than "ne" maps to "EN"; selectedLanguage must be non-null
        // here.
        language = (selectedLanguage.equalsIgnoreCase("ne"))?"NP":"EN";
        loanStatementPresenter = new LoanStatementPresenterImpl(this, DepositStatementActivity.this);
        // The default range ends today and starts seven days earlier. Both are formatted as
        // yyyy-MM-dd, split on "-", and parsed, so a month of "05" becomes 5 before
        // Gregorian-to-Nepali conversion.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -7);

        Date weekAgo = c.getTime();
        String weekAgoDate = new SimpleDateFormat("yyyy-MM-dd").format(weekAgo);
        String[] weekAgoParts = weekAgoDate.split("-");
        String todayDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        String[] todayParts = todayDate.split("-");
        convertFromDate(Integer.parseInt(weekAgoParts[0]), Integer.parseInt(weekAgoParts[1]), Integer.parseInt(weekAgoParts[2]));
        convertToDate(Integer.parseInt(todayParts[0]), Integer.parseInt(todayParts[1]), Integer.parseInt(todayParts[2]));
        phone_number=registerReturn.getMobile();

        // Without a connection no request is sent, the list stays empty and the balance views keep
        // their layout defaults.
        if (connectionDetector.isConnected()) {

            getDepositStatementDetailsV2();
        } else {

            Toast.makeText(GlobalState.singleton, "Sorry, No Internet Connection", Toast.LENGTH_SHORT).show();
        }

        // Only the instance from newInstance is kept and shown. filterData later dismisses this
        // field, so the sheet must have been opened from here before filterData runs.
        tvFilter.setOnClickListener(view -> {
            Log.d(TAG, new Gson().toJson(depositAccountList));
            bottomSheetDialogFragment = new DepositStatementBottomSheetDialogFragment("Deposit_Statement");

            bottomSheetDialogFragment = DepositStatementBottomSheetDialogFragment.newInstance("Deposit_Statement", depositAccountList);
            bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
        });
    }

    /**
     * Checks, in order, that both fields are filled, that the account number equals the intent's
     * account_number, and that the PIN equals the intent's PIN. Only when all pass does it start
     * the storage permission request and close the dialog.
     */
    private void showConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view1 = getLayoutInflater().inflate(R.layout.deposit_statement_confirmation, null);
        builder.setView(view1);

        MaterialButton confirmBtn = view1.findViewById(R.id.btn_confirm);
        MaterialButton cancelBtn = view1.findViewById(R.id.btn_cancel);
        EditText acNoEdt=view1.findViewById(R.id.ac_no_edt);
        EditText pinEdt=view1.findViewById(R.id.pin_edt);

        AlertDialog dialog = builder.create();
        cancelBtn.setOnClickListener(view2 -> dialog.dismiss());

        confirmBtn.setOnClickListener(view2 -> {
            if(TextUtils.isEmpty(acNoEdt.getText().toString()) || TextUtils.isEmpty(pinEdt.getText().toString())){
                new CustomToastNew(DepositStatementActivity.this).showErrorToast("Please fill all fields");
            }
           else  if(!acNoEdt.getText().toString().equals(account_number)){
               new CustomToastNew(DepositStatementActivity.this).showErrorToast("Please enter correct account number");
            }
           else if(!pinEdt.getText().toString().equals(pin)){
                new CustomToastNew(DepositStatementActivity.this).showErrorToast("Please enter correct PIN");
            }
           else{
               requestPermission();
               dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * On Marshmallow and later it always asks for WRITE_EXTERNAL_STORAGE with request code 111.
     * Export then continues in onRequestPermissionsResult only if granted. On older versions,
     * permissions were granted at install, so it exports directly.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

            requestPermissions( PERMISSIONS, 111);
        }else{
            generatePdfReport();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
       // The length check skips a cancelled request, which arrives with empty results. A denial
       // does nothing, so no PDF is made and no message is shown.
       if (requestCode==111 && grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
           generatePdfReport();
       }
       // Second branch for the READ_PHONE_STATE prompt from onCreate. The IMSI is stored for later
       // requests, but a fetch already started by onCreate went without it.
       if (requestCode == 1788 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
           imei = TelephonyInfo.getInstance(this).getImsiSIM1();
       }
    }

    /**
     * Resets all chunk state so a repeated export starts from row 0, and clears the static
     * PDFCreationUtils.filePath list so parts from an earlier export are not combined again.
     * Example: 250 rows gives NO_OF_FILE = 250/100 + 1 = 3, IS_MANY_PDF_FILE true and END 100; 80
     * rows gives NO_OF_FILE 1 and END 80.
     */
    private void generatePdfReport() {
        START = 0;
        END = SECTOR;
        NO_OF_PDF_FILE = 1;
        IS_MANY_PDF_FILE = false;
        PDFCreationUtils.filePath.clear();
        LIST_SIZE = depositStatementList.size();
        NO_OF_FILE = LIST_SIZE / SECTOR;
        if (LIST_SIZE % SECTOR != 0)
            NO_OF_FILE += 1;

        if (LIST_SIZE > SECTOR)
            IS_MANY_PDF_FILE = true;
        else
            END = LIST_SIZE;

        createPDFFile();

    }

    private void createPDFFile() {
        // subList is a view over START to END, exclusive, of depositStatementList, so the list
        // must not be replaced while a part is being built.
        List<Statement> pdfList = depositStatementList.subList(START, END);

        // The bitmap cache is cleared and set up again for every part, so each part starts from an
        // empty cache.
        PdfBitmapCache.clearMemory();
        PdfBitmapCache.initBitmapCache(getApplicationContext());

        // NO_OF_PDF_FILE tells PDFCreationUtils which part this is, and LIST_SIZE gives it the
        // full row count, not the slice size.
        PDFCreationUtils pdfCreationUtils = new PDFCreationUtils(this, pdfList, LIST_SIZE, NO_OF_PDF_FILE, from_date, to_date, opening_bal, closing_bal, ac_no);
        pdfCreationUtils.createPDF(new PDFCreationUtils.PDFCallback() {
            @Override
            public void onProgress(int percent) {
                progressDialog.show();
            }

            @Override
            public void onCreateEveryPdfFile() {

                // Trace for 250 rows. After part 1, NO_OF_PDF_FILE is 2 and START becomes 100, END
                // 200. After part 2, NO_OF_PDF_FILE is 3, which equals NO_OF_FILE, so END =
                // (200-100)+50 = 150, then +100 = 250. After part 3, NO_OF_PDF_FILE is 4,
                // NO_OF_FILE == 4-1, and the parts are combined.
                if (IS_MANY_PDF_FILE) {
                    NO_OF_PDF_FILE++;
                    if (NO_OF_FILE == NO_OF_PDF_FILE - 1) {
                        progressDialog.dismiss();
                        pdfCreationUtils.downloadAndCombinePDFs();
                    } else {
                        START = END;

                        // Only the last part may be short. END is pulled back by SECTOR minus the
                        // remainder before the usual +SECTOR, so the last slice ends exactly at
                        // LIST_SIZE. When rows divide evenly, the plain +SECTOR already lands
                        // there.
                        if (LIST_SIZE % SECTOR != 0 && NO_OF_FILE == NO_OF_PDF_FILE)
                            END = (START - SECTOR) + LIST_SIZE % SECTOR;

                        END = END + SECTOR;

                        createPDFFile();
                    }
                } else {
                    progressDialog.dismiss();
                    pdfCreationUtils.downloadAndCombinePDFs();
                }


            }

            @Override
            public void onComplete(String ourPdfFile) {
                progressDialog.dismiss();

                // A null result ends the export after the dialog closes, with no toast; only a
                // non-null path goes on to encryption.
                if (ourPdfFile != null) {
                    protect(ourPdfFile);
                }
            }

            @Override
            public void onError(Exception e) {
                progressDialog.dismiss();
                new CustomToastNew(DepositStatementActivity.this).showErrorToast("Failed");
            }
        });
    }


    /**
     * An empty path is ignored and no task runs.
     */
    public void protect(String relativePath) {
        BackTask backTask = new BackTask();
        if (!relativePath.equals(""))
            backTask.execute(relativePath);
    }

    // Writes a password-protected copy of the PDF (phone number as password) and deletes the original
    @SuppressLint("StaticFieldLeak")
    class BackTask extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... strings) {
            // The same bytes serve as user and owner password, so opening the file needs the
            // registered mobile number. String.getBytes uses the platform default charset.
            byte[] owner = phone_number.getBytes();
            byte[] user = phone_number.getBytes();
            try {
                PdfReader pdfReader = new PdfReader(strings[0]);
                File file=new File(strings[0]);
                // The protected copy is written next to the source file with a "protected_"
                // prefix. The source is deleted only after the stamper has closed; the
                // notification opens the copy.
                filepath_for_dl = file.getParent() + "/protected_" + file.getName();
                PdfStamper pdfStamper = new PdfStamper(pdfReader, new FileOutputStream(filepath_for_dl));
                // The only permission granted is printing, and the content is encrypted with
                // AES-128.
                pdfStamper.setEncryption(user, owner, PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
                // The stamper must close before the delete below. Any exception along the way
                // leaves filepath_for_dl null, and the unprotected source may then remain on disk.
                pdfStamper.close();
                file.delete();
            } catch (Exception e) {
                filepath_for_dl = null;
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread after doInBackground, so the field written in the background
            // is read here only after that write.
            if (filepath_for_dl == null) {
                new CustomToastNew(DepositStatementActivity.this).showErrorToast("Failed");
                return;
            }
            new CustomToastNew(DepositStatementActivity.this).showSuccessToast("Deposit Statement saved to files");
            if (filepath_for_dl != null) {
                showNotificationForPdf(new File(filepath_for_dl));
            }
        }
    }


    /**
     * Posts a notification whose tap opens the given PDF in a viewer app through a content URI,
     * with read access granted to the receiver.
     */
    public void showNotificationForPdf(File file) {

        final String CHANNEL_ID = "mdabali_channel";

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Context context = getApplicationContext();
        context.getResources();
        NotificationCompat.Builder mBuilder;
        // Notification channels exist only from Oreo. Calling createNotificationChannel again with
        // the same id does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String CHANNEL_NAME = "DemoChannel";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            mChannel.setDescription("Demo channel description");
            mNotificationManager.createNotificationChannel(mChannel);
            mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        } else {
            mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        }

        Intent target = new Intent();
        target.setAction(Intent.ACTION_VIEW);
        // The authority is the package name plus ".fileprovider" and must match a provider
        // declared in the manifest. Otherwise getUriForFile throws IllegalArgumentException for
        // this file.
        target.setDataAndType(FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file), "application/pdf");

        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once; from Android 12 it must also
        // say whether it is mutable.
        PendingIntent intent = PendingIntent.getActivity(context, 0,
                target, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(intent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentTitle("Deposit Statement Details")
                .setContentText("Click to view file");

        Notification mNotification = mBuilder.build();

        // The notification id is random in 0 to 999, so repeated exports usually post separate
        // notifications. Two that draw the same id replace each other.
        int m = (int) (Math.random() * 1000.0);

        mNotificationManager.notify(m, mNotification);

    }

    /**
     * Converts a Gregorian date to the Nepali calendar and stores it in from_date as year, the
     * value getNepaliMonth gives for the month number, and a two-digit day (5 becomes "05"). On
     * IllegalArgumentException, from_date keeps its old value, null on first use, and a toast is
     * shown.
     */
    private void convertFromDate(int year, int month, int day) {
        try {
            Model nepaliDate = dateConverter.getNepaliDate(year, month, day);
            String fromDate = nepaliDate.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(nepaliDate.getMonth())) + "/" + String.format(Locale.US, "%02d", nepaliDate.getDay());
            from_date = fromDate;
            Log.d("Fromdate", fromDate);
        } catch (IllegalArgumentException e) {
            Toast.makeText(this, "Date out of Range", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Same conversion and format as convertFromDate, stored in to_date. Out-of-range input leaves
     * to_date unchanged apart from the toast.
     */
    private void convertToDate(int year, int month, int day) {
        try {
            Model nepaliDate = dateConverter.getNepaliDate(year, month, day);
            String toDate = nepaliDate.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(nepaliDate.getMonth())) + "/" + String.format(Locale.US, "%02d", nepaliDate.getDay());
            to_date = toDate;
            Log.d("Todate", toDate);
        } catch (IllegalArgumentException e) {
            Toast.makeText(this, "Date out of Range", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Builds the request JSON, passes it to AppFunction.encodeToJWT, then to base64EncodeNtimes
     * with a count of 3, and posts the result. The response replaces the list, balances and
     * adapter; every branch dismisses mProgressDialog.
     */
    private void getDepositStatementDetailsV2() {
        mProgressDialog.show();
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("cooperativeID",getResources().getString(R.string.COOPERATIVE_ID));
            jsonObj.put("req_mobile", phone_number);
            // While READ_PHONE_STATE is not granted, imei is still null. JSONObject.put with a
            // null value removes the key, so IMEI is then left out of the request.
            jsonObj.put("IMEI", imei);
            jsonObj.put("account_no", account_number);
            jsonObj.put("pin", pin);
            jsonObj.put("date_from", from_date);
            jsonObj.put("date_to", to_date);
            // Same mapping as the language field: "ne" gives "NP", anything else "EN".
            jsonObj.put("language", (selectedLanguage.equalsIgnoreCase("ne"))?"NP":"EN");
        }  catch (JSONException e) {
            e.printStackTrace();
        }
        String json=AppFunction.encodeToJWT(jsonObj);
        String encoded= AppFunction.base64EncodeNtimes(json,3);

        String url="https://coop-bank.example/mobilebanking/api/v2/fetchDepositStatement";



        Call<DepositStatementModelV2> call=RestClient.getClient().getDepositStatement(url,encoded);
        call.enqueue(new Callback<DepositStatementModelV2>() {
            @Override
            public void onResponse(Response<DepositStatementModelV2> response) {
                try {
                    if (response.body() != null) {
                        Log.d("responseeeee",new Gson().toJson(response.body().getData()));
                        // Any status other than "success" shows the server's message and leaves
                        // the previous list and balances in place.
                        if (response.body().getStatus().equals("success")) {
                            mProgressDialog.dismiss();

                            // The list is replaced only on success, so a later PDF export uses the
                            // rows of the latest successful fetch.
                            depositStatementList = response.body().getData().getStatement();
                            Log.d("Success_Response",new Gson().toJson(response.body().getData()));
                            Log.d("Success_Response",new Gson().toJson(response.body().getData().getStatement()));

                            if (language.equals("NP")) {
                                // String.valueOf then parseDouble accepts the balance whether the
                                // model holds it as a number or a string. A null becomes "null"
                                // and throws NumberFormatException, which the catch below reports
                                // as a network issue. Math.abs drops the sign, so -1500.5 is shown
                                // as 1,500.50.
                                opening_bal = getResources().getString(R.string.rs)+" "+UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(response.body().getData().getOpeningBalance())))));
                                closing_bal = getResources().getString(R.string.rs)+" "+UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(response.body().getData().getClosingBalance())))));

                                tvOpeningBalance.setText(getResources().getString(R.string.rs)+" "+UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(response.body().getData().getOpeningBalance()))))));
                                tvClosingBalance.setText(getResources().getString(R.string.rs)+" "+UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(response.body().getData().getClosingBalance()))))));
                                // In Nepali mode the account number is passed through
                                // UnicodeUtils.toNepali both for the view and for the PDF header
                                // string.
                                tvAcNo.setText(UnicodeUtils.toNepali(response.body().getData().getAccountNumber()));
                                ac_no= UnicodeUtils.toNepali(response.body().getData().getAccountNumber());
                            }
                            else {
                                opening_bal = getResources().getString(R.string.rs)+" "+formatDecimal(Math.abs(Double.parseDouble(String.valueOf(response.body().getData().getOpeningBalance()))));
                                closing_bal = getResources().getString(R.string.rs)+" "+formatDecimal(Math.abs(Double.parseDouble(String.valueOf(response.body().getData().getClosingBalance()))));

                                tvOpeningBalance.setText(getResources().getString(R.string.rs)+" "+formatDecimal(Math.abs(Double.parseDouble(String.valueOf(response.body().getData().getOpeningBalance())))));
                                tvClosingBalance.setText(getResources().getString(R.string.rs)+" "+formatDecimal(Math.abs(Double.parseDouble(String.valueOf(response.body().getData().getClosingBalance())))));
                                tvAcNo.setText(response.body().getData().getAccountNumber());
                                ac_no=response.body().getData().getAccountNumber();

                            }
                            // A new adapter and layout manager are set on each successful response
                            // rather than updating the old adapter.
                            DStatementAdapter dStatementAdapter = new DStatementAdapter();
                            dStatementAdapter.setListData(depositStatementList);
                            rvDstatement.setLayoutManager(new LinearLayoutManager(DepositStatementActivity.this));
                            rvDstatement.setAdapter(dStatementAdapter);
                        } else {
                            mProgressDialog.dismiss();
                            Toast.makeText(DepositStatementActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        mProgressDialog.dismiss();
                        Toast.makeText(DepositStatementActivity.this, "Server/Network Issue", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e) {
                    mProgressDialog.dismiss();
                    Toast.makeText(DepositStatementActivity.this, "Server/Network Issue", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Toast.makeText(DepositStatementActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Java DecimalFormat applies one grouping size, taken from the last separator in the pattern,
     * here 3. So 1234567.891 becomes "1,234,567.89", rounded half-even. Separators follow the
     * default locale.
     */
    public String formatDecimal(double number) {
        return new DecimalFormat("#,##,##,##,##,##0.00").format(number);
    }

    /**
     * The ILoanStatementView callbacks below are left empty; this screen updates its views from
     * getDepositStatementDetailsV2 instead.
     */
    @Override
    public void showLoanStatement(String status, ArrayList<LoanStatementResponseData> loanStatement) {

    }

    @Override
    public void showDepositStatement(Object object, List<DStatement.data> dStatement) {
    }

    @Override
    public void showProgresBar() {
    }

    @Override
    public void hideProgressBar() {
    }


    @Override
    public void setMessage(String message) {

    }

    /**
     * The dates are stored exactly as the sheet passes them and sent in the request and PDF
     * header. The PIN from the intent is kept even when the account changes. The bottom sheet
     * field must be set, since it is dismissed after the request is queued.
     */
    public void filterData(String fDate, String tDate, String accNumber) {
        Log.d("dates", fDate + tDate);
        from_date = fDate;
        to_date = tDate;
        account_number = accNumber;
        getDepositStatementDetailsV2();
        bottomSheetDialogFragment.dismiss();
    }
}
