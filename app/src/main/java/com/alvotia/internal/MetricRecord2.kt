/*
 * Record of a required ratio plus three optional values, exposed as plain Java fields.
 */
package com.alvotia.internal

data class MetricRecord2(
    @JvmField val ratio: Double,
    @JvmField val label: String?,
    @JvmField val count: Int?,
    @JvmField val score: Double?
)
