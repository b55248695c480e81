/*
 * Records one image's load time into a TTI profile. createWithTag makes a Profile.Image with the
 * given URL, registers it with the logger at once, and returns a listener whose start time is
 * taken at construction. Each completion overload stores the first argument as the cached flag and
 * sets a range from that start to the completion moment. The size overload also adds an image_size
 * header, and the metrics overload adds metrics tags. The data source is never recorded.
 */
package com.telvilia.mobile.common.tti;

import com.bumptech.glide.load.DataSource;
import com.telvilia.mobile.common.util.SystemClockProvider;
import com.telvilia.mobile.image.loader.ImageDownLoadListener2;
import com.telvilia.mobile.image.util.ImageMetricsOption;
import com.telvilia.mobile.tti.TtiLogger;
import com.telvilia.mobile.tti.metrics.Profile;

public class ImageTimeListener implements ImageDownLoadListener2 {
    private Profile.Image image;
    private long startTime;

    private ImageTimeListener(Profile.Image image) {
        this.image = image;
        SystemClockProvider systemClockProvider = SystemClockProvider.INSTANCE;
        this.startTime = systemClockProvider.elapsedRealtime();
    }

    public static ImageTimeListener create(TtiLogger ttiLogger) {
        return createWithTag(ttiLogger, null);
    }

    /**
     * Returns null when no logger is given, so callers must check for null. create passes a null
     * URL.
     */
    public static ImageTimeListener createWithTag(TtiLogger ttiLogger, String imageUrl) {
        if (ttiLogger == null) {
            return null;
        }
        Profile.Image image = new Profile.Image();
        image.setUrl(imageUrl);
        ttiLogger.addImage(image);
        return new ImageTimeListener(image);
    }

    @Override
    public void onDownloadCompleted(boolean cause, DataSource dataSource) {
        this.image.setCached(cause);
        SystemClockProvider systemClockProvider = SystemClockProvider.INSTANCE;
        this.image.setRange(this.startTime, systemClockProvider.elapsedRealtime());
    }

    @Override
    public void onDownloadCompleted(boolean cause, DataSource dataSource, long imageSize) {
        this.image.setCached(cause);
        SystemClockProvider systemClockProvider = SystemClockProvider.INSTANCE;
        this.image.setRange(this.startTime, systemClockProvider.elapsedRealtime());
        this.image.addHeader("image_size", Long.toString(imageSize));
    }

    @Override
    public void onDownloadCompleted(boolean cause, DataSource dataSource, ImageMetricsOption imageMetricsOption) {
        this.image.setCached(cause);
        SystemClockProvider systemClockProvider = SystemClockProvider.INSTANCE;
        this.image.setRange(this.startTime, systemClockProvider.elapsedRealtime());
        TtiUtils.addMetricsTags(this.image, imageMetricsOption);
    }
}
