/*
 * Stand-in for Material Dialogs 0.9 (built on the old support library, unusable beside AndroidX):
 * a platform Dialog with a title and the custom view the builder names.
 */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

public class MaterialDialog extends Dialog {
    private final View customView;

    private MaterialDialog(Builder builder) {
        super(builder.context);
        setTitle(builder.title);
        customView = builder.customView;
        if (customView != null) {
            if (builder.wrapInScrollView) {
                ScrollView scroll = new ScrollView(builder.context);
                scroll.addView(customView);
                setContentView(scroll);
            } else {
                setContentView(customView);
            }
        }
    }

    public View getCustomView() {
        return customView;
    }

    /**
     * Only a title and a custom view can be set. The library's content text, buttons and callbacks
     * are absent, so the built dialog shows no action buttons.
     */
    public static class Builder {
        private final Context context;
        private CharSequence title;
        private View customView;
        private boolean wrapInScrollView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            customView = LayoutInflater.from(context).inflate(layoutRes, null);
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
