/*
 * Concrete binding for the upload document layout. The constructor maps the view tree into four
 * slots, passes slots 1 to 3 to the superclass and schedules a first rebind. The layout binds no
 * expressions, so a rebind only clears the dirty flag.
 */
package com.mitavel.mdabali.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.R;

/**
 * Concrete binding for a layout with no variables and no observed fields. Its only state is the
 * dirty flag.
 */
public class UploadDocumentLayoutBindingImpl extends UploadDocumentLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; every other slot is found by view id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow these ids, not the superclass parameter order: text_title is slot 1 but the
        // last constructor argument.
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.gallery_btn, 2);
        sViewsWithIds.put(R.id.close_btn, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UploadDocumentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UploadDocumentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in reversed: bindings[3] (close_btn) fills closeBtn, bindings[2] fills
        // galleryBtn and bindings[1] fills textTitle.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag served only for mapping; setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Instance initializers ran after super(), so the flags go from all ones to 1 here and a
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, though nothing is stored, as the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
