/*
 * Exposes three views of the remittance history layout as public final fields and offers static
 * factories that inflate or bind that layout. Every factory ends in a ViewDataBinding call that
 * builds the concrete subclass, which then calls the protected constructor. The non-deprecated
 * overloads only add DataBindingUtil.getDefaultComponent() as the component and forward to their
 * deprecated twins.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.mitavel.mdabali.R;

/**
 * Holds the views of R.layout.activity_remittance_history that have ids. Each field is final and is assigned once in the
 * constructor.
 */
public abstract class ActivityRemittanceHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final RecyclerView remitHistoryRv;

  /**
   * Parameters follow the fields' alphabetical order, not the order of the views in the layout, so
   * the subclass must map each slot to the right parameter.
   */
  protected ActivityRemittanceHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backBtn, TextView noDataTv, RecyclerView remitHistoryRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.noDataTv = noDataTv;
    this.remitHistoryRv = remitHistoryRv;
  }

  @NonNull
  public static ActivityRemittanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemittanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRemittanceHistoryBinding>inflateInternal(inflater, R.layout.activity_remittance_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemittanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and attachToRoot false, so the returned root is not
    // added to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemittanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRemittanceHistoryBinding>inflateInternal(inflater, R.layout.activity_remittance_history, null, false, component);
  }

  /**
   * The result of ViewDataBinding.bind is cast to this type, so view is expected to be the root of
   * activity_remittance_history.
   */
  public static ActivityRemittanceHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemittanceHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRemittanceHistoryBinding)bind(component, view, R.layout.activity_remittance_history);
  }
}
