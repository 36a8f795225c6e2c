package com.mitavel.mdabali.FonepayQR;

import androidx.fragment.app.DialogFragment;

/** The Fonepay QR dialog, in its plain form (the scanner only declares it). */
public class FonepayQRDialog extends DialogFragment {
}
