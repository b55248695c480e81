/*
 * Callback with onStart for the start of a load and onDrawableLoaded carrying the resulting
 * Drawable, which may be null.
 */
package com.telvilia.mobile.image.loader;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.Nullable;

public interface ImageDrawableLoadListener {
    void onStart();

    void onDrawableLoaded(@Nullable Drawable drawable);
}
