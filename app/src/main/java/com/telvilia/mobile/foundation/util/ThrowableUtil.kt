@file:JvmName("ThrowableUtil")

package com.telvilia.mobile.foundation.util

/**
 * Execute [tryBlock] capturing Throwable (Errors included).
 * - In DEBUG: rethrow Throwable so QA/dev catch fatal failures early.
 * - In RELEASE: swallow Throwable and return null.
 */
fun runCatchingThrowable(tryBlock: () -> Any? = { null }): Any? {
    // Also catches Errors such as OutOfMemoryError. In release a failure returns null,
    // indistinguishable from a block that returned null.
    return try {
        tryBlock()
    } catch (t: Throwable) {
        if (BuildConfigProvider.INSTANCE.isDebug()) {
            // rethrow in debug to surface issues earlier
            throw t
        } else {
            // never crash in release for mobile client
            L.d("runCatchingThrowable", t)
            null
        }
    }
}
