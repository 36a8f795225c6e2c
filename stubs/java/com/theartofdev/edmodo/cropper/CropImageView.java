/*
 * Stand-in for Android Image Cropper's CropImageView (not served here): an ImageView that shows
 * the image to crop; the stand-in draws no crop frame.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public enum Guidelines {
        ON
    }

    public CropImageView(Context context) {
        super(context);
    }
}
