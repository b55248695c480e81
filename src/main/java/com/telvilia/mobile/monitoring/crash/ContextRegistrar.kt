/*
 * Stores the registering context in AmpInfoCollector and registers the collector's lifecycle
 * callbacks on that context's application.
 */
package com.telvilia.mobile.monitoring.crash

import com.telvilia.mobile.infra.amp.Context
import com.telvilia.mobile.infra.amp.Registrar

internal class ContextRegistrar : Registrar {
    override fun register(context: Context) {
        context.run {
            AmpInfoCollector.setContext(context)
            application.registerActivityLifecycleCallbacks(AmpInfoCollector.getLifecycleCallbacks())
        }
    }
}
