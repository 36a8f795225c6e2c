/*
 * Connects a form screen to the data binding base class. The screen holds a spinner, text inputs,
 * a chip group, a QR image with placeholder, and a button. The public constructor maps the root
 * tree into 26 slots. The private constructor casts 25 of them into the superclass fields and
 * keeps slot 0 as the root. With no variables or observed fields, the only state is the dirty
 * flag, and a rebind clears it without writing to any view.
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
public class ActivityGenerateQrBindingImpl extends ActivityGenerateQrBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag, and slot 1 (constraintLayout6) by its tag
        // binding_1; every other slot is found by view id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 2 through 25, 24 entries in all; slot 1 is left for constraintLayout6,
        // which is found by tag rather than by id.
        sViewsWithIds.put(R.id.materialCardView5, 2);
        sViewsWithIds.put(R.id.generate_qr_back_btn, 3);
        sViewsWithIds.put(R.id.textView161, 4);
        sViewsWithIds.put(R.id.history_icon, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.textView172, 7);
        sViewsWithIds.put(R.id.source_of_fund_spinner, 8);
        sViewsWithIds.put(R.id.textView176, 9);
        sViewsWithIds.put(R.id.account_num_edt, 10);
        sViewsWithIds.put(R.id.textView178, 11);
        sViewsWithIds.put(R.id.amount_til, 12);
        sViewsWithIds.put(R.id.amount_edt, 13);
        sViewsWithIds.put(R.id.textView180, 14);
        sViewsWithIds.put(R.id.description_til, 15);
        sViewsWithIds.put(R.id.field_description, 16);
        sViewsWithIds.put(R.id.textView181, 17);
        sViewsWithIds.put(R.id.tran_type_chip_group, 18);
        sViewsWithIds.put(R.id.materialCardView21, 19);
        sViewsWithIds.put(R.id.constraintLayout16, 20);
        sViewsWithIds.put(R.id.qr_iv, 21);
        sViewsWithIds.put(R.id.qr_place_holder, 22);
        sViewsWithIds.put(R.id.qr_place_holder_text, 23);
        sViewsWithIds.put(R.id.generate_qr_btn, 24);
        sViewsWithIds.put(R.id.materialCardView10, 25);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGenerateQrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots are slot 0 for the root, slot 1 for the tagged layout and 24 slots for the ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityGenerateQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: the first
        // is slot 10 (account_num_edt) and the fifth is slot 1. Each cast must match the real type
        // of the view with that id, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[25]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.chip.ChipGroup) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 was located through its binding tag, so that tag is cleared as well, the same way
        // as the root's.
        this.constraintLayout6.setTag(null);
        // Attaches this binding to the root view so it can be fetched from that view.
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and schedules the first executeBindings.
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
            // Nonzero, e.g. 0x1 after invalidateAll, means executeBindings is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so the value is discarded and true returned for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; with no expressions, no view is written here.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
