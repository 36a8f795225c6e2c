/*
 * Shows a message with Enable and Not now buttons. Enable opens the fingerprint activation sheet
 * with this dialog as its callback, while Not now only closes.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.pindialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.ui.more.ActivateFingerprintBottomDialog;

/**
 * Offered after a PIN change has cleared the stored fingerprint login: Enable checks the new PIN
 * through the fingerprint activation sheet, which reports its own result.
 */
public class EnableFingerprintDialog extends DialogFragment implements ActivateFingerprintBottomDialog.FingerprintVerifyCallback {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.enable_fingerprint_message)
                .setPositiveButton(R.string.enable, (dialog, which) -> {
                    // The sheet is shown in the parent's manager, not this dialog's, so it stays
                    // up after the alert closes on the button press.
                    FragmentManager fm = getParentFragmentManager();
                    new ActivateFingerprintBottomDialog(this).show(fm, "fingerprint");
                })
                .setNegativeButton(R.string.not_now, null)
                .create();
    }

    /**
     * The sheet shows its own success or error toast and closes itself, so these three outcomes
     * need nothing more here.
     */
    @Override
    public void onSuccessFingerprint() {
    }

    @Override
    public void onFailureFingerprint() {
    }

    @Override
    public void onCancelled() {
    }
}
