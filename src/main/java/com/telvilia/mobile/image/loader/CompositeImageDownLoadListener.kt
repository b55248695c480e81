/*
 * Fans one download result out to every registered listener, in the order they were added.
 * Listeners that also implement ImageDownLoadListener2 receive the metrics overload, and all other
 * listeners receive the two-argument callback.
 */
package com.telvilia.mobile.image.loader

import com.bumptech.glide.load.DataSource
import com.telvilia.mobile.image.util.ImageMetricsOption

class CompositeImageDownLoadListener: ImageDownLoadListener2 {
    private val listeners = mutableListOf<ImageDownLoadListener>()

    fun addListener(listener: ImageDownLoadListener) {
        listeners.add(listener)
    }

    override fun onDownloadCompleted(isSuccess: Boolean, dataSource: DataSource?, apiLatency: Long) {
    }

    override fun onDownloadCompleted(isSuccess: Boolean, dataSource: DataSource?) {
        // Iterates over a copy, so a listener that adds another listener during the callback does
        // not break the loop, and the new listener is not called this round.
        listeners.toList().forEach { it.onDownloadCompleted(isSuccess, dataSource) }
    }

    override fun onDownloadCompleted(
        isSuccess: Boolean,
        dataSource: DataSource?,
        metrics: ImageMetricsOption
    ) {
        // The metrics are passed on only to listeners that can accept them, and the rest are still
        // notified without the metrics.
        listeners.toList().forEach { it -> when (it) {
            is ImageDownLoadListener2 -> it.onDownloadCompleted(isSuccess, dataSource, metrics)
            else -> it.onDownloadCompleted(isSuccess, dataSource)
        } }
    }

}
