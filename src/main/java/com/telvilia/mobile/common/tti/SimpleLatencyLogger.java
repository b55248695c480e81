/*
 * Defines the lifecycle of a per-screen latency logger: it is initialised, then receives
 * view-created, submit and stop events, and it hands out per-image download listeners and network
 * interceptors tied to the same logger.
 */
package com.telvilia.mobile.common.tti;

import androidx.annotation.NonNull;

import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.List;

public interface SimpleLatencyLogger {
    ImageDownLoadListener getImageDownLoadListener(int position);
    List<Interceptor> getLoggerInterceptorList();
    TtiLogger getTtiLogger();

    void startOnStop();
    void startOnViewCreated();
    void submit();

    void initLatencyLogger();

    void initLatencyLogger(@NonNull TtiLogger ttiLogger);

    /**
     * Decides per item index whether an image download is profiled at all.
     */
    interface CheckImageDownload {
        boolean condition(int index);
    }
}
