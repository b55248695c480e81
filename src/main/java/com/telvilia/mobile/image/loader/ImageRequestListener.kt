/*
 * Reports the outcome of a Glide image request to the app's listeners and to performance tracking.
 * On failure it asks the optional failed listener whether the failure is handled and records an
 * error for the url. On success it measures the resource, reports it to the performance collector
 * and the large-image tracker, then notifies the download listener. In immediate mode the listener
 * gets a display timestamp and full metrics, merged with preload metrics when preload is set;
 * otherwise a sequence number is sent only for network or disk loads.
 */
package com.telvilia.mobile.image.loader

import android.os.SystemClock
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.telvilia.mobile.image.logging.ImageLoadPerformanceCollector
import com.telvilia.mobile.image.logging.ResourceDimensions
import com.telvilia.mobile.image.util.ImageMetricsOption

class ImageRequestListener<R : Any>(
    private val url: String?,
    private val listeners: ImageLoaderListeners?,
    private val metricsOption: ImageMetricsOption?,
    private val immediate: Boolean = false,
    private val performanceCollector: ImageLoadPerformanceCollector?,
    private val dimensionsExtractor: ((R) -> ResourceDimensions?)?,
    private val tag: String? = "",
    private val preload: Boolean = false
) : RequestListener<R> {

    /**
     * Leaves listeners and metrics null with immediate false, so success and failure reach only
     * the collector and tracker.
     */
    constructor(
        url: String?,
        performanceCollector: ImageLoadPerformanceCollector?,
        dimensionsExtractor: ((R) -> ResourceDimensions?)?,
        tag: String?
    ) : this(url, null, null, false, performanceCollector, dimensionsExtractor, tag)

    /**
     * Only an ImageDownLoadListener2 paired with a metrics object gets the metrics; any other
     * listener gets the two-argument call.
     */
    private fun notifyDownloadCompleted(isFromMemory: Boolean, dataSource: DataSource?) {
        val listener = listeners?.downloadListener
        // Local copy so the mutable property can be smart-cast after the null check.
        val metricsOption = metricsOption
        if (metricsOption != null && listener is ImageDownLoadListener2) {
            // Stamped before the preload merge, which never touches displayMillis, so the current
            // time is kept.
            metricsOption.displayMillis = SystemClock.elapsedRealtime()
            if (preload) {
                PreloadImageMetricsOptionCache.restoreImageMetricsOption(url, isFromMemory, metricsOption)
            }
            listener.onDownloadCompleted(isFromMemory, dataSource, metricsOption)
        } else {
            listener?.onDownloadCompleted(isFromMemory, dataSource)
        }
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>, isFirstResource: Boolean): Boolean {
        val failedListener = listeners?.failedListener
        // With no failed listener this yields false, so Glide still passes the failure on to the
        // target.
        val result = failedListener?.onLoadFailed(e) ?: false
        performanceCollector?.onError(url)
        return result
    }

    override fun onResourceReady(resource: R, model: Any, target: Target<R>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // Only MEMORY_CACHE counts as memory; a RESOURCE_DISK_CACHE hit is reported as not from
        // memory.
        val isFromMemory = DataSource.MEMORY_CACHE == dataSource
        val dimensions = dimensionsExtractor?.invoke(resource)
        performanceCollector?.onSuccess(url, dimensions, dataSource, metricsOption?.sequenceNumber)

        ImageLoaderConfig.getInstance()?.largeImageTracker?.trackLargeImage(
            url, dimensions, dataSource, metricsOption?.sequenceNumber, tag
        )

        if (immediate) {
            notifyDownloadCompleted(isFromMemory, dataSource)
        } else {
            // -1 stands in for no metrics, so that case fails the positive check below.
            val sequenceNumber = metricsOption?.sequenceNumber ?: -1L
            val listener = listeners?.downloadListener
            // For example, a remote load with sequence 7 sends 7, while sequence 0 or a memory hit
            // gets the two-argument call.
            if (!isFromMemory && sequenceNumber > 0L && listener is ImageDownLoadListener2) {
                listener.onDownloadCompleted(false, dataSource, sequenceNumber)
            } else {
                listener?.onDownloadCompleted(isFromMemory, dataSource)
            }
        }
        // Returning false lets Glide still hand the resource to the target.
        return false
    }
}
