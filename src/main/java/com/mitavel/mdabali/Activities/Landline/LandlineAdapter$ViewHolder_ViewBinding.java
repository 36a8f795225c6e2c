/*
 * Fills the four row views of a LandlineAdapter.ViewHolder by looking each up by id inside the
 * inflated item view. unbind nulls them and refuses a second call.
 */
package com.mitavel.mdabali.Activities.Landline;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;

public class LandlineAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private LandlineAdapter.ViewHolder target;

    /**
     * The search root is the row's item view, so these ids must belong to the item layout rather
     * than to the activity.
     */
    @UiThread
    public LandlineAdapter$ViewHolder_ViewBinding(LandlineAdapter.ViewHolder target, View source)
    {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.item_top_up_list_beneficary_number, "field 'name'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.item_top_up_list_amount, "field 'amount'", TextView.class);
        target.btnLoad = Utils.findRequiredViewAsType(source, R.id.btn_load_topUp, "field 'btnLoad'", MaterialButton.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.recent_top_up_image, "field 'mImageView'", ImageView.class);    }

    @Override
    @CallSuper
    public void unbind()
    {
        LandlineAdapter.ViewHolder target = this.target;
        // Clearing the target before nulling the fields makes any repeated unbind throw instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.amount = null;
        target.btnLoad = null;
        target.mImageView = null;
    }
}
