/*
 * Installs the crash handler once per registrar instance and forwards each native crash's minidump
 * path, together with the registration context, to an optional callback.
 */
package com.telvilia.mobile.infra.amp.crashhandler

import com.telvilia.mobile.infra.amp.Context
import com.telvilia.mobile.infra.amp.Registrar
import java.util.concurrent.atomic.AtomicBoolean

open class CrashHandlerRegistrar(private val crashCallback: NativeCrashCallback?) : Registrar {
    private val registered = AtomicBoolean(false)

    override fun register(context: Context) {
        // Only the first register call wins compareAndSet, so the handler is never initialized
        // twice by one instance.
        if (registered.compareAndSet(false, true)) {
            CrashHandler.init(context.application, CrashHandler.InitParameters().apply {
                // The second argument is dropped, and a null crashCallback turns native crashes
                // into a no-op here.
                setNativeCrashCallback { minidumpPath: String?, _: String? ->
                    crashCallback?.onNativeCrash(context, minidumpPath)
                }
            })
            registered.set(true)
        }
    }
}
