package com.mitavel.mdabali.FonepayQR;

import com.mitavel.mdabali.Utils.PlainScreenActivity;

/** The choice of QR type to scan, in its plain form. */
public class ChooseQRTypeActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "Choose QR Type";
    }
}
