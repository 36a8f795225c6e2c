/*
 * Puts three widgets of a dialog into its fields through Butterknife, and clears them again. The
 * constructor finds each view by resource id inside source and casts it to the field's type.
 * unbind sets those same fields to null.
 */
package com.mitavel.mdabali;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MiniStatementDialog_ViewBinding implements Unbinder {
  private MiniStatementDialog target;

  @UiThread
  public MiniStatementDialog_ViewBinding(MiniStatementDialog target, View source) {
    this.target = target;

    // If an id is missing or its view has another type, Butterknife throws here instead of leaving
    // a null field.
    target.mHeadingTv = Utils.findRequiredViewAsType(source, R.id.mini_statement_dialog_heading_tv, "field 'mHeadingTv'", TextView.class);
    target.mDataTv = Utils.findRequiredViewAsType(source, R.id.mini_statement_dialog_data_tv, "field 'mDataTv'", TextView.class);
    target.mOkayBtn = Utils.findRequiredViewAsType(source, R.id.mini_statement_dialog_okay_btn, "field 'mOkayBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniStatementDialog target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadingTv = null;
    target.mDataTv = null;
    target.mOkayBtn = null;
  }
}
