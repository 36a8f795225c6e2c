/*
 * Exposes the eighteen views of the activity_wepay payment form as typed final fields: inputs for
 * account number, account name, amount and remarks, a payment type spinner, a proceed button, a
 * back control, a scroll view, two cards and five TextViews. The static inflate overloads inflate
 * the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view tree that
 * already holds it. Overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated forms that take one. A subclass finds the views and the protected constructor
 * only stores them.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mitavel.mdabali.R;

public abstract class ActivityWepayBinding extends ViewDataBinding {
  /**
   * Three inputs come as a TextInputLayout field and a TextInputEditText field with matching
   * names: acName, amount and remarks. accountNumEdt is a plain EditText with no such layout
   * field.
   */
  @NonNull
  public final TextInputEditText acNameEdt;

  @NonNull
  public final TextInputLayout acNameTil;

  @NonNull
  public final EditText accountNumEdt;

  @NonNull
  public final TextInputEditText amountEdt;

  @NonNull
  public final TextInputLayout amountTil;

  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final MaterialCardView footer;

  @NonNull
  public final MaterialCardView materialCardView5;

  @NonNull
  public final AppCompatSpinner paymentTypeSpinner;

  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final TextInputEditText remarksEdt;

  @NonNull
  public final TextInputLayout remarksTil;

  /**
   * The scroll container is exposed in addition to the inputs it holds, so callers can reach it
   * directly.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView156;

  @NonNull
  public final TextView textView187;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView87;

  protected ActivityWepayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText acNameEdt, TextInputLayout acNameTil, EditText accountNumEdt,
      TextInputEditText amountEdt, TextInputLayout amountTil, LinearLayout backBtn,
      MaterialCardView footer, MaterialCardView materialCardView5,
      AppCompatSpinner paymentTypeSpinner, Button proceedBtn, TextInputEditText remarksEdt,
      TextInputLayout remarksTil, NestedScrollView scrollView, TextView textView156,
      TextView textView187, TextView textView51, TextView textView56, TextView textView87) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acNameEdt = acNameEdt;
    this.acNameTil = acNameTil;
    this.accountNumEdt = accountNumEdt;
    this.amountEdt = amountEdt;
    this.amountTil = amountTil;
    this.backBtn = backBtn;
    this.footer = footer;
    this.materialCardView5 = materialCardView5;
    this.paymentTypeSpinner = paymentTypeSpinner;
    this.proceedBtn = proceedBtn;
    this.remarksEdt = remarksEdt;
    this.remarksTil = remarksTil;
    this.scrollView = scrollView;
    this.textView156 = textView156;
    this.textView187 = textView187;
    this.textView51 = textView51;
    this.textView56 = textView56;
    this.textView87 = textView87;
  }

  /**
   * Inflates under an optional parent. attachToRoot chooses between adding the new root to root
   * and only using root for layout params.
   */
  @NonNull
  public static ActivityWepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes component, which may be null, unchanged to inflateInternal with
   * R.layout.activity_wepay.
   */
  @NonNull
  @Deprecated
  public static ActivityWepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWepayBinding>inflateInternal(inflater, R.layout.activity_wepay, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent. The caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityWepayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWepayBinding>inflateInternal(inflater, R.layout.activity_wepay, null, false, component);
  }

  /**
   * Wraps a view that already holds the inflated activity_wepay tree, keyed by that layout id,
   * instead of inflating.
   */
  public static ActivityWepayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWepayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWepayBinding)bind(component, view, R.layout.activity_wepay);
  }
}
