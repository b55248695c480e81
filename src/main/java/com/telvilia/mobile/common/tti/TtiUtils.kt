/*
 * Extension helpers for TTI image metrics: they copy option timings into profile headers, rebuild
 * image ranges from stored cache keys, and compute one span that covers all images.
 */
package com.telvilia.mobile.common.tti

import com.telvilia.mobile.image.util.ImageMetricsOption
import com.telvilia.mobile.tti.TtiLogger
import com.telvilia.mobile.tti.metrics.Profile

fun Profile.Image.addMetricsTags(option: ImageMetricsOption) = option.let {
    // A negative sequenceNumber is skipped, and null or blank fields are left out, while the four
    // durations are always written.
    if (it.sequenceNumber > -1L)
        addHeader("image_size", it.sequenceNumber.toString())
    addHeader("before_fetching", it.networkDurationMillis.toString())
    addHeader("image_fetching", it.responseDurationMillis.toString())
    addHeader("image_decoding", it.decodeDurationMillis.toString())
    addHeader("after_decoding", it.renderDurationMillis.toString())
    it.requestStartMillis?.let { addHeader("image_loading_start", it.toString()) }
    it.displayMillis?.let { addHeader("image_loading_end", it.toString()) }
    it.cacheSource?.let { addHeader("requested_resolution", it) }
    if (!it.label.isNullOrBlank())
        addHeader("cdn_cache_status", it.label)
    if (!it.decoder.isNullOrBlank())
        addHeader("preload_cache_type", it.decoder)
}

fun TtiLogger?.restoreImageTimes() {
    this?.imageMetrics?.forEach {
        // Only cache keys that parse as a Long become end times; for example, cacheKey "1500" with
        // startTime 1200 gives the range 1200..1500.
        it.cacheKey?.toLongOrNull()?.let {
            endTime -> it.setRange(it.startTime, endTime)
        }
    }
}

fun TtiLogger.getOverallRange(): Profile.Range? {
    if (imageMetrics.isEmpty())
        return null
    var minStartTime = Long.MAX_VALUE
    var maxEndTime = Long.MIN_VALUE

    imageMetrics.forEach {
        // Any image without a range makes the whole result null; for example, ranges 100..300 and
        // 50..200 give 50..300.
        val range = it.range ?: return null
        val startTime = range.startTime
        if (minStartTime > startTime)
            minStartTime = startTime
        val endTime = range.endTime
        if (maxEndTime < endTime)
            maxEndTime = endTime
    }
    return Profile.Range.create(minStartTime, maxEndTime)
}
