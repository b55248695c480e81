/*
 * Access-ordered LinkedHashMap that evicts the least recently used entry once size exceeds max,
 * first handing its key and value to exceedCallback.
 */
package com.telvilia.mobile.domain.livestream.internal

internal class LimitLruMap<K, V> constructor(initialCapacity : Int, private val max : Int, loadFactor: Float = 0.75f)
    : LinkedHashMap<K, V>(initialCapacity, loadFactor, true) {

    var exceedCallback : ((K, V) -> Unit)? = null

    constructor(initialCapacity : Int)  : this (initialCapacity, initialCapacity)
    override fun removeEldestEntry(eldest: Map.Entry<K, V>): Boolean {
        // put calls this after inserting, so with max 2 a third key evicts whichever entry was
        // least recently read or written.
        return (size > max).also { invoke ->
            if (invoke) {
                exceedCallback?.invoke(eldest.key, eldest.value)
            }
        }
    }
}
