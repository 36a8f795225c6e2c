/*
 * Connects the conversation fragment's list and refresh-layout fields to the views with matching
 * ids in its layout, and clears both fields again on unbind.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.suggestionNew.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class SuggestionConversationFragment_ViewBinding implements Unbinder {
  private SuggestionConversationFragment target;

  public SuggestionConversationFragment_ViewBinding(SuggestionConversationFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.conversationRV = Utils.findRequiredViewAsType(source, R.id.conversationRecyclerView, "field 'conversationRV'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SuggestionConversationFragment target = this.target;
    // Clearing target first makes each binding single-use, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conversationRV = null;
    target.swipeRefreshLayout = null;
  }
}
