/*
 * Declares the eight views with ids in the settlement request bottom sheet layout, seven text
 * views and a close button, as public final fields. It also provides the static inflate and bind
 * factories for that layout. The factories hand R.layout.settlement_request_bottom_sheet to
 * ViewDataBinding, which inflates or looks up the layout and creates the concrete subclass. That
 * subclass runs the protected constructor with the found views.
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
import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;

/**
 * Holds the views of R.layout.settlement_request_bottom_sheet that have ids. Each field is final and is assigned once in
 * the constructor.
 */
public abstract class SettlementRequestBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView agentBankTv;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final MaterialButton closeBtn;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView institutionBankTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView textTitle;

  /**
   * Seven of the eight parameters are TextView, so only their position keeps each text view in its
   * own field. That position is alphabetical by field name, from agentBankTv to textTitle.
   */
  protected SettlementRequestBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView agentBankTv, TextView amountTv, MaterialButton closeBtn, TextView dateTv, TextView descriptionTv, TextView institutionBankTv, TextView statusTv, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentBankTv = agentBankTv;
    this.amountTv = amountTv;
    this.closeBtn = closeBtn;
    this.dateTv = dateTv;
    this.descriptionTv = descriptionTv;
    this.institutionBankTv = institutionBankTv;
    this.statusTv = statusTv;
    this.textTitle = textTitle;
  }

  @NonNull
  public static SettlementRequestBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; the deprecated overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettlementRequestBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters for the inflated view but
    // does not receive it as a child.
    return ViewDataBinding.<SettlementRequestBottomSheetBinding>inflateInternal(inflater, R.layout.settlement_request_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static SettlementRequestBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettlementRequestBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<SettlementRequestBottomSheetBinding>inflateInternal(inflater, R.layout.settlement_request_bottom_sheet, null, false, component);
  }

  public static SettlementRequestBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettlementRequestBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of settlement_request_bottom_sheet.
    return (SettlementRequestBottomSheetBinding)bind(component, view, R.layout.settlement_request_bottom_sheet);
  }
}
