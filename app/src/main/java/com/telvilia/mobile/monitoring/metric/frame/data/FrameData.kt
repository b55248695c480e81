/*
 * Plain frame counters: a total and the slow and frozen subsets of it, each starting at zero.
 */
package com.telvilia.mobile.monitoring.metric.frame.data

data class FrameData(
    val totalFrames: Long = 0,
    val slowFrames: Long = 0,
    val frozenFrames: Long = 0,
)
