/*
 * Binds the bottom sheet's three views into its fields when ButterKnife.bind is called, and sets
 * them back to null on unbind. findRequiredViewAsType throws if an id is missing from the layout
 * or the view has another type, and the field name appears in the message.
 */
package com.mitavel.mdabali.Activities.Tv;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class TVBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private TVBottomSheetDialogFragment target;

  @UiThread
  public TVBottomSheetDialogFragment_ViewBinding(TVBottomSheetDialogFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_neaOfflineTransactions, "field 'recyclerView'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_cross, "field 'imageView'", TextView.class);
    target.noTransaction = Utils.findRequiredViewAsType(source, R.id.noTransaction, "field 'noTransaction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TVBottomSheetDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second call to unbind fails at the null check above
    // instead of running twice.
    this.target = null;

    target.recyclerView = null;
    target.imageView = null;
    target.noTransaction = null;
  }
}
