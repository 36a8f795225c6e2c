/*
 * Exposes the back button and title text of the activity_ntc_data_pack_inner layout as typed
 * fields. Static factories either inflate that layout or bind a view already inflated from it. The
 * component-free overloads pass DataBindingUtil's default component to the deprecated overloads,
 * which give the layout id to the base class. Its fields match ActivityNtcDataPackBinding, but
 * every factory here names the inner layout.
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
import com.mitavel.mdabali.R;

/**
 * Holds the views of R.layout.activity_ntc_data_pack_inner that have ids. Each field is final and is assigned once in
 * the constructor.
 */
public abstract class ActivityNtcDataPackInnerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final TextView textTitle;

  protected ActivityNtcDataPackInnerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout backBtn, TextView textTitle) {
    // _localFieldCount is the number of observed fields the base class tracks for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    // Both views arrive already found and cast by the subclass, backBtn first and textTitle
    // second.
    this.backBtn = backBtn;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ActivityNtcDataPackInnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNtcDataPackInnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true inserts the tree into root; false keeps it detached, with root, if given,
    // only supplying layout parameters.
    return ViewDataBinding.<ActivityNtcDataPackInnerBinding>inflateInternal(inflater, R.layout.activity_ntc_data_pack_inner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNtcDataPackInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNtcDataPackInnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attaching, returning a detached tree.
    return ViewDataBinding.<ActivityNtcDataPackInnerBinding>inflateInternal(inflater, R.layout.activity_ntc_data_pack_inner, null, false, component);
  }

  public static ActivityNtcDataPackInnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNtcDataPackInnerBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view inflated from activity_ntc_data_pack_inner; the base result is cast to this
    // type.
    return (ActivityNtcDataPackInnerBinding)bind(component, view, R.layout.activity_ntc_data_pack_inner);
  }
}
