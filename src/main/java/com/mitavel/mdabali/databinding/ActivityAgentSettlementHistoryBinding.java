/*
 * Holds final references to the named views of activity_agent_settlement_history and provides
 * static factories that inflate that layout or wrap an already inflated root. All inflate
 * overloads reach ViewDataBinding.inflateInternal with R.layout.activity_agent_settlement_history,
 * and both bind overloads reach ViewDataBinding.bind with the same id. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The fields are set once in the constructor;
 * showing or hiding layoutNoData, filling settlementRequestRv and setting the amount texts is left
 * to the caller.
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
 * Abstract; the library supplies the concrete subclass that locates the views and fills these
 * fields.
 */
public abstract class ActivityAgentSettlementHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonFilter;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final TextView emptyDescriptionTV;

  @NonNull
  public final TextView emptyHeadingTV;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final MaterialCardView layoutAppbar;

  @NonNull
  public final ConstraintLayout layoutNoData;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final MaterialCardView materialCardView10;

  @NonNull
  public final LinearLayout settlementBackBtn;

  /**
   * The caller must give this RecyclerView an adapter before it can show rows.
   */
  @NonNull
  public final RecyclerView settlementRequestRv;

  @NonNull
  public final TextView textClosing;

  @NonNull
  public final TextView textClosingAmount;

  @NonNull
  public final TextView textOpening;

  @NonNull
  public final TextView textOpeningAmount;

  @NonNull
  public final TextView textView161;

  /**
   * The view parameters must follow the field-declaration order; each argument is stored
   * unchanged, so same-typed views passed out of order, such as two TextViews, compile but end up
   * in the wrong fields.
   */
  protected ActivityAgentSettlementHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonFilter, ConstraintLayout constraintLayout6,
      TextView emptyDescriptionTV, TextView emptyHeadingTV, ImageView imageView24,
      TextView itemCount, MaterialCardView layoutAppbar, ConstraintLayout layoutNoData,
      LinearLayout linearLayout17, MaterialCardView materialCardView10,
      LinearLayout settlementBackBtn, RecyclerView settlementRequestRv, TextView textClosing,
      TextView textClosingAmount, TextView textOpening, TextView textOpeningAmount,
      TextView textView161) {
    // Passes the component, the root and the number of observable fields to ViewDataBinding; the
    // views stay in this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFilter = buttonFilter;
    this.constraintLayout6 = constraintLayout6;
    this.emptyDescriptionTV = emptyDescriptionTV;
    this.emptyHeadingTV = emptyHeadingTV;
    this.imageView24 = imageView24;
    this.itemCount = itemCount;
    this.layoutAppbar = layoutAppbar;
    this.layoutNoData = layoutNoData;
    this.linearLayout17 = linearLayout17;
    this.materialCardView10 = materialCardView10;
    this.settlementBackBtn = settlementBackBtn;
    this.settlementRequestRv = settlementRequestRv;
    this.textClosing = textClosing;
    this.textClosingAmount = textClosingAmount;
    this.textOpening = textOpening;
    this.textOpeningAmount = textOpeningAmount;
    this.textView161 = textView161;
  }

  @NonNull
  public static ActivityAgentSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With root null the layout is inflated without parent layout params, whatever attachToRoot
    // says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgentSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding registered for this layout id, typed as this abstract class.
    return ViewDataBinding.<ActivityAgentSettlementHistoryBinding>inflateInternal(inflater, R.layout.activity_agent_settlement_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgentSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same effect as inflate(inflater, null, false): the root is neither parented nor attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgentSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAgentSettlementHistoryBinding>inflateInternal(inflater, R.layout.activity_agent_settlement_history, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated activity_agent_settlement_history layout.
   */
  public static ActivityAgentSettlementHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgentSettlementHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is checked only at run time and throws if the library returns a binding of another
    // class.
    return (ActivityAgentSettlementHistoryBinding)bind(component, view, R.layout.activity_agent_settlement_history);
  }
}
