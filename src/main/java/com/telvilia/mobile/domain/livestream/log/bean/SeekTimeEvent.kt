/*
 * Same shape as BlockTimeEvent for seeks; unset ends of -1 give duration 0.
 */
package com.telvilia.mobile.domain.livestream.log.bean

class SeekTimeEvent (var startTime: Long = -1, var endTime: Long = -1) {
    fun getDuration(): Long = endTime - startTime
}
