package com.telvilia.mobile.abtest.request

/**
 * One A/B test list request; its result goes to the callback.
 */
interface ABTestRequest {
    fun call(callback: ABTestResponseCallback)
}
