/*
 * Binds DepositStatementActivity's views for ButterKnife: the statement list, back icon, account
 * number, opening and closing balances, period text, filter text, download button and two layouts.
 * Each lookup in the constructor uses findRequiredViewAsType, which throws if an id is absent or
 * the view has another type, naming the field in the message. unbind() nulls each field again.
 */
package com.mitavel.mdabali.Activities.DepositStatement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class DepositStatementActivity_ViewBinding implements Unbinder {
  private DepositStatementActivity target;

  @UiThread
  public DepositStatementActivity_ViewBinding(DepositStatementActivity target) {
    // Takes the window's decor view as root, so the activity must have set its layout before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositStatementActivity_ViewBinding(DepositStatementActivity target, View source) {
    this.target = target;

    // A failed lookup throws at once, leaving the fields after it unbound.
    target.rvDstatement = Utils.findRequiredViewAsType(source, R.id.rv_dStatement, "field 'rvDstatement'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_dStatement_back, "field 'ivBack'", ImageView.class);
    target.tvAcNo = Utils.findRequiredViewAsType(source, R.id.tv_dStatement_AcNo, "field 'tvAcNo'", TextView.class);
    target.tvOpeningBalance = Utils.findRequiredViewAsType(source, R.id.tv_dStatement_openingBalance, "field 'tvOpeningBalance'", TextView.class);
    target.tvClosingBalance = Utils.findRequiredViewAsType(source, R.id.tv_dStatement_closingBalance, "field 'tvClosingBalance'", TextView.class);
    target.tv_dStatement_within = Utils.findRequiredViewAsType(source, R.id.tv_dStatement_within, "field 'tv_dStatement_within'", TextView.class);
    target.downloadLayout = Utils.findRequiredViewAsType(source, R.id.layout_for_dl, "field 'downloadLayout'", LinearLayout.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_dstatement_filter, "field 'tvFilter'", TextView.class);
    target.downloadBtn = Utils.findRequiredViewAsType(source, R.id.deposit_statement_download_btn, "field 'downloadBtn'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_dStatement_Content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositStatementActivity target = this.target;
    // Calling unbind twice throws IllegalStateException rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this binding holds no reference to the activity
    // afterward.
    this.target = null;

    target.rvDstatement = null;
    target.ivBack = null;
    target.tvAcNo = null;
    target.tvOpeningBalance = null;
    target.tvClosingBalance = null;
    target.tv_dStatement_within = null;
    target.downloadLayout = null;
    target.tvFilter = null;
    target.downloadBtn = null;
    target.llContent = null;
  }
}
