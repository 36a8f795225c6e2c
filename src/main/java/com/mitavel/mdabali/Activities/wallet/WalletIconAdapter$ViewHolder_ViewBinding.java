/*
 * Connects WalletIconAdapter.ViewHolder's mImage to the wallet_icon view in an item layout, and
 * clears it again on unbind.
 */
package com.mitavel.mdabali.Activities.wallet;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class WalletIconAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WalletIconAdapter.ViewHolder target;

  @UiThread
  public WalletIconAdapter$ViewHolder_ViewBinding(WalletIconAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.wallet_icon, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletIconAdapter.ViewHolder target = this.target;
    // After the first unbind the target is null, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
  }
}
