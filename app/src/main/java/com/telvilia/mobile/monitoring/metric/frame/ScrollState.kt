/*
 * The two scroll phases that frame samples are sorted into.
 */
package com.telvilia.mobile.monitoring.metric.frame

enum class ScrollState {
    IDLE, SCROLL
}
