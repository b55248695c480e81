/*
 * Creates a new OkHttpEventListener per call while registration is enabled, and otherwise returns
 * the no-op EventListener.NONE.
 */
package com.telvilia.mobile.monitoring.network

import okhttp3.Call
import okhttp3.EventListener

class OkHttpEventListenerFactory: EventListener.Factory {

    override fun create(call: Call): EventListener {
        return if (NetworkErrorRegistrar.isEnabled()) {
            OkHttpEventListener()
        } else {
            EventListener.NONE
        }
    }
}
