/*
 * Binds a ScanQrActivity's view fields to the views in its layout and later clears them. The
 * constructor looks up each required view by id and casts it to the field's type, and unbind
 * releases those references once.
 */
package com.mitavel.mdabali.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.mitavel.mdabali.R;

public class ScanQrActivity_ViewBinding implements Unbinder {
    private ScanQrActivity target;

    /**
     * Uses the window's decor view as the root, so the five ids are searched across the whole
     * activity view tree.
     */
    public ScanQrActivity_ViewBinding(ScanQrActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScanQrActivity_ViewBinding(ScanQrActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.materialToolbar, "field 'mToolbar'", MaterialToolbar.class);
        target.mViewHistoryBtn = Utils.findRequiredViewAsType(source, R.id.view_history_btn, "field 'mViewHistoryBtn'", Button.class);
        target.mViewGalleryBtn = Utils.findRequiredViewAsType(source, R.id.view_from_gallery, "field 'mViewGalleryBtn'", Button.class);
        target.mGalleryscan = Utils.findRequiredViewAsType(source, R.id.galleryscanner, "field 'mGalleryscan'", ImageView.class);
        target.mFlashBtn = Utils.findRequiredViewAsType(source, R.id.flash_btn, "field 'mFlashBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        ScanQrActivity target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mViewHistoryBtn = null;
        target.mViewGalleryBtn = null;
        target.mGalleryscan = null;
        target.mFlashBtn = null;
    }
}
