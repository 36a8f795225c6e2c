/*
 * Exposes the back button, toolbar title and information text of the activity_esewa_remit layout
 * as typed fields. Static factories either inflate that layout or bind an existing view from it.
 * The overloads without a component fill in DataBindingUtil's default component and call the
 * deprecated overloads, which pass the layout id to the base class. A concrete subclass supplies
 * the views through the protected constructor.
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
 * Holds the views of R.layout.activity_esewa_remit that have ids. Each field is final and is assigned once in the
 * constructor.
 */
public abstract class ActivityEsewaRemitBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final TextView esewaRemitInfo;

  @NonNull
  public final TextView toolbarTitle;

  protected ActivityEsewaRemitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backBtn, TextView esewaRemitInfo, TextView toolbarTitle) {
    // _localFieldCount is how many observed fields the base class tracks;
    // ActivityEsewaRemitBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter order is backBtn, esewaRemitInfo, toolbarTitle, and each subclass call must keep
    // that order.
    this.backBtn = backBtn;
    this.esewaRemitInfo = esewaRemitInfo;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityEsewaRemitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEsewaRemitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false keeps it detached, using root, if given, for
    // layout parameters.
    return ViewDataBinding.<ActivityEsewaRemitBinding>inflateInternal(inflater, R.layout.activity_esewa_remit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEsewaRemitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEsewaRemitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ActivityEsewaRemitBinding>inflateInternal(inflater, R.layout.activity_esewa_remit, null, false, component);
  }

  public static ActivityEsewaRemitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEsewaRemitBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_esewa_remit; the base result is cast to this type.
    return (ActivityEsewaRemitBinding)bind(component, view, R.layout.activity_esewa_remit);
  }
}
