package com.mitavel.mdabali.FonepayQR.FonepayQRActivity;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** Payment of a verified Fonepay QR (extra fonepay_qr_data), in its plain form. */
public class FonepayQrActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "Fonepay QR Payment";
    }
}
