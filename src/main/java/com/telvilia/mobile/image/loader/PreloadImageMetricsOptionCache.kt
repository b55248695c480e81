/*
 * Holds preload metrics per url in one shared cache, filled by cacheImageMetricsOption and drained
 * by restoreImageMetricsOption. Caching also installs a download listener on the preload's option
 * whose metrics callback records display time and data source name. A later restore for the same
 * url fills only unset fields from the cached entry, then deletes it, so each entry is used at
 * most once.
 */
package com.telvilia.mobile.image.loader

import android.os.SystemClock
import android.util.LruCache
import com.bumptech.glide.load.DataSource
import com.telvilia.mobile.image.util.ImageMetricsOption

// Keeps the metrics of preloaded images until the request that displays the same url picks them up.
object PreloadImageMetricsOptionCache {

    /**
     * At most 20 urls; a 21st evicts the least recently used, and a repeated url replaces its
     * earlier entry.
     */
    private val cache: LruCache<String, ImageMetricsOption> = LruCache(20)

    fun cacheImageMetricsOption(option: ImageLoadBaseOptionKt, imageOpt: ImageMetricsOption) {
        val url = option.getUrl() ?: return
        // Empty urls or options without loading-data notification store nothing and get no
        // listener.
        if (url.length <= 0 || !option.isNotifyWithLoadingData()) return
        cache.put(url, imageOpt)
        // Only the metrics overload acts; the other two callbacks do nothing.
        option.downloadListener(object : ImageDownLoadListener2 {
            override fun onDownloadCompleted(isFromMemory: Boolean, dataSource: DataSource?) {
            }

            override fun onDownloadCompleted(
                isFromMemory: Boolean,
                dataSource: DataSource?,
                resourceSize: Long
            ) {
            }

            // Records when and from which source the preload finished.
            override fun onDownloadCompleted(
                isFromMemory: Boolean,
                dataSource: DataSource?,
                option: ImageMetricsOption
            ) {
                option.displayMillis = SystemClock.elapsedRealtime()
                // Stores the enum constant name, or null when no source is given.
                option.decoder = dataSource?.name
            }
        })
    }

    fun restoreImageMetricsOption(
        url: String?,
        isFromMemoryCache: Boolean,
        imageOpt: ImageMetricsOption
    ) {
        if (url.isNullOrEmpty()) return
        val cached = cache.get(url) ?: return

        // Only fields that are still unset take the cached value.
        if (imageOpt.decoder == null) {
            imageOpt.decoder = cached.decoder
        }
        // Negative means unset: -1 takes the cached number, while 0 is kept.
        if (imageOpt.sequenceNumber < 0L) {
            imageOpt.sequenceNumber = cached.sequenceNumber
        }
        if (imageOpt.label == null) {
            imageOpt.label = cached.label
        }
        if (imageOpt.responseStartMillis == null) {
            imageOpt.responseStartMillis = cached.responseStartMillis
        }
        if (imageOpt.responseEndMillis == null) {
            imageOpt.responseEndMillis = cached.responseEndMillis
        }
        if (imageOpt.decodeStartMillis == null) {
            imageOpt.decodeStartMillis = cached.decodeStartMillis
        }
        if (imageOpt.decodeEndMillis == null) {
            imageOpt.decodeEndMillis = cached.decodeEndMillis
        }

        // Removing the entry makes a second restore for this url return early.
        cache.remove(url)
    }
}
