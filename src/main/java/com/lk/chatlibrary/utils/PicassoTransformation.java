package com.lk.chatlibrary.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Picture sizes in the chat list.
 */
public class PicassoTransformation {

    /**
     * Scales a chat picture down so its longer side is at most 150dp (own and peer pictures are
     * cached apart).
     */
    public static Transformation getChat(final boolean isSelf, Resources resources) {
        final int max = (int) (150 * resources.getDisplayMetrics().density);
        return new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                int longer = Math.max(source.getWidth(), source.getHeight());
                if (longer <= max) {
                    return source;
                }
                Bitmap scaled = Bitmap.createScaledBitmap(source,
                        Math.max(1, source.getWidth() * max / longer), Math.max(1, source.getHeight() * max / longer), true);
                source.recycle();
                return scaled;
            }

            @Override
            public String key() {
                return "chat" + max + (isSelf ? "self" : "peer");
            }
        };
    }
}
