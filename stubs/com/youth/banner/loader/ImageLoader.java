// Stand-in for youth banner's ImageLoader (com.youth.banner:banner, not served): a loader whose
// pictures are shown in plain ImageViews; subclasses say how a picture is loaded.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
