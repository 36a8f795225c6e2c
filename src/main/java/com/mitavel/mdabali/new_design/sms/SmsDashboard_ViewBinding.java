/*
 * Connects SmsDashboard's annotated view fields to the views in its layout, and releases them
 * again. The one-argument constructor uses the window's decor view as the search root. The
 * two-argument one looks up each id under source, checks its type and assigns it to the matching
 * field. unbind nulls those same fields and can run only once per binding.
 */
package com.mitavel.mdabali.new_design.sms;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;
import com.smarteist.autoimageslider.SliderView;

public class SmsDashboard_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SmsDashboard target;

  public SmsDashboard_ViewBinding(SmsDashboard target) {
    // The decor view is the root of the whole window, so the activity's content view must already
    // be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SmsDashboard_ViewBinding(SmsDashboard target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing under source or
    // the view has another type. The quoted field name appears in that message.
    target.mTopUp = Utils.findRequiredViewAsType(source, R.id.ll_sms_mobileTopup, "field 'mTopUp'", LinearLayout.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.ll_sms_btn, "field 'mTv'", LinearLayout.class);
    target.mLandline = Utils.findRequiredViewAsType(source, R.id.ll_landline, "field 'mLandline'", LinearLayout.class);
    target.mInternet = Utils.findRequiredViewAsType(source, R.id.ll_internet, "field 'mInternet'", LinearLayout.class);
    target.mMiniStatement = Utils.findRequiredViewAsType(source, R.id.ll_miniStatement, "field 'mMiniStatement'", LinearLayout.class);
    target.mBalanceInquiry = Utils.findRequiredViewAsType(source, R.id.ll_balInquiry, "field 'mBalanceInquiry'", LinearLayout.class);
    target.ivBalanceInquiryMiscall = Utils.findRequiredViewAsType(source, R.id.iv_callBalanceInquiry_sms, "field 'ivBalanceInquiryMiscall'", ImageView.class);
    target.ivTopUpMiscall = Utils.findRequiredViewAsType(source, R.id.iv_callTopup_sms, "field 'ivTopUpMiscall'", ImageView.class);
    target.sliderView = Utils.findRequiredViewAsType(source, R.id.imageSliderSms, "field 'sliderView'", SliderView.class);
    target.llMissedCallBanking = Utils.findRequiredViewAsType(source, R.id.llMissedCallBanking, "field 'llMissedCallBanking'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SmsDashboard target = this.target;
    // A second call finds target already null and throws, so each binding is unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views. This list must match the
    // fields assigned in the constructor, ten in both.
    target.mTopUp = null;
    target.mTv = null;
    target.mLandline = null;
    target.mInternet = null;
    target.mMiniStatement = null;
    target.mBalanceInquiry = null;
    target.ivBalanceInquiryMiscall = null;
    target.ivTopUpMiscall = null;
    target.sliderView = null;
    target.llMissedCallBanking = null;
  }
}
