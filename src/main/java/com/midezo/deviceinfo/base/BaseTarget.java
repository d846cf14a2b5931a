package com.midezo.deviceinfo.base;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Picasso target for callers that only want the loaded bitmap; a failed load is left to the
 * request's error image.
 */
public abstract class BaseTarget implements Target {

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        onBitmapLoadedSuccess(bitmap);
    }

    public abstract void onBitmapLoadedSuccess(Bitmap bitmap);

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
