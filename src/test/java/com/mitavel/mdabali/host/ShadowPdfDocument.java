/*
 * Replaces PdfDocument under Robolectric by keeping each page the app draws as a bitmap. startPage
 * hands the app a Page whose canvas paints into a fresh bitmap, finishPage queues that bitmap, and
 * writeTo emits one PDF page per queued bitmap in the order they were finished. A page started but
 * never finished never reaches the output.
 */
package com.mitavel.mdabali.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Host part: Android's PdfDocument writes through a native PDF back end that Robolectric lacks.
 * Here each page is drawn on a bitmap canvas and written as one image page with PDFBox.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private final List<Bitmap> pages = new ArrayList<>();
    /**
     * The bitmap of the page now open; finishPage queues whatever this holds, so it must follow
     * startPage.
     */
    private Bitmap current;

    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        // Page has no public constructor, so it is built reflectively around a Canvas on the new
        // bitmap; whatever the app draws on the page lands in that bitmap.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(current)),
                ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        pages.add(current);
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        try (PDDocument pdf = new PDDocument()) {
            for (Bitmap bitmap : pages) {
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument has no effect on the pixels kept.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
                // The page size in PDF points equals the bitmap size in pixels, so a 595 by 842
                // page becomes a 595 by 842 point page, and the image drawn at the origin fills it
                // exactly.
                PDPage page = new PDPage(new PDRectangle(bitmap.getWidth(), bitmap.getHeight()));
                pdf.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
                    content.drawImage(PDImageXObject.createFromByteArray(pdf, png.toByteArray(), "page"), 0, 0);
                }
            }
            pdf.save(out);
        }
    }

    @Implementation
    protected void close() {
    }
}
