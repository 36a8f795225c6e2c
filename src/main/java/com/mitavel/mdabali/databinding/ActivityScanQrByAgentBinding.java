/*
 * Exposes the views of the activity_scan_qr_by_agent layout as typed final fields and offers
 * static factories that create the binding. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view tree that already holds the
 * layout. Forms without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated forms that take one, so both kinds of call end in the same path. A concrete subclass
 * finds the views and hands them to the protected constructor, which only stores them.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public abstract class ActivityScanQrByAgentBinding extends ViewDataBinding {
  @NonNull
  public final ZXingScannerView agentScanner;

  @NonNull
  public final LinearLayout agentScannerBackBtn;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView flashBtn;

  @NonNull
  public final MaterialCardView materialCardView10;

  @NonNull
  public final MaterialCardView materialCardView5;

  @NonNull
  public final Button viewHistoryBtn;

  protected ActivityScanQrByAgentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ZXingScannerView agentScanner, LinearLayout agentScannerBackBtn,
      ConstraintLayout constraintLayout6, ImageView flashBtn, MaterialCardView materialCardView10,
      MaterialCardView materialCardView5, Button viewHistoryBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentScanner = agentScanner;
    this.agentScannerBackBtn = agentScannerBackBtn;
    this.constraintLayout6 = constraintLayout6;
    this.flashBtn = flashBtn;
    this.materialCardView10 = materialCardView10;
    this.materialCardView5 = materialCardView5;
    this.viewHistoryBtn = viewHistoryBtn;
  }

  /**
   * Inflates under an optional parent. As with LayoutInflater, attachToRoot decides whether the
   * new root view is added to root or only takes its layout params.
   */
  @NonNull
  public static ActivityScanQrByAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts a null component and passes it straight to inflateInternal along with the layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityScanQrByAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanQrByAgentBinding>inflateInternal(inflater, R.layout.activity_scan_qr_by_agent, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() in a
   * hierarchy itself, for example through setContentView.
   */
  @NonNull
  public static ActivityScanQrByAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanQrByAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanQrByAgentBinding>inflateInternal(inflater, R.layout.activity_scan_qr_by_agent, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one. The view should be the root of a tree
   * inflated from activity_scan_qr_by_agent, because the layout id is what the lookup is keyed on.
   */
  public static ActivityScanQrByAgentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanQrByAgentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScanQrByAgentBinding)bind(component, view, R.layout.activity_scan_qr_by_agent);
  }
}
