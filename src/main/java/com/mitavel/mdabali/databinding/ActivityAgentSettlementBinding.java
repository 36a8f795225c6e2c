/*
 * Holds one final reference to each named view of the activity_agent_settlement layout and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout id, and both bind
 * overloads end in ViewDataBinding.bind, so the concrete binding that fills the fields is picked
 * by the data binding library from that id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so a default component set once reaches every binding
 * made through them. The view fields are assigned only in the constructor and cannot change
 * afterwards.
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
import com.mitavel.mdabali.R;

/**
 * Abstract, so instances come only from the subclass the library creates during inflate or bind;
 * callers work through the public view fields.
 */
public abstract class ActivityAgentSettlementBinding extends ViewDataBinding {
  @NonNull
  public final EditText agentBankAccEdit;

  @NonNull
  public final EditText agentBankSpinner;

  @NonNull
  public final ImageView buttonSettlementHistory;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final EditText descriptionEdt;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText institutionalBankAcEdit;

  /**
   * The only AppCompatSpinner in this binding; it shows entries only after the caller gives it an
   * adapter.
   */
  @NonNull
  public final AppCompatSpinner institutionalBankSpinner;

  @NonNull
  public final MaterialCardView materialCardView10;

  @NonNull
  public final MaterialCardView materialCardView18;

  @NonNull
  public final MaterialCardView materialCardView5;

  @NonNull
  public final ImageView reqMobileBankingUploadBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText settlementAcBalanceEdit;

  /**
   * Also an EditText despite its name; code that casts it to a spinner type would fail at run
   * time.
   */
  @NonNull
  public final EditText settlementAcSpinner;

  @NonNull
  public final EditText settlementAmountEdit;

  @NonNull
  public final LinearLayout settlementBackBtn;

  @NonNull
  public final MaterialCardView settlementBottomCard;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final TextView textUploadDocument;

  @NonNull
  public final TextView textView140;

  @NonNull
  public final TextView textView146;

  @NonNull
  public final TextView textView150;

  @NonNull
  public final TextView textView151;

  @NonNull
  public final TextView textView152;

  @NonNull
  public final TextView textView154;

  @NonNull
  public final TextView textView156;

  @NonNull
  public final TextView textView157;

  @NonNull
  public final TextView textView159;

  @NonNull
  public final TextView textView161;

  @NonNull
  public final ConstraintLayout uploadLayout;

  @NonNull
  public final ImageView uploadedImage;

  /**
   * The view arguments must come in the same order as the field declarations; each is stored
   * unchanged, so swapping two arguments of the same type, for example two EditTexts, compiles but
   * puts the wrong view in each field. _localFieldCount is the number of observable fields the
   * binding watches.
   */
  protected ActivityAgentSettlementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText agentBankAccEdit, EditText agentBankSpinner, ImageView buttonSettlementHistory,
      ImageView closeBtn, ConstraintLayout constraintLayout6, EditText descriptionEdt, View divider,
      EditText institutionalBankAcEdit, AppCompatSpinner institutionalBankSpinner,
      MaterialCardView materialCardView10, MaterialCardView materialCardView18,
      MaterialCardView materialCardView5, ImageView reqMobileBankingUploadBtn,
      NestedScrollView scrollView, EditText settlementAcBalanceEdit, EditText settlementAcSpinner,
      EditText settlementAmountEdit, LinearLayout settlementBackBtn,
      MaterialCardView settlementBottomCard, MaterialButton submitBtn, TextView textUploadDocument,
      TextView textView140, TextView textView146, TextView textView150, TextView textView151,
      TextView textView152, TextView textView154, TextView textView156, TextView textView157,
      TextView textView159, TextView textView161, ConstraintLayout uploadLayout,
      ImageView uploadedImage) {
    // Only the component, root and observed-field count go to ViewDataBinding; the view references
    // stay in this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.agentBankAccEdit = agentBankAccEdit;
    this.agentBankSpinner = agentBankSpinner;
    this.buttonSettlementHistory = buttonSettlementHistory;
    this.closeBtn = closeBtn;
    this.constraintLayout6 = constraintLayout6;
    this.descriptionEdt = descriptionEdt;
    this.divider = divider;
    this.institutionalBankAcEdit = institutionalBankAcEdit;
    this.institutionalBankSpinner = institutionalBankSpinner;
    this.materialCardView10 = materialCardView10;
    this.materialCardView18 = materialCardView18;
    this.materialCardView5 = materialCardView5;
    this.reqMobileBankingUploadBtn = reqMobileBankingUploadBtn;
    this.scrollView = scrollView;
    this.settlementAcBalanceEdit = settlementAcBalanceEdit;
    this.settlementAcSpinner = settlementAcSpinner;
    this.settlementAmountEdit = settlementAmountEdit;
    this.settlementBackBtn = settlementBackBtn;
    this.settlementBottomCard = settlementBottomCard;
    this.submitBtn = submitBtn;
    this.textUploadDocument = textUploadDocument;
    this.textView140 = textView140;
    this.textView146 = textView146;
    this.textView150 = textView150;
    this.textView151 = textView151;
    this.textView152 = textView152;
    this.textView154 = textView154;
    this.textView156 = textView156;
    this.textView157 = textView157;
    this.textView159 = textView159;
    this.textView161 = textView161;
    this.uploadLayout = uploadLayout;
    this.uploadedImage = uploadedImage;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with root null the layout gets no
   * parent layout params.
   */
  @NonNull
  public static ActivityAgentSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgentSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns whatever binding the library has registered for R.layout.activity_agent_settlement,
    // typed as this abstract class.
    return ViewDataBinding.<ActivityAgentSettlementBinding>inflateInternal(inflater, R.layout.activity_agent_settlement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgentSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // Has the same effect as inflate(inflater, null, false): no parent and nothing attached, so
    // the caller must add the root view itself, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgentSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAgentSettlementBinding>inflateInternal(inflater, R.layout.activity_agent_settlement, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated activity_agent_settlement layout; a view
   * from another layout does not yield this binding.
   */
  public static ActivityAgentSettlementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgentSettlementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is checked only at run time; if ViewDataBinding.bind returns a different binding
    // class, it throws ClassCastException here.
    return (ActivityAgentSettlementBinding)bind(component, view, R.layout.activity_agent_settlement);
  }
}
