package com.telvilia.mobile.domain.mlp.monitor.logger

/**
 * Records one image load as an immutable value: URL, outcome flags, timing breakdown, size and
 * cache details. Only url is required; every other field defaults to false, zero or an empty
 * string.
 */
data class ImagePerf(
    val url: String?,
    val isBounced: Boolean = false,
    val isLoaded: Boolean = false,
    private val isFromMemory: Boolean = false,
    private val loadTime: Long = 0,
    val startTime: Long = 0,
    val endTime: Long = 0,
    private val imageSize: Long = 0,
    private val beforeFetching: Long = 0,
    private val imageFetching: Long = 0,
    private val imageDecoding: Long = 0,
    private val afterDecoding: Long = 0,
    private val cdnCacheStatus: String = "",
    private val requestedResolution: String = "",
    private val cacheType: String = "",
    val isProduct: Boolean = false
)
