/*
 * Binds the bottom sheet's list and close control by id from its inflated view. unbind nulls both
 * fields, and a second unbind throws IllegalStateException.
 */
package com.mitavel.mdabali.Activities.Landline;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class LandlineBottomDialogFragment_ViewBinding implements Unbinder
{
    private LandlineBottomDialogFragment target;

    @UiThread
    public LandlineBottomDialogFragment_ViewBinding(LandlineBottomDialogFragment target, View source)
    {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_neaOfflineTransactions, "field 'recyclerView'", RecyclerView.class);
        // The close control is looked up as a TextView to match the field type, so the layout
        // element with this id must be a TextView or a subclass.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.img_cross, "field 'imageView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        LandlineBottomDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.imageView = null;
    }
}
