/*
 * A map that also keeps an ordered key list, where each putAndMoveToEnd puts the written key last.
 * Lookups go straight to the delegate, and iteration and toList walk keyOrder.
 */
package com.telvilia.mobile.domain.mlp.common

import java.util.NoSuchElementException

class IndexedMap<K, V>(
    private val delegate: MutableMap<K, V> = mutableMapOf()
) : Map<K, V> by delegate, Iterable<Map.Entry<K, V>> {

    private val keyOrder: MutableList<K> = mutableListOf()

    fun putAndMoveToEnd(key: K, value: V) {
        val oldValue = delegate.put(key, value)
        // A new key is appended. An existing key is removed and appended again, so putting a, b
        // and then a gives the order b, a.
        if (oldValue == null) {
            keyOrder.add(key)
        } else {
            keyOrder.remove(key)
            keyOrder.add(key)
        }
    }

    override fun iterator(): Iterator<Map.Entry<K, V>> {
        return IndexedMapIterator()
    }

    fun toList(): List<Map.Entry<K, V>> {
        val list = mutableListOf<Map.Entry<K, V>>()
        forEach {
            list.add(it)
        }
        return list
    }

    inner class IndexedMapIterator : Iterator<Map.Entry<K, V>> {
        private val keyIterator = keyOrder.iterator()

        override fun hasNext(): Boolean = keyIterator.hasNext()

        override fun next(): Map.Entry<K, V> {
            if (!hasNext()) throw NoSuchElementException()
            val key = keyIterator.next()
            return object : Map.Entry<K, V> {

                override val key: K = key
                // The value is read from the delegate each time it is accessed, so a held entry
                // reflects later puts for its key.
                override val value: V
                    get() = delegate[key] as V
            }
        }
    }
}
