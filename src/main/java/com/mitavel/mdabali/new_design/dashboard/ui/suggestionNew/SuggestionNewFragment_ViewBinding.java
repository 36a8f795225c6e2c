/*
 * Looks up each annotated view field of SuggestionNewFragment by id in the inflated root, checks
 * it against the declared type and assigns it, then clears those fields again on unbind.
 * ButterKnife.bind calls this constructor from onCreateView, so all sixteen fields are set before
 * the tab listener is registered. A missing id or a view of the wrong type makes
 * findRequiredViewAsType throw, with the quoted field name in the message.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.suggestionNew;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mitavel.mdabali.R;

public class SuggestionNewFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private SuggestionNewFragment target;

  public SuggestionNewFragment_ViewBinding(SuggestionNewFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.suggestion_box_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.formLayout = Utils.findRequiredViewAsType(source, R.id.formLayout, "field 'formLayout'", ConstraintLayout.class);
    // The view with id swipeRefreshLayout must be a LinearLayout, or this lookup throws and names
    // conversationLayout.
    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'conversationLayout'", LinearLayout.class);
    target.suggestionChip = Utils.findRequiredViewAsType(source, R.id.suggestion_form_suggestion_tab, "field 'suggestionChip'", ConstraintLayout.class);
    target.suggestionText = Utils.findRequiredViewAsType(source, R.id.suggestion_text, "field 'suggestionText'", TextView.class);
    target.suggestionIcon = Utils.findRequiredViewAsType(source, R.id.suggestion_icon, "field 'suggestionIcon'", ImageView.class);
    target.complaintChip = Utils.findRequiredViewAsType(source, R.id.suggestion_form_complaint_tab, "field 'complaintChip'", ConstraintLayout.class);
    target.complaintText = Utils.findRequiredViewAsType(source, R.id.complaint_text, "field 'complaintText'", TextView.class);
    target.complaintIcon = Utils.findRequiredViewAsType(source, R.id.complaint_icon, "field 'complaintIcon'", ImageView.class);
    target.questionChip = Utils.findRequiredViewAsType(source, R.id.suggestion_form_question_tab, "field 'questionChip'", ConstraintLayout.class);
    target.questionText = Utils.findRequiredViewAsType(source, R.id.question_text, "field 'questionText'", TextView.class);
    target.questionIcon = Utils.findRequiredViewAsType(source, R.id.question_icon, "field 'questionIcon'", ImageView.class);
    target.spBranches = Utils.findRequiredViewAsType(source, R.id.sp_Branches, "field 'spBranches'", Spinner.class);
    target.detailsEditText = Utils.findRequiredViewAsType(source, R.id.activity_suggestion_box_details_edit_text, "field 'detailsEditText'", EditText.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.activity_suggestion_box_submit_button, "field 'submitButton'", Button.class);
    target.conversationRV = Utils.findRequiredViewAsType(source, R.id.conversationRecyclerView, "field 'conversationRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SuggestionNewFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the fragment drop its view references once the bindings are
    // released.
    target.tabLayout = null;
    target.formLayout = null;
    target.conversationLayout = null;
    target.suggestionChip = null;
    target.suggestionText = null;
    target.suggestionIcon = null;
    target.complaintChip = null;
    target.complaintText = null;
    target.complaintIcon = null;
    target.questionChip = null;
    target.questionText = null;
    target.questionIcon = null;
    target.spBranches = null;
    target.detailsEditText = null;
    target.submitButton = null;
    target.conversationRV = null;
  }
}
