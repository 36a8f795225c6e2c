/*
 * Resolves the activity_esewa_remit_options views once and hands them to the abstract parent. The
 * public constructor calls mapBindings, which walks the inflated tree and fills a 17-slot array.
 * Slot 0 is the root, slot 1 is found by its binding tag, and the views listed in sViewsWithIds
 * fill slots 2 to 16. The private constructor passes those slots to the parent in its parameter
 * order, clears the two tags, and marks the binding dirty. The layout binds no variables, so a
 * rebind only resets mDirtyFlags.
 */
package com.mitavel.mdabali.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitavel.mdabali.R;

public class ActivityEsewaRemitOptionsBindingImpl extends ActivityEsewaRemitOptionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each resource id to its array slot; slots must be unique and below 17, and 0 and 1
        // are left out because those views are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutAppbar, 2);
        sViewsWithIds.put(R.id.back_btn, 3);
        sViewsWithIds.put(R.id.textView161, 4);
        sViewsWithIds.put(R.id.history_icon, 5);
        sViewsWithIds.put(R.id.linearLayout17, 6);
        sViewsWithIds.put(R.id.layoutSendMoney, 7);
        sViewsWithIds.put(R.id.textOpening, 8);
        sViewsWithIds.put(R.id.textOpeningAmount, 9);
        sViewsWithIds.put(R.id.layoutReceiveMoney, 10);
        sViewsWithIds.put(R.id.textClosing, 11);
        sViewsWithIds.put(R.id.textClosingAmount, 12);
        sViewsWithIds.put(R.id.layoutNoData, 13);
        sViewsWithIds.put(R.id.imageView24, 14);
        sViewsWithIds.put(R.id.emptyHeadingTV, 15);
        sViewsWithIds.put(R.id.emptyDescriptionTV, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEsewaRemitOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root, the tagged card and the 15 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityEsewaRemitOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the id map, not the argument order: R.id.back_btn maps to 3, so bindings[3]
        // becomes backBtn, the first view argument. A local field count of 0 means no observables
        // are watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // This tag and the root's tag only served to let mapBindings find the views, so clearing
        // them frees each view's tag for other use.
        this.materialCardView10.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup on the same view returns it
        // instead of mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; a single bit is enough because invalidation
                // is all or nothing.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it now.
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
        // No variables exist, so both arguments are ignored and true comes back for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound variables; only the dirty state is cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
