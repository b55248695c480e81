/*
 * Extends the base registration so that it also starts a trace observer, which hands each trace
 * dump to an AnrReporter built for the same context.
 */
package com.telvilia.mobile.monitoring.anr

import com.telvilia.mobile.infra.amp.AnrRegistrar
import com.telvilia.mobile.infra.amp.Context
import com.telvilia.mobile.infra.amp.trace.TraceObserver

class AnrRegistrarWrap : AnrRegistrar() {
    private var traceObserver: TraceObserver? = null

    override fun register(context: Context) {
        super.register(context)

        TraceObserver(context.application).apply {
            addTraceDumpListener(AnrReporter(context))
            startWatching()
            traceObserver = this
        }
    }
}
