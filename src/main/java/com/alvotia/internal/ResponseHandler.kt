/*
 * Handles a fetched configuration response for the session state. If the response or its JSON is
 * missing, the callback only gets post with the endpoint URL. Otherwise applyResponse runs when
 * ConditionalRunner allows it. It stores the JSON, notifies listeners, persists the JSON with the
 * current elapsed time and the ttl, and finally invokes the callback with the endpoint URL.
 */
package com.alvotia.internal

import android.os.SystemClock
import org.json.JSONObject

internal class ResponseHandler(
    val state:    SessionManager,
    val callback: LogDispatcher?
): (JsonWithLongs?) -> Unit {

    override fun invoke(input: JsonWithLongs?) {
        handleResponse(input)
    }

    fun handleResponse(response: JsonWithLongs?) {
        val cfg = response?.json
        if (response == null || cfg == null) {
            callback?.post(SessionManager.endpointUrl)
            return
        }

        ConditionalRunner.runIfAllowed(state) {
            applyResponse(state, cfg, response, callback)
        }
    }

    private fun applyResponse(
        state: SessionManager,
        json: JSONObject,
        response: JsonWithLongs,
        callback: LogDispatcher?,
    ) {
        state.fetchInProgress = false

        state.storage.jsonRef.set(json)

        state.listeners.forEach { (it as DataCallback).onData(state.storage) }

        // A missing ttl is persisted as 0.
        val ttl = response.first ?: 0L

        val now = SystemClock.elapsedRealtime()
        val entry = PayloadRecord(json, now, ttl)

        SdkGlobals.persistentStringCache.putJson(
            SdkConstants.platformKey,
            entry,
            PayloadRecordJsonConverter,
        )

        callback?.invoke(SessionManager.endpointUrl)
    }
}
