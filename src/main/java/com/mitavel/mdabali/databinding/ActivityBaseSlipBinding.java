/*
 * Holds final references to the named views of activity_base_slip and provides static factories
 * that inflate that layout or wrap an already inflated root. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_base_slip, and both bind overloads end in
 * ViewDataBinding.bind with that id. The concrete subclass returned there fills the fields once
 * through the constructor, and they never change.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

/**
 * Abstract; instances come only through inflate or bind.
 */
public abstract class ActivityBaseSlipBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout IVback;

  @NonNull
  public final ImageView baseSlipDownloadBtn;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout layoutForDl;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialCardView materialCardView5;

  @NonNull
  public final MaterialCardView materialCardView6;

  @NonNull
  public final TextView receiptTitleText;

  /**
   * This RecyclerView shows nothing until the caller gives it an adapter.
   */
  @NonNull
  public final RecyclerView slipRv;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The view parameters follow the field-declaration order and are stored unchanged; same-typed
   * views passed out of order, such as the two ConstraintLayouts, would compile but land in the
   * wrong fields.
   */
  protected ActivityBaseSlipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout IVback, ImageView baseSlipDownloadBtn, ConstraintLayout constraintLayout2,
      ImageView imageView2, ConstraintLayout layoutForDl, LinearLayout linearLayout,
      MaterialCardView materialCardView5, MaterialCardView materialCardView6,
      TextView receiptTitleText, RecyclerView slipRv, TextView textView15, TextView toolbarTitle) {
    // Passes the component, the root and the number of observable fields to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.IVback = IVback;
    this.baseSlipDownloadBtn = baseSlipDownloadBtn;
    this.constraintLayout2 = constraintLayout2;
    this.imageView2 = imageView2;
    this.layoutForDl = layoutForDl;
    this.linearLayout = linearLayout;
    this.materialCardView5 = materialCardView5;
    this.materialCardView6 = materialCardView6;
    this.receiptTitleText = receiptTitleText;
    this.slipRv = slipRv;
    this.textView15 = textView15;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityBaseSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with root null the layout gets no parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding registered for this layout id, typed as this abstract class.
    return ViewDataBinding.<ActivityBaseSlipBinding>inflateInternal(inflater, R.layout.activity_base_slip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseSlipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same effect as inflate(inflater, null, false): the root is returned without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseSlipBinding>inflateInternal(inflater, R.layout.activity_base_slip, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated activity_base_slip layout.
   */
  public static ActivityBaseSlipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseSlipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is checked only at run time and throws if a binding of another class comes back.
    return (ActivityBaseSlipBinding)bind(component, view, R.layout.activity_base_slip);
  }
}
