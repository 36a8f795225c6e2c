/*
 * Reuses the spinner header layout as a single TextView, gives it its own id and fills it from the
 * "message" argument. With no arguments it shows empty text.
 */
package com.mitavel.mdabali.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mitavel.mdabali.R;

/** Shows the message handed over under "message" in place of a statement's body. */
public class ErrorMessageFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This cast holds only while the root view of spinner_item_header is a TextView.
        TextView message = (TextView) inflater.inflate(R.layout.spinner_item_header, container, false);
        message.setId(R.id.tv_errorMessage);
        message.setText(getArguments() == null ? "" : getArguments().getString("message"));
        return message;
    }
}
