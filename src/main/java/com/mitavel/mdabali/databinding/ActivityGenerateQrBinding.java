/*
 * Gives typed access to the views of the activity_generate_qr layout. These include the account,
 * amount and description inputs, the source-of-fund spinner, the transaction-type chip group, the
 * generate button, and the QR image with its placeholder. A subclass resolves the views and passes
 * them to the protected constructor. The constructor keeps each one in a public final field that
 * cannot change afterwards. The static overloads either inflate a fresh tree with inflateInternal
 * or attach to an existing tree with bind(component, view, layoutId). Overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mitavel.mdabali.R;

@SuppressWarnings("StaticInitializerReferencesSubClass") 
public abstract class ActivityGenerateQrBinding extends ViewDataBinding {
  /**
   * Parameters follow lexical order of field name, so constraintLayout16 comes before
   * constraintLayout6. A subclass must match this sequence, because neighbouring parameters of the
   * same type would compile even if swapped. The amount and description inputs each appear twice:
   * once as the TextInputEditText that holds the text and once as the TextInputLayout that wraps
   * it.
   */
  protected ActivityGenerateQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountNumEdt, TextInputEditText amountEdt, TextInputLayout amountTil,
      ConstraintLayout constraintLayout16, ConstraintLayout constraintLayout6,
      TextInputLayout descriptionTil, TextInputEditText fieldDescription,
      LinearLayout generateQrBackBtn, MaterialButton generateQrBtn, ImageView historyIcon,
      MaterialCardView materialCardView10, MaterialCardView materialCardView21,
      MaterialCardView materialCardView5, ImageView qrIv, ImageView qrPlaceHolder,
      TextView qrPlaceHolderText, NestedScrollView scrollView, AppCompatSpinner sourceOfFundSpinner,
      TextView textView161, TextView textView172, TextView textView176, TextView textView178,
      TextView textView180, TextView textView181, ChipGroup tranTypeChipGroup) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNumEdt = accountNumEdt;
    this.amountEdt = amountEdt;
    this.amountTil = amountTil;
    this.constraintLayout16 = constraintLayout16;
    this.constraintLayout6 = constraintLayout6;
    this.descriptionTil = descriptionTil;
    this.fieldDescription = fieldDescription;
    this.generateQrBackBtn = generateQrBackBtn;
    this.generateQrBtn = generateQrBtn;
    this.historyIcon = historyIcon;
    this.materialCardView10 = materialCardView10;
    this.materialCardView21 = materialCardView21;
    this.materialCardView5 = materialCardView5;
    this.qrIv = qrIv;
    this.qrPlaceHolder = qrPlaceHolder;
    this.qrPlaceHolderText = qrPlaceHolderText;
    this.scrollView = scrollView;
    this.sourceOfFundSpinner = sourceOfFundSpinner;
    this.textView161 = textView161;
    this.textView172 = textView172;
    this.textView176 = textView176;
    this.textView178 = textView178;
    this.textView180 = textView180;
    this.textView181 = textView181;
    this.tranTypeChipGroup = tranTypeChipGroup;
  }

  /**
   * accountNumEdt is a plain EditText, while amountEdt and fieldDescription are TextInputEditText
   * views inside their TextInputLayout fields.
   */
  public final EditText accountNumEdt;

  public final TextInputEditText amountEdt;

  public final TextInputLayout amountTil;

  public final ConstraintLayout constraintLayout16;

  public final ConstraintLayout constraintLayout6;

  public final TextInputLayout descriptionTil;

  public final TextInputEditText fieldDescription;

  public final LinearLayout generateQrBackBtn;

  public final MaterialButton generateQrBtn;

  public final ImageView historyIcon;

  public final MaterialCardView materialCardView10;

  public final MaterialCardView materialCardView21;

  public final MaterialCardView materialCardView5;

  /**
   * qrIv, qrPlaceHolder and qrPlaceHolderText are separate views, so showing one does not hide the
   * others; the caller controls their visibility.
   */
  public final ImageView qrIv;

  public final ImageView qrPlaceHolder;

  public final TextView qrPlaceHolderText;

  public final NestedScrollView scrollView;

  public final AppCompatSpinner sourceOfFundSpinner;

  public final TextView textView161;

  public final TextView textView172;

  public final TextView textView176;

  public final TextView textView178;

  public final TextView textView180;

  public final TextView textView181;

  /**
   * ChipGroup handles chip selection itself; callers read the chosen chip from this field.
   */
  public final ChipGroup tranTypeChipGroup;

  /** Inflates the layout and binds it using the given binding component. */
  @Deprecated
  public static ActivityGenerateQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_generate_qr and binds it; with attachToRoot true the tree is also
    // added to root.
    return ViewDataBinding.<ActivityGenerateQrBinding>inflateInternal(inflater, R.layout.activity_generate_qr, root, attachToRoot, component);
  }

  /** Inflates the layout without a parent and binds it using the given binding component. */
  @Deprecated
  @NonNull
  public static ActivityGenerateQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means the XML root's layout params stay unresolved and the view is returned
    // detached.
    return inflate(inflater, (ViewGroup) null, false, component);
  }

  /** Binds an already inflated view using the given binding component. */
  @Deprecated
  @Nullable
  public static ActivityGenerateQrBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the lookup check the view tree against this layout; the cast
    // narrows the result to this binding type.
    return (ActivityGenerateQrBinding)bind(component, view, R.layout.activity_generate_qr);
  }

  @Nullable
  public static ActivityGenerateQrBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which is null unless the app installs one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGenerateQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Giving a root with attachToRoot false applies its layout params while leaving the view
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGenerateQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which supplies a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
