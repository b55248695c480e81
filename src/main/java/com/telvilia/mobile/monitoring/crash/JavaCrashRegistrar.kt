/*
 * Creates AppCrashReporter for the application at most once per registrar instance, however many
 * times register is called.
 */
package com.telvilia.mobile.monitoring.crash

import com.telvilia.mobile.infra.amp.Context
import com.telvilia.mobile.infra.amp.Registrar
import java.util.concurrent.atomic.AtomicBoolean

internal class JavaCrashRegistrar : Registrar {
    private val registered = AtomicBoolean(false)

    override fun register(context: Context) {
        // compareAndSet lets only the first caller through, even when calls come from several
        // threads at once.
        if (registered.compareAndSet(false, true)) {
            AppCrashReporter(context.application)
            registered.set(true)
        }
    }
}
