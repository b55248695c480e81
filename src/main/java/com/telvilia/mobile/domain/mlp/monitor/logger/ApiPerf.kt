/*
 * Holds the timing of one API call: URL, duration, start and end times.
 */
package com.telvilia.mobile.domain.mlp.monitor.logger

data class ApiPerf(
    val url: String,
    val duration: Long,
    val startTime: Long,
    val endTime: Long
)
