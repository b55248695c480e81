/*
 * Holds millisecond marks for one ad (API call, view creation and per-URL image loads) together
 * with the expected item count and a sent flag, and derives durations from them. A zero mark means
 * not recorded. Most durations return -1.0 when either end is missing or the end comes before the
 * start. Image loads are paired by URL across the two maps.
 */
package com.telvilia.mobile.domain.advertising.logger.tti

class AdLatency(
    var apiLatency: ApiLatency = ApiLatency(),
    var viewCreationStart: Long = 0,
    var viewCreationEnd: Long = 0,
    val imageLoadingStart: MutableMap<String, Long> = mutableMapOf(),
    val imageLoadingEnd: MutableMap<String, Long> = mutableMapOf(),
    var itemCount: Int = 1,
    var isSent: Boolean = false
) {

    /**
     * For example, start 1000 and end 1250 give 250.0; end 900 gives -1.0.
     */
    private fun durationBetween(start: Long, end: Long): Double =
        if (start == 0L || end == 0L || start > end) -1.0 else (end - start).toDouble()

    private fun getLatestTimestamp(map: Map<String, Long>): Long =
        map.entries.map { it.value }.maxOrNull() ?: 0L

    private fun getEarliestTimestamp(map: Map<String, Long>): Long =
        map.entries.map { it.value }.minOrNull() ?: 0L

    fun getApiDuration(): Double = durationBetween(apiLatency.startTime, apiLatency.endTime)

    fun buildImageLatency(): ImageLatency {
        // Only URLs that have both marks in valid order count. For example, starts a=100 and b=120
        // with ends a=300 and b=500 give durations 200 and 380, an average of 290, a min of 200
        // and a max of 380.
        val durations = imageLoadingStart.mapNotNull { (key, startTime) ->
            val endTime = imageLoadingEnd[key]
            if (endTime == null || durationBetween(startTime, endTime) == -1.0) null else endTime - startTime
        }
        return if (durations.isEmpty()) {
            ImageLatency.empty()
        } else {
            ImageLatency(
                durationBetween(getEarliestTimestamp(imageLoadingStart), getLatestTimestamp(imageLoadingEnd)),
                durations.average(),
                durations.min()!!,
                durations.max()!!,
            )
        }
    }

    fun getViewToImageDuration(): Double =
        durationBetween(viewCreationStart, maxOf(viewCreationEnd, getLatestTimestamp(imageLoadingEnd)))

    fun getApiToImageDuration(): Double {
        // Falls back to view creation start when no API start was recorded. The result does not go
        // through durationBetween, so missing marks give a raw difference; for example, no image
        // end and a start of 1000 gives -1000.0.
        val start = if (apiLatency.startTime == 0L) viewCreationStart else apiLatency.startTime
        return (getLatestTimestamp(imageLoadingEnd) - start).toDouble()
    }

    fun getViewCreationDuration(): Double = durationBetween(viewCreationStart, viewCreationEnd)

    fun getApiToViewDuration(): Double = durationBetween(apiLatency.endTime, viewCreationStart)

    /**
     * Only counts are compared; for example, an itemCount of 3 needs exactly three URLs in each
     * map.
     */
    fun isComplete() = imageLoadingStart.size == imageLoadingEnd.size && imageLoadingStart.size == itemCount

    /**
     * Compares every field, with maps compared by content. hashCode mixes the same fields, so both
     * change as marks are recorded.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdLatency) return false

        if (apiLatency != other.apiLatency) return false
        if (viewCreationStart != other.viewCreationStart) return false
        if (viewCreationEnd != other.viewCreationEnd) return false
        if (imageLoadingStart != other.imageLoadingStart) return false
        if (imageLoadingEnd != other.imageLoadingEnd) return false
        if (itemCount != other.itemCount) return false
        if (isSent != other.isSent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = apiLatency.hashCode()
        result = 31 * result + viewCreationStart.hashCode()
        result = 31 * result + viewCreationEnd.hashCode()
        result = 31 * result + imageLoadingStart.hashCode()
        result = 31 * result + imageLoadingEnd.hashCode()
        result = 31 * result + itemCount.hashCode()
        result = 31 * result + isSent.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdLatency(apiLatency=$apiLatency, viewCreationStart=$viewCreationStart, viewCreationEnd=$viewCreationEnd, imageLoadingStart=$imageLoadingStart, imageLoadingEnd=$imageLoadingEnd, itemCount=$itemCount, isSent=$isSent)"
    }


}
