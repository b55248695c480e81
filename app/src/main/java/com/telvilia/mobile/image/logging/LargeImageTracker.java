/*
 * Declares hooks for recording a large image's dimensions, data source, load time and context, and
 * for noting a recent URL; every argument is nullable.
 */
package com.telvilia.mobile.image.logging;

import com.bumptech.glide.load.DataSource;

import org.jetbrains.annotations.Nullable;

public interface LargeImageTracker {
    void trackLargeImage(@Nullable String url, @Nullable ResourceDimensions resourceDimensions, @Nullable DataSource dataSource, @Nullable Long loadTime, @Nullable String context);

    void trackRecentUrl(@Nullable String url);
}
