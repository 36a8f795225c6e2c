/*
 * Concrete binding for activity_agent_settlement_history: mapBindings fills an 18-slot array from
 * the id table sViewsWithIds and from the views' binding tags, and the private constructor casts
 * the slots into the parent's view fields. After that, the binding keeps only a dirty flag.
 * invalidateAll sets that flag and requests a rebind, and executeBindings only clears it, so no
 * view property is ever set here.
 */
package com.mitavel.mdabali.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.R;

public class ActivityAgentSettlementHistoryBindingImpl extends ActivityAgentSettlementHistoryBinding {

    /**
     * No included layouts are bound, so mapBindings receives null for this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 2 through 17; slot 0 (the root) and slot 1 are found by binding
        // tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutAppbar, 2);
        sViewsWithIds.put(R.id.settlement_back_btn, 3);
        sViewsWithIds.put(R.id.textView161, 4);
        sViewsWithIds.put(R.id.itemCount, 5);
        // Example: the id buttonFilter fills bindings[6], which the constructor casts to
        // LinearLayout and passes first, as buttonFilter.
        sViewsWithIds.put(R.id.buttonFilter, 6);
        sViewsWithIds.put(R.id.linearLayout17, 7);
        sViewsWithIds.put(R.id.textOpening, 8);
        sViewsWithIds.put(R.id.textOpeningAmount, 9);
        sViewsWithIds.put(R.id.textClosing, 10);
        sViewsWithIds.put(R.id.textClosingAmount, 11);
        sViewsWithIds.put(R.id.layoutNoData, 12);
        sViewsWithIds.put(R.id.imageView24, 13);
        sViewsWithIds.put(R.id.emptyHeadingTV, 14);
        sViewsWithIds.put(R.id.emptyDescriptionTV, 15);
        sViewsWithIds.put(R.id.settlement_request_rv, 16);
        sViewsWithIds.put(R.id.materialCardView10, 17);
    }

    /**
     * Root ConstraintLayout from slot 0, held only here.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * All bits set at creation, so the binding reports pending work until executeBindings sets
     * this to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityAgentSettlementHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 18 covers slots 0 through 17; the table's highest index is 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityAgentSettlementHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order; 0 means no observable
        // fields are watched.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[5]
                , (com.google.android.material.card.MaterialCardView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[7]
                , (com.google.android.material.card.MaterialCardView) bindings[17]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the binding tag through which mapBindings found constraintLayout6 in slot 1.
        this.constraintLayout6.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root, so a later bind(root) or DataBindingUtil.getBinding
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this instance's lock, so updates from different
        // threads are seen consistently.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later, after the lock has been released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout; every id and value is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
