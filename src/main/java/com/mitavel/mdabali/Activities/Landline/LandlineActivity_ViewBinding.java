/*
 * Copies the views of a LandlineActivity layout into that activity's fields and later clears them.
 * A constructor looks up each view by resource id under a source view and stores it in the
 * matching field. unbind drops the stored activity and nulls the same fields, so the activity must
 * not touch those views afterwards. Binding has to happen after the activity's content view is
 * set, or the lookups fail.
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
import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class LandlineActivity_ViewBinding implements Unbinder
{
    /**
     * Held only between binding and unbind; null means the bindings are already cleared.
     */
    private LandlineActivity target;

    @UiThread
    public LandlineActivity_ViewBinding(LandlineActivity target)
    {
        // Uses the window's decor view as the search root, so each id below can be anywhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LandlineActivity_ViewBinding(LandlineActivity target, View source)
    {
        this.target = target;

        // Each lookup throws an exception quoting the field description if the id is missing or
        // the view is not of the given class.
        target.getContacts = Utils.findRequiredViewAsType(source, R.id.findContacts, "field 'getContacts'", ImageView.class);
        target.tvRecentText = Utils.findRequiredViewAsType(source, R.id.landline_recentTransaction, "field 'tvRecentText'", TextView.class);
        target.mvRecentTransaction = Utils.findRequiredViewAsType(source, R.id.mv_recentTransaction, "field 'mvRecentTransaction'", MaterialCardView.class);
        target.tvTelephoneNo = Utils.findRequiredViewAsType(source, R.id.landlineTelNo, "field 'tvTelephoneNo'", TextView.class);
        target.tvAmountRecent = Utils.findRequiredViewAsType(source, R.id.landlineAmount, "field 'tvAmountRecent'", TextView.class);
        target.btnReuse = Utils.findRequiredViewAsType(source, R.id.btn_reuse_latestTransaction, "field 'btnReuse'", MaterialButton.class);
        target.tvGetLandlineData = Utils.findRequiredViewAsType(source, R.id.tv_getLandlineData, "field 'tvGetLandlineData'", TextView.class);
        target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.area_code_tv, "field 'tvAreaCode'", TextView.class);
        target.mAreaCodeSpinner = Utils.findRequiredViewAsType(source, R.id.area_code_spinner, "field 'mAreaCodeSpinner'", SearchableSpinner.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        LandlineActivity target = this.target;
        // A second unbind throws here, because the first call left the reference null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.getContacts = null;
        target.tvRecentText = null;
        target.mvRecentTransaction = null;
        target.tvTelephoneNo = null;
        target.tvAmountRecent = null;
        target.btnReuse = null;
        target.tvGetLandlineData = null;
        target.tvAreaCode = null;
        target.mAreaCodeSpinner = null;
    }
}
