/*
 * Builds the settlement history filter binding from an inflated layout. mapBindings finds the
 * LinearLayout root and five views with ids, the private constructor reorders those slots into the
 * parent's alphabetical parameter list, and the root is kept here. Since nothing in the layout is
 * bound to data, the rebind cycle only sets and clears one dirty flag.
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
public class FragmentSettlementHistoryFilterBindingImpl extends FragmentSettlementHistoryFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; every other slot is found by view id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.from_date_edt, 2);
        sViewsWithIds.put(R.id.to_date_edt, 3);
        sViewsWithIds.put(R.id.status_spinner, 4);
        sViewsWithIds.put(R.id.apply_btn, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSettlementHistoryFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: the root at 0, then text_title, from_date_edt, to_date_edt,
        // status_spinner and apply_btn at 1 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSettlementHistoryFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked per parameter, for example applyBtn from slot 5, fromDateEdt from 2 and
        // toDateEdt from 3. A wrong index puts a view in the wrong field, or throws
        // ClassCastException when the types differ.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind request is made after leaving the synchronized block, so the lock is held
        // only for the flag write.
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
