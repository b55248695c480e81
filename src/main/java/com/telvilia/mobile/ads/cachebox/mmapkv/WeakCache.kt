/*
 * Maps string keys to weakly held values, so cached objects can still be garbage collected, and
 * every public call is synchronized on the instance. Each reference carries its key and is
 * registered with one shared queue; get, put and clear drain that queue first, dropping map
 * entries whose referent is gone.
 */
package com.telvilia.mobile.ads.cachebox.mmapkv

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

private class ValueReference(val key: String, value: Any?, q: ReferenceQueue<Any>) :
    WeakReference<Any>(value, q) {

}

internal class WeakCache {
    private val cache: MutableMap<String, ValueReference> = HashMap()
    private val queue: ReferenceQueue<Any> = ReferenceQueue()

    private fun removeStaleEntries() {
        var ref = queue.poll() as? ValueReference
        while (ref != null) {
            // The current entry is checked, not just the queued one, because put may have replaced
            // it with a live reference under the same key.
            if (cache[ref.key] != null && cache[ref.key]!!.get() == null) {
                cache.remove(ref.key)
            }
            ref = queue.poll() as? ValueReference
        }
    }

    @Synchronized
    fun clear() {
        cache.clear()
        removeStaleEntries()
    }

    @Synchronized
    operator fun get(key: String): Any? {
        removeStaleEntries()
        val ref = cache[key]
        return ref?.get()
    }

    @Synchronized
    fun put(key: String, value: Any?) {
        removeStaleEntries()
        if (value == null) {
            return
        }
        val ref = cache[key]
        if (ref == null || ref.get() !== value) {
            cache[key] = ValueReference(key, value, queue)
        }
    }

    @Synchronized
    fun remove(key: String) {
        cache.remove(key)
    }
}
