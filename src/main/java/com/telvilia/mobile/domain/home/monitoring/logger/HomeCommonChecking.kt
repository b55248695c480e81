/*
 * Sends home common log events once per key and value pair, keeping the pairs already sent in one
 * concurrent set shared by every caller.
 */
package com.telvilia.mobile.domain.home.monitoring.logger

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.home.monitoring.schema.HomeCommonLog
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object HomeCommonChecking {

    private val loggedKeys: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>(1024))

    @JvmStatic
    fun logCommonEvent(key: String = "", value: String = "", skipRecord: Boolean = false, pageName: String = "home", extra: Map<String, Any?> = emptyMap()){
        // The dedup entry is plain concatenation, so key "ab" with value "c" and key "a" with
        // value "bc" share one entry.
        if(loggedKeys.contains(key + value)) return

        val builder = HomeCommonLog.Builder()
            .setKey(key)
            .setPageName(pageName)
            .setValue(value)

        for ((k, v) in extra) {
            builder.putExtra(k, v)
        }
        val event = builder.build()

        FluentLogger.createEventBuilder().withModel(event).send()

        // With skipRecord the event is sent but not remembered, so later calls with the same pair
        // send again.
        if(!skipRecord){
            loggedKeys.add(key + value)
        }
    }
}
