/*
 * Connects the adapter's ViewHolder to its layout: the constructor looks up R.id.insurance_iv in
 * the item view and stores it in mImage as an ImageView, and unbind later clears that field.
 */
package com.mitavel.mdabali.Activities.InsuranceModule.InsuranceCounter.Adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class InsuranceCounterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InsuranceCounterAdapter.ViewHolder target;

  @UiThread
  public InsuranceCounterAdapter$ViewHolder_ViewBinding(InsuranceCounterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.insurance_iv, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceCounterAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
  }
}
