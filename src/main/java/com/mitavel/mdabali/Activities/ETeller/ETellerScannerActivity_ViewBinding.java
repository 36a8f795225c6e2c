/*
 * Connects the six @BindView fields of ETellerScannerActivity to their views and later clears
 * them. Each constructor looks up every view by id under a root view and checks its declared type;
 * unbind sets the same fields back to null.
 */
package com.mitavel.mdabali.Activities.ETeller;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ETellerScannerActivity_ViewBinding implements Unbinder {
  private ETellerScannerActivity target;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  public ETellerScannerActivity_ViewBinding(ETellerScannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ETellerScannerActivity_ViewBinding(ETellerScannerActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.e_teller_scanner, "field 'mScannerView'", ZXingScannerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.e_teller_scanner_back_btn, "field 'ivBack'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.scanner_title, "field 'mTitle'", TextView.class);
    target.mViewHistoryBtn = Utils.findRequiredViewAsType(source, R.id.view_history_btn, "field 'mViewHistoryBtn'", Button.class);
    target.mETellerCodesBtn = Utils.findRequiredViewAsType(source, R.id.e_teller_codes_btn, "field 'mETellerCodesBtn'", Button.class);
    target.mFlashBtn = Utils.findRequiredViewAsType(source, R.id.flash_btn, "field 'mFlashBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    ETellerScannerActivity target = this.target;
    // A second unbind call throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScannerView = null;
    target.ivBack = null;
    target.mTitle = null;
    target.mViewHistoryBtn = null;
    target.mETellerCodesBtn = null;
    target.mFlashBtn = null;
  }
}
