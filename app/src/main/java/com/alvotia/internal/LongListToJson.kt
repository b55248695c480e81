/*
 * Writes ListHolder items as a JSON array of longs, truncating any fractions; null items leave the
 * object with no keys.
 */
package com.alvotia.internal

import org.json.JSONArray
import org.json.JSONObject

internal object LongListToJson : (ListHolder) -> JSONObject {
    override fun invoke(p: ListHolder): JSONObject = JSONObject().apply {
        p.items?.let { values ->
            put(StringConstants.itemsKey, JSONArray().apply {
                for (v in values) put((v as Number).toLong())
            })
        }
    }
}
