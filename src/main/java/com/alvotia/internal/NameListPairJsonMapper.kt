/*
 * Builds a JSONObject holding the entry's name under the primary key and, only when entries is not
 * null, its values as an array under the secondary key.
 */
package com.alvotia.internal

import org.json.JSONArray
import org.json.JSONObject

internal object NameListPairJsonMapper : Function1<NameListPair, JSONObject> {
    override fun invoke(entry: NameListPair): JSONObject {
        val key = BasicKeys.primaryKey
        val json = JSONObject()
        json.put(BasicKeys.primaryKey, entry.name)
        if (entry.entries != null) {
            val array = JSONArray()
            for (value in entry.entries) {
                array.put(value)
            }
            json.put(BasicKeys.secondaryKey, array)
        }
        return json
    }
}
