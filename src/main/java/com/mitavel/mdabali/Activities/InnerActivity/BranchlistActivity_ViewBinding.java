/*
 * Binds the layout views of BranchlistActivity to its annotated fields and clears them again in
 * unbind.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class BranchlistActivity_ViewBinding implements Unbinder {
    private BranchlistActivity target;

    public BranchlistActivity_ViewBinding(BranchlistActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    public BranchlistActivity_ViewBinding(BranchlistActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a wrong view type makes binding fail, and the
        // error carries the quoted field name.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.activity_branchlist_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_branchlist, "field 'mBackBtn'", LinearLayout.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.head_office_name, "field 'mName'", TextView.class);
        target.mLocation = Utils.findRequiredViewAsType(source, R.id.head_office_location, "field 'mLocation'", TextView.class);
        target.mWardNo = Utils.findRequiredViewAsType(source, R.id.head_office_ward_no, "field 'mWardNo'", TextView.class);
        target.mType = Utils.findRequiredViewAsType(source, R.id.head_office_type, "field 'mType'", TextView.class);
    }

    @Override
    public void unbind() {
        BranchlistActivity target = this.target;
        // A second unbind call throws, because the first call cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
        target.mBackBtn = null;
        target.mName = null;
        target.mLocation = null;
        target.mWardNo = null;
        target.mType = null;
    }
}
