/*
 * Sends cache framework log calls to the app's L logger under the office's configured tag. Every
 * message is prefixed with the office's work environment and, when given, the cache item.
 */
package com.telvilia.mobile.domain.advertising.logger.cachebox

import com.telvilia.mobile.ads.cachebox.CbCacheBoxOffice
import com.telvilia.mobile.ads.cachebox.CbCacheItem
import com.telvilia.mobile.ads.cachebox.CbLogger
import com.telvilia.mobile.ads.cachebox.CbWorkEnvironment
import com.telvilia.mobile.foundation.util.L

class CacheBoxLogger(office: CbCacheBoxOffice) : CbLogger {
    private val tag: String = office.config.tag
    private val environment: CbWorkEnvironment = office.environment

    override fun log(level: Int, message: String, e: Throwable?, cacheItem: CbCacheItem?) {
        // With no item the suffix is empty, so the message ends in a space: "env:[Local] doWork
        // remove 2 ".
        val itemMsg = cacheItem?.let { "cacheItem($it)" } ?: ""
        val logMsg = "env:[$environment] $message $itemMsg"
        // Levels follow Android's log priorities: 4 info, 5 warn, 6 error.
        when (level) {
            4 -> {
                if (e == null) L.info(tag, logMsg)
                else L.info(tag, logMsg, e)
            }
            5 -> {
                if (e == null) L.warn(tag, logMsg)
                else L.warn(tag, logMsg, e)
            }
            6 -> {
                if (e == null) L.error(tag, logMsg)
                else L.error(tag, logMsg, e)
            }
            else -> {
                // Every other level, including the 3 the emitter uses, is logged as debug.
                if (e == null) L.debug(tag, logMsg)
                else L.debug(tag, logMsg, e)
            }
        }
    }
}
