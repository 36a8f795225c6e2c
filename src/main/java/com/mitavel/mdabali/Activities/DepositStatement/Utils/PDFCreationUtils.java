/*
 * Turns a list of statement rows into a paged PDF by drawing the rows onto an inflated off-screen
 * layout, then merging part files. The constructor reserves a part-file path, works out how many
 * rows fit one screen-height page and fills the header texts; createPDF renders one bitmap per
 * page and hands them to a worker thread that writes the part file. downloadAndCombinePDFs comes
 * after that and either reports the single part or merges every path in the shared static list.
 * Results reach the caller only through PDFCallback, always on the UI thread.
 */
package com.mitavel.mdabali.Activities.DepositStatement.Utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.DepositStatement.DSPDFAdapter;
import com.mitavel.mdabali.Activities.DepositStatement.DepositStatementActivity;
import com.mitavel.mdabali.Activities.DepositStatement.Model.Statement;
import com.mitavel.mdabali.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.multipdf.PDFMergerUtility;

public class PDFCreationUtils {
    /**
     * Shared by every instance: each constructor appends its part path here, and the merge reads
     * the whole list in insertion order.
     */
    public static List<String> filePath;
    /**
     * Starts at 1 once per class load and climbs by one per written page across all instances;
     * nothing here resets it.
     */
    public static int progressCount;
    public static int TOTAL_PROGRESS_BAR;
    private int SECTOR = 8;
    private int deviceWidth;
    private int deviceHeight;
    private int pdfModelListSize;
    private int mCurrentPDFIndex;
    private String fromDate;
    private String toDate;
    private String opening;
    private String closing;
    private String ac_no;

    private TextView mDate;
    private TextView mAcNo;
    private TextView mOpening;
    private TextView mClosing;
    private TextView mDownloadDate;
    private List<Statement> mCurrentPDFModels;
    private DSPDFAdapter pdfRootAdapter;
    private View mPDFCreationView;
    private RecyclerView mPDFCreationRV;
    private Bitmap bitmapOfView;
    private DepositStatementActivity activity;
    private PdfDocument document;
    private int NUMBER_OF_PAGE;
    private String finalPdfFile;
    private String pathForEveryPdfFile;
    private PDFCallback callback;

    static {
        progressCount = 1;
        filePath = new ArrayList<>();
    }

    private PDFCreationUtils() {
    }

    public PDFCreationUtils(DepositStatementActivity activity,
                            List<Statement> modelList, int maxProgress, int currentPDFIndex,
                            String fromDate, String toDate, String opening, String closing, String ac_no) {
        this.activity = activity;
        this.mCurrentPDFModels = modelList;
        this.mCurrentPDFIndex = currentPDFIndex;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.opening = opening;
        this.closing = closing;
        this.ac_no = ac_no;

        getWH();
        // The part path is reserved before any page exists, so the shared list already holds it
        // when a later merge runs.
        createForEveryPDFFilePath();

        // Rows per page is screen height divided by one row's height, rounded down; for example a
        // 2160 px screen with 270 + 90 px per row gives SECTOR 6.
        int itemHeight = activity.getResources().getDimensionPixelSize(R.dimen.dp_90) + activity.getResources().getDimensionPixelSize(R.dimen.dp_30);
        SECTOR = deviceHeight / itemHeight;
        mPDFCreationView = LayoutInflater.from(activity).inflate(R.layout.pdf_creation_view, null, false);

        // Integer division into a static field, so 100 with SECTOR 6 gives 16, and each new
        // instance overwrites the value.
        TOTAL_PROGRESS_BAR = maxProgress / SECTOR;

        mPDFCreationRV = mPDFCreationView.findViewById(R.id.recycler_view);
        mDate = mPDFCreationView.findViewById(R.id.date);
        mAcNo = mPDFCreationView.findViewById(R.id.ac_no);
        mOpening = mPDFCreationView.findViewById(R.id.opening);
        mClosing = mPDFCreationView.findViewById(R.id.closing);
        mDownloadDate = mPDFCreationView.findViewById(R.id.downloadDate);

        mPDFCreationRV.setLayoutManager(new LinearLayoutManager(activity));

        mDate.setText("Date: " + fromDate + " to " + toDate);
        mAcNo.setText("A/C No. " + ac_no);
        mOpening.setText("Opening Balance: " + opening);
        mClosing.setText("Closing Balance: " + closing);

        Date calendar = Calendar.getInstance().getTime();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm aa");
        mDownloadDate.setText("Downloaded on: " + dateFormat.format(calendar));

        pdfRootAdapter = new DSPDFAdapter();
        document = new PdfDocument();

        pdfModelListSize = modelList.size();
    }

