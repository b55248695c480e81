/*
 * Keeps bounded stacks of reusable instances, keyed by class name, either in one global map when
 * no context is given or per Activity when one is. release pushes an instance into the pool for
 * its runtime class and creates that pool on first use. acquire pops the latest instance from the
 * matching pool, and clear drops one class's pool or a whole scope. A context that wraps no
 * Activity gets no pool, so releasing under it fails and acquiring returns null. Pooled instances
 * stay referenced until they are acquired or cleared.
 */
package com.telvilia.mobile.ads.dco.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

class UnsafeThreadPool(
    everyPoolSize: Int,
) : ClassPool {

    private val poolSize = everyPoolSize
    private val globalPools = HashMap<String, SimplePool<Any>>()
    /**
     * Outer key is the Activity's toString(), inner key the class name, so pools live as long as
     * this map holds that key.
     */
    private val contextPools = HashMap<String, HashMap<String, SimplePool<Any>>>()

    @Suppress("UNCHECKED_CAST")
    override fun <T> acquire(context: Context?, clazz: Class<T>): T? {
        return if (context == null) {
            globalPools[clazz.name]?.pop()
        } else {
            // A context that wraps no Activity yields null, so acquire returns null without
            // touching the global pools.
            val contextPool = unwrapContext(context)
                ?.let { contextPools[it.toString()] }
            contextPool
                ?.get(clazz.name)
                ?.pop()
        } as T?
    }

    override fun clear(context: Context?, clazz: Class<*>?) {
        if (context != null) {
            // Clearing with a non-Activity context does nothing rather than falling back to the
            // global pools.
            val dest = unwrapContext(context) ?: return
            if (clazz == null) {
                contextPools.remove(dest.toString())
            } else {
                contextPools[dest.toString()]?.remove(clazz.name)
            }
        } else {
            if (clazz == null) {
                globalPools.clear()
            } else {
                globalPools.remove(clazz.name)
            }
        }
    }

    override fun release(context: Context?, instance: Any): Boolean {
        if (context == null) {
            // Returns false when that class's pool already holds poolSize instances, so the caller
            // knows the instance was not kept.
            return globalPools.getOrPut(instance.javaClass.name) { SimplePool(poolSize) }
                .push(instance)
        } else {
            val dest = unwrapContext(context) ?: return false
            return contextPools.getOrPut(dest.toString()) { HashMap() }
                .getOrPut(instance.javaClass.name) { SimplePool(poolSize) }
                .push(instance)
        }
    }

    /**
     * Fixed-capacity LIFO stack: with maxSize 2, pushing a and b succeeds, pushing c returns
     * false, and pop then returns b.
     */
    class SimplePool<T>(maxSize: Int) {
        private val items: Array<Any?> = arrayOfNulls<Any>(maxSize)
        private var size = 0

        fun pop(): Any? =
            if (size > 0) {
                val index = size - 1
                items.getOrNull(index)
                    .also {
                        // Clearing the slot drops the pool's reference so a popped instance is no
                        // longer held here.
                        items[index] = null
                        --size
                    }
            } else {
                null
            }

        fun push(instance: Any): Boolean =
            if (size < items.size) {
                items[size] = instance
                ++size
                true
            } else {
                false
            }
    }

}

/** The Activity that context is or wraps; null when it wraps none (e.g. the application). */
private fun unwrapContext(context: Context): Activity? {
    var current: Context? = context
    // Walks the baseContext chain until it reaches an Activity or a context that is not a
    // ContextWrapper.
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}
