/*
 * Converts a TimedEntry to JSON through TimedEntryJson.toJson, which may return null.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object TimedEntryJsonConverter : (TimedEntry) -> JSONObject? {
    override fun invoke(entry: TimedEntry): JSONObject? = TimedEntryJson.toJson(entry)
}
