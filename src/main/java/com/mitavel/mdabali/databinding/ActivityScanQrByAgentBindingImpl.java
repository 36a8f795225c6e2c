/*
 * Concrete binding for the agent scanner layout: it locates the layout's views once, passes them
 * to the abstract base, and keeps a one-value dirty flag. The layout declares no variables or
 * expressions, so setVariable stores nothing, onFieldChange reports nothing, and executeBindings
 * only clears the flag. Rebinding therefore never changes what the views show.
 */
package com.mitavel.mdabali.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.R;

public class ActivityScanQrByAgentBindingImpl extends ActivityScanQrByAgentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to its slot in the array that mapBindings fills. Slot 0 is the
     * root, and slot 1 (constraintLayout6) has no id entry here, so it is not located by id; the
     * tag clearing below applies to it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.materialCardView5, 2);
        sViewsWithIds.put(R.id.agent_scanner_back_btn, 3);
        sViewsWithIds.put(R.id.agent_scanner, 4);
        sViewsWithIds.put(R.id.flash_btn, 5);
        sViewsWithIds.put(R.id.view_history_btn, 6);
        sViewsWithIds.put(R.id.materialCardView10, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityScanQrByAgentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root's view tree into an 8-slot array, indices 0 to 7, before delegating to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityScanQrByAgentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // agentScanner is read from slot 4 while viewHistoryBtn comes from slot 6. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.Button) bindings[6]
            );
        // Once the views are found, their marker tags are cleared, since the tags served only for
        // lookup. setRootTag then records this binding on the root so bind() can return it later,
        // and invalidateAll schedules the first pass.
        this.constraintLayout6.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending. requestRebind schedules
                // executeBindings, which sets the value back to 0.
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
        // Returns true for every variableId without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so executing the bindings only clears the pending state
            // that hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is never a field change to act on.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
