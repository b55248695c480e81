/*
 * Callback that receives a new scroll state; frame tracing implements it.
 */
package com.telvilia.mobile.monitoring.metric.frame

interface ScrollStateChange {
    fun onChange(state: ScrollState)
}
