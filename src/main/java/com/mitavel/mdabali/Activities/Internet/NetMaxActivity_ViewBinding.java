/*
 * Points NetMaxActivity's pay button, back button, name text and product layout fields at views
 * found under a given root view, and sets those fields back to null on unbind. The one-argument
 * constructor uses the activity window's decor view as that root.
 */
package com.mitavel.mdabali.Activities.Internet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class NetMaxActivity_ViewBinding implements Unbinder {
    private NetMaxActivity target;

    public NetMaxActivity_ViewBinding(NetMaxActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NetMaxActivity_ViewBinding(NetMaxActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type,
        // naming the field in the message.
        target.mPayBtn = Utils.findRequiredViewAsType(source, R.id.net_max_pay_btn, "field 'mPayBtn'", Button.class);
        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.activity_net_max_back_btn, "field 'mBackBtn'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.activity_net_max_name, "field 'mNameTv'", TextView.class);
        target.viewProductLayout = Utils.findRequiredViewAsType(source, R.id.netmax_customOptionLL, "field 'viewProductLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NetMaxActivity target = this.target;
        // Clearing target on the first call makes a second unbind throw instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPayBtn = null;
        target.mBackBtn = null;
        target.mNameTv = null;
        target.viewProductLayout = null;

    }
}
