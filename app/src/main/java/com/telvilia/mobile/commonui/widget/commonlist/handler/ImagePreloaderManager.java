/*
 * Keyed store of preload sizes. put records a width and height under a product id and source pair,
 * either of which may be null; get returns ImagePreloadData or null for that pair; remove and
 * clear drop entries.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import org.jetbrains.annotations.Nullable;

public interface ImagePreloaderManager {
    void put(@Nullable String productId, @Nullable String source, int preloadWidth, int preloadHeight);

    @Nullable
    ImagePreloadData get(@Nullable String productId, @Nullable String source);

    void remove(@Nullable String productId, @Nullable String source);

    void clear();
}
