/*
 * Keeps values in a plain in-memory map, and every keyed operation (contain, remove, store, visit)
 * runs the key through normalizeKey first, so a subclass that overrides it changes how all of them
 * find entries, while clear and getAll work on the whole map.
 */
package com.telvilia.mobile.domain.livestream.store.mem

import com.telvilia.mobile.domain.livestream.store.IStoreVisitor

@Suppress("UNCHECKED_CAST")
open class DelegateMemoryCache : IStoreVisitor {

    protected open val entries: MutableMap<String, Any> = mutableMapOf()

    override fun clear() {
        entries.clear()
    }

    override fun contain(key: String): Boolean = entries.containsKey(normalizeKey(key))

    /**
     * Returns a copy, so its keys are the normalized forms and later stores or removals do not
     * change it.
     */
    override fun getAll(): Map<String, Any> = entries.toMap()

    override fun remove(key: String) {
        entries.remove(normalizeKey(key))
    }

    override fun store(key: String, value: Any): Any = value.also {
        entries[normalizeKey(key)] = it
    }

    override fun <T: Any> visit(key: String, default: T): T {
        val value = entries[normalizeKey(key)]
        return try {
            value as T
        } catch (e: Exception) {
            default
        }
    }
}
