/*
 * Turns statement rows into an image and builds file paths for the PDFs made from such images.
 * findViewBitmap loads the rows into the adapter, attaches it to the RecyclerView, then measures,
 * lays out and draws the given view at the requested size into a bitmap that is then rescaled.
 * createPDFPath stands apart and only builds a timestamped path in a folder it creates when
 * absent.
 */
package com.mitavel.mdabali.Activities.DepositStatement.Utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.DepositStatement.DSPDFAdapter;
import com.mitavel.mdabali.Activities.DepositStatement.Model.Statement;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class AppUtils {

    public static Bitmap findViewBitmap(List<Statement> listData,
                                        int deviceWidth,
                                        int deviceHeight,
                                        DSPDFAdapter adapter,
                                        RecyclerView recyclerView,
                                        View view) {
        adapter.setListData(listData);
        recyclerView.setAdapter(adapter);

        return getViewBitmap(view, deviceWidth, deviceHeight);
    }

    private static Bitmap getViewBitmap(View view,
                                        int width,
                                        int height) {

        int widthMS = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightMS = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        // Measure must come before layout and layout before draw, or the view draws with no size
        // or child positions; EXACTLY forces the given size whatever the layout asks for.
        view.measure(widthMS, heightMS);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return getResizedBitmap(bitmap, widthMS * 80 / 100, heightMS * 80 / 100);
    }

    // Keeps the ratio of the requested size, not of the source bitmap
    private static Bitmap getResizedBitmap(Bitmap image, int maxWidth, int maxHeight) {
        float width = maxWidth;
        float height = maxHeight;

        // The ratio comes from the same two numbers it is applied to, so for 800 by 600 it is
        // 1.333 and maxHeight becomes 800 / 1.333, which is 600 or one less after truncation to
        // int.
        float bitmapRatio = width / height;
        if (bitmapRatio > 1) {
            maxHeight = (int) (width / bitmapRatio);
        } else {
            maxWidth = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, maxWidth, maxHeight, true);
    }

    public static String createPDFPath() {
        File mediaStorage = new File(Environment.getExternalStorageDirectory() + "/Deposit Statement");
        if (!mediaStorage.exists()) {
            mediaStorage.mkdirs();
        }

        // hh is a 12-hour clock with no AM/PM marker, and calls within the same second return the
        // same path.
        String timeStamp = new SimpleDateFormat("dd_MM_yyyy_hh_mm_ss").format(Calendar.getInstance().getTime());

        return mediaStorage + File.separator + "pdf_" + timeStamp + ".pdf";
    }
}
