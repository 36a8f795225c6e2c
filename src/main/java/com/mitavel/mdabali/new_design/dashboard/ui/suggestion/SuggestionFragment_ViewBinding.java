/*
 * Binds SuggestionFragment's annotated fields to views in its inflated layout. The constructor
 * looks up each required id in the source view, checks its type and assigns it to the fragment's
 * package-private field. unbind nulls every one of those fields and drops its own reference to the
 * fragment, so it works once.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.suggestion;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.Chip;
import com.mitavel.mdabali.R;

public class SuggestionFragment_ViewBinding implements Unbinder {
    private SuggestionFragment target;

    public SuggestionFragment_ViewBinding(SuggestionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted field name appears in that error message.
        target.btnForm = Utils.findRequiredViewAsType(source, R.id.btn_form, "field 'btnForm'", Button.class);
        target.btnConversations = Utils.findRequiredViewAsType(source, R.id.btn_conversations, "field 'btnConversations'", Button.class);
        target.llForm = Utils.findRequiredViewAsType(source, R.id.ll_form, "field 'llForm'", ScrollView.class);
        target.swlConversations = Utils.findRequiredViewAsType(source, R.id.swl_conversation, "field 'swlConversations'", SwipeRefreshLayout.class);
        target.rvConversations = Utils.findRequiredViewAsType(source, R.id.rv_conversations_1, "field 'rvConversations'", RecyclerView.class);
        target.spBranches = Utils.findRequiredViewAsType(source, R.id.sp_Branches, "field 'spBranches'", Spinner.class);
        target.mSuggestionChip = Utils.findRequiredViewAsType(source, R.id.chipSuggestion, "field 'mSuggestionChip'", Chip.class);
    }

    @Override
    public void unbind() {
        SuggestionFragment target = this.target;
        // A second unbind call reaches this check and throws because target was cleared by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnForm = null;
        target.btnConversations = null;
        target.llForm = null;
        target.swlConversations = null;
        target.rvConversations = null;
        target.spBranches = null;
        target.mSuggestionChip = null;
    }
}
