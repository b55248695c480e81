/*
 * Loads the native amp library at most once per registrar instance when registered, and a failed
 * load is silently tolerated.
 */
package com.telvilia.mobile.infra.amp

import java.util.concurrent.atomic.AtomicBoolean

open class AnrRegistrar : Registrar {
    private val libraryLoaded = AtomicBoolean(false)

    override fun register(context: Context) {
        // compareAndSet lets only the first register call attempt the load, even if calls race.
        if (libraryLoaded.compareAndSet(false, true)) {
            try {
                System.loadLibrary("amp")
            } catch (ignored: UnsatisfiedLinkError) {
                // A missing native library is tolerated.
            }

            libraryLoaded.set(true)
        }
    }
}
