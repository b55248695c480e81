/*
 * Holds one lifecycle record and turns lists of records into a JSON array string.
 */
package com.telvilia.mobile.monitoring.history.data

import org.json.JSONArray
import org.json.JSONObject

data class PageHistory(
    val name: String,
    val state: HistoryState,
    val timestamp: Long
)

private fun PageHistory.toJson() = JSONObject().also {
    it.put("name", name)
    /**
     * The state is written via toString, for example "onStart".
     */
    it.put("state", state.toString())
    it.put("timestamp", timestamp)
}

fun List<PageHistory>.toJsonString() = JSONArray(this.map { it.toJson() }).toString()
