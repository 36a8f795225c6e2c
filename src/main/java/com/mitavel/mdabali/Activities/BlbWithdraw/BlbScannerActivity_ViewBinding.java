/*
 * Connects BlbScannerActivity's four annotated view fields to their views by id and clears them
 * again on unbind.
 */
package com.mitavel.mdabali.Activities.BlbWithdraw;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Keeps a reference to the activity only between construction and unbind; unbind sets it to null.
 */
public class BlbScannerActivity_ViewBinding implements Unbinder {
    private BlbScannerActivity target;

    public BlbScannerActivity_ViewBinding(BlbScannerActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public BlbScannerActivity_ViewBinding(BlbScannerActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if a view with the id is absent or has
        // another type; the quoted field name is used in that error message.
        target.mScannerView = Utils.findRequiredViewAsType(source, R.id.blb_scanner, "field 'mScannerView'", ZXingScannerView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.blb_scanner_back_btn, "field 'ivBack'", LinearLayout.class);
        target.mViewHistoryBtn = Utils.findRequiredViewAsType(source, R.id.view_history_btn, "field 'mViewHistoryBtn'", Button.class);
        target.mFlashBtn = Utils.findRequiredViewAsType(source, R.id.flash_btn, "field 'mFlashBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        BlbScannerActivity target = this.target;
        // A second unbind call finds the target already null and throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScannerView = null;
        target.ivBack = null;
        target.mViewHistoryBtn = null;
        target.mFlashBtn = null;
    }
}
