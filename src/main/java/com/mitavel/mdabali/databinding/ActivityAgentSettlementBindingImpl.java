/*
 * Concrete binding for activity_agent_settlement: it finds the layout's views once, hands them to
 * the abstract parent's fields, and after that keeps only a dirty flag. The static table
 * sViewsWithIds tells ViewDataBinding.mapBindings which slot of a 34-entry array each view id
 * fills, and the private constructor casts those slots into the parent's constructor arguments.
 * Construction ends with invalidateAll, which marks the binding dirty and requests a rebind;
 * executeBindings only clears the flag and sets no view property, so a rebind leaves every view
 * unchanged.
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

public class ActivityAgentSettlementBindingImpl extends ActivityAgentSettlementBinding {

    /**
     * There are no included layouts to bind, so mapBindings receives null for this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slots 0 and 1 are not
        // listed; mapBindings fills them from the views' binding tags instead of from ids.
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id materialCardView5 lands in bindings[2], which the constructor
        // casts to MaterialCardView and passes as the materialCardView5 argument.
        sViewsWithIds.put(R.id.materialCardView5, 2);
        sViewsWithIds.put(R.id.settlement_back_btn, 3);
        sViewsWithIds.put(R.id.textView161, 4);
        sViewsWithIds.put(R.id.buttonSettlementHistory, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.textView140, 7);
        sViewsWithIds.put(R.id.materialCardView18, 8);
        sViewsWithIds.put(R.id.textView150, 9);
        sViewsWithIds.put(R.id.settlement_ac_spinner, 10);
        sViewsWithIds.put(R.id.textView151, 11);
        sViewsWithIds.put(R.id.settlement_ac_balance_edit, 12);
        sViewsWithIds.put(R.id.textView159, 13);
        sViewsWithIds.put(R.id.settlement_amount_edit, 14);
        sViewsWithIds.put(R.id.textView152, 15);
        sViewsWithIds.put(R.id.agent_bank_spinner, 16);
        sViewsWithIds.put(R.id.textView154, 17);
        sViewsWithIds.put(R.id.agent_bank_acc_edit, 18);
        sViewsWithIds.put(R.id.textView156, 19);
        sViewsWithIds.put(R.id.institutional_bank_spinner, 20);
        sViewsWithIds.put(R.id.textView157, 21);
        sViewsWithIds.put(R.id.institutional_bank_ac_edit, 22);
        sViewsWithIds.put(R.id.textView146, 23);
        sViewsWithIds.put(R.id.description_edt, 24);
        sViewsWithIds.put(R.id.upload_layout, 25);
        sViewsWithIds.put(R.id.req_mobile_banking_upload_btn, 26);
        sViewsWithIds.put(R.id.textUploadDocument, 27);
        sViewsWithIds.put(R.id.uploaded_image, 28);
        sViewsWithIds.put(R.id.close_btn, 29);
        sViewsWithIds.put(R.id.submit_btn, 30);
        sViewsWithIds.put(R.id.settlement_bottom_card, 31);
        sViewsWithIds.put(R.id.divider, 32);
        sViewsWithIds.put(R.id.materialCardView10, 33);
    }

    /**
     * Root ConstraintLayout taken from slot 0; the abstract parent has no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with all 64 bits set, so the binding counts as pending from creation; invalidateAll
     * then sets it to 0x1L and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityAgentSettlementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 34 covers slots 0 through 33; 33 is the highest index in sViewsWithIds. A
        // larger index added to the table would need a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private ActivityAgentSettlementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. bindings[18]
        // (agent_bank_acc_edit) comes first because agentBankAccEdit is the parent's first view
        // parameter. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[18]
                , (android.widget.EditText) bindings[16]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.EditText) bindings[24]
                , (android.view.View) bindings[32]
                , (android.widget.EditText) bindings[22]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[20]
                , (com.google.android.material.card.MaterialCardView) bindings[33]
                , (com.google.android.material.card.MaterialCardView) bindings[8]
                , (com.google.android.material.card.MaterialCardView) bindings[2]
                , (android.widget.ImageView) bindings[26]
                , (androidx.core.widget.NestedScrollView) bindings[6]
                , (android.widget.EditText) bindings[12]
                , (android.widget.EditText) bindings[10]
                , (android.widget.EditText) bindings[14]
                , (android.widget.LinearLayout) bindings[3]
                , (com.google.android.material.card.MaterialCardView) bindings[31]
                , (com.google.android.material.button.MaterialButton) bindings[30]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (android.widget.ImageView) bindings[28]
        );
        // constraintLayout6 was found in slot 1 by its binding tag; that tag is cleared once the
        // view has been captured.
        this.constraintLayout6.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind(root) or DataBindingUtil.getBinding
        // returns this instance instead of mapping the views again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of the flag use this instance's lock, so invalidateAll,
        // hasPendingBindings and executeBindings see each other's updates from any thread.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it schedules executeBindings instead of running it
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1L. No child bindings
            // exist, so nothing else needs checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the id and value are ignored and the call returns
        // true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag only, so executePendingBindings leaves every view as the layout or
            // app code set it.
            mDirtyFlags = 0;
        }
    }
}
