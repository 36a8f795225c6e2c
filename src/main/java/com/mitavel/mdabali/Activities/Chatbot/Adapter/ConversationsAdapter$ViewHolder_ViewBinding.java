/*
 * Binds the five views of a conversation row's ViewHolder by id and clears them again on unbind.
 * The constructor fills each field of the target from the row view and fails if a view with that
 * id is missing or of another type. unbind drops the target and nulls every field.
 */
package com.mitavel.mdabali.Activities.Chatbot.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class ConversationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConversationsAdapter.ViewHolder target;

  @UiThread
  public ConversationsAdapter$ViewHolder_ViewBinding(ConversationsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvConversationTo = Utils.findRequiredViewAsType(source, R.id.tv_conversationTo, "field 'tvConversationTo'", TextView.class);
    target.tvConversationDetail = Utils.findRequiredViewAsType(source, R.id.tv_conversationDetail, "field 'tvConversationDetail'", TextView.class);
    target.tvConversationDate = Utils.findRequiredViewAsType(source, R.id.tv_conversationDate, "field 'tvConversationDate'", TextView.class);
    target.mGreenBar = Utils.findRequiredViewAsType(source, R.id.item_thread_green_bar, "field 'mGreenBar'", LinearLayout.class);
    target.conversationType = Utils.findRequiredViewAsType(source, R.id.conversationType, "field 'conversationType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationsAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind on the same binding
    // reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConversationTo = null;
    target.tvConversationDetail = null;
    target.tvConversationDate = null;
    target.mGreenBar = null;
    target.conversationType = null;
  }
}
