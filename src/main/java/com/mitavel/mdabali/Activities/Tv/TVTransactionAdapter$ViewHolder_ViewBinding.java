/*
 * Fills a TVTransactionAdapter row's four view fields from the item_top_up_list layout when
 * ViewHolder calls ButterKnife.bind, and clears them on unbind. A missing id or a wrong view type
 * makes findRequiredViewAsType throw, and the message names the field.
 */
package com.mitavel.mdabali.Activities.Tv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;

public class TVTransactionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TVTransactionAdapter.ViewHolder target;

  @UiThread
  public TVTransactionAdapter$ViewHolder_ViewBinding(TVTransactionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These ids belong to the top-up row layout, which is reused for TV rows, so renaming them
    // there breaks this binding.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_top_up_list_beneficary_number, "field 'name'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.item_top_up_list_amount, "field 'amount'", TextView.class);
    target.btnLoad = Utils.findRequiredViewAsType(source, R.id.btn_load_topUp, "field 'btnLoad'", MaterialButton.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.recent_top_up_image, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TVTransactionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target makes any later unbind call throw IllegalStateException.
    this.target = null;

    target.name = null;
    target.amount = null;
    target.btnLoad = null;
    target.mImageView = null;
  }
}
