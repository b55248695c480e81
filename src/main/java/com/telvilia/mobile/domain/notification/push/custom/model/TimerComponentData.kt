/*
 * Describes a countdown timer's end time and look: text and box colors and sizes, separator size,
 * an optional prefix and suffix, a mutable style and an optional top spacing.
 */
package com.telvilia.mobile.domain.notification.push.custom.model

import java.util.UUID

data class TimerComponentData(
    val uniqueId: String = UUID.randomUUID().toString(),
    val expirationTimestampInSecond: Long = 0,
    val color: String? = "#000000",
    val size: Int = 14,
    val timerPrefix: String? = null,
    val timerSuffix: String? = null,
    val boxColor: String? = "#000000",
    val boxSize: Int = 40,
    val separatorSize: Int = 14,
    var timerStyle: TimerStyle? = null,
    override var topSpacing: Int? = null
) : ComponentData
