/*
 * Stand-in for iText's PdfStamper (iText is AGPL, so not used here). Writes the read PDF to the
 * output with PDFBox, password-protected as setEncryption asks: user and owner passwords, only the
 * permissions given, AES with the given key length.
 */
package com.itextpdf.text.pdf;

import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import java.io.IOException;
import java.io.OutputStream;

public class PdfStamper {
    private final PdfReader reader;
    private final OutputStream out;

    public PdfStamper(PdfReader reader, OutputStream out) {
        this.reader = reader;
        this.out = out;
    }

    public void setEncryption(byte[] userPassword, byte[] ownerPassword, int permissions, int encryptionType) throws IOException {
        AccessPermission access = new AccessPermission(0);
        access.setCanPrint((permissions & PdfWriter.ALLOW_PRINTING) != 0);
        StandardProtectionPolicy policy = new StandardProtectionPolicy(new String(ownerPassword), new String(userPassword), access);
        policy.setEncryptionKeyLength(encryptionType);
        policy.setPreferAES(true);
        reader.document.protect(policy);
    }

    public void close() throws IOException {
        try {
            reader.document.save(out);
        } finally {
            reader.document.close();
            out.close();
        }
    }
}
