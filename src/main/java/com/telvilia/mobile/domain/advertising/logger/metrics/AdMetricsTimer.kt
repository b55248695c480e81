/*
 * Keeps a running count and a total in milliseconds for one timer key in storage, reading both
 * afresh on each access, and derives the average from them on demand.
 */
package com.telvilia.mobile.domain.advertising.logger.metrics

import java.util.concurrent.TimeUnit

internal class AdMetricsTimer(
    private val key: String,
    private val storage: AdMetricsStorage,
) {

    private val countKey = "$key-count"
    private val totalKey = "$key-total"

    private val count: Long
        get() = storage.getLong(countKey)

    private val total: Long
        get() = storage.getLong(totalKey)

    fun getAverage(unit: TimeUnit): Double {
        return if (total > 0L && count > 0L) {
            // The total is converted before dividing, so whole units are truncated: 300 ms over 2
            // samples gives 150.0 in MILLISECONDS but 0.0 in SECONDS; a zero total gives -1.0 even
            // when samples exist.
            unit.convert(total, TimeUnit.MILLISECONDS).toDouble() / count
        } else {
            -1.0
        }
    }

    fun record(time: Long, unit: TimeUnit) {
        // Parts below one millisecond are truncated, e.g. 1500 microseconds adds 1 ms.
        val millis = unit.toMillis(time)
        storage.putLong(countKey, count + 1)
        storage.putLong(totalKey, total + millis)
    }
}
