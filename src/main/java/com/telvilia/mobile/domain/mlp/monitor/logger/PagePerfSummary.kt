/*
 * Holds one page-load performance record: stage durations, the API and image lists measured,
 * bounce flags and per-stage Long values.
 */
package com.telvilia.mobile.domain.mlp.monitor.logger

/**
 * Both lists are List<*>, so readers must check element types themselves, and the backticks let
 * init serve as a property name.
 */
data class PagePerfSummary(
    val viewCreateTime: Long,
    val apiResponseTime: Long,
    val apiList: List<*>,
    val imageLoadingTime: Long,
    val imageList: List<*>,
    val firstScreenReadyTime: Long,
    val submitTime: Long,
    val bounce: Boolean,
    val earlyContentReadyDuration: Long,
    val earlyApiDuration: Long,
    val earlyImageDuration: Long,
    val earlyTti: Long,
    val earlyBounce: Boolean,
    val tti: Long,
    val `init`: Long,
    val viewCreate: Long,
    val earlyApiStart: Long,
    val earlyApiDone: Long,
    val earlyImageStart: Long,
    val earlyImageDone: Long,
    val firstScreenReady: Long,
    val imageDone: Long,
    val submit: Long
)
