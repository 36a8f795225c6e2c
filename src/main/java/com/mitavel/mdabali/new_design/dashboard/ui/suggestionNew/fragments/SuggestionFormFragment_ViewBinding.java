/*
 * Connects the form fragment's six view fields (three type tabs, the branch spinner, the details
 * text and the submit button) to the views with matching ids in its layout. The values are
 * assigned directly to the fragment's package-visible fields. unbind sets each field back to null,
 * so the fragment stops holding the views.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.suggestionNew.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class SuggestionFormFragment_ViewBinding implements Unbinder {
  private SuggestionFormFragment target;

  public SuggestionFormFragment_ViewBinding(SuggestionFormFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view cannot be cast to the
    // expected type, so a layout missing any of these views fails at bind time.
    target.suggestionChip = Utils.findRequiredViewAsType(source, R.id.suggestion_form_suggestion_tab, "field 'suggestionChip'", ConstraintLayout.class);
    target.complaintChip = Utils.findRequiredViewAsType(source, R.id.suggestion_form_complaint_tab, "field 'complaintChip'", ConstraintLayout.class);
    target.questionChip = Utils.findRequiredViewAsType(source, R.id.suggestion_form_question_tab, "field 'questionChip'", ConstraintLayout.class);
    target.spBranches = Utils.findRequiredViewAsType(source, R.id.sp_Branches, "field 'spBranches'", Spinner.class);
    target.detailsEditText = Utils.findRequiredViewAsType(source, R.id.activity_suggestion_box_details_edit_text, "field 'detailsEditText'", EditText.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.activity_suggestion_box_submit_button, "field 'submitButton'", Button.class);
  }

  @Override
  public void unbind() {
    SuggestionFormFragment target = this.target;
    // target is cleared before the fields, so this binding can be unbound only once, and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestionChip = null;
    target.complaintChip = null;
    target.questionChip = null;
    target.spBranches = null;
    target.detailsEditText = null;
    target.submitButton = null;
  }
}
