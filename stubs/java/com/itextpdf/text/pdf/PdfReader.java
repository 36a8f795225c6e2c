/*
 * Stand-in for iText's PdfReader (iText is AGPL, so not used here): opens a PDF file with PDFBox.
 */
package com.itextpdf.text.pdf;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;

public class PdfReader {
    final PDDocument document;

    public PdfReader(String filename) throws IOException {
        document = PDDocument.load(new File(filename));
    }
}
