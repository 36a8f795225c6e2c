/*
 * Finds each of the fragment's views in an inflated layout and stores it in the fragment's fields,
 * then sets those fields back to null on unbind. The constructor must run after the layout behind
 * source exists, because every lookup here is required: ButterKnife's Utils throws
 * IllegalStateException when an id is absent or the view has the wrong type, and puts the quoted
 * field description in that message. unbind may be called once per binding, and the fragment's
 * fields are unusable after it.
 */
package com.mitavel.mdabali.Activities.InnerActivity.FlightNew;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.mitavel.mdabali.R;

public class FlightSearchFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment; null after unbind, which is how a repeated unbind
   * is detected.
   */
  private FlightSearchFragment target;

  public FlightSearchFragment_ViewBinding(FlightSearchFragment target, View source) {
    this.target = target;

    // The quoted string names the field in the error message when this id is missing from the
    // layout or is not an EditText.
    target.mDepartDateEditText = Utils.findRequiredViewAsType(source, R.id.activity_airlines_ticketing_main_depart_date_edit_text, "field 'mDepartDateEditText'", EditText.class);
    target.mReturnDateEditText = Utils.findRequiredViewAsType(source, R.id.activity_airlines_ticketing_main_return_date_edit_text, "field 'mReturnDateEditText'", EditText.class);
    target.mFlightFromEditText = Utils.findRequiredViewAsType(source, R.id.activity_airlines_ticketing_main_from_edit_text, "field 'mFlightFromEditText'", EditText.class);
    target.mFlightToEditText = Utils.findRequiredViewAsType(source, R.id.activity_airlines_ticketing_main_to_edit_text, "field 'mFlightToEditText'", EditText.class);
    target.mSearchFlightButton = Utils.findRequiredViewAsType(source, R.id.activity_airlines_ticketing_main_seach_button, "field 'mSearchFlightButton'", Button.class);
    target.mAdultTv = Utils.findRequiredViewAsType(source, R.id.adult_passengers, "field 'mAdultTv'", TextView.class);
    target.mChildTv = Utils.findRequiredViewAsType(source, R.id.child_passenger, "field 'mChildTv'", TextView.class);
    target.mlocationChangeView = Utils.findRequiredViewAsType(source, R.id.locationInterchangeview, "field 'mlocationChangeView'", ImageView.class);
    target.mAdultIncreasebtn = Utils.findRequiredViewAsType(source, R.id.adult_increase_btn, "field 'mAdultIncreasebtn'", ImageView.class);
    target.mAdultDecreasebtn = Utils.findRequiredViewAsType(source, R.id.adult_decrease_btn, "field 'mAdultDecreasebtn'", ImageView.class);
    target.mChildIncreasebtn = Utils.findRequiredViewAsType(source, R.id.child_increase_btn, "field 'mChildIncreasebtn'", ImageView.class);
    target.mChilddecreasebtn = Utils.findRequiredViewAsType(source, R.id.child_decrease_btn, "field 'mChilddecreasebtn'", ImageView.class);
    target.mReturnDateTextview = Utils.findRequiredViewAsType(source, R.id.return_date_textview, "field 'mReturnDateTextview'", TextView.class);
    // The nationality spinner is bound to the generic appCompatSpinner id, so that id must stay
    // unique within the layout.
    target.mNationalitySpinner = Utils.findRequiredViewAsType(source, R.id.appCompatSpinner, "field 'mNationalitySpinner'", AppCompatSpinner.class);
    target.chipGroupCal = Utils.findRequiredViewAsType(source, R.id.chipGroupDate, "field 'chipGroupCal'", ChipGroup.class);
    target.llOneWay = Utils.findRequiredViewAsType(source, R.id.ll_oneWay, "field 'llOneWay'", LinearLayout.class);
    target.llRound = Utils.findRequiredViewAsType(source, R.id.ll_round, "field 'llRound'", LinearLayout.class);
    // These two use findRequiredView without a cast, so any View type satisfies the layout; only
    // their presence is checked.
    target.viewOneWay = Utils.findRequiredView(source, R.id.view_oneWay, "field 'viewOneWay'");
    target.viewRound = Utils.findRequiredView(source, R.id.view_round, "field 'viewRound'");
    target.tvOneWay = Utils.findRequiredViewAsType(source, R.id.tv_oneWay, "field 'tvOneWay'", TextView.class);
    target.tvRound = Utils.findRequiredViewAsType(source, R.id.tv_round, "field 'tvRound'", TextView.class);
  }

  @Override
  public void unbind() {
    FlightSearchFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even a partly finished unbind marks the
    // binding as spent.
    this.target = null;

    // Nulling every field keeps the fragment from holding views of a layout that is gone, and any
    // use after this point gets null.
    target.mDepartDateEditText = null;
    target.mReturnDateEditText = null;
    target.mFlightFromEditText = null;
    target.mFlightToEditText = null;
    target.mSearchFlightButton = null;
    target.mAdultTv = null;
    target.mChildTv = null;
    target.mlocationChangeView = null;
    target.mAdultIncreasebtn = null;
    target.mAdultDecreasebtn = null;
    target.mChildIncreasebtn = null;
    target.mChilddecreasebtn = null;
    target.mReturnDateTextview = null;
    target.mNationalitySpinner = null;
    target.chipGroupCal = null;
    target.llOneWay = null;
    target.llRound = null;
    target.viewOneWay = null;
    target.viewRound = null;
    target.tvOneWay = null;
    target.tvRound = null;
  }
}
