/*
 * Times image loads by URL and records how each one ended. start stores a start time and an
 * optional tag for a URL. onSuccess, onError or onCanceled then turn that into a result with its
 * latency, put it in the completed map and drop the start entries. An end for a URL that was never
 * started, or has already ended, is ignored. Once more than 200 results are held, the completed
 * map is posted to LiveData observers. getAllAndReset returns every result, adds still-pending
 * loads counted as cancelled, and then empties the completed map.
 */
package com.telvilia.mobile.common.logger.image

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bumptech.glide.load.DataSource
import com.telvilia.mobile.image.logging.ImageLoadPerfMetadata
import com.telvilia.mobile.image.logging.ImageLoadPerfMetadata.Companion.createCancelled
import com.telvilia.mobile.image.logging.ImageLoadPerfMetadata.Companion.createFailure
import com.telvilia.mobile.image.logging.ImageLoadPerfMetadata.Companion.createSuccess
import com.telvilia.mobile.image.logging.ImageLoadPerformanceCollector
import com.telvilia.mobile.image.logging.ResourceDimensions
import com.telvilia.mobile.image.util.SystemTimeProvider
import java.util.concurrent.ConcurrentHashMap

internal class ImageLoadPerformanceCollectorImpl(private val timeProvider: SystemTimeProvider) :
    ImageLoadPerformanceCollector {

    /**
     * An entry here means the load for that URL is still pending.
     */
    private val startTimes = ConcurrentHashMap<String?, Long>()
    /**
     * Holds tags only for URLs started with a non-null tag; results read null otherwise.
     */
    private val startTags = ConcurrentHashMap<String?, String?>()
    /**
     * Declared as a var because getAllAndReset replaces it with a new map instead of clearing it,
     * so a map already posted to observers is not emptied.
     */
    private var completedMetrics = ConcurrentHashMap<String?, ImageLoadPerfMetadata?>()
    private val metricsLiveData = MutableLiveData<Map<String?, ImageLoadPerfMetadata?>>()

    constructor() : this(
        SystemTimeProvider { SystemClock.elapsedRealtime() }
    )

    /**
     * Latency for a pending load is measured up to now. A load started at 1000 and snapshotted at
     * 1400 is reported as cancelled after 400 ms. Pending entries are not removed here.
     */
    private fun snapshotPending(): Map<String?, ImageLoadPerfMetadata?> {
        val cancelledAtElapsed = timeProvider.elapsedRealtime()
        val pendingMap = mutableMapOf<String?, ImageLoadPerfMetadata?>()
        startTimes.forEach { (url, startedAtElapsed) ->
            pendingMap[url] = createCancelled(
                url = url,
                loadLatencyMs = cancelledAtElapsed - startedAtElapsed,
                tag = startTags[url]
            )
        }
        return pendingMap
    }

    private fun flushIfReady() {
        // Posts only when the count exceeds 200. The 201st held result is the first to trigger a
        // post, and every later result posts again until a reset.
        if (completedMetrics.size > 200) {
            metricsLiveData.setValue(completedMetrics)
        }
    }

    override fun getAllAndReset(): Map<String?, ImageLoadPerfMetadata?> {
        val merged: MutableMap<String?, ImageLoadPerfMetadata?>
        synchronized(this) {
            // In the sum, a completed result replaces a pending one for the same URL, because the
            // right-hand map wins on duplicate keys.
            merged = (snapshotPending() + completedMetrics).toMutableMap()
            completedMetrics = ConcurrentHashMap()
        }
        return merged
    }

    override fun getImageLoadPerfMetadata(imageUrl: String): ImageLoadPerfMetadata? {
        return completedMetrics[imageUrl]
    }

    override fun observe(observer: Observer<Map<String?, ImageLoadPerfMetadata?>?>) {
        metricsLiveData.observeForever(observer)
    }

    override fun onCanceled(imageUrl: String?) {
        if (imageUrl == null) {
            return
        }
        val startedAtElapsed: Long? = startTimes[imageUrl]
        if (startedAtElapsed != null) {
            val cancelledAtElapsed = timeProvider.elapsedRealtime()
            val loadLatencyMs = cancelledAtElapsed - startedAtElapsed
            completedMetrics[imageUrl] = createCancelled(
                imageUrl, loadLatencyMs, startTags[imageUrl]
            )
            startTimes.remove(imageUrl)
            startTags.remove(imageUrl)
            flushIfReady()
        }
    }

    override fun onError(imageUrl: String?) {
        if (imageUrl == null) {
            return
        }
        val startedAtElapsed: Long? = startTimes[imageUrl]
        if (startedAtElapsed != null) {
            val loadLatencyMs = timeProvider.elapsedRealtime() - startedAtElapsed
            completedMetrics[imageUrl] = createFailure(
                imageUrl, loadLatencyMs, startTags[imageUrl]
            )
            startTimes.remove(imageUrl)
            startTags.remove(imageUrl)
            flushIfReady()
        }
    }

    override fun onSuccess(
        imageUrl: String?,
        dimensions: ResourceDimensions?,
        source: DataSource?
    ) {
        onSuccess(imageUrl, dimensions, source, null)
    }

    /**
     * A second start for the same URL restarts its timer. A null tag keeps any tag left over from
     * an earlier start of that URL.
     */
    override fun start(imageUrl: String?, tag: String?) {
        if (imageUrl != null) {
            startTimes[imageUrl] = timeProvider.elapsedRealtime()
            if (tag != null) {
                startTags[imageUrl] = tag
            }
        }
    }

    override fun onSuccess(
        imageUrl: String?,
        dimensions: ResourceDimensions?,
        source: DataSource?,
        gpuRamTakenMb: Long?
    ) {
        if (imageUrl == null) {
            return
        }

        val startedAtElapsed: Long? = startTimes[imageUrl]
        if (startedAtElapsed != null) {
            // Latency is the time from start to now; for example, 1350 minus 1000 gives 350 ms.
            // Byte size and texture text come from dimensions and are null when it is absent.
            val loadLatencyMs = timeProvider.elapsedRealtime() - startedAtElapsed
            val metadata = createSuccess(
                imageUrl = imageUrl,
                loadLatencyMs = loadLatencyMs,
                gpuRamTakenMb = gpuRamTakenMb,
                imageByteSize = dimensions?.byteCount,
                bitmapTexture = dimensions?.dimensionsText,
                dataSource = source,
                tag = startTags[imageUrl]
            )
            completedMetrics[imageUrl] = metadata
            startTimes.remove(imageUrl)
            startTags.remove(imageUrl)
            flushIfReady()
        }
    }
}
