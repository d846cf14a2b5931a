// Stand-in for PhotoPicker's TouchImageView (me.iwf.photopicker, not served): the full-screen image
// view of the chat's picture viewer, shown whole in the middle of the screen (no pinch zoom).
package me.iwf.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TouchImageView extends ImageView {

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
