/*
 * Holds typed references to the five views with ids in the settlement history filter layout: the
 * two date edit fields, a status spinner, a title and an apply button. It also provides the static
 * factories that inflate or bind that layout. Every factory reaches ViewDataBinding with
 * R.layout.fragment_settlement_history_filter, which creates the concrete subclass. The
 * non-deprecated overloads differ from the deprecated ones only by supplying the default
 * component.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;

/**
 * Holds the views of R.layout.fragment_settlement_history_filter that have ids. Each field is final and is assigned once in
 * the constructor.
 */
public abstract class FragmentSettlementHistoryFilterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton applyBtn;

  @NonNull
  public final EditText fromDateEdt;

  @NonNull
  public final AppCompatSpinner statusSpinner;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final EditText toDateEdt;

  /**
   * Arguments come in alphabetical field order, applyBtn through toDateEdt. The two EditText
   * parameters share a type, so only their position tells fromDateEdt from toDateEdt.
   */
  protected FragmentSettlementHistoryFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton applyBtn, EditText fromDateEdt, AppCompatSpinner statusSpinner, TextView textTitle, EditText toDateEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyBtn = applyBtn;
    this.fromDateEdt = fromDateEdt;
    this.statusSpinner = statusSpinner;
    this.textTitle = textTitle;
    this.toDateEdt = toDateEdt;
  }

  @NonNull
  public static FragmentSettlementHistoryFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated view to root as well as returning the binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettlementHistoryFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettlementHistoryFilterBinding>inflateInternal(inflater, R.layout.fragment_settlement_history_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettlementHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettlementHistoryFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root view is returned detached for the caller to
    // place.
    return ViewDataBinding.<FragmentSettlementHistoryFilterBinding>inflateInternal(inflater, R.layout.fragment_settlement_history_filter, null, false, component);
  }

  public static FragmentSettlementHistoryFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettlementHistoryFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general result; view should be the root of fragment_settlement_history_filter.
    return (FragmentSettlementHistoryFilterBinding)bind(component, view, R.layout.fragment_settlement_history_filter);
  }
}
