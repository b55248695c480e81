/*
 * Holds long min, max, sum and last values plus two lists of any element type.
 */
package com.alvotia.internal

data class MetricsSnapshot(
    val minValue: Long,
    val maxValue: Long,
    val sum: Long,
    val samples: ArrayList<*>,
    val lastValue: Long,
    val labels: ArrayList<*>,
)
