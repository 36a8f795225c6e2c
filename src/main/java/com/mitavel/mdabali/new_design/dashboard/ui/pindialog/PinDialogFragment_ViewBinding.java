/*
 * Connects a PinDialogFragment's annotated fields to the views of its inflated layout, and clears
 * them again. The constructor looks up each id in the source view and casts it to the field's
 * type, and Butter Knife's findRequiredViewAsType throws, naming the field, when a view is missing
 * or of another type. unbind drops the target first and then nulls every field, so the fragment no
 * longer holds the views. A second call to unbind throws.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.pindialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.library.bubbleview.BubbleTextView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.mitavel.mdabali.R;

public class PinDialogFragment_ViewBinding implements Unbinder {
  private PinDialogFragment target;

  @UiThread
  public PinDialogFragment_ViewBinding(PinDialogFragment target, View source) {
    this.target = target;

    target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chipGroup, "field 'chipGroup'", ChipGroup.class);
    target.chip1 = Utils.findRequiredViewAsType(source, R.id.checked_one, "field 'chip1'", Chip.class);
    target.chip2 = Utils.findRequiredViewAsType(source, R.id.checked_two, "field 'chip2'", Chip.class);
    target.chip3 = Utils.findRequiredViewAsType(source, R.id.checked_three, "field 'chip3'", Chip.class);
    target.chip4 = Utils.findRequiredViewAsType(source, R.id.checked_four, "field 'chip4'", Chip.class);
    target.chip5 = Utils.findRequiredViewAsType(source, R.id.checked_five, "field 'chip5'", Chip.class);
    target.mPinEt = Utils.findRequiredViewAsType(source, R.id.pin_dialog_code_et, "field 'mPinEt'", EditText.class);
    target.mBubbleTv = Utils.findRequiredViewAsType(source, R.id.pin_dialog_bubble_tv, "field 'mBubbleTv'", BubbleTextView.class);
    target.mTextInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'mTextInputLayout'", TextInputLayout.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.pin_dialog_confirm_btn, "field 'mConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinDialogFragment target = this.target;
    // Rejects a second unbind, since the target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chipGroup = null;
    target.chip1 = null;
    target.chip2 = null;
    target.chip3 = null;
    target.chip4 = null;
    target.chip5 = null;
    target.mPinEt = null;
    target.mBubbleTv = null;
    target.mTextInputLayout = null;
    target.mConfirm = null;
  }
}
