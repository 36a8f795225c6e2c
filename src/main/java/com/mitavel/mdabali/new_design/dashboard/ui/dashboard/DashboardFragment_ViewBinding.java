/*
 * Binds eleven views from a DashboardFragment layout to that fragment's fields, and later clears
 * them. The constructor looks up each view by resource id under the given root view and stores it
 * on the fragment, cast to the field's type. unbind sets the same fields to null and drops the
 * fragment reference, so each binding can be unbound only once.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null when the id is not found under
    // source or the view is not of the requested class; the quoted field name identifies the
    // binding in that error message.
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mBalanceTv'", TextView.class);
    target.mAccNumTv = Utils.findRequiredViewAsType(source, R.id.tv_acc_num, "field 'mAccNumTv'", TextView.class);
    target.mEyeIcon = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'mEyeIcon'", ImageView.class);
    target.eTellerLayout = Utils.findRequiredViewAsType(source, R.id.llEteller, "field 'eTellerLayout'", LinearLayout.class);
    target.eTellerScanLayout = Utils.findRequiredViewAsType(source, R.id.llEtellerScanPay, "field 'eTellerScanLayout'", LinearLayout.class);
    target.blbWithdrawLayout = Utils.findRequiredViewAsType(source, R.id.llBlbWithdraw, "field 'blbWithdrawLayout'", LinearLayout.class);
    target.llAgentSettlement = Utils.findRequiredViewAsType(source, R.id.llAgentSettlement, "field 'llAgentSettlement'", LinearLayout.class);
    target.llAgentGenerateQR = Utils.findRequiredViewAsType(source, R.id.llAgentGenerateQR, "field 'llAgentGenerateQR'", LinearLayout.class);
    target.llAgentScanQR = Utils.findRequiredViewAsType(source, R.id.llAgentScanQR, "field 'llAgentScanQR'", LinearLayout.class);
    target.llEsewaRemit = Utils.findRequiredViewAsType(source, R.id.llEsewaRemit, "field 'llEsewaRemit'", LinearLayout.class);
    target.llWePay = Utils.findRequiredViewAsType(source, R.id.ll_wePay, "field 'llWePay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DashboardFragment target = this.target;
    // The first unbind sets target to null, so a second call reaches this check and fails loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBalanceTv = null;
    target.mAccNumTv = null;
    target.mEyeIcon = null;
    target.eTellerLayout = null;
    target.eTellerScanLayout = null;
    target.blbWithdrawLayout = null;
    target.llAgentSettlement = null;
    target.llAgentGenerateQR = null;
    target.llAgentScanQR = null;
    target.llEsewaRemit = null;
    target.llWePay = null;
  }
}
