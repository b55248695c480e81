package com.alvotia.internal

internal data class ConfigSnapshot2(
    val header: EventPayload2?,
    val device: LocationSample?,
    val events: ArrayList<Any?>?,
    val session: MetricRecord2?,
    val rules: ArrayList<Any?>?,
    val clock: GeoSample?,
    val token: String?
)
