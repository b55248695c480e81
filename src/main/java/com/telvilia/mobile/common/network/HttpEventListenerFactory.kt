/*
 * Gives each OkHttp call its own listener and stopwatch factory, so timing fields are never shared
 * between calls.
 */
package com.telvilia.mobile.common.network

import com.telvilia.mobile.common.util.StopwatchFactory
import okhttp3.Call
import okhttp3.EventListener

internal class HttpEventListenerFactory : EventListener.Factory {
    override fun create(call: Call) = HttpEventListener(StopwatchFactory())
}