    public void createPDF(PDFCallback callback) {
        this.callback = callback;
        // A list that fits one page is drawn whole and stored under key 1, the first key createPdf
        // reads back.
        if (pdfModelListSize <= SECTOR) {
            NUMBER_OF_PAGE = 1;
            bitmapOfView = AppUtils.findViewBitmap(mCurrentPDFModels,
                    deviceWidth,
                    deviceHeight,
                    pdfRootAdapter,
                    mPDFCreationRV, mPDFCreationView);

            PdfBitmapCache.addBitmapToMemoryCache(NUMBER_OF_PAGE, bitmapOfView);

            createPdf();

        } else {

            // Pages round up: 25 rows with SECTOR 8 give 25 / 8 = 3, plus 1 for the remainder, so
            // 4 pages.
            NUMBER_OF_PAGE = (pdfModelListSize / SECTOR);

            if ((pdfModelListSize % SECTOR) != 0)
                NUMBER_OF_PAGE = NUMBER_OF_PAGE + 1;

            Map<Integer, List<Statement>> finalDataMap = createFinalData();
            for (int i = 1; i <= NUMBER_OF_PAGE; i++) {
                // The same view, adapter and RecyclerView serve every page, so each bitmap has to
                // be captured before the next setListData call replaces the rows.
                bitmapOfView = AppUtils.findViewBitmap(finalDataMap.get(i),
                        deviceWidth, deviceHeight,
                        pdfRootAdapter, mPDFCreationRV, mPDFCreationView);

                PdfBitmapCache.addBitmapToMemoryCache(i, bitmapOfView);
            }
            createPdf();
        }
    }

    /**
     * Slices the rows into page lists keyed 1..NUMBER_OF_PAGE in order; with 25 rows and SECTOR 8
     * the ranges are 0-8, 8-16, 16-24 and 24-25, the last cut to the remainder. Each slice is a
     * subList view over the passed list, not a copy.
     */
    private Map<Integer, List<Statement>> createFinalData() {
        int startIndex = 0;
        int endIndex = SECTOR;
        int pageNumber = 1;
        Map<Integer, List<Statement>> finalDataMap = new LinkedHashMap<>();
        for (int i = 0; i < NUMBER_OF_PAGE; i++) {
            if ((pdfModelListSize % SECTOR) != 0) {
                if (i == NUMBER_OF_PAGE - 1) {
                    endIndex = (pdfModelListSize % SECTOR) + startIndex;
                }
            }

            List<Statement> finalList = mCurrentPDFModels.subList(startIndex, endIndex);

            startIndex = endIndex;
            endIndex = startIndex + SECTOR;
            finalDataMap.put(pageNumber++, finalList);
        }

        return finalDataMap;
    }

