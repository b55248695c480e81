/*
 * Times one block span; with both ends unset at -1, getDuration() returns 0.
 */
package com.telvilia.mobile.domain.livestream.log.bean

class BlockTimeEvent (var startTime: Long = -1, var endTime: Long = -1) {
    fun getDuration(): Long = endTime - startTime
}
