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

        state.config.json.set(json)

        state.listeners.forEach { it.onData(state.config) }

        val ttl = response.ttl ?: 0L

        val now = SystemClock.elapsedRealtime()
        val entry = ConfigRecord2(json, now, ttl)

        SdkGlobals.persistentStringCache.post(
            ConfigCacheKey,
            entry,
            XgToJsonConverter.instance,
        )

        callback?.invoke(SessionManager.endpointUrl)
    }
}
