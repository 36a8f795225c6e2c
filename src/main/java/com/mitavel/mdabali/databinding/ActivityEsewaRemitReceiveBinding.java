/*
 * Gives typed access to the views of the activity_esewa_remit_receive layout: spinners, PIN and
 * remarks inputs, detail text views, and proceed, cancel and confirm buttons. A subclass resolves
 * each view and passes it to the protected constructor. The constructor stores every view in a
 * public final field, so the references are fixed once built. The static factories either inflate
 * a new tree through inflateInternal or bind an existing tree through bind(component, view,
 * layoutId). Overloads without a component argument fall back to DataBindingUtil's default
 * component, and the two-argument inflate also supplies a null parent and attachToRoot false.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

@SuppressWarnings("StaticInitializerReferencesSubClass") 
public abstract class ActivityEsewaRemitReceiveBinding extends ViewDataBinding {
  /**
   * Parameters are in lexical order of field name, which is not numeric: textView44, textView444,
   * textView445 and textView45 come in that sequence. A subclass must pass its views in exactly
   * this order, because neighbouring parameters often share a type and a swap would still compile.
   * districtSpinner comes from the searchable spinner library, not from the platform.
   */
  protected ActivityEsewaRemitReceiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatSpinner acNoSpinner, Button buttonCancel, Button buttonConfirm,
      Button buttonProceed, SearchableSpinner districtSpinner, LinearLayout esewaRemitBackBtn,
      ScrollView esewaRemitScrollView, EditText fieldPinNo, EditText fieldRemarks,
      MaterialCardView footer, LinearLayout layoutConfirm, MaterialCardView layoutDetail,
      MaterialCardView materialCardView5, TextView textPaymentAmount, TextView textPaymentType,
      TextView textReceiverAddress, TextView textReceiverName, TextView textReferenceNo,
      TextView textSenderAddress, TextView textSenderName, TextView textView115,
      TextView textView189, TextView textView191, TextView textView192, TextView textView193,
      TextView textView195, TextView textView196, TextView textView197, TextView textView44,
      TextView textView444, TextView textView445, TextView textView45,
      MaterialCardView transactionCv, View view5) {
    // _localFieldCount goes to ViewDataBinding to size its table of watched observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.acNoSpinner = acNoSpinner;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.buttonProceed = buttonProceed;
    this.districtSpinner = districtSpinner;
    this.esewaRemitBackBtn = esewaRemitBackBtn;
    this.esewaRemitScrollView = esewaRemitScrollView;
    this.fieldPinNo = fieldPinNo;
    this.fieldRemarks = fieldRemarks;
    this.footer = footer;
    this.layoutConfirm = layoutConfirm;
    this.layoutDetail = layoutDetail;
    this.materialCardView5 = materialCardView5;
    this.textPaymentAmount = textPaymentAmount;
    this.textPaymentType = textPaymentType;
    this.textReceiverAddress = textReceiverAddress;
    this.textReceiverName = textReceiverName;
    this.textReferenceNo = textReferenceNo;
    this.textSenderAddress = textSenderAddress;
    this.textSenderName = textSenderName;
    this.textView115 = textView115;
    this.textView189 = textView189;
    this.textView191 = textView191;
    this.textView192 = textView192;
    this.textView193 = textView193;
    this.textView195 = textView195;
    this.textView196 = textView196;
    this.textView197 = textView197;
    this.textView44 = textView44;
    this.textView444 = textView444;
    this.textView445 = textView445;
    this.textView45 = textView45;
    this.transactionCv = transactionCv;
    this.view5 = view5;
  }

  /**
   * Each view field is public and final, so callers may read it directly but can never reassign it
   * to another view.
   */
  public final AppCompatSpinner acNoSpinner;

  public final Button buttonCancel;

  public final Button buttonConfirm;

  public final Button buttonProceed;

  public final SearchableSpinner districtSpinner;

  public final LinearLayout esewaRemitBackBtn;

  public final ScrollView esewaRemitScrollView;

  public final EditText fieldPinNo;

  public final EditText fieldRemarks;

  public final MaterialCardView footer;

  public final LinearLayout layoutConfirm;

  public final MaterialCardView layoutDetail;

  public final MaterialCardView materialCardView5;

  public final TextView textPaymentAmount;

  public final TextView textPaymentType;

  public final TextView textReceiverAddress;

  public final TextView textReceiverName;

  public final TextView textReferenceNo;

  public final TextView textSenderAddress;

  public final TextView textSenderName;

  public final TextView textView115;

  public final TextView textView189;

  public final TextView textView191;

  public final TextView textView192;

  public final TextView textView193;

  public final TextView textView195;

  public final TextView textView196;

  public final TextView textView197;

  public final TextView textView44;

  public final TextView textView444;

  public final TextView textView445;

  public final TextView textView45;

  public final MaterialCardView transactionCv;

  /**
   * view5 is typed as a plain View, so only View methods are available without a cast.
   */
  public final View view5;

  /** Inflates the layout and binds it using the given binding component. */
  @Deprecated
  public static ActivityEsewaRemitReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_esewa_remit_receive and binds the result; when
    // attachToRoot is true the tree is also added to root.
    return ViewDataBinding.<ActivityEsewaRemitReceiveBinding>inflateInternal(inflater, R.layout.activity_esewa_remit_receive, root, attachToRoot, component);
  }

  /** Inflates the layout without a parent and binds it using the given binding component. */
  @Deprecated
  @NonNull
  public static ActivityEsewaRemitReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the XML root's layout params are not resolved, and the caller must add the
    // returned view to a container itself.
    return inflate(inflater, (ViewGroup) null, false, component);
  }

  /** Binds an already inflated view using the given binding component. */
  @Deprecated
  @Nullable
  public static ActivityEsewaRemitReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which layout the view tree must match; the cast
    // narrows the general ViewDataBinding result to this type.
    return (ActivityEsewaRemitReceiveBinding)bind(component, view, R.layout.activity_esewa_remit_receive);
  }

  @Nullable
  public static ActivityEsewaRemitReceiveBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEsewaRemitReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false lets the root supply layout params while the view
    // stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEsewaRemitReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the two-argument overload, which passes a null parent and false to the
    // four-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
