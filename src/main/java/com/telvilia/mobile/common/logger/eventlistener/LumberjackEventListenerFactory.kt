/*
 * Builds fan-out listeners that all share one growing list of registered HTTP event listeners.
 */
package com.telvilia.mobile.common.logger.eventlistener

import com.telvilia.mobile.logger.network.HttpEventListener

class LumberjackEventListenerFactory(
    private val eventListeners: MutableList<HttpEventListener> = mutableListOf()
) : HttpEventListener.Factory {

    fun addListener(listener: HttpEventListener) {
        eventListeners.add(listener)
    }

    override fun create(): HttpEventListener {
        // Each created listener wraps the same mutable list without copying it.
        return LumberjackEventListener(eventListeners)
    }
}
