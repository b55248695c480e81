/*
 * Holds mutable, volatile timestamps and labels for one image request and derives durations from
 * pairs of those timestamps.
 */
package com.telvilia.mobile.image.util

/**
 * The default of -1 is not positive, so CustomDrawableTarget skips its sequenced callback.
 */
class ImageMetricsOption(
    @Volatile
    var sequenceNumber: Long = -1
) {

    @Volatile
    var requestStartMillis: Long? = null

    @Volatile
    var responseStartMillis: Long? = null

    @Volatile
    var responseEndMillis: Long? = null

    @Volatile
    var decodeStartMillis: Long? = null

    @Volatile
    var decodeEndMillis: Long? = null
    @Volatile
    var displayMillis: Long? = null
    @Volatile
    var cacheSource: String? = null
    @Volatile
    var label: String? = null
    @Volatile
    var decoder: String? = null
    /** The requested size as text, e.g. "300x200". */
    @Volatile
    var imageMetaDataCache: String? = null

    /**
     * Every instance equals every other and all hash to 0, so differing timings or sequence
     * numbers never make two options unequal.
     */
    override fun equals(other: Any?) = other is ImageMetricsOption

    override fun hashCode() = 0

    val renderDurationMillis: Long
        get() = elapsedBetween(decodeEndMillis, displayMillis)

    val networkDurationMillis: Long
        get() = elapsedBetween(requestStartMillis, responseStartMillis)

    val decodeDurationMillis: Long
        get() = elapsedBetween(decodeStartMillis, decodeEndMillis)

    val responseDurationMillis: Long
        get() = elapsedBetween(responseStartMillis, responseEndMillis)

    /**
     * Returns -1 unless both ends are set; for example, decodeStart 100 and decodeEnd 250 give
     * decodeDurationMillis 150.
     */
    private fun elapsedBetween(start: Long?, end: Long?): Long = if (start != null && end != null) end - start else -1
}
