/*
 * Binds four views of StockMarketActivity into its fields through ButterKnife's required lookups:
 * the back view, the English and Nepali date texts and the stock search box. unbind clears the
 * same four fields again. Each binding object serves one bind and one unbind, because a second
 * unbind throws.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class StockMarketActivity_ViewBinding implements Unbinder {
  private StockMarketActivity target;

  @UiThread
  public StockMarketActivity_ViewBinding(StockMarketActivity target) {
    // With no view given, the search starts from the window's decor view, which covers the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockMarketActivity_ViewBinding(StockMarketActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source holds no view with this id or the view is not of the
    // given class. The quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.IVback, "field 'ivBack'", LinearLayout.class);
    target.eng_date = Utils.findRequiredViewAsType(source, R.id.eng_date, "field 'eng_date'", TextView.class);
    target.nep_date = Utils.findRequiredViewAsType(source, R.id.nep_date, "field 'nep_date'", TextView.class);
    target.etSearchStock = Utils.findRequiredViewAsType(source, R.id.et_searchStock, "field 'etSearchStock'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockMarketActivity target = this.target;
    // A null target means unbind already ran, so the check comes before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.eng_date = null;
    target.nep_date = null;
    target.etSearchStock = null;
  }
}
