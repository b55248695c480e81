package com.telvilia.mobile.rds.extension.service

import java.io.Serializable

/**
 * Holds the settings for one image request, a URL, an optional target size and animation and
 * latency-tracking flags, as a Serializable value.
 */
data class ImageLoaderInputData(
    val url: String?,
    val width: Int?,
    val height: Int?,
    val hasAnimation: Boolean,
    val shouldTrackLatency: Boolean,
    private val latencyTrackingKey: String?,
    val imageLoaderSource: String?
): Serializable
