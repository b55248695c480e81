/*
 * Declares a per-URL collector of image load records. start takes a URL and a context. onSuccess,
 * onError and onCanceled report outcomes, and onSuccess also carries dimensions, data source and
 * an optional load time. getImageLoadPerfMetadata reads one URL's record, while getAllAndReset and
 * observe hand over the whole map keyed by URL.
 */
package com.telvilia.mobile.image.logging;

import androidx.lifecycle.Observer;

import com.bumptech.glide.load.DataSource;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImageLoadPerformanceCollector {

    @NotNull
    public static final Companion COMPANION = Companion.$$INSTANCE;
    /**
     * Holds the same value, 200, as the Companion's field, so a change to one must be made to
     * both.
     */
    public static final int MAX_NUM_IMAGE_LOGS = 200;

    @NotNull
    Map<String, ImageLoadPerfMetadata> getAllAndReset();

    @Nullable
    ImageLoadPerfMetadata getImageLoadPerfMetadata(@NotNull String url);

    void observe(@NotNull Observer<Map<String, ImageLoadPerfMetadata>> observer);

    void onCanceled(@Nullable String url);

    void onError(@Nullable String url);

    void onSuccess(@Nullable String url, @Nullable ResourceDimensions resourceDimensions, @Nullable DataSource dataSource);

    /**
     * Differs from the other overload only by a load time, which may be null.
     */
    void onSuccess(@Nullable String url, @Nullable ResourceDimensions resourceDimensions, @Nullable DataSource dataSource, @Nullable Long loadTime);

    void start(@Nullable String url, @Nullable String context);

    public static final class Companion {
        public static final int MAX_NUM_IMAGE_LOGS = 200;
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }

    public static final class DefaultImpls {
    }
}
