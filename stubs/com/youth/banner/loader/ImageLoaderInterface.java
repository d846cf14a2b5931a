// Stand-in for youth banner's ImageLoaderInterface (com.youth.banner:banner, not served): makes the
// view of one banner picture and shows the picture (a URL, a file or a resource id) in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
