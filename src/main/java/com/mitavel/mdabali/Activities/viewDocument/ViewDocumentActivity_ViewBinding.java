/*
 * Binds the activity's annotated view fields by looking up each id in a root view and casting it
 * to the field's type. ButterKnife.bind(this) in the activity reaches this class, which passes the
 * window's decor view as the root. unbind sets the same fields back to null and drops the target
 * reference, so a second call throws.
 */
package com.mitavel.mdabali.Activities.viewDocument;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class ViewDocumentActivity_ViewBinding implements Unbinder {
    private ViewDocumentActivity target;

    public ViewDocumentActivity_ViewBinding(ViewDocumentActivity target) {
        // The decor view is the window's root, so every id in the content layout can be found from
        // it.
        this(target, target.getWindow().getDecorView());
    }

    public ViewDocumentActivity_ViewBinding(ViewDocumentActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, so layout and fields must agree.
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", LinearLayout.class);
        target.mViewPdfBtn = Utils.findRequiredViewAsType(source, R.id.view_pdf_btn, "field 'mViewPdfBtn'", Button.class);
        target.backView = Utils.findRequiredViewAsType(source, R.id.backView, "field 'backView'", LinearLayout.class);
        target.documentTitle = Utils.findRequiredViewAsType(source, R.id.documentTitle, "field 'documentTitle'", TextView.class);
        target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", FrameLayout.class);
        target.mWebViewRl = Utils.findRequiredViewAsType(source, R.id.webview_rl, "field 'mWebViewRl'", RelativeLayout.class);
        target.mParent = Utils.findRequiredViewAsType(source, R.id.view_doc_parent, "field 'mParent'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ViewDocumentActivity target = this.target;
        // target is cleared on the first unbind, so it can only be called once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pdfView = null;
        target.mViewPdfBtn = null;
        target.backView = null;
        target.documentTitle = null;
        target.downloadButton = null;
        target.mWebViewRl = null;
        target.mParent = null;
    }
}
