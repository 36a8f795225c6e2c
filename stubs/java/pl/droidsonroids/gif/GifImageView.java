/*
 * Stand-in for android-gif-drawable's GifImageView (its GIF decoder is native code, which the
 * JVM host cannot load): a plain ImageView.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
