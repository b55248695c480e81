/*
 * Parses a TimedKey from a required int field and a required long field.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object IntLongParser : (JSONObject) -> TimedKey {

    override fun invoke(json: JSONObject): TimedKey {
        // Either field being missing or JSON null throws IllegalArgumentException, and a present
        // but non-numeric value makes getInt or getLong throw instead.
        return TimedKey(
            if (!json.isNull(HeaderKeys.headerNameA)) json.getInt(HeaderKeys.headerNameA) else throw IllegalArgumentException("Non-nullable field missing in JSON."),
            if (!json.isNull(HeaderKeys.headerNameB)) json.getLong(HeaderKeys.headerNameB) else throw IllegalArgumentException("Non-nullable field missing in JSON.")
        )
    }

}
