/*
 * Exposes the back button and the wallet RecyclerView of the activity_choose_wallet layout as
 * typed fields. Static factories either inflate that layout or bind a view that is already
 * inflated. The shorter overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads, which hand the layout id to the base class. A concrete subclass supplies
 * the views through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import com.mitavel.mdabali.R;

/**
 * Holds the views of R.layout.activity_choose_wallet that have ids. Each field is final and is assigned once in the
 * constructor.
 */
public abstract class ActivityChooseWalletBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final RecyclerView walletRv;

  protected ActivityChooseWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backBtn, RecyclerView walletRv) {
    // _localFieldCount is the number of observed fields the subclass tracks;
    // ActivityChooseWalletBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.walletRv = walletRv;
  }

  @NonNull
  public static ActivityChooseWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityChooseWalletBinding>inflateInternal(inflater, R.layout.activity_choose_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is created detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityChooseWalletBinding>inflateInternal(inflater, R.layout.activity_choose_wallet, null, false, component);
  }

  public static ActivityChooseWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from activity_choose_wallet and casts the base result to
    // this type.
    return (ActivityChooseWalletBinding)bind(component, view, R.layout.activity_choose_wallet);
  }
}
