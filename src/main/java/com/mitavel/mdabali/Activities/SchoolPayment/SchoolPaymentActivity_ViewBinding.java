/*
 * Wires the activity's two annotated views by looking them up by id in the given root view and
 * clears them again on unbind. The one-argument constructor searches the whole window's decor
 * view. Each lookup throws if a view with that id is missing or has the wrong type. The recycler
 * view is left for the activity to find itself.
 */
package com.mitavel.mdabali.Activities.SchoolPayment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class SchoolPaymentActivity_ViewBinding implements Unbinder {
  private SchoolPaymentActivity target;

  public SchoolPaymentActivity_ViewBinding(SchoolPaymentActivity target) {
    // getWindow is only usable after setContentView, so this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolPaymentActivity_ViewBinding(SchoolPaymentActivity target, View source) {
    this.target = target;

    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.activity_school_payment_empty_layout, "field 'mEmptyLayout'", TextView.class);
    target.backLL = Utils.findRequiredViewAsType(source, R.id.backLL, "field 'backLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SchoolPaymentActivity target = this.target;
    // unbind works once; a second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;
    target.backLL = null;
  }
}
