package com.telvilia.mobile.image.loader;

import org.jetbrains.annotations.NotNull;

/**
 * ImageOption variant for Bitmap results; asIs returns the same instance.
 */
public interface BitmapOption extends ImageOption {
    /**
     * use actual source size when decoding the Bitmap
     *
     * @return the same BitmapOption.
     */
    @NotNull
    BitmapOption asIs();
}
