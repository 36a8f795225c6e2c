/*
 * Gives typed access to the remittance-type screen's back button and card, and creates itself
 * through static inflate and bind overloads. The overloads without a component fill in
 * DataBindingUtil's default and pass on to the component versions, which call ViewDataBinding with
 * this layout's id.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

/**
 * Holds the views of R.layout.activity_choose_remittance_type that have ids. Each field is final and is assigned once in the
 * constructor.
 */
public abstract class ActivityChooseRemittanceTypeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final MaterialCardView esewaCv;

  /**
   * _localFieldCount is the number of observed fields the concrete subclass tracks.
   */
  protected ActivityChooseRemittanceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backBtn, MaterialCardView esewaCv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.esewaCv = esewaCv;
  }

  @NonNull
  public static ActivityChooseRemittanceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies the
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseRemittanceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseRemittanceTypeBinding>inflateInternal(inflater, R.layout.activity_choose_remittance_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseRemittanceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseRemittanceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the layout root's own layout parameters
    // are not applied.
    return ViewDataBinding.<ActivityChooseRemittanceTypeBinding>inflateInternal(inflater, R.layout.activity_choose_remittance_type, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, such as one set with setContentView.
   */
  public static ActivityChooseRemittanceTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseRemittanceTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding's concrete class.
    return (ActivityChooseRemittanceTypeBinding)bind(component, view, R.layout.activity_choose_remittance_type);
  }
}
