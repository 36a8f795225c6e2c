/*
 * Stand-in for iText's PdfWriter (iText is AGPL, so not used here): only the permission and
 * encryption constants the app passes to PdfStamper.setEncryption.
 */
package com.itextpdf.text.pdf;

public final class PdfWriter {
    /** Permission to print (bit 3 of the PDF permission flags). */
    public static final int ALLOW_PRINTING = 1 << 2;
    /** AES encryption with a 128-bit key. */
    public static final int ENCRYPTION_AES_128 = 128;

    private PdfWriter() {
    }
}
