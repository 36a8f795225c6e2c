/*
 * Ties an AmountAdapter.MyViewHolder's tvAmount and ln fields to views under the source view, and
 * clears them on unbind. Both lookups are required, so a missing id or a view of another class
 * fails while this binder is built.
 */
package com.mitavel.mdabali.Activities.Amount;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class AmountAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AmountAdapter.MyViewHolder target;

  @UiThread
  public AmountAdapter$MyViewHolder_ViewBinding(AmountAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.ln = Utils.findRequiredViewAsType(source, R.id.ln, "field 'ln'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmountAdapter.MyViewHolder target = this.target;
    // Because target is nulled just below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.ln = null;
  }
}
