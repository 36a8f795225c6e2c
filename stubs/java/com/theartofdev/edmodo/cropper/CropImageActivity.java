/*
 * Stand-in for Android Image Cropper's crop screen (not served here). It shows the image; "Crop"
 * hands the whole image back as the result, "Cancel" hands back nothing.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        CropImageView image = new CropImageView(this);
        image.setImageURI(getIntent().getData());
        layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(button(android.R.id.button1, "Crop", () -> setResult(RESULT_OK, new Intent().setData(getIntent().getData()))));
        layout.addView(button(android.R.id.button2, "Cancel", () -> setResult(RESULT_CANCELED)));
        setContentView(layout);
    }

    private Button button(int id, String text, Runnable action) {
        Button button = new Button(this);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(v -> {
            action.run();
            finish();
        });
        return button;
    }
}
