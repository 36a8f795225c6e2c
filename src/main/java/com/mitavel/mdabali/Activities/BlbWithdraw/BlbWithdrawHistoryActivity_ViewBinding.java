/*
 * Connects the annotated view fields of BlbWithdrawHistoryActivity to views in its layout and
 * clears them again. The constructor looks up each id in the source view and casts it, and fails
 * if a view is missing or of another type. unbind sets the same fields to null and can succeed
 * only once per binding.
 */
package com.mitavel.mdabali.Activities.BlbWithdraw;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class BlbWithdrawHistoryActivity_ViewBinding implements Unbinder {
  private BlbWithdrawHistoryActivity target;

  /**
   * Uses the activity's window decor view as the root in which the ids are looked up.
   */
  public BlbWithdrawHistoryActivity_ViewBinding(BlbWithdrawHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlbWithdrawHistoryActivity_ViewBinding(BlbWithdrawHistoryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.blb_history_rv, "field 'recyclerView'", RecyclerView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.blb_history_back_btn, "field 'mBackBtn'", LinearLayout.class);
    target.mFromDateEdt = Utils.findRequiredViewAsType(source, R.id.from_date_edt, "field 'mFromDateEdt'", EditText.class);
    target.mToDateEdt = Utils.findRequiredViewAsType(source, R.id.to_date_edt, "field 'mToDateEdt'", EditText.class);
    target.mFilterBtn = Utils.findRequiredViewAsType(source, R.id.filter_btn, "field 'mFilterBtn'", Button.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'mCustomerName'", TextView.class);
    target.mAccNum = Utils.findRequiredViewAsType(source, R.id.account_num, "field 'mAccNum'", TextView.class);
    target.mAcType = Utils.findRequiredViewAsType(source, R.id.account_type, "field 'mAcType'", TextView.class);
    target.mAcNoSpinner = Utils.findRequiredViewAsType(source, R.id.ac_no_spinner, "field 'mAcNoSpinner'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    BlbWithdrawHistoryActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mBackBtn = null;
    target.mFromDateEdt = null;
    target.mToDateEdt = null;
    target.mFilterBtn = null;
    target.mCustomerName = null;
    target.mAccNum = null;
    target.mAcType = null;
    target.mAcNoSpinner = null;
  }
}
