/*
 * Fills CBSBranchesAdapter2.MyViewHolder's six view fields by looking each one up by id and
 * expected type in the row view, and clears them again in unbind. A required view that is missing
 * or of the wrong type makes the constructor throw. unbind works only once: a second call finds
 * target null and throws IllegalStateException.
 */
package com.mitavel.mdabali.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;

public class CBSBranchesAdapter2$MyViewHolder_ViewBinding implements Unbinder {
  private CBSBranchesAdapter2.MyViewHolder target;

  public CBSBranchesAdapter2$MyViewHolder_ViewBinding(CBSBranchesAdapter2.MyViewHolder target, View source) {
    this.target = target;

    // The string names the field, so a failed lookup reports which holder field could not be
    // bound.
    target.branchName = Utils.findRequiredViewAsType(source, R.id.item_cbs_branches_branch_name, "field 'branchName'", TextView.class);
    target.districtName = Utils.findRequiredViewAsType(source, R.id.item_cbs_branches_district_name, "field 'districtName'", TextView.class);
    target.mVDCMunType = Utils.findRequiredViewAsType(source, R.id.item_cbs_branches_type, "field 'mVDCMunType'", TextView.class);
    target.mWardNo = Utils.findRequiredViewAsType(source, R.id.item_cbs_branches_ward_no, "field 'mWardNo'", TextView.class);
    target.mCallBtn = Utils.findRequiredViewAsType(source, R.id.call_btn, "field 'mCallBtn'", MaterialButton.class);
    target.mMailBtn = Utils.findRequiredViewAsType(source, R.id.mail_btn, "field 'mMailBtn'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    CBSBranchesAdapter2.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the null check above.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.branchName = null;
    target.districtName = null;
    target.mVDCMunType = null;
    target.mWardNo = null;
    target.mCallBtn = null;
    target.mMailBtn = null;
  }
}
