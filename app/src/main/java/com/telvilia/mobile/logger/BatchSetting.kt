/*
 * Holds the batching limits for events (batch size, wait time in milliseconds and queue capacity),
 * each with a default.
 */
package com.telvilia.mobile.logger

data class BatchSetting(
    val maximumBatchSize: Int = 10,
    val maximumLatencyMillis: Long = 500,
    val maximumBatchQueueSize: Int = 1000
)
