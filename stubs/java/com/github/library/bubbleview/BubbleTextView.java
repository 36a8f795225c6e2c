/*
 * Stand-in for the bubbleview library's BubbleTextView (not served here): a TextView; the app
 * only shows text in it.
 */
package com.github.library.bubbleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BubbleTextView extends TextView {
    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
