/*
 * Mutable exposure state for one UEItem: visibility flags, an exposure count, first and last
 * times, and a sent flag.
 */
package com.telvilia.mobile.domain.advertising.logger

internal class UEExposeContext(val ueItem: UEItem) {
        var isExposed: Boolean = false
        var isFullyVisible: Boolean = false
        var isPartiallyVisible: Boolean = false

        var exposureCount = 0
        var firstTimeMillis: Long = 0
        var lastTimeMillis: Long = 0
        var isSent = false
    }
