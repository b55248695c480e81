/*
 * Sends a CommonCheckingUnused log at most once per key and value for the life of the process, and
 * keeps what was sent in a concurrent set. Each public entry point ends in logCheckingUnused.
 */
package com.telvilia.mobile.common.logger.internal

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.internal.schema.CommonCheckingUnused
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object UnusedChecking {
    const val MPA_10000: String = "MPA-10000"
    const val MPA_3937: String = "MPA_3937"
    const val MPA_3706: String = "MPA_3706"
    const val MPA_3281: String = "MPA_3281"
    const val MPA_10152: String = "MPA_10152"
    const val ECFS_45342: String = "ECFS-45342"

    /**
     * Holds the "key:value" strings already sent. pageName and extra are not part of that string,
     * so the same key and value on another page is not sent again.
     */
    private val loggedKeys =
        Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>(1024))
    /**
     * While this is true, logCheckingUnused sends nothing.
     */
    private var disabled: Boolean = false

    @JvmStatic
    fun logKey(key: String) {
        logCheckingUnused(key = key)
    }

    @JvmStatic
    fun logKeyValue(key: String, value: String) {
        logCheckingUnused(key = key, value = value)
    }

    @JvmStatic
    fun logKeyValuePage(key: String, value: String, pageName: String) {
        logCheckingUnused(key = key, value = value, pageName = pageName)
    }

    @JvmStatic
    fun logCheckingUnused(
        key: String,
        value: String = "",
        pageName: String = "",
        extra: Map<String, Any> = emptyMap()
    ) {
        // Example: logKey("A") tracks "A:", while logKeyValue("A", "1") tracks "A:1" and is sent
        // on its own.
        val keyValue = "$key:$value"
        if (disabled.not() && loggedKeys.contains(keyValue).not()) {

            val commonCheckingUnused = CommonCheckingUnused.Builder().apply {
                setKey(key)
                setPageName(pageName)
                setValue(value)
                extra.forEach { (key, value) -> addExtra(key, value) }
            }.build()

            FluentLogger.createEventBuilder()
                .withLog(commonCheckingUnused)
                .send()

            // The key is recorded only after send returns, so a send that throws leaves the key
            // free to be tried again.
            loggedKeys.add(keyValue)
        }
    }
}
