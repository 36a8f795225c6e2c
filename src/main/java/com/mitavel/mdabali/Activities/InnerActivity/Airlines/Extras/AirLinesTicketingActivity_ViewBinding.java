/*
 * Binds the ticketing activity's view fields to views found in its layout, and clears them again
 * on unbind. The one-argument constructor searches from the window's decor view and passes that to
 * the two-argument one. Each lookup is required, so a missing id or a view of the wrong type fails
 * as soon as binding runs.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class AirLinesTicketingActivity_ViewBinding implements Unbinder {
  private AirLinesTicketingActivity target;

  public AirLinesTicketingActivity_ViewBinding(AirLinesTicketingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AirLinesTicketingActivity_ViewBinding(AirLinesTicketingActivity target, View source) {
    this.target = target;

    target.llOneWay = Utils.findRequiredViewAsType(source, R.id.ll_oneWay, "field 'llOneWay'", LinearLayout.class);
    target.llRound = Utils.findRequiredViewAsType(source, R.id.ll_round, "field 'llRound'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'ivBack'", LinearLayout.class);
    target.viewOneWay = Utils.findRequiredView(source, R.id.view_oneWay, "field 'viewOneWay'");
    target.viewRound = Utils.findRequiredView(source, R.id.view_round, "field 'viewRound'");
  }

  @Override
  public void unbind() {
    AirLinesTicketingActivity target = this.target;
    // unbind works only once: target is cleared first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOneWay = null;
    target.llRound = null;
    target.ivBack = null;
    target.viewOneWay = null;
    target.viewRound = null;
  }
}
