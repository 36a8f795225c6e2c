/*
 * Exposes the nineteen views of the activity_wallet_new form as typed final fields: five
 * TextInputEditText inputs, a source account spinner, a confirm button, a back control, seven
 * TextViews, an image, two cards and an inner ConstraintLayout. Callers get a binding either by
 * inflating the layout through the static inflate overloads, which go through
 * ViewDataBinding.inflateInternal, or by wrapping an existing view with bind. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated forms that take one. The
 * protected constructor only stores views that a subclass has already found, and the binding holds
 * no data of its own.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.mitavel.mdabali.R;

public abstract class ActivityWalletNewBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText addressEdt;

  @NonNull
  public final TextInputEditText amountEdt;

  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialCardView materialCardView4;

  @NonNull
  public final MaterialCardView materialCardView6;

  @NonNull
  public final TextInputEditText remarksEdt;

  @NonNull
  public final TextInputEditText senderContactNoEdt;

  /**
   * Only the spinner widget is held here; nothing in this binding sets its adapter or selection.
   */
  @NonNull
  public final AppCompatSpinner sourceAcNoSpinner;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextInputEditText walletIdEdt;

  protected ActivityWalletNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText addressEdt, TextInputEditText amountEdt, LinearLayout backBtn,
      MaterialButton confirmBtn, ConstraintLayout constraintLayout15, ImageView image,
      MaterialCardView materialCardView4, MaterialCardView materialCardView6,
      TextInputEditText remarksEdt, TextInputEditText senderContactNoEdt,
      AppCompatSpinner sourceAcNoSpinner, TextView textView26, TextView textView27,
      TextView textView28, TextView textView29, TextView textView30, TextView textView31,
      TextView titleTv, TextInputEditText walletIdEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEdt = addressEdt;
    this.amountEdt = amountEdt;
    this.backBtn = backBtn;
    this.confirmBtn = confirmBtn;
    this.constraintLayout15 = constraintLayout15;
    this.image = image;
    this.materialCardView4 = materialCardView4;
    this.materialCardView6 = materialCardView6;
    this.remarksEdt = remarksEdt;
    this.senderContactNoEdt = senderContactNoEdt;
    this.sourceAcNoSpinner = sourceAcNoSpinner;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.titleTv = titleTv;
    this.walletIdEdt = walletIdEdt;
  }

  /**
   * Inflates under an optional parent. attachToRoot chooses between adding the root to root and
   * only using root for layout params.
   */
  @NonNull
  public static ActivityWalletNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes component, which may be null, unchanged to inflateInternal together with
   * R.layout.activity_wallet_new.
   */
  @NonNull
  @Deprecated
  public static ActivityWalletNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletNewBinding>inflateInternal(inflater, R.layout.activity_wallet_new, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent. The caller must put getRoot() into the window, for example
   * through setContentView.
   */
  @NonNull
  public static ActivityWalletNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletNewBinding>inflateInternal(inflater, R.layout.activity_wallet_new, null, false, component);
  }

  /**
   * Wraps a view that already holds the inflated activity_wallet_new tree, looking the binding up
   * by that layout id instead of inflating.
   */
  public static ActivityWalletNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWalletNewBinding)bind(component, view, R.layout.activity_wallet_new);
  }
}
