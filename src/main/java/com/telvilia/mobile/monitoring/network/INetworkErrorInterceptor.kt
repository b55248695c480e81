/*
 * Contract for reporting a network failure; enable() by default follows NetworkErrorRegistrar's
 * global registration flag.
 */
package com.telvilia.mobile.monitoring.network

interface INetworkErrorInterceptor {
    fun reportError(
        msg: String?,
        url: String,
        httpStatusCode: Long?,
        rCode: String?,
        errorCode: String?,
    )
    fun enable(): Boolean {
        return NetworkErrorRegistrar.isEnabled()
    }
}
