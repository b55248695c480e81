package com.telvilia.mobile.domain.livestream.log.tracker

/**
 * Fixed exposure-tracking settings for a page and widget. Every flag and delay is a constant: the
 * delays derived from maxDelayMillis (128) are 32 ms each, and a valid exposure needs 16 ms
 * visibility at 50%. Only exposedAt is mutable.
 */
internal class ExposeSettings(
    val pageName: String,
    val widget: String,
    @Suppress("UNUSED_PARAMETER") private val elementId: String = ""
) {
    // 曝光埋点的行为定义
    val isEnabled: Boolean = true
    val isSendOnIdle: Boolean = true
    val isReportOnce: Boolean = false
    val isReportOnClick: Boolean = false
    val isReportOnScroll: Boolean = false
    val maxDelayMillis: Long = 128
    val scrollDelayMillis: Long = maxDelayMillis / 4
    val idleDelayMillis: Long = maxDelayMillis / 4

    // 有效曝光的行为定义
    val minVisibleMillis: Long = 0x10L
    val visibleRatio: Float = 0.5f

    val settleDelayMillis: Long = maxDelayMillis / 4
    var exposedAt: Long = 0
}
