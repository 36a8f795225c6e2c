/*
 * Puts a back-button layout, an image and a message text of a notification activity into its
 * fields through Butterknife, and sets them to null on unbind. The one-argument constructor binds
 * against the window's decor view, so the activity's content view must already be set. The
 * two-argument form accepts any root view.
 */
package com.mitavel.mdabali.Notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.activity_notification_back_btn, "field 'mBackBtn'", LinearLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.activity_notification_image, "field 'mImage'", ImageView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.activity_notification_message, "field 'mMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationActivity target = this.target;
    // Stops a second unbind, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mImage = null;
    target.mMessage = null;
  }
}
