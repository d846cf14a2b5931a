// Stand-in for youth banner's Banner (com.youth.banner:banner, not served): shows its pictures one
// at a time, each loaded by the image loader, and turns to the next every 2 s until stopped.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private static final long DELAY = 2000;
    private final List<Object> images = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private int current;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % getChildCount());
            postDelayed(this, DELAY);
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImages(List<?> images) {
        this.images.clear();
        this.images.addAll(images);
        return this;
    }

    @SuppressWarnings("unchecked")
    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** Makes a view per picture (again, if the pictures changed) and starts turning them. */
    @SuppressWarnings("unchecked")
    public Banner start() {
        if (imageLoader != null && getChildCount() != images.size()) {
            removeAllViews();
            for (Object image : images) {
                View view = imageLoader.createImageView(getContext());
                imageLoader.displayImage(getContext(), image, view);
                addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            current = 0;
        }
        if (getChildCount() > 0) {
            show(current);
            removeCallbacks(turn);
            postDelayed(turn, DELAY);
        }
        return this;
    }

    public void stopAutoPlay() {
        removeCallbacks(turn);
    }

    private void show(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
    }
}
