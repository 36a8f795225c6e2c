/*
 * Shows a full-width toast at the bottom of the screen in four styles: error, success, network and
 * info. Each show method inflates custom_toast_new and fills the whole layout with a fixed colour
 * resource. It then sets the caller's message, an icon and a heading string, and applies textColor
 * to both text views. The four methods differ only in colour, icon and heading.
 */
package com.mitavel.mdabali.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mitavel.mdabali.R;

public class CustomToastNew {
    private Context context;
    /**
     * textColor starts as the white resource. setTextColor changes it for every later toast, for
     * both the message and the heading.
     */
    private int backColor, textColor;

    /**
     * Any context shows the toasts: alarms rescheduled by a service show them from the
     * application.
     */
    public CustomToastNew(Context context) {
        backColor = context.getResources().getColor(R.color.colorPrimary);
        textColor = context.getResources().getColor(R.color.white);
        this.context = context;
    }

    public void setBackground(int backColor) {
        this.backColor = backColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @SuppressLint("ResourceType")
    public void showErrorToast(String message) {
        // Nothing is shown when context is null.
        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The view is inflated with no parent because the toast, not a view group, holds it.
            // The root's XML layout parameters are therefore not applied.
            View view = inflater.inflate(R.layout.custom_toast_new, null);
            LinearLayout linearLayout = view.findViewById(R.id.whole_layout);
            // The error style always uses the red colour resource for the background.
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.red));

            TextView msg = view.findViewById(R.id.toast_Tv);
            msg.setText(message);
            msg.setTextColor(textColor);

            ImageView picture = view.findViewById(R.id.toast_Iv);
            picture.setImageResource(R.drawable.icn_error);

            TextView txt = view.findViewById(R.id.toast_successTv);
            // The heading comes from the error string resource. The other methods pass the
            // resource id to setText, which gives the same result.
            txt.setText(context.getResources().getString(R.string.error));
            txt.setTextColor(textColor);

            Toast toast = new Toast(context);
            toast.setView(view);
            // FILL_HORIZONTAL together with BOTTOM stretches the toast across the screen width at
            // the bottom edge, with zero offsets.
            toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @SuppressLint("ResourceType")
    public void showSuccessToast(String message) {
        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.custom_toast_new, null);
            LinearLayout linearLayout = view.findViewById(R.id.whole_layout);
            // The success style uses the green background and, below, the success icon and
            // heading.
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.green));

            TextView msg = view.findViewById(R.id.toast_Tv);
            msg.setText(message);
            msg.setTextColor(textColor);

            ImageView picture = view.findViewById(R.id.toast_Iv);
            picture.setImageResource(R.drawable.icn_success);

            TextView txt = view.findViewById(R.id.toast_successTv);
            txt.setText(R.string.success);
            txt.setTextColor(textColor);

            Toast toast = new Toast(context);
            toast.setView(view);
            toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @SuppressLint("ResourceType")
    public void showNetworkToast(String message) {
        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.custom_toast_new, null);
            LinearLayout linearLayout = view.findViewById(R.id.whole_layout);
            // The network style shares the info style's colour and icon. Only its heading differs:
            // the no-internet string.
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.nav_selected_color));

            TextView msg = view.findViewById(R.id.toast_Tv);
            msg.setText(message);
            msg.setTextColor(textColor);

            ImageView picture = view.findViewById(R.id.toast_Iv);
            picture.setImageResource(R.drawable.ic_info);

            TextView txt = view.findViewById(R.id.toast_successTv);
            txt.setText(R.string.no_internet_connection);
            txt.setTextColor(textColor);

            Toast toast = new Toast(context);
            toast.setView(view);
            toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @SuppressLint("ResourceType")
    public void showInfoToast(String message) {
        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.custom_toast_new, null);
            LinearLayout linearLayout = view.findViewById(R.id.whole_layout);
            // The info style differs from the network toast only in its heading, the note string.
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.nav_selected_color));

            TextView msg = view.findViewById(R.id.toast_Tv);
            msg.setText(message);
            msg.setTextColor(textColor);

            ImageView picture = view.findViewById(R.id.toast_Iv);
            picture.setImageResource(R.drawable.ic_info);

            TextView txt = view.findViewById(R.id.toast_successTv);
            txt.setText(R.string.note);
            txt.setTextColor(textColor);

            Toast toast = new Toast(context);
            toast.setView(view);
            toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }


}
