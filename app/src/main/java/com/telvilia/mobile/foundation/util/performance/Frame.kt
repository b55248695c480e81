/*
 * Holds one timed looper dispatch; endTime stays -1 until it is set, so duration has no meaning
 * before then.
 */
package com.telvilia.mobile.foundation.util.performance

data class Frame(
        val startTime: Long,
        var endTime: Long = -1L,
        val message: String? = null
) {
    val duration: Long
        get() = endTime - startTime

    override fun toString(): String = "Frame(start=$startTime, end=$endTime, msg=$message)"
}
