package com.telvilia.mobile.image.loader;

import com.bumptech.glide.load.DataSource;
import com.telvilia.mobile.image.util.ImageMetricsOption;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implementations must also provide the inherited two-argument callback. The overload taking a
 * time is deprecated in favour of the ImageMetricsOption overload, whose option is never null.
 */
public interface ImageDownLoadListener2 extends ImageDownLoadListener{

    /**
     * like {@link ImageDownLoadListener#onDownloadCompleted(boolean, DataSource)}
     *
     * additionally, provides time long taken.
     *
     * @deprecated To be more generic. Please use {@link ImageDownLoadListener2#onDownloadCompleted(boolean, DataSource, ImageMetricsOption)}
     */
    @kotlin.Deprecated(message = "To be more generic. Please use onDownloadCompleted(Boolean, DataSource?, ImageMetricsOption)")
    void onDownloadCompleted(boolean isCached, @Nullable DataSource dataSource, long time);

    /**
     * Same as {@link ImageDownLoadListener2#onDownloadCompleted(boolean, DataSource, long)},
     * but passes image measurement result as {@link ImageMetricsOption}
     */
    void onDownloadCompleted(boolean isCached, @Nullable DataSource dataSource, @NotNull ImageMetricsOption option);
}
