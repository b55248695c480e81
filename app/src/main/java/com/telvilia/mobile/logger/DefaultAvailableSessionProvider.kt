/*
 * Keeps one process-wide session identifier, a random UUID string, that provide reads and
 * renewSession replaces with a fresh UUID.
 */
package com.telvilia.mobile.logger

import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlin.LazyThreadSafetyMode

object DefaultAvailableSessionProvider : IdentifierProvider {

    /**
     * PUBLICATION mode lets racing threads each run createSessionRef, but only one reference is
     * published, so every caller then shares the same AtomicReference.
     */
    private val lazySessionRef by lazy(LazyThreadSafetyMode.PUBLICATION) { createSessionRef() }

    private fun createSessionRef(): AtomicReference<String> { return AtomicReference(UUID.randomUUID().toString()) }

    private fun getSessionRef(): AtomicReference<String> { return lazySessionRef }

    fun renewSession() {
        // Compare-and-set loop: if another thread swaps the id between the get and the set, the
        // set fails and the loop retries, so each call ends by installing exactly one new UUID.
        while (true) {
            val current = getSessionRef().get()
            if (getSessionRef().compareAndSet(current, UUID.randomUUID().toString())) {
                break
            }
        }
    }

    override fun provide(): String = getSessionRef().get()
}
