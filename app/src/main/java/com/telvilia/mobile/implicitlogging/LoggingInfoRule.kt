/*
 * Holds the exposure thresholds: visible-area ratio and minimum visible milliseconds.
 */
package com.telvilia.mobile.implicitlogging

import com.telvilia.mobile.implicitlogging.util.DTO

data class LoggingInfoRule(
    val exposedArea: Float = 0f,
    val exposedTimeMilli: Long = 0
) : DTO
