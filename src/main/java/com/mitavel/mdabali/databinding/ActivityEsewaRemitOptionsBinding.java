/*
 * Gives typed access to the views of the activity_esewa_remit_options layout, so callers use
 * fields instead of looking views up by id. A subclass resolves every view and passes it to the
 * protected constructor, which stores each one in a public final field that never changes
 * afterwards. All the static inflate and bind overloads end in one of two calls: inflateInternal
 * to build a new view tree, or bind(component, view, layoutId) to attach to a tree that already
 * exists. The shorter overloads fill in DataBindingUtil's default component, and a null parent
 * when none is given.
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

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

@SuppressWarnings("StaticInitializerReferencesSubClass") 
public abstract class ActivityEsewaRemitOptionsBinding extends ViewDataBinding {
  /**
   * Parameters come in alphabetical order of field name, not in layout order, so a subclass must
   * pass the resolved views in exactly this sequence. _localFieldCount goes to ViewDataBinding,
   * which uses it to size its observable-field tracking.
   */
  protected ActivityEsewaRemitOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backBtn, TextView emptyDescriptionTV, TextView emptyHeadingTV,
      ImageView historyIcon, ImageView imageView24, MaterialCardView layoutAppbar,
      ConstraintLayout layoutNoData, ConstraintLayout layoutReceiveMoney,
      ConstraintLayout layoutSendMoney, LinearLayout linearLayout17,
      MaterialCardView materialCardView10, TextView textClosing, TextView textClosingAmount,
      TextView textOpening, TextView textOpeningAmount, TextView textView161) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.emptyDescriptionTV = emptyDescriptionTV;
    this.emptyHeadingTV = emptyHeadingTV;
    this.historyIcon = historyIcon;
    this.imageView24 = imageView24;
    this.layoutAppbar = layoutAppbar;
    this.layoutNoData = layoutNoData;
    this.layoutReceiveMoney = layoutReceiveMoney;
    this.layoutSendMoney = layoutSendMoney;
    this.linearLayout17 = linearLayout17;
    this.materialCardView10 = materialCardView10;
    this.textClosing = textClosing;
    this.textClosingAmount = textClosingAmount;
    this.textOpening = textOpening;
    this.textOpeningAmount = textOpeningAmount;
    this.textView161 = textView161;
  }

  public final LinearLayout backBtn;

  public final TextView emptyDescriptionTV;

  public final TextView emptyHeadingTV;

  public final ImageView historyIcon;

  public final ImageView imageView24;

  public final MaterialCardView layoutAppbar;

  public final ConstraintLayout layoutNoData;

  public final ConstraintLayout layoutReceiveMoney;

  public final ConstraintLayout layoutSendMoney;

  public final LinearLayout linearLayout17;

  public final MaterialCardView materialCardView10;

  public final TextView textClosing;

  public final TextView textClosingAmount;

  public final TextView textOpening;

  public final TextView textOpeningAmount;

  public final TextView textView161;

  /** Inflates the layout and binds it using the given binding component. */
  @Deprecated
  public static ActivityEsewaRemitOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; when attachToRoot is true the new tree is added to root, and
    // the type argument only fixes the return type.
    return ViewDataBinding.<ActivityEsewaRemitOptionsBinding>inflateInternal(inflater, R.layout.activity_esewa_remit_options, root, attachToRoot, component);
  }

  /** Inflates the layout without a parent and binds it using the given binding component. */
  @Deprecated
  @NonNull
  public static ActivityEsewaRemitOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML root's layout params have no container to resolve against, and the
    // returned view is detached for the caller to place.
    return inflate(inflater, (ViewGroup) null, false, component);
  }

  /** Binds an already inflated view using the given binding component. */
  @Deprecated
  @Nullable
  public static ActivityEsewaRemitOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEsewaRemitOptionsBinding)bind(component, view, R.layout.activity_esewa_remit_options);
  }

  /**
   * Uses DataBindingUtil's default component, which stays null unless the app installs one.
   */
  @Nullable
  public static ActivityEsewaRemitOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a root with attachToRoot false still applies the root's layout params without
   * attaching the view.
   */
  @NonNull
  public static ActivityEsewaRemitOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates through the two-argument overload, which supplies a null parent and false before
   * reaching the four-argument form.
   */
  @NonNull
  public static ActivityEsewaRemitOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
