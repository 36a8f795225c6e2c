/*
 * Resolves the activity_esewa_remit_receive views once and supplies them to the abstract parent.
 * The public constructor has mapBindings walk the inflated tree into a 35-slot array. Slot 0 is
 * the root and slot 1 is found by its binding tag. Slots 2 to 34 come from the resource ids listed
 * in sViewsWithIds. The private constructor casts each slot to its view type and passes it in the
 * parent's parameter order, then clears the two tags, registers this binding on the root and
 * requests a first rebind. Since the layout binds no variables, that rebind only clears
 * mDirtyFlags.
 */
package com.mitavel.mdabali.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitavel.mdabali.R;

public class ActivityEsewaRemitReceiveBindingImpl extends ActivityEsewaRemitReceiveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are resource ids and values are array slots. Each slot must be unique and less than
        // the 35 given to mapBindings, or mapBindings cannot place the view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.materialCardView5, 2);
        sViewsWithIds.put(R.id.esewa_remit_back_btn, 3);
        sViewsWithIds.put(R.id.textView115, 4);
        sViewsWithIds.put(R.id.esewa_remit_scroll_view, 5);
        sViewsWithIds.put(R.id.transaction_cv, 6);
        sViewsWithIds.put(R.id.textView44, 7);
        sViewsWithIds.put(R.id.ac_no_spinner, 8);
        sViewsWithIds.put(R.id.textView45, 9);
        sViewsWithIds.put(R.id.fieldPinNo, 10);
        sViewsWithIds.put(R.id.textView444, 11);
        sViewsWithIds.put(R.id.district_spinner, 12);
        sViewsWithIds.put(R.id.textView445, 13);
        sViewsWithIds.put(R.id.fieldRemarks, 14);
        sViewsWithIds.put(R.id.layoutDetail, 15);
        sViewsWithIds.put(R.id.view5, 16);
        sViewsWithIds.put(R.id.textView189, 17);
        sViewsWithIds.put(R.id.textReferenceNo, 18);
        sViewsWithIds.put(R.id.textView191, 19);
        sViewsWithIds.put(R.id.textSenderName, 20);
        sViewsWithIds.put(R.id.textView192, 21);
        sViewsWithIds.put(R.id.textSenderAddress, 22);
        sViewsWithIds.put(R.id.textView193, 23);
        sViewsWithIds.put(R.id.textReceiverName, 24);
        sViewsWithIds.put(R.id.textView195, 25);
        sViewsWithIds.put(R.id.textReceiverAddress, 26);
        sViewsWithIds.put(R.id.textView196, 27);
        sViewsWithIds.put(R.id.textPaymentAmount, 28);
        sViewsWithIds.put(R.id.textView197, 29);
        sViewsWithIds.put(R.id.textPaymentType, 30);
        sViewsWithIds.put(R.id.buttonProceed, 31);
        sViewsWithIds.put(R.id.layoutConfirm, 32);
        sViewsWithIds.put(R.id.buttonCancel, 33);
        sViewsWithIds.put(R.id.buttonConfirm, 34);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEsewaRemitReceiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots: the root at 0, the tagged footer at 1 and 33 views with ids at 2 through 34;
        // adding an id-mapped view means raising this count and adding a map entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityEsewaRemitReceiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the parent's parameters, not slot numbers: R.id.ac_no_spinner
        // maps to 8, so bindings[8] is passed first as acNoSpinner. A mismatched cast would throw
        // ClassCastException at construction. The 0 means no observables are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[8]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[31]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.LinearLayout) bindings[32]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (android.view.View) bindings[16]
            );
        // The footer and root were located by tag, so their tags are cleared once mapped and left
        // free for the app.
        this.footer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so a later lookup on that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending; one bit covers the only case, which is
                // a full invalidation.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to set, so the id and value are ignored and true is returned for
        // every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change notification can arrive here.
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
     * Starts with all bits set, so the binding counts as pending until executeBindings first runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
