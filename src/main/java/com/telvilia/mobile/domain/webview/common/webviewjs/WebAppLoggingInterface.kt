/*
 * Buffers log data a web page pushes through a JavaScript bridge and sends it when the owner's
 * lifecycle stops. Each call merges a JSON object's top-level entries into the buffer; on ON_STOP
 * each value's text becomes an EventModel sent through FluentLogger, then the buffer empties.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs

import android.webkit.JavascriptInterface
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import org.json.JSONException
import org.json.JSONObject
import java.util.LinkedHashMap

class WebAppLoggingInterface(owner: LifecycleOwner?) {
    companion object {
        const val JAVASCRIPT_NAME = "CoupangAppLogging"
    }

    /**
     * Keyed by top-level JSON key; a repeated key replaces the value but keeps its first position.
     */
    private val logEntries: MutableMap<String, Any> = LinkedHashMap()

    inner class WebAppLoggingObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            // Flush buffered log entries
            flushEntries()
        }
    }

    init {
        // A null owner registers nothing, so the buffer never flushes.
        owner?.lifecycle?.addObserver(WebAppLoggingObserver())
    }

    private fun flushEntries() {
        for (logValue in logEntries.values) {
            logEvent(logValue.toString())
        }
        logEntries.clear()
    }

    private fun logEvent(data: String) {
        val eventData = EventModel(data)
        val id = eventData.id
        val version = eventData.version
        // Entries lacking id or version are dropped yet still cleared by flushEntries.
        if (id.isNotEmpty() && version.isNotEmpty()) {
            FluentLogger.createEventBuilder().event(eventData).send()
        }
    }

    // Add log data to buffer
    @JavascriptInterface
    fun leavePageLogUpdateEvent(data: String?) {
        try {
            if (data != null) {
                // Malformed JSON throws here, before any key is stored.
                val jsonData = JSONObject(data)
                val jsonKeys = jsonData.keys()
                while (jsonKeys.hasNext()) {
                    val key = jsonKeys.next()
                    logEntries[key] = jsonData[key]
                }
            }
        } catch (e: JSONException) {
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(e)
        }
    }


}
