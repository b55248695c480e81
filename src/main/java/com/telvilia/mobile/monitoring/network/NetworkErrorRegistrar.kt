/*
 * Gates network error monitoring on a process-wide flag that register() sets. The companion hands
 * out the OkHttp interceptor and the event-listener factory, and the listener factory reads
 * isEnabled() on each call.
 */
package com.telvilia.mobile.monitoring.network

import com.telvilia.mobile.infra.amp.Context
import com.telvilia.mobile.infra.amp.Registrar
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.EventListener
import okhttp3.Interceptor

class NetworkErrorRegistrar : Registrar {
    private val registering = AtomicBoolean(false)

    override fun register(context: Context) {
        // compareAndSet lets only the first register call on this instance set the flag; later
        // calls do nothing.
        if (registering.compareAndSet(false, true)) {
            registered = true

            registering.set(true)
        }
    }
    companion object {
        private var registered = false
        fun createInterceptor(): Interceptor {
            return OkHttpErrorInterceptor()
        }

        fun createEventListenerFactory(): EventListener.Factory {
            return OkHttpEventListenerFactory()
        }

        fun isEnabled(): Boolean {
            return registered
        }
    }
}
