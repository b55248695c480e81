/*
 * Records time-to-interactive for one named screen by wrapping a TtiLogger and attaching image and
 * API profiles to it. One of the initLatencyLogger overloads must run first, because the lifecycle
 * methods dereference ttiLogger directly. Each image listener fills the most recently started
 * image profile with its timing range and cache flag. The manualSubmit flag moves the submit mark
 * from submit() to image-download completion.
 */
package com.telvilia.mobile.common.tti;

import android.os.SystemClock;

import com.bumptech.glide.load.DataSource;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageDownLoadListener2;
import com.telvilia.mobile.image.util.ImageMetricsOption;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.tti.Falcon;
import com.telvilia.mobile.tti.TtiLogger;
import com.telvilia.mobile.tti.metrics.Profile;

import java.util.Collections;
import java.util.List;

public class SimpleLatencyLoggerImpl implements SimpleLatencyLogger {
    private TtiLogger ttiLogger;
    /**
     * When true, submit() is a no-op and markSubmit fires when a listener reports a finished
     * download; when false, only submit() marks it.
     */
    private final boolean manualSubmit;
    private final String name;

    private CheckImageDownload checkImageDownload;

    /**
     * Listeners read image and startTime from this instance when a download completes, so each
     * getImageDownLoadListener call redirects every earlier listener to the new profile and start
     * time.
     */
    private Profile.Image image;
    private long startTime;

    public SimpleLatencyLoggerImpl(final String name, final boolean manualSubmit, final CheckImageDownload checkImageDownload) {
        this.name = name;
        this.manualSubmit = manualSubmit;
        this.checkImageDownload = checkImageDownload;
    }

    private TtiLogger createTtiLogger() {
        ttiLogger = Falcon.createLoggerWithId(name);
        ttiLogger.markCreate();
        return ttiLogger;
    }

    /**
     * The profile is attached only if a logger already exists; if it is started before
     * initialisation, its timings are recorded on an image that no logger holds.
     */
    private void startImageProfile() {
        image = new Profile.Image();
        image.setUrl(name);
        if (ttiLogger != null) {
            ttiLogger.addImage(image);
        }
        startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public ImageDownLoadListener getImageDownLoadListener(final int index) {
        // With no check every index is profiled; a false condition returns null without starting a
        // profile, e.g. a check allowing only index 0 leaves index 3 unmeasured.
        if (checkImageDownload != null && !checkImageDownload.condition(index)) {
            return null;
        }
        startImageProfile();
        return new ImageDownLoadListener2() {
            private void handleDownloadCompleted(final boolean result, final DataSource dataSource) {
                // Only the first completion sets the range and cache flag, so repeated callbacks
                // cannot stretch or overwrite the measured download time.
                if (image != null && image.getRange() == null) {
                    image.setRange(startTime, SystemClock.elapsedRealtime());
                    image.setCached(result);
                }
                if (SimpleLatencyLoggerImpl.this.manualSubmit && ttiLogger != null) {
                    ttiLogger.markSubmit();
                }
            }

            @Override
            public void onDownloadCompleted(final boolean result, final DataSource dataSource) {
                handleDownloadCompleted(result, dataSource);
            }

            @Override
            public void onDownloadCompleted(final boolean result, final DataSource dataSource, final long imageSize) {
                if (image != null) {
                    image.addHeader("image_size", Long.toString(imageSize));
                }
                handleDownloadCompleted(result, dataSource);
            }

            @Override
            public void onDownloadCompleted(final boolean result, final DataSource dataSource,
                    final ImageMetricsOption imageMetricsOption) {
                // Metric tags are added only before the range is set, so they come from the same
                // completion that records the timing.
                if (image != null && image.getRange() == null) {
                    TtiUtils.addMetricsTags(image, imageMetricsOption);
                }
                handleDownloadCompleted(result, dataSource);
            }
        };
    }

    @Override
    public List<Interceptor> getLoggerInterceptorList() {
        // Each call registers a new API profile on the current logger, so calling it twice yields
        // two profiles.
        return Collections.singletonList(TimeInterceptor.createNamed(ttiLogger, name));
    }

    @Override
    public TtiLogger getTtiLogger() {
        return ttiLogger;
    }

    @Override
    public void initLatencyLogger() {
        // createTtiLogger already assigns the field and marks creation; this overload is the one
        // that records a create mark.
        ttiLogger = createTtiLogger();
    }

    /**
     * An injected logger is used as is, with no create mark added here.
     */
    @Override
    public void initLatencyLogger(TtiLogger ttiLogger) {
        this.ttiLogger = ttiLogger;
    }

    @Override
    public void startOnStop() {
        // Throws NullPointerException if neither initialisation overload has run.
        ttiLogger.finish();
    }

    @Override
    public void startOnViewCreated() {
        ttiLogger.markInflated();
    }

    @Override
    public void submit() {
        if (!manualSubmit) {
            ttiLogger.markSubmit();
        }
    }
}
