/*
 * Typed access to the close button, gallery button and title text of the upload document layout,
 * plus static factories that inflate that layout or wrap a view already inflated from it. The
 * factories without a component use DataBindingUtil's default component and defer to the
 * deprecated overloads, which do the work through ViewDataBinding. The concrete subclass passes
 * the found views to the protected constructor.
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
 * Holds the views of R.layout.upload_document_layout that have ids. Each field is final and is assigned once in
 * the constructor.
 */
public abstract class UploadDocumentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton closeBtn;

  @NonNull
  public final MaterialButton galleryBtn;

  @NonNull
  public final TextView textTitle;

  /**
   * Parameter order is close button, gallery button, then title; the concrete binding must pass
   * its slots in this order, not in slot order.
   */
  protected UploadDocumentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton closeBtn, MaterialButton galleryBtn, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.galleryBtn = galleryBtn;
    this.textTitle = textTitle;
  }

  @NonNull
  public static UploadDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates against root; with attachToRoot false the layout takes root's layout parameters but
    // is not added to it.
    return ViewDataBinding.<UploadDocumentLayoutBinding>inflateInternal(inflater, R.layout.upload_document_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UploadDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout parameters declared on the layout's root view are not applied.
    return ViewDataBinding.<UploadDocumentLayoutBinding>inflateInternal(inflater, R.layout.upload_document_layout, null, false, component);
  }

  public static UploadDocumentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UploadDocumentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UploadDocumentLayoutBinding)bind(component, view, R.layout.upload_document_layout);
  }
}