    private void createPdf() {

        new Thread(new Runnable() {
            @Override
            public void run() {

                // Runs on its own thread and looks pages up by keys 1..NUMBER_OF_PAGE, so
                // createPDF must have stored every key before calling this.
                for (int i = 1; i <= NUMBER_OF_PAGE; i++) {

                    Bitmap bitmap = PdfBitmapCache.getBitmapFromMemCache(i);

                    // Each PDF page takes the bitmap's own size, and the white fill lies under the
                    // bitmap wherever it has transparent areas.
                    PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), i).create();
                    PdfDocument.Page page = document.startPage(pageInfo);
                    Canvas canvas = page.getCanvas();
                    Paint paint = new Paint();
                    paint.setColor(Color.parseColor("#ffffff"));
                    canvas.drawPaint(paint);
                    canvas.drawBitmap(bitmap, 0f, 0f, null);

                    document.finishPage(page);
                    // The whole document is written to the same part file after every page, so the
                    // file is overwritten each time and holds pages 1 to i.
                    File fileForEveryPdf = new File(pathForEveryPdfFile);
                    try {
                        try (FileOutputStream pageOut = new FileOutputStream(fileForEveryPdf)) {
                            document.writeTo(pageOut);
                        }
                    } catch (IOException ex) {
                        // On a write failure the document is closed and the loop stops, so no
                        // later progress or onCreateEveryPdfFile is sent.
                        document.close();
                        reportError(ex);
                        return;
                    }

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // progressCount++ runs on the UI thread when the posted task executes,
                            // not on this worker thread.
                            callback.onProgress(progressCount++);
                        }
                    });
                    // set pdf success listener when it is last index
                    if (i == NUMBER_OF_PAGE) {
                        document.close();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onCreateEveryPdfFile();
                            }
                        });
                    }
                }
            }
        }).start();
    }

    public void downloadAndCombinePDFs() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // When the index is 1 the part file itself is reported as the result, and no merge
                // or deletion happens.
                if (mCurrentPDFIndex == 1) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null)
                                callback.onComplete(pathForEveryPdfFile);
                        }
                    });

                } else {

                    try {
                        PDFMergerUtility PDFmerger = new PDFMergerUtility();
                        // Sources are added in list order, which is the order the constructors
                        // ran, and that order sets the page order of the merged file.
                        for (String s : filePath) {
                            PDFmerger.addSource(s);
                        }

                        FileOutputStream out = new FileOutputStream(new File(createFinalPdfFilePath()));
                        try {
                            PDFmerger.setDestinationStream(out);
                            // setupTempFileOnly makes PDFBox buffer the merge in temporary files
                            // rather than in main memory.
                            PDFmerger.mergeDocuments(MemoryUsageSetting.setupTempFileOnly());
                        } finally {
                            out.close();
                        }

                    } catch (Exception e) {
                        // Any failure ends the thread after reporting it, and the part files are
                        // left in place.
                        reportError(e);
                        return;
                    }

                    // The part files are deleted once the merge has succeeded.
                    for (String s : filePath)
                        new File(s).delete();

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (callback != null)
                                callback.onComplete(finalPdfFile);

                        }
                    });
                }
            }
        }).start();
    }

    /** Hands a failure of the worker thread to the callback on the UI thread, where it shows a toast. */
    private void reportError(final Exception e) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.onError(e);
            }
        });
    }

    private void createForEveryPDFFilePath() {
        pathForEveryPdfFile = AppUtils.createPDFPath();
        filePath.add(pathForEveryPdfFile);
    }


    /**
     * Also stores the path in finalPdfFile, which the completion callback reads after the merge.
     */
    private String createFinalPdfFilePath() {
        finalPdfFile = AppUtils.createPDFPath();
        return finalPdfFile;
    }

    /**
     * Reads the default display's metrics in pixels; the height sets rows per page and both sizes
     * set the rendered bitmap.
     */
    private void getWH() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        deviceHeight = displayMetrics.heightPixels;
        deviceWidth = displayMetrics.widthPixels;
    }

    /**
     * Calls arrive in this order: onProgress once per written page, onCreateEveryPdfFile after the
     * last page, then onComplete from downloadAndCombinePDFs; onError ends the sequence at a
     * failed write or merge.
     */
    public interface PDFCallback {
        void onCreateEveryPdfFile();

        void onProgress(int progress);

        void onComplete(String path);

        void onError(Exception e);
    }
}
