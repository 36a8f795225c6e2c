/*
 * Typed access to the three text views of the settlement request row layout, plus static factories
 * that either inflate that layout or wrap a view already inflated from it. The factories without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads, which
 * do the work through ViewDataBinding. The concrete subclass supplies the found views to the
 * protected constructor.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mitavel.mdabali.R;

/**
 * Holds the views of R.layout.settlement_request_item that have ids. Each field is final and is assigned once in
 * the constructor.
 */
public abstract class SettlementRequestItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView statusTv;

  /**
   * Called from the concrete binding, which passes the views it found in the layout; the local
   * field count goes straight to ViewDataBinding.
   */
  protected SettlementRequestItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amountTv, TextView dateTv, TextView statusTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTv = amountTv;
    this.dateTv = dateTv;
    this.statusTv = statusTv;
  }

  @NonNull
  public static SettlementRequestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettlementRequestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout against root; with attachToRoot false the row takes root's layout
    // parameters but is not added to it.
    return ViewDataBinding.<SettlementRequestItemBinding>inflateInternal(inflater, R.layout.settlement_request_item, root, attachToRoot, component);
  }

  @NonNull
  public static SettlementRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettlementRequestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout parameters declared on the layout's root view are not applied.
    return ViewDataBinding.<SettlementRequestItemBinding>inflateInternal(inflater, R.layout.settlement_request_item, null, false, component);
  }

  public static SettlementRequestItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettlementRequestItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettlementRequestItemBinding)bind(component, view, R.layout.settlement_request_item);
  }
}
