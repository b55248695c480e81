/*
 * Input for a landing request: event name, link, the requesting activity's hash code, an optional
 * latency tracker and optional string post data.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.mornitoring.latency.CheckoutLatencyTrackerInteractor

data class RequestLandingParams(
    val eventName: String?,
    val link: String?,
    val activityHashCode: Int,
    val latencyTracker: CheckoutLatencyTrackerInteractor?,
    val postData: Map<String, String>?
)
