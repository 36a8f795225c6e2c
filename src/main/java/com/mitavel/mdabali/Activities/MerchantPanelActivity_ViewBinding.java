/*
 * Six views are bound: the transaction, add-product and generate-QR buttons, the amount and
 * description inputs and the image view. The one-argument constructor searches the whole window.
 * unbind works once only, because it drops the target before clearing the fields and the next call
 * finds the target already gone.
 */
package com.mitavel.mdabali.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

/**
 * Binds the views of MerchantPanelActivity into its fields and clears them again on unbind.
 */
public class MerchantPanelActivity_ViewBinding implements Unbinder {
    private MerchantPanelActivity target;

    public MerchantPanelActivity_ViewBinding(MerchantPanelActivity target) {
        // Uses the window's decor view as the search root, so the activity must already have its
        // content view set.
        this(target, target.getWindow().getDecorView());
    }

    public MerchantPanelActivity_ViewBinding(MerchantPanelActivity target, View source) {
        this.target = target;

        // Throws if the id is not found under source or the view is not a Button. The quoted text
        // names the field in that error.
        target.mtransactionbtn = Utils.findRequiredViewAsType(source, R.id.activity_merchant_registartion_panel_transaction_btn, "field 'mtransactionbtn'", Button.class);
        target.mproductbtn = Utils.findRequiredViewAsType(source, R.id.activity_merchant_registration_panel_add_product_btn, "field 'mproductbtn'", Button.class);
        target.mgeneratebtnbtn = Utils.findRequiredViewAsType(source, R.id.activity_merchant_registration_panel_generate_qr_code_btn, "field 'mgeneratebtnbtn'", Button.class);
        // The amount is an EditText, so its value reaches the activity as text.
        target.mamount = Utils.findRequiredViewAsType(source, R.id.activity_merchant_registration_panel_amount_edit_text, "field 'mamount'", EditText.class);
        target.mdescription = Utils.findRequiredViewAsType(source, R.id.activity_merchant_registration_panel_description_edit_text, "field 'mdescription'", EditText.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.activity_merchant_regsitration_panel_imageView, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        MerchantPanelActivity target = this.target;
        // A second unbind throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field releases the activity's references to the views.
        target.mtransactionbtn = null;
        target.mproductbtn = null;
        target.mgeneratebtnbtn = null;
        target.mamount = null;
        target.mdescription = null;
        target.imageView = null;
    }
}
