/*
 * Process-wide boolean flag store keyed by string. A read-write lock lets lookups run together
 * while additions run alone.
 */
package com.telvilia.mobile.monitoring.gfc

import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock
import kotlin.concurrent.write

object AMPGFCProvider : GFCProvider {
    private val flags = LinkedHashMap<String, Boolean>()
    private val lock = ReentrantReadWriteLock()
    override fun add(vararg p: Pair<String, Boolean>) = lock.write {
        p.forEach {
            // A repeated key overwrites its earlier value.
            flags[it.first] = it.second
        }
    }

    override fun isEnable(key: String) = lock.readLock().withLock {
        // Unknown keys read as false.
        flags[key] ?: false
    }
}
