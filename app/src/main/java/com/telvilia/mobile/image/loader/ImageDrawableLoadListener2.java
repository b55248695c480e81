package com.telvilia.mobile.image.loader;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.Nullable;

/**
 * It is not actually used in the App. Please use {@link ImageDrawableLoadListener}
 */
@kotlin.Deprecated(message = "It is not actually used in the App. Please use ImageDrawableLoadListener.")
public interface ImageDrawableLoadListener2 extends ImageDrawableLoadListener{

    /**
     * like {@link ImageDrawableLoadListener#onDrawableLoaded(Drawable)}
     *
     * additionally, provides time long taken.
     */
    void onDrawableLoaded(@Nullable Drawable drawable, long time);
}
