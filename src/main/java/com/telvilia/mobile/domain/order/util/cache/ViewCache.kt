/*
 * Maps each key to a first-in, first-out list of values, with all three public methods
 * synchronized on the instance.
 */
package com.telvilia.mobile.domain.order.util.cache

import androidx.annotation.CallSuper
import java.util.LinkedList

open class ViewCache<KEY, VALUE> {
    /**
     * The map is created lazily, and the flag lets clear2 skip building an empty map just to clear
     * it.
     */
    private val cache: HashMap<KEY, LinkedList<VALUE>> by lazy { cacheCreated = true; hashMapOf() }
    private var cacheCreated: Boolean = false
        private set

    @Synchronized
    fun clear2() {
        if (cacheCreated) {
            cache.clear()
        }
    }

    @CallSuper
    @Synchronized
    open fun pop(key: KEY?): VALUE? {
        if(key == null) return null

        try {
            // Since push appends at the end, pop returns the oldest entry: push A then B, and pop
            // returns A. An empty list throws, which becomes null.
            return cache[key]?.pop()
        } catch (e: Exception) { }

        return null
    }

    @CallSuper
    @Synchronized
    open fun push(key: KEY?, item: VALUE?) {
        if(key == null) return
        if(item == null) return

        val items = cache[key] ?: LinkedList<VALUE>().also { cache[key] = it }
        if(!items.contains(item))
            items.addLast(item)
    }
}
