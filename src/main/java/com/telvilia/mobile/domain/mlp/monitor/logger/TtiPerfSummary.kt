/*
 * Holds aggregate API and image-load figures (counts, averages, maxima, totals, sizes) plus full
 * per-call and per-image detail lists.
 */
package com.telvilia.mobile.domain.mlp.monitor.logger

/**
 * Both detail lists are List<*>, so this class does not fix their element types.
 */
data class TtiPerfSummary(
    val totalApis: Int,
    val averageApiDuration: Long,
    val maxApiDuration: Long,
    val totalApiDuration: Long,
    val totalImages: Int,
    val successCount: Int,
    val cacheCount: Int,
    val errorCount: Int,
    val averageLoadTime: Long,
    val maxLoadTime: Long,
    val totalLoadTime: Long,
    val totalTimeSpan: Long,
    val averageImageSize: Long,
    val totalImageSize: Long,
    val allApiDetails: List<*>,
    val allImageLoadDetails: List<*>
)
