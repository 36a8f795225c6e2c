/*
 * Exposes the views of the base_slip_list_item row as typed final fields: a key TextView, a value
 * TextView and a ConstraintLayout Guideline. The static inflate overloads create the row through
 * ViewDataBinding.inflateInternal with R.layout.base_slip_list_item, and bind wraps an already
 * inflated row. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated forms that take one.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.R;

public abstract class BaseSlipListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView baseSlipKey;

  @NonNull
  public final TextView baseSlipValue;

  @NonNull
  public final Guideline guideline2;

  protected BaseSlipListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baseSlipKey, TextView baseSlipValue, Guideline guideline2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseSlipKey = baseSlipKey;
    this.baseSlipValue = baseSlipValue;
    this.guideline2 = guideline2;
  }

  /**
   * For a row placed inside a list container, passing that container with attachToRoot false lets
   * the row take the parent's layout params without adding it yet.
   */
  @NonNull
  public static BaseSlipListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseSlipListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseSlipListItemBinding>inflateInternal(inflater, R.layout.base_slip_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the row gets no layout params from a
   * container.
   */
  @NonNull
  public static BaseSlipListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseSlipListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseSlipListItemBinding>inflateInternal(inflater, R.layout.base_slip_list_item, null, false, component);
  }

  /**
   * Wraps an existing row view that already holds this layout, instead of inflating a new one.
   */
  public static BaseSlipListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseSlipListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseSlipListItemBinding)bind(component, view, R.layout.base_slip_list_item);
  }
}
