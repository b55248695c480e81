/*
 * Immutable data holder bundling seven optional configuration parts; every field is nullable, and
 * the two lists hold untyped elements.
 */
package com.alvotia.internal

internal data class ConfigSnapshot2(
    @JvmField val header: EventPayload2?,
    @JvmField val device: LocationSample?,
    @JvmField val events: ArrayList<Any?>?,
    @JvmField val session: MetricRecord2?,
    @JvmField val rules: ArrayList<Any?>?,
    @JvmField val clock: GeoSample?,
    @JvmField val token: String?
)
