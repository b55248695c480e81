/*
 * Declares the A/B variant checks and a process-wide holder for them. The companion starts with a
 * dummy map that answers every test as A. The first setImplementation call swaps in the real map,
 * which the isVariant functions then query.
 */
package com.telvilia.mobile.common.multisourcemap.abtestmap

import com.telvilia.mobile.common.multisourcemap.common.DataSource
import java.util.concurrent.atomic.AtomicReference

interface ABTestMap {
    operator fun get(key: InternalABTestMapKey): String
    fun isA(key: ABTestMapKey): Boolean
    fun isB(key: ABTestMapKey): Boolean
    fun isC(key: ABTestMapKey): Boolean
    fun isD(key: ABTestMapKey): Boolean
    fun isE(key: ABTestMapKey): Boolean
    fun isF(key: ABTestMapKey): Boolean
    fun isG(key: ABTestMapKey): Boolean

    /**
     * These are default no-ops, so implementations that ignore stable marking or events need not
     * override them.
     */
    fun markAsStable() {}

    fun setEventListener(eventListener: ABTestMapEventListener?) {}

    fun update(remote: DataSource)

    companion object {
        private val dummy = DummyABTestMapImpl()
        private val current = AtomicReference<ABTestMap>(dummy)

        fun setImplementation(abTestMap: ABTestMap) {
            // Only the initial dummy is replaced; later calls have no effect
            current.compareAndSet(dummy, abTestMap)
        }

        // Reads current on each call, so calls made before setImplementation get the dummy's
        // false.
        fun isVariantB(key: ABTestMapKey): Boolean {
            return current.get().isB(key)
        }

        fun isVariantC(key: ABTestMapKey): Boolean {
            return current.get().isC(key)
        }

        fun isVariantD(key: ABTestMapKey): Boolean {
            return current.get().isD(key)
        }

        fun isVariantE(key: ABTestMapKey): Boolean {
            return current.get().isE(key)
        }
    }
}
