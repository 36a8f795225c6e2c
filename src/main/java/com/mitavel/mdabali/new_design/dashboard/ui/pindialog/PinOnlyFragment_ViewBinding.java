/*
 * Fills PinOnlyFragment's PIN field, its input layout and its confirm button from the given view
 * by id, and unbind clears them again. Each lookup throws if the id is missing or the view has
 * another type. unbind works once; a second call throws.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.pindialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.mitavel.mdabali.R;

public class PinOnlyFragment_ViewBinding implements Unbinder {
  private PinOnlyFragment target;

  @UiThread
  public PinOnlyFragment_ViewBinding(PinOnlyFragment target, View source) {
    this.target = target;

    target.mPinEt = Utils.findRequiredViewAsType(source, R.id.et_pinOnly_pin, "field 'mPinEt'", EditText.class);
    target.mTextInputLayout = Utils.findRequiredViewAsType(source, R.id.til_pinOnly, "field 'mTextInputLayout'", TextInputLayout.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.btn_pinOnly_confirm, "field 'mConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinOnlyFragment target = this.target;
    // Clearing target before the fields makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPinEt = null;
    target.mTextInputLayout = null;
    target.mConfirm = null;
  }
}
