package com.telvilia.mobile.abtest.request

/**
 * Makes the request that UpdateHandler sends on each refresh.
 */
interface ABTestRequestFactory {
    fun create(): ABTestRequest
}
