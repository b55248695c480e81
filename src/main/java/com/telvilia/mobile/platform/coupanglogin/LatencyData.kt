/*
 * Records what triggered a login and its timestamp, defaulting to UNSPECIFIED and -1.
 */
package com.telvilia.mobile.platform.coupanglogin

internal data class LatencyData(
    val trigger: String = "UNSPECIFIED",
    val loginTriggeredTimestamp: Long = -1
)
