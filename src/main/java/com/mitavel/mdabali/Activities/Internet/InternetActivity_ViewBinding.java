/*
 * Binds views from the internet activity's layout to that activity's fields, and clears them again
 * later. The constructor searches a source view for each resource id, casts the match to the
 * expected widget class and stores it in a field of the target. unbind releases the target and
 * sets the same fields back to null. The binding must be built once the views exist, and can be
 * unbound only once.
 */
package com.mitavel.mdabali.Activities.Internet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class InternetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings have already been
   * released.
   */
  private InternetActivity target;

  public InternetActivity_ViewBinding(InternetActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole view tree
    // the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public InternetActivity_ViewBinding(InternetActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes construction fail,
    // and the quoted field name appears in that error.
    target.mSubisuCv = Utils.findRequiredViewAsType(source, R.id.activity_internet_subisu_cv, "field 'mSubisuCv'", ConstraintLayout.class);
    target.mNtFiberCv = Utils.findRequiredViewAsType(source, R.id.activity_internet_ntfiber_cv, "field 'mNtFiberCv'", ConstraintLayout.class);
    target.mNtcWimaxCv = Utils.findRequiredViewAsType(source, R.id.activity_internet_ntcwimax_cv, "field 'mNtcWimaxCv'", ConstraintLayout.class);
    target.mWorldlinkCv = Utils.findRequiredViewAsType(source, R.id.activity_internet_worldlink_cv, "field 'mWorldlinkCv'", ConstraintLayout.class);
    target.mVianetCv = Utils.findRequiredViewAsType(source, R.id.activity_internet_vianet_cv, "field 'mVianetCv'", ConstraintLayout.class);
    target.mArrownetCv = Utils.findRequiredViewAsType(source, R.id.activity_internet_arrownet_cv, "field 'mArrownetCv'", ConstraintLayout.class);
    target.mWebSurferCv = Utils.findRequiredViewAsType(source, R.id.activity_internet_websurfer_cv, "field 'mWebSurferCv'", ConstraintLayout.class);
    target.mClassicTechCv = Utils.findRequiredViewAsType(source, R.id.activity_internet_classictech_cv, "field 'mClassicTechCv'", ConstraintLayout.class);
    target.mPokharaInternet = Utils.findRequiredViewAsType(source, R.id.activity_internet_pokhara_internet, "field 'mPokharaInternet'", ConstraintLayout.class);
    target.mBroadlinkCv = Utils.findRequiredViewAsType(source, R.id.activity_internet_broadlink_cv, "field 'mBroadlinkCv'", ConstraintLayout.class);
    target.mBarahiCv = Utils.findRequiredViewAsType(source, R.id.activity_internet_barahi_cv, "field 'mBarahiCv'", ConstraintLayout.class);
    target.mTechmindCv = Utils.findRequiredViewAsType(source, R.id.activity_internet_techmind_cv, "field 'mTechmindCv'", ConstraintLayout.class);
    target.mADSLCv = Utils.findRequiredViewAsType(source, R.id.activity_internet_adsl_cv, "field 'mADSLCv'", ConstraintLayout.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.activity_internet_parent, "field 'mParent'", ConstraintLayout.class);
    target.netMax = Utils.findRequiredViewAsType(source, R.id.activity_internet_netmax, "field 'netMax'", ConstraintLayout.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.activity_internet_back_btn, "field 'mBackBtn'", LinearLayout.class);
    // This id lacks the activity_internet prefix the other ids share, but it is searched for in
    // the same source view.
    target.mNetMaxRv = Utils.findRequiredViewAsType(source, R.id.netmax_rv, "field 'mNetMaxRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InternetActivity target = this.target;
    // A second call to unbind fails here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what makes the check above trip on any later
    // call.
    this.target = null;

    // Nulling each field drops the activity's references to these views, so they are no longer
    // reachable through it.
    target.mSubisuCv = null;
    target.mNtFiberCv = null;
    target.mNtcWimaxCv = null;
    target.mWorldlinkCv = null;
    target.mVianetCv = null;
    target.mArrownetCv = null;
    target.mWebSurferCv = null;
    target.mClassicTechCv = null;
    target.mPokharaInternet = null;
    target.mBroadlinkCv = null;
    target.mBarahiCv = null;
    target.mTechmindCv = null;
    target.mADSLCv = null;
    target.mParent = null;
    target.netMax = null;
    target.mBackBtn = null;
    target.mNetMaxRv = null;
  }
}
