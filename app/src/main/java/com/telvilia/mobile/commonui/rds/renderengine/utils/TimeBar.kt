package com.telvilia.mobile.commonui.rds.renderengine.utils

abstract class TimeBar private constructor(val name: String) {
    // Spans from 0 to the summed durations of the given bars.
    fun setSumOf(vararg times: TimeBar?) {
        startTime = 0
        var sumOfDurationMs: Long = 0
        for(timeBar in times) {
            // Null bars count as zero. For example, bars of 120 and 80 ms span 0 to 200.
            sumOfDurationMs += timeBar?.duration ?: 0
        }
        endTime = sumOfDurationMs
    }

    fun setRange(start: Long, end: Long) {
        startTime = start
        endTime = end
    }

    val duration: Long
        get() = endTime - startTime

    /**
     * Both values start at -1, so duration is 0 until a setter runs.
     */
    private var startTime: Long = -1
    private var endTime: Long = -1
}
