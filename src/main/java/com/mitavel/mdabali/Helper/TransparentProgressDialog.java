/*
 * Builds its content in code as a vertical, centered layout holding a ProgressBar and a message
 * TextView, on a transparent window without a title. Because it cannot be cancelled, it stays
 * until the caller dismisses it.
 */
package com.mitavel.mdabali.Helper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A borderless, non-cancelable dialog with a spinner (and an optional message). */
public class TransparentProgressDialog extends Dialog {
    private final TextView message;

    public TransparentProgressDialog(Context context) {
        super(context);
        // Window features must be requested before setContentView, so this call has to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        message = new TextView(context);
        layout.addView(message);
        setContentView(layout);
    }

    /**
     * The text view starts empty, so the dialog shows only the spinner until this is called.
     */
    public void setMessage(CharSequence text) {
        message.setText(text);
    }
}
